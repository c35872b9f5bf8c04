package com.jetbrains.kusvg.internal.uniffi

/**
 * A width and height pair.
 */
internal data class USvgSize(
    val width: Double, 
    val height: Double
) {
    /**
     * The empty companion object lets the binding code attach extension functions to this type.
     */
    companion object
}
