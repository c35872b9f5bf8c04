/*
 * Serializes lists of any converted type nested inside native buffers.
 */
package com.jetbrains.kusvg.internal.uniffi

import java.nio.ByteBuffer

/**
 * A list: an Int count, then each item in [inner]'s form.
 */
internal open class FfiConverterSequence<T>(
    private val inner: FfiConverter<T, *>,
) : FfiConverterRustBuffer<List<T>> {
    /**
     * Reads the count first, then that many items in order; a count of zero gives an empty list.
     */
    override fun read(buf: ByteBuffer): List<T> = List(buf.getInt()) { inner.read(buf) }

    /**
     * For example, three Doubles take 4 + 3 × 8 = 28 bytes.
     */
    override fun allocationSize(value: List<T>): ULong =
        value.fold(4UL) { size, item -> size + inner.allocationSize(item) }

    override fun write(value: List<T>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { inner.write(it, buf) }
    }
}
