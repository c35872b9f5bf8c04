package com.jetbrains.kusvg

/** An axis-aligned rectangle given by its top-left corner and size, in canvas coordinates. */
public data class USvgRect(
    public val x: Double,
    public val y: Double,
    public val width: Double,
    public val height: Double,
)
