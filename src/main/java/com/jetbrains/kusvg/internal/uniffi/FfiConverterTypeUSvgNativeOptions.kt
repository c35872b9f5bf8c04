/*
 * Serializes USvgNativeOptions into a byte buffer and back, one field at a time, through per-type
 * converters that include nested enum, sequence and optional converters. allocationSize adds up
 * the size of every field so a buffer can be sized before write fills it. read then consumes the
 * same bytes in the same field order. The record has no tag or length of its own, so the format is
 * nothing but the eleven fields laid end to end.
 */
package com.jetbrains.kusvg.internal.uniffi

import java.nio.ByteBuffer

internal object FfiConverterTypeUSvgNativeOptions: FfiConverterRustBuffer<USvgNativeOptions> {
    override fun read(buf: ByteBuffer): USvgNativeOptions {
        // Values are passed by position, so this order must match both the constructor's
        // parameters and the write sequence below. Swapping two doubles such as defaultWidth and
        // defaultHeight would still parse, but it would silently exchange their values.
        return USvgNativeOptions(
            FfiConverterDouble.read(buf),
            FfiConverterString.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeUSvgShapeRendering.read(buf),
            FfiConverterTypeUSvgTextRendering.read(buf),
            FfiConverterTypeUSvgImageRendering.read(buf),
            FfiConverterSequenceByteArray.read(buf),
        )
    }

    override fun allocationSize(value: USvgNativeOptions): ULong {
        return (
            FfiConverterDouble.allocationSize(value.`dpi`)
            + FfiConverterString.allocationSize(value.`defaultFontFamily`)
            + FfiConverterDouble.allocationSize(value.`defaultFontSize`)
            + FfiConverterSequenceString.allocationSize(value.`languages`)
            + FfiConverterDouble.allocationSize(value.`defaultWidth`)
            + FfiConverterDouble.allocationSize(value.`defaultHeight`)
            + FfiConverterOptionalString.allocationSize(value.`styleSheet`)
            + FfiConverterTypeUSvgShapeRendering.allocationSize(value.`shapeRendering`)
            + FfiConverterTypeUSvgTextRendering.allocationSize(value.`textRendering`)
            + FfiConverterTypeUSvgImageRendering.allocationSize(value.`imageRendering`)
            + FfiConverterSequenceByteArray.allocationSize(value.`fonts`)
        )
    }

    override fun write(value: USvgNativeOptions, buf: ByteBuffer) {
        FfiConverterDouble.write(value.`dpi`, buf)
        FfiConverterString.write(value.`defaultFontFamily`, buf)
        FfiConverterDouble.write(value.`defaultFontSize`, buf)
        FfiConverterSequenceString.write(value.`languages`, buf)
        FfiConverterDouble.write(value.`defaultWidth`, buf)
        FfiConverterDouble.write(value.`defaultHeight`, buf)
        FfiConverterOptionalString.write(value.`styleSheet`, buf)
        FfiConverterTypeUSvgShapeRendering.write(value.`shapeRendering`, buf)
        FfiConverterTypeUSvgTextRendering.write(value.`textRendering`, buf)
        FfiConverterTypeUSvgImageRendering.write(value.`imageRendering`, buf)
        FfiConverterSequenceByteArray.write(value.`fonts`, buf)
    }
}
