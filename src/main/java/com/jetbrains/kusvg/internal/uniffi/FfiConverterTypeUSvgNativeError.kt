package com.jetbrains.kusvg.internal.uniffi

import java.nio.ByteBuffer

/**
 * Converts native error values to and from a buffer: an Int variant tag, then that variant's
 * fields. Reads and writes must use the same tags and field order.
 */
internal object FfiConverterTypeUSvgNativeError: FfiConverterRustBuffer<USvgNativeException> {
    override fun read(buf: ByteBuffer): USvgNativeException {
        // Any tag other than 1, 2 or 3 throws, so a new native variant needs a matching branch
        // here and in write.
        return when(buf.getInt()) {
            1 -> USvgNativeException.InvalidOptions(
                FfiConverterString.read(buf),
            )
            2 -> USvgNativeException.InvalidFont(
                FfiConverterUInt.read(buf),
            )
            3 -> USvgNativeException.InvalidSvg(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * This must count every byte that write puts, or the buffer sized from it overflows.
     */
    override fun allocationSize(value: USvgNativeException): ULong {
        return when(value) {
            is USvgNativeException.InvalidOptions -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.details)
            )
            is USvgNativeException.InvalidFont -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterUInt.allocationSize(value.`index`)
            )
            is USvgNativeException.InvalidSvg -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.details)
            )
        }
    }

    /**
     * Silences the warning for the bare Unit statements in each branch.
     */
    @Suppress("UNUSED_EXPRESSION")
    override fun write(value: USvgNativeException, buf: ByteBuffer) {
        when(value) {
            is USvgNativeException.InvalidOptions -> {
                // Tag 1 must stay paired with InvalidOptions in read.
                buf.putInt(1)
                Unit
                FfiConverterString.write(value.details, buf)
                Unit
            }
            is USvgNativeException.InvalidFont -> {
                // Tag 2 pairs with InvalidFont; its field is a UInt index, not a string.
                buf.putInt(2)
                Unit
                FfiConverterUInt.write(value.`index`, buf)
                Unit
            }
            is USvgNativeException.InvalidSvg -> {
                buf.putInt(3)
                Unit
                FfiConverterString.write(value.details, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
