package com.jetbrains.kusvg.internal.uniffi

import java.nio.ByteBuffer

/**
 * An enum as an Int tag: 1 for the first of [entries], so their order must match the native
 * declaration.
 */
internal open class FfiConverterEnum<T : Enum<T>>(
    private val entries: List<T>,
) : FfiConverterRustBuffer<T> {
    override fun read(buf: ByteBuffer): T {
        return try {
            entries[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: T) = 4UL

    override fun write(value: T, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
