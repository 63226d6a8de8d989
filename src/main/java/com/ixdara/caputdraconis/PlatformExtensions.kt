/*
 * Supplies the Android Platform, plus typed get and set helpers that keep string, int and boolean
 * values in a private shared preferences file of the calling Activity. Every helper opens the file
 * under the same name, so a value written by a setter is seen by the matching getter under the
 * same key.
 */
@file:JvmName("PlatformKt")

package com.ixdara.caputdraconis

import android.app.Activity
import android.content.Context.MODE_PRIVATE

/**
 * Extensions specific to the Android platform */
fun getPlatform(): Platform = AndroidPlatform()

fun Activity.getString(key: String, default: String) : String? {
    val sharedPref = this.getSharedPreferences("", MODE_PRIVATE)
    return sharedPref.getString(key, default)
}

fun Activity.setString(key: String, value: String) {
    val sharedPref = this.getSharedPreferences("", MODE_PRIVATE)
    with(sharedPref.edit()) {
        putString(key, value)
        // apply updates memory at once and writes to disk in the background, so a getter called
        // right after sees the new value.
        apply()
    }
}

/**
 * Throws ClassCastException if the key already holds a value of another type.
 */
fun Activity.getInt(key: String, default: Int) : Int? {
    val sharedPref = this.getSharedPreferences("", MODE_PRIVATE)
    return sharedPref.getInt(key, default)
}

fun Activity.setInt(key: String, value: Int) {
    val sharedPref = this.getSharedPreferences("", MODE_PRIVATE)
    with(sharedPref.edit()) {
        putInt(key, value)
        apply()
    }
}

fun Activity.getBoolean(key: String, default: Boolean) : Boolean? {
    val sharedPref = this.getSharedPreferences("", MODE_PRIVATE)
    return sharedPref.getBoolean(key, default)
}

fun Activity.setBoolean(key: String, value: Boolean) {
    val sharedPref = this.getSharedPreferences("", MODE_PRIVATE)
    with(sharedPref.edit()) {
        putBoolean(key, value)
        apply()
    }
}
