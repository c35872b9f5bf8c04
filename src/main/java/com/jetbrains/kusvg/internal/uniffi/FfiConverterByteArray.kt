/*
 * Serializes byte arrays nested inside native buffers; read sizes the new array from the length
 * prefix, then fills it completely.
 */
package com.jetbrains.kusvg.internal.uniffi

import java.nio.ByteBuffer

/**
 * Raw bytes: an Int length, then the bytes.
 */
internal object FfiConverterByteArray: FfiConverterRustBuffer<ByteArray> {
    override fun read(buf: ByteBuffer): ByteArray {
        val byteArr = ByteArray(buf.getInt())
        buf.get(byteArr)
        return byteArr
    }

    /**
     * The prefix takes four bytes, so a 10-byte array needs 14.
     */
    override fun allocationSize(value: ByteArray): ULong = 4UL + value.size.toULong()

    override fun write(value: ByteArray, buf: ByteBuffer) {
        buf.putInt(value.size)
        buf.put(value)
    }
}
