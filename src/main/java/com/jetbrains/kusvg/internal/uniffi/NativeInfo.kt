package com.jetbrains.kusvg.internal.uniffi

/**
 * Asks the native library what it was built as; the first call loads the library.
 */
internal fun nativeInfo(): USvgNativeInfo {
    return FfiConverterTypeUSvgNativeInfo.lift(
        uniffiRustCall { status ->
            UniffiLib.uniffi_kusvg_native_fn_func_native_info(status)
        }
    )
}
