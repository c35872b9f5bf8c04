package com.jetbrains.kusvg.internal.uniffi

/**
 * The native parse engine: usvg options with a font database of the given fonts.
 */
internal class USvgEngine(
    @Suppress("UNUSED_PARAMETER") withHandle: UniffiWithHandle,
    handle: Long,
) : UniffiHandleObject(
    handle,
    UniffiLib::uniffi_kusvg_native_fn_clone_usvgengine,
    UniffiLib::uniffi_kusvg_native_fn_free_usvgengine,
) {
    /** Throws InvalidFont for a font with no face, InvalidOptions for a value usvg can't take. */
    constructor(options: USvgNativeOptions) : this(
        UniffiWithHandle,
        uniffiRustCallWithError(USvgNativeException) { status ->
            UniffiLib.uniffi_kusvg_native_fn_constructor_usvgengine_new(
                FfiConverterTypeUSvgNativeOptions.lower(options),
                status,
            )
        },
    )

    fun parseString(svg: String): USvgDocument = parse { handle, status ->
        UniffiLib.uniffi_kusvg_native_fn_method_usvgengine_parse_string(handle, FfiConverterString.lower(svg), status)
    }

    /** Also takes gzip-compressed SVG. */
    fun parseData(data: ByteArray): USvgDocument = parse { handle, status ->
        UniffiLib.uniffi_kusvg_native_fn_method_usvgengine_parse_data(handle, FfiConverterByteArray.lower(data), status)
    }

    /** Runs one parse [call] with a cloned engine handle; a failed parse throws InvalidSvg. */
    private fun parse(call: (Long, UniffiRustCallStatus) -> Long): USvgDocument = USvgDocument(
        UniffiWithHandle,
        callWithHandle { handle -> uniffiRustCallWithError(USvgNativeException) { status -> call(handle, status) } },
    )
}
