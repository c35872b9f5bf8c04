/*
 * Loads and validates the bundled native usvg library on first use, then creates engines from it.
 * The first create() call runs ensureLoaded(), which forces runtimeInfo. That step points the
 * loader at the library file, queries the library's self-reported info and checks its ABI and usvg
 * versions. Linkage errors and failed version checks surface as a USvgException of kind
 * NATIVE_LOAD_FAILED. Engine construction itself goes through nativeCall so native errors are
 * mapped.
 */
package com.jetbrains.kusvg.internal

import com.jetbrains.kusvg.USvgOptions
import com.jetbrains.kusvg.internal.uniffi.USvgEngine
import com.jetbrains.kusvg.internal.uniffi.USvgNativeInfo
import com.jetbrains.kusvg.internal.uniffi.nativeInfo
import com.sun.jna.Native
import com.sun.jna.Platform

internal object NativeUSvg {
    private const val LIBRARY_OVERRIDE_PROPERTY = "uniffi.component.kusvg_native.libraryOverride"
    private const val EXPECTED_ABI_VERSION = 2
    private const val EXPECTED_USVG_VERSION = "0.47.0"

    /**
     * With SYNCHRONIZED, the initializer runs under a lock. If it throws, no value is stored and
     * the next access runs it again.
     */
    private val runtimeInfo: USvgNativeInfo by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Runs before nativeInfo() so the override property is already set before the first native
        // call.
        configureLibraryPath()
        // abiVersion is unsigned, hence toUInt on the constant. A failed check throws
        // IllegalStateException, which ensureLoaded wraps.
        nativeInfo().also { info ->
            check(info.abiVersion == EXPECTED_ABI_VERSION.toUInt()) {
                "Unsupported kusvg native ABI: expected $EXPECTED_ABI_VERSION, got ${info.abiVersion}"
            }
            // Exact string match, so "0.47.1" is rejected just like any other version.
            check(info.usvgVersion == EXPECTED_USVG_VERSION) {
                "Unsupported usvg version: expected $EXPECTED_USVG_VERSION, got ${info.usvgVersion}"
            }
        }
    }

    fun create(options: USvgOptions): USvgEngine {
        ensureLoaded()
        return nativeCall { USvgEngine(options.toNative()) }
    }

    private fun ensureLoaded() {
        try {
            // Reading the property is what triggers the one-time load and validation.
            runtimeInfo
        } catch (error: LinkageError) {
            // LinkageError covers UnsatisfiedLinkError thrown when the library cannot be found or
            // linked.
            throw nativeLoadFailure(error)
        } catch (error: IllegalStateException) {
            throw nativeLoadFailure(error)
        }
    }

    // Extracts the bundled native library unless an explicit override path is already set.
    private fun configureLibraryPath() {
        // A preset path, from the user or an earlier run, skips both the platform check and the
        // extraction.
        if (System.getProperty(LIBRARY_OVERRIDE_PROPERTY) != null) return
        // For example, "linux-x86-64" passes. Any prefix not in the set throws
        // IllegalArgumentException.
        require(Platform.RESOURCE_PREFIX in SUPPORTED_RESOURCE_PREFIXES) {
            "Unsupported desktop platform for kusvg: ${Platform.RESOURCE_PREFIX}"
        }
        val file = Native.extractFromResourcePath(
            "kusvg_native",
            NativeUSvg::class.java.classLoader,
        )
        // Stores the canonical path of the extracted file so later loads use that exact file.
        System.setProperty(LIBRARY_OVERRIDE_PROPERTY, file.canonicalPath)
    }

    private val SUPPORTED_RESOURCE_PREFIXES = setOf(
        "darwin-aarch64",
        "darwin-x86-64",
        "linux-aarch64",
        "linux-x86-64",
        "win32-aarch64",
        "win32-x86-64",
    )
}
