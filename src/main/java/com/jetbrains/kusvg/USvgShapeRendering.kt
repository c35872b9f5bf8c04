/*
 * Shape rendering hints; USvgOptions.Builder defaults to GEOMETRIC_PRECISION when none is set.
 */
package com.jetbrains.kusvg

enum class USvgShapeRendering {
    OPTIMIZE_SPEED,
    CRISP_EDGES,
    GEOMETRIC_PRECISION,
}
