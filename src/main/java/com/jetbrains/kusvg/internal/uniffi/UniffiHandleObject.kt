package com.jetbrains.kusvg.internal.uniffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * A native object held by [handle]. Each call hands the native side a handle cloned with [clone];
 * close frees the handle once with [free], after the calls still running, and the cleaner frees a
 * handle that was never closed.
 */
internal abstract class UniffiHandleObject(
    private val handle: Long,
    private val clone: (Long, UniffiRustCallStatus) -> Long,
    free: (Long, UniffiRustCallStatus) -> Unit,
) : AutoCloseable {
    private val cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle, free))
    private val wasDestroyed = AtomicBoolean(false)

    /** One count for the object itself, plus one for each running call. */
    private val callCounter = AtomicLong(1)

    override fun close() {
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            cleanable.clean()
        }
    }

    protected fun <R> callWithHandle(block: (handle: Long) -> R): R {
        do {
            val count = callCounter.get()
            check(count != 0L) { "${javaClass.simpleName} object has already been destroyed" }
        } while (!callCounter.compareAndSet(count, count + 1L))
        try {
            return block(uniffiRustCall { status -> clone(handle, status) })
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /** Holds no reference to the object, so the object can become unreachable. */
    private class UniffiCleanAction(
        private val handle: Long,
        private val free: (Long, UniffiRustCallStatus) -> Unit,
    ) : Runnable {
        override fun run() {
            uniffiRustCall { status -> free(handle, status) }
        }
    }
}
