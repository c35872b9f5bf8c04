/*
 * Stores a USvgShapeRendering as one four-byte Int holding its 1-based position among the enum
 * entries. For example, the third entry (ordinal 2) is written as 3 and read back as entries[2].
 */
package com.jetbrains.kusvg.internal.uniffi

import java.nio.ByteBuffer

internal object FfiConverterTypeUSvgShapeRendering: FfiConverterRustBuffer<USvgShapeRendering> {
    override fun read(buf: ByteBuffer): USvgShapeRendering {
        return try {
            // A stored 0, or any value above the entry count, falls outside entries and is
            // rethrown as a RuntimeException.
            USvgShapeRendering.entries[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: USvgShapeRendering) = 4UL

    override fun write(value: USvgShapeRendering, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
