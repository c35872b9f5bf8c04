/*
 * Tests the public document API against one shared engine. Each test wraps a small body in a sized
 * svg root, parses it, reads the size, text flag, bounds or written output, and closes the
 * document with use. The class is instantiated once per class (PER_CLASS), so @AfterAll can be a
 * plain instance method that closes the engine after every test has run.
 */
package com.jetbrains.kusvg

import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class USvgDocumentTest {
    private val usvg = engine()

    @AfterAll
    fun close() = usvg.close()

    /**
     * The root is size by size user units, 100 by 100 unless stated otherwise.
     */
    private fun document(body: String, size: Int = 100): USvgDocument =
        usvg.parse("""<svg xmlns="http://www.w3.org/2000/svg" width="$size" height="$size">$body</svg>""")

    private fun write(body: String, options: USvgWriteOptions): String = document(body).use { it.toSvg(options) }

    /**
     * The group translation moves the rect to x 15, y 25, and the stroke of width 4 extends 2 past
     * each edge.
     */
    private val rect = """<g transform="translate(5 5)"><rect id="r" x="10" y="20" width="30" height="40" stroke="black" stroke-width="4"/></g>"""
    private val text = """<g transform="translate(0 1)"><text id="t" x="10" y="50">Hi</text></g>"""

    @Test
    fun `hasText tells whether the document holds text`() {
        assertFalse(document(rect).use { it.hasText })
        assertTrue(document(rect + text).use { it.hasText })
    }

    @Test
    fun `bounds are in canvas coordinates, with or without stroke`() {
        document(rect).use {
            // Geometry: 10 + 5 = 15 and 20 + 5 = 25, with the size unchanged.
            assertEquals(USvgRect(15.0, 25.0, 30.0, 40.0), it.bounds("r", USvgBoundsKind.GEOMETRY))
            // Stroke: 2 more on each side, so 13 and 23 with size 34 by 44.
            assertEquals(USvgRect(13.0, 23.0, 34.0, 44.0), it.bounds("r", USvgBoundsKind.STROKE))
            // An unknown id gives null rather than throwing.
            assertNull(it.bounds("missing", USvgBoundsKind.GEOMETRY))
        }
    }

    @Test
    fun `layer bounds of a group reach its filter`() {
        // The filter region is the 20 by 20 box grown by 50% on each side, so x = 20 − 10 = 10 and
        // the width is 40.
        val blurred = """<filter id="f" x="-50%" y="-50%" width="200%" height="200%"><feGaussianBlur stdDeviation="2"/></filter>""" +
            """<g id="g" filter="url(#f)"><rect x="20" y="20" width="20" height="20"/></g>"""
        assertEquals(USvgRect(10.0, 10.0, 40.0, 40.0), document(blurred).use { it.bounds("g", USvgBoundsKind.LAYER) })
    }

    private val square = """<rect id="a" x="10.125" y="10" width="30" height="30"/>"""

    @Test
    fun `writes with the default options`() {
        val svg = write(square, USvgWriteOptions.defaults())
        assertTrue(svg.startsWith("""<svg width="100" height="100" xmlns="http://www.w3.org/2000/svg">"""), svg)
        // The rect is written as a path on the second line, indented by four spaces, with 10.125
        // kept in full.
        assertEquals("""    <path id="a" fill="#000000" stroke="none" d="M 10.125 10 L 40.125 10 L 40.125 40 L 10.125 40 Z"/>""", svg.lines()[1])
    }

    @Test
    fun `text as paths writes paths in place of text`() {
        val svg = write(text, USvgWriteOptions.textAsPaths())
        // With text written as paths, no text element is left.
        assertFalse(svg.contains("<text"), svg)
        assertTrue(svg.contains("<path"), svg)
    }

    @Test
    fun `write options set quotes, indent, id prefix and precision`() {
        val options = USvgWriteOptions.builder()
            .quoteStyle(USvgQuoteStyle.SINGLE)
            .indent(USvgIndent.tabs())
            .idPrefix("p-")
            .coordinatesPrecision(2)
            .build()
        val svg = write(square, options)
        // Precision 2 rounds 10.125 to 10.13 and 40.125 to 40.13; the id gets the prefix and the
        // line starts with a tab.
        assertTrue(svg.contains("\n\t<path id='p-a' fill='#000000' stroke='none' d='M 10.13 10 L 40.13 10"), svg)
    }

    @Test
    fun `viewport grows to cover padded content outside it and stays for content inside`() {
        val options = USvgWriteOptions.builder().expandViewportToContent(5.0).build()
        val grown = write("""<rect x="90" y="90" width="30" height="30"/>""", options)
        // The rect ends at 120, and 5 padding makes 125, so the viewport grows and gains a
        // viewBox.
        assertTrue(grown.startsWith("""<svg width="125" height="125" viewBox="0 0 125 125" """), grown)
        // Padded content inside the 100 by 100 viewport leaves the output the same as with the
        // default options.
        assertEquals(write(square, USvgWriteOptions.defaults()), write(square, options))
    }
}
