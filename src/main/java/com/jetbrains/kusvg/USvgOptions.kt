/*
 * Holds SVG parsing settings assembled by a mutable Builder: the builder starts with defaults plus
 * a required font family and primary font, each setter checks its argument and returns the same
 * builder for chaining, and build() copies the builder's current values into a new USvgOptions.
 * Lists are copied at construction, so later builder calls do not affect options already built.
 */
package com.jetbrains.kusvg

/**
 * Configuration for SVG parsing.
 *
 * At least one font is required at creation time. Font data is copied when
 * the options are built and again whenever it is read, so it cannot change
 * after construction.
 */
class USvgOptions private constructor(builder: Builder) {
    val dpi: Double = builder.dpi
    val defaultFontFamily: String = builder.defaultFontFamily
    val defaultFontSize: Double = builder.defaultFontSize
    val languages: List<String> = builder.languages.toList()
    /**
     * Both dimensions either pass requirePositive or keep their default of 100, so the viewport is
     * never zero or negative.
     */
    val defaultViewport: USvgSize = USvgSize(builder.defaultWidth, builder.defaultHeight)
    val styleSheet: String? = builder.styleSheet
    val shapeRendering: USvgShapeRendering = builder.shapeRendering
    val textRendering: USvgTextRendering = builder.textRendering
    val imageRendering: USvgImageRendering = builder.imageRendering
    private val fontData: List<ByteArray> = builder.fonts.map { it.copyOf() }

    /**
     * Every read copies all font arrays again, so each access costs a full copy of the font bytes.
     */
    val fonts: List<ByteArray>
        get() = fontData.map { it.copyOf() }

    class Builder(
        defaultFontFamily: String,
        primaryFont: ByteArray,
    ) {
        /**
         * These defaults hold when a setter is never called: building right away gives dpi 96,
         * font size 12, languages [en] and a 100 by 100 viewport.
         */
        internal var dpi: Double = 96.0
        internal var defaultFontFamily: String = requireFontFamily(defaultFontFamily)
        internal var defaultFontSize: Double = 12.0
        internal var languages: List<String> = listOf("en")
        internal var defaultWidth: Double = 100.0
        internal var defaultHeight: Double = 100.0
        internal var styleSheet: String? = null
        internal var shapeRendering: USvgShapeRendering = USvgShapeRendering.GEOMETRIC_PRECISION
        internal var textRendering: USvgTextRendering = USvgTextRendering.OPTIMIZE_LEGIBILITY
        internal var imageRendering: USvgImageRendering = USvgImageRendering.OPTIMIZE_QUALITY
        /**
         * Index 0 is always the primary font added in init, and font() appends after it in call
         * order, keeping duplicates.
         */
        internal val fonts: MutableList<ByteArray> = mutableListOf()

        init {
            require(primaryFont.isNotEmpty()) { "primaryFont must not be empty" }
            fonts.add(primaryFont.copyOf())
        }

        fun dpi(dpi: Double): Builder {
            this.dpi = requirePositive("dpi", dpi)
            return this
        }

        fun defaultFontFamily(defaultFontFamily: String): Builder {
            this.defaultFontFamily = requireFontFamily(defaultFontFamily)
            return this
        }

        fun defaultFontSize(defaultFontSize: Double): Builder {
            this.defaultFontSize = requirePositive("defaultFontSize", defaultFontSize)
            return this
        }

        fun languages(languages: List<String>): Builder {
            // An empty list passes this check and replaces the default [en].
            require(languages.all { it.isNotBlank() }) { "languages must not contain blank values" }
            this.languages = languages.toList()
            return this
        }

        fun defaultViewport(width: Double, height: Double): Builder {
            defaultWidth = requirePositive("default viewport width", width)
            defaultHeight = requirePositive("default viewport height", height)
            return this
        }

        /**
         * Accepts any string, including an empty one, without validation.
         */
        fun styleSheet(styleSheet: String): Builder {
            this.styleSheet = styleSheet
            return this
        }

        fun shapeRendering(shapeRendering: USvgShapeRendering): Builder {
            this.shapeRendering = shapeRendering
            return this
        }

        fun textRendering(textRendering: USvgTextRendering): Builder {
            this.textRendering = textRendering
            return this
        }

        fun imageRendering(imageRendering: USvgImageRendering): Builder {
            this.imageRendering = imageRendering
            return this
        }

        fun font(font: ByteArray): Builder {
            require(font.isNotEmpty()) { "font must not be empty" }
            fonts.add(font.copyOf())
            return this
        }

        /**
         * Each call makes a new independent snapshot, so one builder can produce several options
         * objects.
         */
        fun build(): USvgOptions = USvgOptions(this)

        private fun requirePositive(name: String, value: Double): Double {
            // NaN, infinities, zero and negatives fail here; 1e39 passes this check but fails the
            // next one, because it exceeds Float.MAX_VALUE, which is about 3.4e38.
            require(value.isFinite() && value > 0.0) { "$name must be finite and positive" }
            require(value <= Float.MAX_VALUE) { "$name must be representable as a Float" }
            return value
        }

        private fun requireFontFamily(value: String): String {
            // Blank covers both empty and whitespace-only strings, so "  " is rejected.
            require(value.isNotBlank()) { "defaultFontFamily must not be blank" }
            return value
        }
    }

    companion object {
        @JvmStatic
        fun builder(defaultFontFamily: String, primaryFont: ByteArray): Builder = Builder(defaultFontFamily, primaryFont)
    }
}
