/*
 * Carries a document size through native buffers as a fixed 16-byte record; only the field order
 * in read and write tells width from height.
 */
package com.jetbrains.kusvg.internal.uniffi

import java.nio.ByteBuffer

/**
 * Two Doubles with no prefix, width then height.
 */
internal object FfiConverterTypeUSvgSize: FfiConverterRustBuffer<USvgSize> {
    /**
     * Kotlin evaluates arguments left to right, so the first Double read becomes width.
     */
    override fun read(buf: ByteBuffer): USvgSize {
        return USvgSize(
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    /**
     * Always 8 + 8 = 16 bytes, whatever the values.
     */
    override fun allocationSize(value: USvgSize): ULong {
        return (
            FfiConverterDouble.allocationSize(value.`width`)
            + FfiConverterDouble.allocationSize(value.`height`)
        )
    }

    override fun write(value: USvgSize, buf: ByteBuffer) {
        FfiConverterDouble.write(value.`width`, buf)
        FfiConverterDouble.write(value.`height`, buf)
    }
}
