package com.jetbrains.kusvg.internal.uniffi

/**
 * A rectangle given by its position and size.
 */
internal data class USvgRect(
    val x: Double, 
    val y: Double, 
    val width: Double, 
    val height: Double
) {
    /**
     * An empty companion object lets the binding code attach extension functions such as readers
     * and writers to the type.
     */
    companion object
}
