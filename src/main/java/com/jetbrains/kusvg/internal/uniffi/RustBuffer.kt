package com.jetbrains.kusvg.internal.uniffi

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A byte buffer owned by the native side; capacity and len are unsigned there, so read them with
 * toULong.
 */
@Structure.FieldOrder("capacity", "len", "data")
public open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    public class ByValue: RustBuffer(), Structure.ByValue

    internal companion object {
        /** Allocates a native buffer of [size] bytes; the caller hands it on or frees it. */
        fun alloc(size: ULong = 0UL): RustBuffer.ByValue = uniffiRustCall { status ->
            UniffiLib.ffi_kusvg_native_rustbuffer_alloc(size.toLong(), status)
        }.also {
            if (it.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=$size)")
            }
        }

        fun free(buf: RustBuffer.ByValue): Unit = uniffiRustCall { status ->
            UniffiLib.ffi_kusvg_native_rustbuffer_free(buf, status)
        }
    }

    /** Big-endian view of the buffer's len bytes, the order every converter reads and writes. */
    fun asByteBuffer(): ByteBuffer? =
        data?.getByteBuffer(0, len)?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }
}
