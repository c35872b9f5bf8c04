/*
 * Holds the settings for writing an SVG back out; equals, hashCode and copy cover all ten fields.
 */
package com.jetbrains.kusvg.internal.uniffi

internal data class USvgNativeWriteOptions(
    val textMode: USvgTextMode, 
    val idPrefix: String?, 
    val coordinatesPrecision: kotlin.UInt, 
    val transformsPrecision: kotlin.UInt, 
    val useSingleQuote: Boolean, 
    val indentKind: USvgIndentKind, 
    val indentSpaces: kotlin.UInt, 
    val attributesIndentKind: USvgIndentKind, 
    val attributesIndentSpaces: kotlin.UInt, 
    val expandViewportPadding: Double?
) {
    /**
     * Empty, so extension members can target the type through its companion.
     */
    companion object
}
