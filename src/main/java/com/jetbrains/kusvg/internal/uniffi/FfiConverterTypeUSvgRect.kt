/*
 * Moves a USvgRect across a byte buffer as four doubles in x, y, width, height order.
 * allocationSize adds up each field's size so the buffer can be sized before write.
 */
package com.jetbrains.kusvg.internal.uniffi

import java.nio.ByteBuffer

internal object FfiConverterTypeUSvgRect: FfiConverterRustBuffer<USvgRect> {
    override fun read(buf: ByteBuffer): USvgRect {
        // The buffer carries no field names, so the constructor must take x, y, width and height
        // in exactly this order.
        return USvgRect(
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: USvgRect): ULong {
        return (
            FfiConverterDouble.allocationSize(value.`x`)
            + FfiConverterDouble.allocationSize(value.`y`)
            + FfiConverterDouble.allocationSize(value.`width`)
            + FfiConverterDouble.allocationSize(value.`height`)
        )
    }

    override fun write(value: USvgRect, buf: ByteBuffer) {
        FfiConverterDouble.write(value.`x`, buf)
        FfiConverterDouble.write(value.`y`, buf)
        FfiConverterDouble.write(value.`width`, buf)
        FfiConverterDouble.write(value.`height`, buf)
    }
}
