/*
 * Turns a native error buffer into a value of type E.
 */
package com.jetbrains.kusvg.internal.uniffi

internal interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E;
}
