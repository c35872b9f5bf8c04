package com.jetbrains.kusvg.internal.uniffi

/**
 * Runs a native call that has no typed error.
 */
internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
}
