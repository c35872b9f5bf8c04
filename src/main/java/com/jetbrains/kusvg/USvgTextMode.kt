package com.jetbrains.kusvg

/**
 * How text is handled.
 *
 * - [PRESERVE]: Keep `<text>`/`<tspan>` elements.
 * - [PATHS]: Convert visible text to `<path>` outlines.
 */
enum class USvgTextMode {
    /** Keep `<text>` elements in the output as text. */
    PRESERVE,

    /** Convert visible text to vector `<path>` elements. */
    PATHS,
}
