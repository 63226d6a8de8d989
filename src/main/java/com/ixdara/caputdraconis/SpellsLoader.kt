/*
 * Implementers supply only the raw CSV text, and LoadSpells splits it into Spell objects.
 */
package com.ixdara.caputdraconis

/**
 * Turns the spells' CSV text into spells: a header line, then one spell a line, its fields
 * separated by ';' in the order of Spell's constructor. Blank lines are skipped.
 */
interface SpellsLoader {
    fun GetCSVFromAssets(): String

    fun LoadSpells(): List<Spell> =
        GetCSVFromAssets().lines().drop(1).filter { it.isNotBlank() }.map { line ->
            val fields = line.split(";")
            // A line with fewer than five fields throws IndexOutOfBoundsException, and any extra
            // fields are dropped.
            Spell(fields[0], fields[1], fields[2], fields[3], fields[4])
        }
}
