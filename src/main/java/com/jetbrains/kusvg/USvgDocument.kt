package com.jetbrains.kusvg

import com.jetbrains.kusvg.internal.nativeCall
import com.jetbrains.kusvg.internal.toNative
import com.jetbrains.kusvg.internal.toPublic
import com.jetbrains.kusvg.internal.uniffi.USvgDocument as NativeUSvgDocument
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write

/**
 * A parsed SVG document.
 *
 * Call [close] when finished; calls that start after close throw [IllegalStateException].
 */
public class USvgDocument internal constructor(
    private val document: NativeUSvgDocument,
) : AutoCloseable {
    /**
     * Accessors hold the read lock for the whole native call, so close cannot release the native
     * document while one is running.
     */
    private val lifecycle = ReentrantReadWriteLock()
    private var closed = false

    /**
     * Document size.
     *
     * Accessor calls that start after close throw [IllegalStateException].
     */
    public val size: USvgSize
        get() = withOpen {
                nativeCall { document.size() }.toPublic()
            }

    /**
     * Reports whether parsing found at least one text node in the source SVG.
     *
     * Accessor calls that start after close throw [IllegalStateException].
     */
    public val hasText: Boolean
        get() = withOpen {
                nativeCall { document.hasText() }
            }

    /**
     * Return [kind] bounds for one SVG element, or null when that element cannot be measured.
     *
     * [elementId] must be non-blank. Calls that start after close throw [IllegalStateException].
     */
    public fun bounds(elementId: String, kind: USvgBoundsKind): USvgRect? {
        // Blank ids are rejected before locking, so this throws IllegalArgumentException even on a
        // closed document.
        require(elementId.isNotBlank()) { "elementId must not be blank" }
        return withOpen {
            nativeCall { document.bounds(elementId, kind.toNative()) }?.toPublic()
        }
    }

    /** Serialize the parsed document to an SVG string. */
    @JvmOverloads
    public fun toSvg(options: USvgWriteOptions = USvgWriteOptions.defaults()): String = withOpen {
        nativeCall { document.toSvg(options.toNative()) }
    }

    /**
     * The write lock waits for running accessors; repeated close calls release the native document
     * only once.
     */
    override fun close() {
        lifecycle.write {
            if (!closed) {
                closed = true
                document.close()
            }
        }
    }

    /**
     * Inline so the action can return its value directly; the closed check and the native call run
     * under one read lock.
     */
    private inline fun <T> withOpen(action: () -> T): T {
        val lock = lifecycle.readLock()
        lock.lock()
        try {
            // The check must sit inside the lock; checking before locking would let close slip in
            // between.
            check(!closed) { "USvgDocument is closed" }
            return action()
        } finally {
            lock.unlock()
        }
    }

}
