/*
 * Selects the quote character as a two-value enum, either double or single.
 */
package com.jetbrains.kusvg

enum class USvgQuoteStyle {
    DOUBLE,
    SINGLE,
}
