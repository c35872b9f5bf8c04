/*
 * A JNA structure through which native calls report their outcome. Code 0 means success, 1 an
 * error and 2 a panic, and any other code makes all three checks false. The static create function
 * builds the by-value form from a code and an error buffer.
 */
package com.jetbrains.kusvg.internal.uniffi

import com.sun.jna.Structure

/**
 * The field order must match the native struct layout, with the code byte first and the error
 * buffer second.
 */
@Structure.FieldOrder("code", "error_buf")
public open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    public class ByValue: UniffiRustCallStatus(), Structure.ByValue
    fun isSuccess(): Boolean {
        return code.toInt() == 0
    }

    fun isError(): Boolean {
        return code.toInt() == 1
    }

    fun isPanic(): Boolean {
        return code.toInt() == 2
    }

    public companion object {
        fun create(code: Byte, errorBuf: RustBuffer.ByValue): UniffiRustCallStatus.ByValue {
            val callStatus = UniffiRustCallStatus.ByValue()
            callStatus.code = code
            callStatus.error_buf = errorBuf
            return callStatus
        }
    }
}
