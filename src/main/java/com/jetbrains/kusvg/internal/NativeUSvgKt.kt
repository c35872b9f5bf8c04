/*
 * Translates between the public kusvg types and the generated native binding types, and turns
 * native failures into the public USvgException. Going out, toNative() extensions map option
 * objects and enums case by case. Coming in, toPublic() copies native sizes and rectangles into
 * public value types. nativeCall wraps each native invocation so callers see only USvgException.
 * nativeLoadFailure is shared with NativeUSvg for load and linkage problems.
 */
@file:JvmName("NativeUSvgKt")

package com.jetbrains.kusvg.internal

import com.jetbrains.kusvg.USvgBoundsKind
import com.jetbrains.kusvg.USvgErrorKind
import com.jetbrains.kusvg.USvgException
import com.jetbrains.kusvg.USvgImageRendering
import com.jetbrains.kusvg.USvgIndent
import com.jetbrains.kusvg.USvgOptions
import com.jetbrains.kusvg.USvgQuoteStyle
import com.jetbrains.kusvg.USvgRect
import com.jetbrains.kusvg.USvgShapeRendering
import com.jetbrains.kusvg.USvgSize
import com.jetbrains.kusvg.USvgTextMode
import com.jetbrains.kusvg.USvgTextRendering
import com.jetbrains.kusvg.USvgWriteOptions
import com.jetbrains.kusvg.internal.uniffi.USvgNativeException
import com.jetbrains.kusvg.internal.uniffi.USvgNativeOptions
import com.jetbrains.kusvg.internal.uniffi.USvgNativeWriteOptions
import com.jetbrains.kusvg.internal.uniffi.USvgBoundsKind as USvgNativeBoundsKind
import com.jetbrains.kusvg.internal.uniffi.USvgImageRendering as USvgNativeImageRendering
import com.jetbrains.kusvg.internal.uniffi.USvgIndentKind as USvgNativeIndentKind
import com.jetbrains.kusvg.internal.uniffi.USvgRect as USvgNativeRect
import com.jetbrains.kusvg.internal.uniffi.USvgShapeRendering as USvgNativeShapeRendering
import com.jetbrains.kusvg.internal.uniffi.USvgSize as USvgNativeSize
import com.jetbrains.kusvg.internal.uniffi.USvgTextMode as USvgNativeTextMode
import com.jetbrains.kusvg.internal.uniffi.USvgTextRendering as USvgNativeTextRendering

/**
 * Inline, so the lambda body is expanded into each caller without allocating a function object.
 */
internal inline fun <T> nativeCall(action: () -> T): T {
    return try {
        action()
    } catch (error: USvgNativeException) {
        // This when is an expression without else, so it compiles only while these three cases
        // cover every subtype. A new native error type needs a branch here and in the message
        // mapping below.
        val kind = when (error) {
            is USvgNativeException.InvalidOptions -> USvgErrorKind.INVALID_OPTIONS
            is USvgNativeException.InvalidFont -> USvgErrorKind.INVALID_FONT
            is USvgNativeException.InvalidSvg -> USvgErrorKind.INVALID_SVG
        }
        val message = when (error) {
            is USvgNativeException.InvalidOptions -> error.details
            is USvgNativeException.InvalidFont -> "Invalid font data at index ${error.index}"
            is USvgNativeException.InvalidSvg -> error.details
        }
        // The native exception is kept as the cause so its original type stays available.
        throw USvgException(kind, message, error)
    } catch (error: LinkageError) {
        throw nativeLoadFailure(error)
    }
}

/**
 * Copies fields one to one, except defaultViewport, which is split into separate width and height
 * values.
 */
internal fun USvgOptions.toNative(): USvgNativeOptions = USvgNativeOptions(
    dpi = dpi,
    defaultFontFamily = defaultFontFamily,
    defaultFontSize = defaultFontSize,
    languages = languages,
    defaultWidth = defaultViewport.width,
    defaultHeight = defaultViewport.height,
    styleSheet = styleSheet,
    shapeRendering = shapeRendering.toNative(),
    textRendering = textRendering.toNative(),
    imageRendering = imageRendering.toNative(),
    fonts = fonts,
)

