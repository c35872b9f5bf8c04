package com.jetbrains.kusvg.internal.uniffi

import com.sun.jna.Pointer
import com.sun.jna.Structure

/**
 * Borrowed JVM-side bytes handed to the native side; field order matches the native struct.
 */
@Structure.FieldOrder("len", "data")
internal open class ForeignBytes : Structure() {
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    class ByValue : ForeignBytes(), Structure.ByValue
}
