/*
 * Declares an empty internal singleton object with no members or state.
 */
package com.jetbrains.kusvg.internal.uniffi

internal object UniffiWithHandle
