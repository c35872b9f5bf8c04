package com.jetbrains.kusvg.internal.uniffi

/**
 * What the loaded native library was built as: its ABI version and the usvg version it uses.
 */
internal data class USvgNativeInfo(
    val abiVersion: kotlin.UInt, 
    val usvgVersion: String
) {
    companion object
}
