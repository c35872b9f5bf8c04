package com.jetbrains.kusvg.internal.uniffi

/**
 * Which canvas bounds of a node are measured: without stroke, with stroke, or its layer.
 */
internal enum class USvgBoundsKind {
    GEOMETRY,
    STROKE,
    LAYER;
}
