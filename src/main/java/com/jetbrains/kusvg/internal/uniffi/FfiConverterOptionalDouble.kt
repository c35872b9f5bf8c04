/*
 * Optional Doubles: null takes one byte, a present value nine.
 */
package com.jetbrains.kusvg.internal.uniffi

internal object FfiConverterOptionalDouble : FfiConverterOptional<Double>(FfiConverterDouble)
