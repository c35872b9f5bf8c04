/*
 * Tests engine creation, parsing and error kinds through the public API. Each test makes its own
 * engine, with one system font as the default family, and closes it with use. The last test
 * instead closes both objects by hand to check the calls that follow.
 */
package com.jetbrains.kusvg

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.io.File

/** Debian's fonts-dejavu-core, which .ci/run installs. */
internal val FONT: ByteArray = File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").readBytes()

/**
 * USvgDocumentTest also uses this, keeping one engine for all its tests.
 */
internal fun engine(): USvg = USvg.create(USvgOptions.builder("DejaVu Sans", FONT).build())

class USvgTest {
    private val svg = """<svg xmlns="http://www.w3.org/2000/svg" width="200" height="100"><rect width="10" height="10"/></svg>"""

    @Test
    fun `parses text and bytes into a document of the svg's size`() {
        engine().use { usvg ->
            assertEquals(USvgSize(200.0, 100.0), usvg.parse(svg).use { it.size })
            // The same SVG given as bytes must give the same 200 by 100 size as the string.
            assertEquals(USvgSize(200.0, 100.0), usvg.parse(svg.toByteArray()).use { it.size })
        }
    }

    @Test
    fun `invalid svg fails with INVALID_SVG`() {
        // An unterminated root tag can't be parsed.
        engine().use { usvg ->
            assertEquals(USvgErrorKind.INVALID_SVG, assertThrows<USvgException> { usvg.parse("<svg") }.kind)
        }
    }

    @Test
    fun `a second font that is no font fails with INVALID_FONT at index 1`() {
        // The default font is at index 0, so the one added font is at index 1.
        val options = USvgOptions.builder("DejaVu Sans", FONT).font("not a font".toByteArray()).build()
        val error = assertThrows<USvgException> { USvg.create(options) }
        assertEquals(USvgErrorKind.INVALID_FONT, error.kind)
        assertEquals("Invalid font data at index 1", error.message)
    }

    @Test
    fun `closed engines and documents refuse calls`() {
        val usvg = engine()
        val document = usvg.parse(svg)
        // Both objects are closed before either is used again, and each then refuses with
        // IllegalStateException.
        usvg.close()
        document.close()
        assertThrows<IllegalStateException> { usvg.parse(svg) }
        assertThrows<IllegalStateException> { document.size }
    }
}
