/*
 * Gives code the Android spell loader, making a new one on each call.
 */
@file:JvmName("SpellsLoaderKt")

package com.ixdara.caputdraconis

fun getSpellsLoader(): SpellsLoader = AndroidSpellsLoader()
