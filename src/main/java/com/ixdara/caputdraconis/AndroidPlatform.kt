/*
 * Reports "Android" as the platform name and "v1.0" as the app version.
 */
package com.ixdara.caputdraconis

/** Platform-specific code for Android */
class AndroidPlatform : Platform {
    override val name: String
        get() = "Android"
    override val appVersion: String
        get() = "v1.0"
}
