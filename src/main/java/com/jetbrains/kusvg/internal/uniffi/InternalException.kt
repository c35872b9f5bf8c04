package com.jetbrains.kusvg.internal.uniffi

/**
 * A native failure that no typed error describes: a panic or an unexpected call status.
 */
internal class InternalException(message: String) : kotlin.Exception(message)
