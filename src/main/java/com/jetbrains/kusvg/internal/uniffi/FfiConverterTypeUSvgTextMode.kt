/*
 * Text modes as Int tags, numbered from 1 in the order of USvgTextMode.entries.
 */
package com.jetbrains.kusvg.internal.uniffi

internal object FfiConverterTypeUSvgTextMode : FfiConverterEnum<USvgTextMode>(USvgTextMode.entries)
