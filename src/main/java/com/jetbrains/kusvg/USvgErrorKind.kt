package com.jetbrains.kusvg

/** Stable error categories for [USvgException]. */
public enum class USvgErrorKind {
    /**
     * Callers may branch on these values, so existing entries should stay unchanged.
     */
    INVALID_OPTIONS,
    INVALID_FONT,
    INVALID_SVG,
    NATIVE_LOAD_FAILED,
}
