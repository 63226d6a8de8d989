/*
 * Holds one spell's fields, and toString returns only nome.
 */
package com.ixdara.caputdraconis

open class Spell(val nome: String, val descrizione: String, val difinc: String, val categoria: String, val fonte: String) {
    override fun toString(): String {
        return nome
    }
}
