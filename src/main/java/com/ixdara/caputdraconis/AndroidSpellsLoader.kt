/*
 * Reads the whole spell CSV from a stream that the Android side must supply beforehand.
 */
package com.ixdara.caputdraconis

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class AndroidSpellsLoader() : SpellsLoader {

    companion object {
        /**
         * Must be assigned before GetCSVFromAssets runs, because reading it while unset throws.
         */
        lateinit var CSVFile: InputStream
    }

    override fun GetCSVFromAssets(): String {
        BufferedReader(InputStreamReader(CSVFile)).use { reader ->
            val sb = StringBuilder()
            // Adds a newline after each line, so the result always ends with one and any CRLF line
            // endings become LF.
            reader.forEachLine { sb.append(it + "\n") }
            return sb.toString()
        }
    }
}
