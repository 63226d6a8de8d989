/*
 * Builds a version string from the platform name, the app version and a shared common version.
 */
package com.ixdara.caputdraconis

/** Platform-specific code */
interface Platform {
    val name: String
    val appVersion: String
    fun getCommonVersion() = "v0.5"
    /**
     * For AndroidPlatform this gives "Android v1.0 - Expelliarmus v0.5".
     */
    fun getVersion() = "$name $appVersion - Expelliarmus ${getCommonVersion()}"

}
