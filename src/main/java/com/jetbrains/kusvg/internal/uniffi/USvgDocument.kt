/*
 * Wraps a parsed native document behind a counted handle. Each method borrows a cloned handle
 * through callWithHandle, makes one native call with it, and lifts the result through the matching
 * converter. After close, callWithHandle throws IllegalStateException before any native call is
 * made.
 */
package com.jetbrains.kusvg.internal.uniffi

/**
 * A native parsed document.
 */
internal class USvgDocument(
    @Suppress("UNUSED_PARAMETER") withHandle: UniffiWithHandle,
    handle: Long,
) : UniffiHandleObject(
    handle,
    UniffiLib::uniffi_kusvg_native_fn_clone_usvgdocument,
    UniffiLib::uniffi_kusvg_native_fn_free_usvgdocument,
) {
    /**
     * The size arrives as a buffer holding two Doubles, width then height.
     */
    fun size(): USvgSize = FfiConverterTypeUSvgSize.lift(
        callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_kusvg_native_fn_method_usvgdocument_size(it, status) }
        },
    )

    /**
     * The native bool arrives as one byte, and any non-zero value means true.
     */
    fun hasText(): Boolean = FfiConverterBoolean.lift(
        callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_kusvg_native_fn_method_usvgdocument_has_text(it, status) }
        },
    )

    /** Canvas bounds of the node with [id], or null for an unknown id or a node without them. */
    fun bounds(id: String, kind: USvgBoundsKind): USvgRect? = FfiConverterOptionalTypeUSvgRect.lift(
        callWithHandle {
            // The id is lowered into a new native buffer as bare UTF-8 bytes, and the kind as a
            // buffer holding its Int tag, so STROKE becomes 2.
            uniffiRustCall { status ->
                UniffiLib.uniffi_kusvg_native_fn_method_usvgdocument_bounds(
                    it,
                    FfiConverterString.lower(id),
                    FfiConverterTypeUSvgBoundsKind.lower(kind),
                    status,
                )
            }
        },
    )

    /**
     * The written SVG arrives as a native buffer of UTF-8 bytes, which lifting frees.
     */
    fun toSvg(options: USvgNativeWriteOptions): String = FfiConverterString.lift(
        callWithHandle {
            uniffiRustCall { status ->
                UniffiLib.uniffi_kusvg_native_fn_method_usvgdocument_to_svg(
                    it,
                    FfiConverterTypeUSvgNativeWriteOptions.lower(options),
                    status,
                )
            }
        },
    )
}
