package com.jetbrains.kusvg.example

import com.jetbrains.kusvg.USvg
import com.jetbrains.kusvg.USvgBoundsKind
import com.jetbrains.kusvg.USvgOptions
import com.jetbrains.kusvg.USvgWriteOptions
import java.awt.Font
import java.io.File

/**
 * Parses an SVG file with one font and prints what kusvg reads from it.
 *
 * Arguments: the SVG file, a TrueType font file and, optionally, an element id. The font's own
 * family name becomes the default font family.
 */
fun main(args: Array<String>) {
    require(args.size in 2..3) { "usage: <file.svg> <font.ttf> [element id]" }
    val fontFile = File(args[1])
    val family = Font.createFont(Font.TRUETYPE_FONT, fontFile).family
    USvg.create(USvgOptions.builder(family, fontFile.readBytes()).build()).use { usvg ->
        usvg.parse(File(args[0]).readBytes()).use { document ->
            val size = document.size
            println("size: ${size.width} x ${size.height}")
            println("hasText: ${document.hasText}")
            args.getOrNull(2)?.let { id ->
                USvgBoundsKind.entries.forEach { kind -> println("bounds $id $kind: ${document.bounds(id, kind)}") }
            }
            println(document.toSvg(USvgWriteOptions.textAsPaths()))
        }
    }
}
