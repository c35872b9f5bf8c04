/*
 * Bounds kinds as Int tags: GEOMETRY is 1, STROKE 2, LAYER 3.
 */
package com.jetbrains.kusvg.internal.uniffi

internal object FfiConverterTypeUSvgBoundsKind : FfiConverterEnum<USvgBoundsKind>(USvgBoundsKind.entries)
