/*
 * Lists of byte arrays, each item carrying its own Int length.
 */
package com.jetbrains.kusvg.internal.uniffi

internal object FfiConverterSequenceByteArray : FfiConverterSequence<ByteArray>(FfiConverterByteArray)
