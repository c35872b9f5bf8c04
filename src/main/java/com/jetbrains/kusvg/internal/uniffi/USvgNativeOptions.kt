/*
 * Holds the input settings for parsing an SVG as one immutable value.
 */
package com.jetbrains.kusvg.internal.uniffi

/**
 * Font ByteArrays inside fonts compare by identity, so equals ignores their content.
 */
internal data class USvgNativeOptions(
    val dpi: Double, 
    val defaultFontFamily: String, 
    val defaultFontSize: Double, 
    val languages: List<String>, 
    val defaultWidth: Double, 
    val defaultHeight: Double, 
    val styleSheet: String?, 
    val shapeRendering: USvgShapeRendering, 
    val textRendering: USvgTextRendering, 
    val imageRendering: USvgImageRendering, 
    val fonts: List<ByteArray>
) {
    companion object
}
