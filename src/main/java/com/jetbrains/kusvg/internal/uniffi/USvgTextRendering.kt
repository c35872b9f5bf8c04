package com.jetbrains.kusvg.internal.uniffi

/**
 * A text rendering method.
 *
 * Used with `USvgNativeOptions.textRendering`.
 */
internal enum class USvgTextRendering {
    OPTIMIZE_SPEED,
    OPTIMIZE_LEGIBILITY,
    GEOMETRIC_PRECISION;
}
