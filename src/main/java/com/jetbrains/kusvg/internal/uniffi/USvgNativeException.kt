/*
 * Typed native failures, each message showing the variant's one field. uniffiRustCallWithError
 * throws whatever ErrorHandler.lift returns when a call's status reports an error.
 */
package com.jetbrains.kusvg.internal.uniffi

/**
 * The native error `USvgNativeError`; its companion lifts it from a failed call's error buffer.
 */
internal sealed class USvgNativeException: Exception() {
    /**
     * The engine constructor throws this for an option value that usvg can't take.
     */
    class InvalidOptions(
        val details: String
    ) : USvgNativeException() {
        override val message: String
            get() = "details=$details"
    }

    /**
     * Names the font in the given list, so the message reads, for example, index=1.
     */
    class InvalidFont(
        val `index`: kotlin.UInt
    ) : USvgNativeException() {
        override val message: String
            get() = "index=$index"
    }

    /**
     * A failed parse, from either parseString or parseData, throws this.
     */
    class InvalidSvg(
        val details: String
    ) : USvgNativeException() {
        override val message: String
            get() = "details=$details"
    }

    /**
     * Naming the companion lets the class itself serve as the handler, as USvgEngine passes
     * USvgNativeException.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<USvgNativeException> {
        override fun lift(error_buf: RustBuffer.ByValue): USvgNativeException =
            FfiConverterTypeUSvgNativeError.lift(error_buf)
    }
}
