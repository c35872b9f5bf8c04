package com.jetbrains.kusvg.internal.uniffi

/**
 * How written elements or attributes are indented; SPACES takes its count from the write options.
 */
internal enum class USvgIndentKind {
    NONE,
    SPACES,
    TABS;
}
