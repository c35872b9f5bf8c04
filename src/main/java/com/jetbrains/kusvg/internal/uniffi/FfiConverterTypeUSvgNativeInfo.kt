/*
 * Converts a USvgNativeInfo to and from a byte buffer as an unsigned int followed by a string.
 * read, allocationSize and write all walk the two fields in that same order, abiVersion first and
 * usvgVersion second.
 */
package com.jetbrains.kusvg.internal.uniffi

import java.nio.ByteBuffer

internal object FfiConverterTypeUSvgNativeInfo: FfiConverterRustBuffer<USvgNativeInfo> {
    override fun read(buf: ByteBuffer): USvgNativeInfo {
        return USvgNativeInfo(
            FfiConverterUInt.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: USvgNativeInfo): ULong {
        return (
            FfiConverterUInt.allocationSize(value.`abiVersion`)
            + FfiConverterString.allocationSize(value.`usvgVersion`)
        )
    }

    override fun write(value: USvgNativeInfo, buf: ByteBuffer) {
        FfiConverterUInt.write(value.`abiVersion`, buf)
        FfiConverterString.write(value.`usvgVersion`, buf)
    }
}
