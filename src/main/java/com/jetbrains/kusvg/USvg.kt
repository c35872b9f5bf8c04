package com.jetbrains.kusvg

import com.jetbrains.kusvg.internal.NativeUSvg
import com.jetbrains.kusvg.internal.nativeCall
import com.jetbrains.kusvg.internal.uniffi.USvgEngine
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * A configured USvg engine instance for parsing SVG into documents.
 *
 * [create] configures the engine for reuse. Call [close] when finished; concurrent parse calls and
 * close are safe, but parse calls that start after close fail with [IllegalStateException].
 */
public class USvg private constructor(options: USvgOptions) : AutoCloseable {
    private val engine: USvgEngine = NativeUSvg.create(options)
    /**
     * Parse calls share the read lock so they run concurrently; close takes the write lock, so it
     * waits for in-flight parses and later parses see closed.
     */
    private val lifecycle = ReentrantReadWriteLock()
    private var closed = false

    /**
     * Parse [svg] into a document.
     *
     * Throws [USvgException] when the SVG cannot be parsed.
     *
     * Concurrent calls and close are safe; parse calls that start after close throw
     * [IllegalStateException].
     */
    public fun parse(svg: String): USvgDocument = lifecycle.read {
        // Checked under the read lock, so a parse never reaches an engine that close has already
        // released.
        check(!closed) { "USvg is closed" }
        USvgDocument(nativeCall { engine.parseString(svg) })
    }

    /**
     * Parse raw SVG [data] into a document.
     *
     * The caller retains [data] and may reuse it after this call returns. Throws [USvgException]
     * when the SVG cannot be parsed.
     *
     * Concurrent calls and close are safe; parse calls that start after close throw
     * [IllegalStateException].
     */
    public fun parse(data: ByteArray): USvgDocument = lifecycle.read {
        check(!closed) { "USvg is closed" }
        // The array is copied so the native parse sees a snapshot; the caller may change or reuse
        // its array without affecting the result.
        USvgDocument(nativeCall { engine.parseData(data.copyOf()) })
    }

    public companion object {
        /** Create an engine instance with [options]. */
        @JvmStatic
        public fun create(options: USvgOptions): USvg = USvg(options)
    }

    override fun close() {
        lifecycle.write {
            // Close is idempotent: a second call finds closed set and does not close the engine
            // twice.
            if (!closed) {
                closed = true
                engine.close()
            }
        }
    }
}