/**
 * These mappings have no else branch. A constant added to the public enum therefore breaks
 * compilation until it is mapped here.
 */
private fun USvgShapeRendering.toNative(): USvgNativeShapeRendering = when (this) {
    USvgShapeRendering.OPTIMIZE_SPEED -> USvgNativeShapeRendering.OPTIMIZE_SPEED
    USvgShapeRendering.CRISP_EDGES -> USvgNativeShapeRendering.CRISP_EDGES
    USvgShapeRendering.GEOMETRIC_PRECISION -> USvgNativeShapeRendering.GEOMETRIC_PRECISION
}

private fun USvgTextRendering.toNative(): USvgNativeTextRendering = when (this) {
    USvgTextRendering.OPTIMIZE_SPEED -> USvgNativeTextRendering.OPTIMIZE_SPEED
    USvgTextRendering.OPTIMIZE_LEGIBILITY -> USvgNativeTextRendering.OPTIMIZE_LEGIBILITY
    USvgTextRendering.GEOMETRIC_PRECISION -> USvgNativeTextRendering.GEOMETRIC_PRECISION
}

private fun USvgImageRendering.toNative(): USvgNativeImageRendering = when (this) {
    USvgImageRendering.OPTIMIZE_QUALITY -> USvgNativeImageRendering.OPTIMIZE_QUALITY
    USvgImageRendering.OPTIMIZE_SPEED -> USvgNativeImageRendering.OPTIMIZE_SPEED
    USvgImageRendering.SMOOTH -> USvgNativeImageRendering.SMOOTH
    USvgImageRendering.HIGH_QUALITY -> USvgNativeImageRendering.HIGH_QUALITY
    USvgImageRendering.CRISP_EDGES -> USvgNativeImageRendering.CRISP_EDGES
    USvgImageRendering.PIXELATED -> USvgNativeImageRendering.PIXELATED
}

/**
 * The message is fixed. The specific reason is available only through cause.
 */
internal fun nativeLoadFailure(cause: Throwable): USvgException = USvgException(
    kind = USvgErrorKind.NATIVE_LOAD_FAILED,
    message = "Unable to load or validate the native usvg backend",
    cause = cause,
)

internal fun USvgBoundsKind.toNative(): USvgNativeBoundsKind = when (this) {
    USvgBoundsKind.GEOMETRY -> USvgNativeBoundsKind.GEOMETRY
    USvgBoundsKind.STROKE -> USvgNativeBoundsKind.STROKE
    USvgBoundsKind.LAYER -> USvgNativeBoundsKind.LAYER
}

/**
 * Copies width and height unchanged into the public size type.
 */
internal fun USvgNativeSize.toPublic(): USvgSize = USvgSize(width, height)

/**
 * Copies all four fields unchanged into the public rectangle type.
 */
internal fun USvgNativeRect.toPublic(): USvgRect = USvgRect(
    x = x,
    y = y,
    width = width,
    height = height,
)

internal fun USvgWriteOptions.toNative(): USvgNativeWriteOptions = USvgNativeWriteOptions(
    textMode = when (textMode) {
        USvgTextMode.PRESERVE -> USvgNativeTextMode.PRESERVE
        USvgTextMode.PATHS -> USvgNativeTextMode.PATHS
    },
    idPrefix = idPrefix,
    coordinatesPrecision = coordinatesPrecision.toUInt(),
    transformsPrecision = transformsPrecision.toUInt(),
    useSingleQuote = quoteStyle == USvgQuoteStyle.SINGLE,
    indentKind = indent.kind.toNative(),
    indentSpaces = indent.spaces.toUInt(),
    attributesIndentKind = attributesIndent.kind.toNative(),
    attributesIndentSpaces = attributesIndent.spaces.toUInt(),
    expandViewportPadding = expandViewportPadding,
)

/**
 * One branch per indent kind, with no else, so a new kind must be mapped before this compiles.
 */
private fun USvgIndent.Kind.toNative(): USvgNativeIndentKind = when (this) {
    USvgIndent.Kind.NONE -> USvgNativeIndentKind.NONE
    USvgIndent.Kind.SPACES -> USvgNativeIndentKind.SPACES
    USvgIndent.Kind.TABS -> USvgNativeIndentKind.TABS
}
