/*
 * Indent kinds as Int tags: NONE is 1, SPACES 2, TABS 3.
 */
package com.jetbrains.kusvg.internal.uniffi

internal object FfiConverterTypeUSvgIndentKind : FfiConverterEnum<USvgIndentKind>(USvgIndentKind.entries)
