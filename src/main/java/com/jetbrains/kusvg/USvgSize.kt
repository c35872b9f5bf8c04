package com.jetbrains.kusvg

/** A width and height in user units. */
public data class USvgSize(
    public val width: Double,
    public val height: Double,
)
