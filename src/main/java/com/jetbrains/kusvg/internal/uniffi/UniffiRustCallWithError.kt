package com.jetbrains.kusvg.internal.uniffi

/**
 * Runs one native call with a fresh status, then throws what the status reports: the error that
 * [errorHandler] lifts, or InternalException for a panic.
 */
internal inline fun <U, E: Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    when {
        status.isSuccess() -> return returnValue
        status.isError() -> throw errorHandler.lift(status.error_buf)
        // A panic whose message could not be built comes with an empty buffer.
        status.isPanic() && status.error_buf.len > 0 ->
            throw InternalException(FfiConverterString.lift(status.error_buf))
        status.isPanic() -> throw InternalException("Rust panic")
        else -> throw InternalException("Unknown rust call status: ${status.code}")
    }
}
