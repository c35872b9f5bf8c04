/*
 * Lists of strings, each item an Int length, then UTF-8 bytes.
 */
package com.jetbrains.kusvg.internal.uniffi

internal object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)
