package com.jetbrains.kusvg

/** The kind of axis-aligned bounds reported for one SVG element. */
public enum class USvgBoundsKind {
    /**
     * Each value maps to a native bounds kind through toNative, so its order and names must stay
     * in step with that mapping.
     */
    GEOMETRY,

    STROKE,

    LAYER,
}
