/*
 * Image rendering methods as Int tags, with OPTIMIZE_QUALITY as 1.
 */
package com.jetbrains.kusvg.internal.uniffi

internal object FfiConverterTypeUSvgImageRendering : FfiConverterEnum<USvgImageRendering>(USvgImageRendering.entries)
