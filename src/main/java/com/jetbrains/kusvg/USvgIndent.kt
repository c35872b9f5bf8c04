/*
 * Models output indentation as a kind plus a count; the private constructor forces creation
 * through the factories, which fix the count at 0 for every kind except spaces.
 */
package com.jetbrains.kusvg

class USvgIndent private constructor(
    internal val kind: Kind,
    internal val spaces: Int,
) {
    enum class Kind {
        NONE,
        SPACES,
        TABS,
    }

    companion object {
        @JvmStatic
        fun none(): USvgIndent = USvgIndent(Kind.NONE, 0)

        @JvmStatic
        fun spaces(count: Int): USvgIndent {
            require(count in 0..255) { "indent count must be between 0 and 255" }
            return USvgIndent(Kind.SPACES, count)
        }

        @JvmStatic
        fun tabs(): USvgIndent = USvgIndent(Kind.TABS, 0)
    }
}
