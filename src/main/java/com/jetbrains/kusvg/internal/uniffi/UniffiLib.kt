/*
 * Declares the JNA direct-mapped entry points of the kusvg_native library, plus a lazily built
 * cleaner. Document and engine objects cross the boundary as Long handles, and each has a clone
 * and free pair. Non-primitive arguments and results travel as RustBuffer.ByValue. Synchronous
 * calls take a UniffiRustCallStatus that native code fills in, which the caller checks before
 * trusting the return value. Async results follow a per-type poll, complete, free sequence, with
 * cancel also available.
 */
package com.jetbrains.kusvg.internal.uniffi

import com.sun.jna.Native

internal object UniffiLib {
    /**
     * Built once, on the first read of CLEANER, not when the object is initialized, so registering
     * the library does not create it.
     */
    internal val CLEANER: UniffiCleaner by lazy {
        UniffiCleaner.create()
    }

    // Binds the external functions below to the native library.
    init {
        // This runs on first access to UniffiLib, so any external call loads the library first. If
        // it throws, the object fails to initialize and every later use of UniffiLib fails too.
        Native.register(UniffiLib::class.java, findLibraryName(componentName = "kusvg_native"))
    }

    /**
     * Returns a new Long handle for the same document. Each handle obtained must later be passed
     * to free exactly once.
     */
    external fun uniffi_kusvg_native_fn_clone_usvgdocument(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_kusvg_native_fn_free_usvgdocument(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * The id and kind arguments and the result are all serialized into RustBuffers, and the caller
     * must release the returned buffer.
     */
    external fun uniffi_kusvg_native_fn_method_usvgdocument_bounds(`ptr`: Long, `id`: RustBuffer.ByValue,`kind`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * The flag comes back as a Byte rather than a Boolean, so callers convert it themselves.
     */
    external fun uniffi_kusvg_native_fn_method_usvgdocument_has_text(`ptr`: Long, uniffi_out_err: UniffiRustCallStatus): Byte
    external fun uniffi_kusvg_native_fn_method_usvgdocument_size(`ptr`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * The options go in as a serialized RustBuffer, and the SVG text comes back as another
     * RustBuffer.
     */
    external fun uniffi_kusvg_native_fn_method_usvgdocument_to_svg(`ptr`: Long, `options`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * These do the same clone and free handle work as the document pair, but for engine handles.
     */
    external fun uniffi_kusvg_native_fn_clone_usvgengine(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_kusvg_native_fn_free_usvgengine(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * Takes serialized options and returns the Long handle of a new engine. On error, the status
     * is set and the returned handle is not meaningful.
     */
    external fun uniffi_kusvg_native_fn_constructor_usvgengine_new(`options`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * Both parse functions take the engine handle as ptr and return a Long handle for the parsed
     * result. One takes raw bytes and the other takes SVG text, each passed in a RustBuffer.
     */
    external fun uniffi_kusvg_native_fn_method_usvgengine_parse_data(`ptr`: Long, `data`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_kusvg_native_fn_method_usvgengine_parse_string(`ptr`: Long, `svg`: RustBuffer.ByValue,uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * This is the only free function here. It takes no arguments besides the status and returns
     * its result in a RustBuffer.
     */
    external fun uniffi_kusvg_native_fn_func_native_info(uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * Buffers are allocated, copied from foreign bytes, grown and freed on the native side, so
     * memory stays with the allocator that made it.
     */
    external fun ffi_kusvg_native_rustbuffer_alloc(`size`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    external fun ffi_kusvg_native_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    external fun ffi_kusvg_native_rustbuffer_free(`buf`: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * Returns a buffer value to use in place of the one passed in, which has room for at least
     * `additional` more bytes.
     */
    external fun ffi_kusvg_native_rustbuffer_reserve(`buf`: RustBuffer.ByValue,`additional`: Long,uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    /**
     * Each result type has four functions. Poll registers a callback that receives callbackData,
     * complete fetches the value, and free releases the handle. Only complete reports through a
     * call status.
     */
    external fun ffi_kusvg_native_rust_future_poll_u8(`handle`: Long, callback: UniffiRustFutureContinuationCallback, `callbackData`: Long): Unit
    external fun ffi_kusvg_native_rust_future_cancel_u8(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_free_u8(`handle`: Long): Unit
    /**
     * An unsigned 8-bit result is returned as an Int, while the signed i8 result below comes back
     * as a Byte.
     */
    external fun ffi_kusvg_native_rust_future_complete_u8(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Int
    external fun ffi_kusvg_native_rust_future_poll_i8(`handle`: Long, callback: UniffiRustFutureContinuationCallback, `callbackData`: Long): Unit
    external fun ffi_kusvg_native_rust_future_cancel_i8(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_free_i8(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_complete_i8(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Byte
    external fun ffi_kusvg_native_rust_future_poll_u16(`handle`: Long, callback: UniffiRustFutureContinuationCallback, `callbackData`: Long): Unit
    external fun ffi_kusvg_native_rust_future_cancel_u16(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_free_u16(`handle`: Long): Unit
    /**
     * A u16 result is widened to Int, whereas the i16 result below stays a Short.
     */
    external fun ffi_kusvg_native_rust_future_complete_u16(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Int
    external fun ffi_kusvg_native_rust_future_poll_i16(`handle`: Long, callback: UniffiRustFutureContinuationCallback, `callbackData`: Long): Unit
    external fun ffi_kusvg_native_rust_future_cancel_i16(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_free_i16(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_complete_i16(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Short
    external fun ffi_kusvg_native_rust_future_poll_u32(`handle`: Long, callback: UniffiRustFutureContinuationCallback, `callbackData`: Long): Unit
    external fun ffi_kusvg_native_rust_future_cancel_u32(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_free_u32(`handle`: Long): Unit
    /**
     * The u32 result uses Int, the same Kotlin type as i32, and u64 likewise shares Long with i64,
     * so callers must read them as unsigned.
     */
    external fun ffi_kusvg_native_rust_future_complete_u32(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Int
    external fun ffi_kusvg_native_rust_future_poll_i32(`handle`: Long, callback: UniffiRustFutureContinuationCallback, `callbackData`: Long): Unit
    external fun ffi_kusvg_native_rust_future_cancel_i32(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_free_i32(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_complete_i32(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Int
    external fun ffi_kusvg_native_rust_future_poll_u64(`handle`: Long, callback: UniffiRustFutureContinuationCallback, `callbackData`: Long): Unit
    external fun ffi_kusvg_native_rust_future_cancel_u64(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_free_u64(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_complete_u64(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun ffi_kusvg_native_rust_future_poll_i64(`handle`: Long, callback: UniffiRustFutureContinuationCallback, `callbackData`: Long): Unit
    external fun ffi_kusvg_native_rust_future_cancel_i64(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_free_i64(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_complete_i64(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun ffi_kusvg_native_rust_future_poll_f32(`handle`: Long, callback: UniffiRustFutureContinuationCallback, `callbackData`: Long): Unit
    external fun ffi_kusvg_native_rust_future_cancel_f32(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_free_f32(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_complete_f32(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Float
    external fun ffi_kusvg_native_rust_future_poll_f64(`handle`: Long, callback: UniffiRustFutureContinuationCallback, `callbackData`: Long): Unit
    external fun ffi_kusvg_native_rust_future_cancel_f64(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_free_f64(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_complete_f64(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Double
    external fun ffi_kusvg_native_rust_future_poll_rust_buffer(`handle`: Long, callback: UniffiRustFutureContinuationCallback, `callbackData`: Long): Unit
    external fun ffi_kusvg_native_rust_future_cancel_rust_buffer(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_free_rust_buffer(`handle`: Long): Unit
    /**
     * Non-primitive results arrive in a RustBuffer that the caller must free after reading.
     */
    external fun ffi_kusvg_native_rust_future_complete_rust_buffer(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    external fun ffi_kusvg_native_rust_future_poll_void(`handle`: Long, callback: UniffiRustFutureContinuationCallback, `callbackData`: Long): Unit
    external fun ffi_kusvg_native_rust_future_cancel_void(`handle`: Long): Unit
    external fun ffi_kusvg_native_rust_future_free_void(`handle`: Long): Unit
    /**
     * The void variant returns nothing, so the call status is the only outcome it reports.
     */
    external fun ffi_kusvg_native_rust_future_complete_void(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
}
