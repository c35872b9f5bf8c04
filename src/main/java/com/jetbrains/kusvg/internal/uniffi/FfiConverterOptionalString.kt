/*
 * Optional strings, each present one written with its Int length first.
 */
package com.jetbrains.kusvg.internal.uniffi

internal object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)
