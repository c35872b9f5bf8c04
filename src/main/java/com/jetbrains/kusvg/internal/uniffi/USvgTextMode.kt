package com.jetbrains.kusvg.internal.uniffi

/**
 * The `text` rendering mode.
 */
internal enum class USvgTextMode {
    
    /**
     * Text will be stored as-is.
     */
    PRESERVE,
    /**
     * Text will be stored as paths.
     */
    PATHS;

    /**
     * The empty companion object gives the binding code a place to attach conversion helpers.
     */
    companion object
}
