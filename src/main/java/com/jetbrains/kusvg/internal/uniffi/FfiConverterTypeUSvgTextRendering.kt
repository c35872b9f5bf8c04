/*
 * Text rendering methods as Int tags: OPTIMIZE_SPEED is 1, GEOMETRIC_PRECISION 3.
 */
package com.jetbrains.kusvg.internal.uniffi

internal object FfiConverterTypeUSvgTextRendering : FfiConverterEnum<USvgTextRendering>(USvgTextRendering.entries)
