package com.jetbrains.kusvg.internal.uniffi

import java.lang.ref.Cleaner

/**
 * Runs a native object's release once the object is unreachable, unless it was cleaned first.
 */
internal class UniffiCleaner private constructor(private val cleaner: Cleaner) {
    fun register(value: Any, cleanUpTask: Runnable): Cleaner.Cleanable = cleaner.register(value, cleanUpTask)

    companion object {
        fun create(): UniffiCleaner = UniffiCleaner(Cleaner.create())
    }
}
