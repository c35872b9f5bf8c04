package com.jetbrains.kusvg

/** Quality and interpolation mode used for image nodes. */
public enum class USvgImageRendering {
    /**
     * Options carry one of these values to the native engine, so entries must match what its
     * mapping accepts.
     */
    OPTIMIZE_QUALITY,
    OPTIMIZE_SPEED,
    SMOOTH,
    HIGH_QUALITY,
    CRISP_EDGES,
    PIXELATED,
}
