/*
 * Encodes and decodes USvgNativeWriteOptions as ten fields written back to back with no record
 * header, using the unsigned-int, boolean, optional and enum converters for the field types. read,
 * allocationSize and write each visit the fields in the same order, textMode first and
 * expandViewportPadding last, and that shared order is the whole format.
 */
package com.jetbrains.kusvg.internal.uniffi

import java.nio.ByteBuffer

internal object FfiConverterTypeUSvgNativeWriteOptions: FfiConverterRustBuffer<USvgNativeWriteOptions> {
    override fun read(buf: ByteBuffer): USvgNativeWriteOptions {
        // Several fields share a type: four are UInts and two are indent kinds. Reordering them
        // would not fail to decode but would hand values to the wrong parameters, so these
        // positions must line up with write below.
        return USvgNativeWriteOptions(
            FfiConverterTypeUSvgTextMode.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeUSvgIndentKind.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterTypeUSvgIndentKind.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterOptionalDouble.read(buf),
        )
    }

    override fun allocationSize(value: USvgNativeWriteOptions): ULong {
        return (
            FfiConverterTypeUSvgTextMode.allocationSize(value.`textMode`)
            + FfiConverterOptionalString.allocationSize(value.`idPrefix`)
            + FfiConverterUInt.allocationSize(value.`coordinatesPrecision`)
            + FfiConverterUInt.allocationSize(value.`transformsPrecision`)
            + FfiConverterBoolean.allocationSize(value.`useSingleQuote`)
            + FfiConverterTypeUSvgIndentKind.allocationSize(value.`indentKind`)
            + FfiConverterUInt.allocationSize(value.`indentSpaces`)
            + FfiConverterTypeUSvgIndentKind.allocationSize(value.`attributesIndentKind`)
            + FfiConverterUInt.allocationSize(value.`attributesIndentSpaces`)
            + FfiConverterOptionalDouble.allocationSize(value.`expandViewportPadding`)
        )
    }

    override fun write(value: USvgNativeWriteOptions, buf: ByteBuffer) {
        FfiConverterTypeUSvgTextMode.write(value.`textMode`, buf)
        FfiConverterOptionalString.write(value.`idPrefix`, buf)
        FfiConverterUInt.write(value.`coordinatesPrecision`, buf)
        FfiConverterUInt.write(value.`transformsPrecision`, buf)
        FfiConverterBoolean.write(value.`useSingleQuote`, buf)
        FfiConverterTypeUSvgIndentKind.write(value.`indentKind`, buf)
        // The indent settings alternate kind then count, indentKind with indentSpaces and then
        // attributesIndentKind with attributesIndentSpaces, and read expects that same
        // interleaving.
        FfiConverterUInt.write(value.`indentSpaces`, buf)
        FfiConverterTypeUSvgIndentKind.write(value.`attributesIndentKind`, buf)
        FfiConverterUInt.write(value.`attributesIndentSpaces`, buf)
        FfiConverterOptionalDouble.write(value.`expandViewportPadding`, buf)
    }
}
