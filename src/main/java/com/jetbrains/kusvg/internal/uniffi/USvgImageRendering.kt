package com.jetbrains.kusvg.internal.uniffi

/**
 * An image rendering method.
 *
 * Used with `USvgNativeOptions.imageRendering`.
 */
internal enum class USvgImageRendering {
    OPTIMIZE_QUALITY,
    OPTIMIZE_SPEED,
    SMOOTH,
    HIGH_QUALITY,
    CRISP_EDGES,
    PIXELATED;
}
