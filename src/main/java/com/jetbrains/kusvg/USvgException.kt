package com.jetbrains.kusvg

/**
 * Error thrown by uSvg APIs.
 *
 * The low-level cause is preserved for debugging, and [kind] remains stable for application
 * handling.
 */
public class USvgException(
    public val kind: USvgErrorKind,
    message: String,
    cause: Throwable,
) : RuntimeException(message, cause)
