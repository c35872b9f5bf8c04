/*
 * Holds the immutable settings for writing an SVG tree back out as text. The constructor is
 * private, so instances come only from the nested Builder. Builder keeps defaults in mutable
 * fields and validates each value when its setter is called. build() copies the current values
 * into a new object, so one builder can produce several independent snapshots. The companion is
 * the public entry point, with defaults(), textAsPaths() and builder().
 */
package com.jetbrains.kusvg

public class USvgWriteOptions private constructor(
    public val textMode: USvgTextMode,
    public val idPrefix: String?,
    public val coordinatesPrecision: Int,
    public val transformsPrecision: Int,
    public val quoteStyle: USvgQuoteStyle,
    public val indent: USvgIndent,
    public val attributesIndent: USvgIndent,
    internal val expandViewportPadding: Double?,
) {
    /**
     * The internal constructor means code outside this module gets a Builder only through the
     * companion's builder().
     */
    public class Builder internal constructor() {
        private var textMode: USvgTextMode = USvgTextMode.PRESERVE
        private var idPrefix: String? = null
        /**
         * Both precision defaults are 8, and the setters limit them to 0..255. That range keeps
         * the later toUInt conversion in NativeUSvgKt from seeing a negative number.
         */
        private var coordinatesPrecision: Int = 8
        private var transformsPrecision: Int = 8
        private var quoteStyle: USvgQuoteStyle = USvgQuoteStyle.DOUBLE
        private var indent: USvgIndent = USvgIndent.spaces(4)
        private var attributesIndent: USvgIndent = USvgIndent.none()
        /**
         * Stays null until expandViewportToContent is called, because no other setter can clear or
         * assign it.
         */
        private var expandViewportPadding: Double? = null

        public fun textMode(textMode: USvgTextMode): Builder = apply { this.textMode = textMode }

        public fun idPrefix(idPrefix: String): Builder = apply {
            // Rejects "" and whitespace-only strings such as " ". A null prefix is reachable only
            // by never calling this setter.
            require(idPrefix.isNotBlank()) { "idPrefix must not be blank" }
            this.idPrefix = idPrefix
        }

        public fun coordinatesPrecision(coordinatesPrecision: Int): Builder = apply {
            // For example, 256 or -1 throws IllegalArgumentException and leaves the previous value
            // in place.
            require(coordinatesPrecision in 0..255) { "coordinatesPrecision must be between 0 and 255" }
            this.coordinatesPrecision = coordinatesPrecision
        }

        public fun transformsPrecision(transformsPrecision: Int): Builder = apply {
            require(transformsPrecision in 0..255) { "transformsPrecision must be between 0 and 255" }
            this.transformsPrecision = transformsPrecision
        }

        public fun quoteStyle(quoteStyle: USvgQuoteStyle): Builder = apply { this.quoteStyle = quoteStyle }

        public fun indent(indent: USvgIndent): Builder = apply { this.indent = indent }

        public fun attributesIndent(attributesIndent: USvgIndent): Builder = apply {
            this.attributesIndent = attributesIndent
        }

        public fun expandViewportToContent(padding: Double): Builder = apply {
            // NaN and both infinities fail isFinite. -0.0 passes, since -0.0 >= 0.0 is true.
            require(padding.isFinite() && padding >= 0.0) { "padding must be finite and non-negative" }
            // A finite Double above Float.MAX_VALUE, such as 1e39, is rejected. Every accepted
            // padding can then be narrowed to Float without becoming infinite.
            require(padding <= Float.MAX_VALUE) { "padding must be representable as a Float" }
            this.expandViewportPadding = padding
        }

        /**
         * Later calls on the builder do not affect an options object that has already been built.
         */
        public fun build(): USvgWriteOptions = USvgWriteOptions(
            textMode = textMode,
            idPrefix = idPrefix,
            coordinatesPrecision = coordinatesPrecision,
            transformsPrecision = transformsPrecision,
            quoteStyle = quoteStyle,
            indent = indent,
            attributesIndent = attributesIndent,
            expandViewportPadding = expandViewportPadding,
        )
    }

    public companion object {
        @JvmStatic
        public fun defaults(): USvgWriteOptions = builder().build()

        @JvmStatic
        public fun textAsPaths(): USvgWriteOptions = builder()
            .textMode(USvgTextMode.PATHS)
            .build()

        @JvmStatic
        public fun builder(): Builder = Builder()
    }
}
