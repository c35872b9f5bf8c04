package com.jetbrains.kusvg.internal.uniffi

/**
 * A shape rendering method.
 *
 * Used with `USvgNativeOptions.shapeRendering`.
 */
internal enum class USvgShapeRendering {
    
    /**
     * Disables anti-aliasing.
     */
    OPTIMIZE_SPEED,
    /**
     * Uses faster anti-aliasing algorithm instead of general.
     */
    CRISP_EDGES,
    /**
     * Preserves geometric precision.
     */
    GEOMETRIC_PRECISION;

    /**
     * The empty companion object gives the binding code a place to attach conversion helpers for
     * this enum.
     */
    companion object
}
