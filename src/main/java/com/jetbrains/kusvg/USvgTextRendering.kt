/*
 * Text rendering hints; USvgOptions.Builder defaults to OPTIMIZE_LEGIBILITY when none is set.
 */
package com.jetbrains.kusvg

enum class USvgTextRendering {
    OPTIMIZE_SPEED,
    OPTIMIZE_LEGIBILITY,
    GEOMETRIC_PRECISION,
}
