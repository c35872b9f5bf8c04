/*
 * A JNA callback that native code calls with the caller's data and a poll result.
 */
package com.jetbrains.kusvg.internal.uniffi

import com.sun.jna.Callback

internal interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(data: Long, pollResult: Byte)
}
