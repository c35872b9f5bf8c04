package com.jetbrains.kusvg.internal.uniffi

import java.nio.ByteBuffer

/**
 * An optional value: a zero byte for null, or a one byte followed by the value in [inner]'s form.
 */
internal open class FfiConverterOptional<T : Any>(
    private val inner: FfiConverter<T, *>,
) : FfiConverterRustBuffer<T?> {
    override fun read(buf: ByteBuffer): T? = if (buf.get().toInt() == 0) null else inner.read(buf)

    override fun allocationSize(value: T?): ULong =
        if (value == null) 1UL else 1UL + inner.allocationSize(value)

    override fun write(value: T?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            inner.write(value, buf)
        }
    }
}
