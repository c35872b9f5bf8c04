/*
 * Optional rectangles; USvgDocument.bounds lifts its result through this converter.
 */
package com.jetbrains.kusvg.internal.uniffi

internal object FfiConverterOptionalTypeUSvgRect : FfiConverterOptional<USvgRect>(FfiConverterTypeUSvgRect)
