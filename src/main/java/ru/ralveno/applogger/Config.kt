/*
 * Holds the logger's network settings: a shared timeout and buffer length in seconds, plus
 * endpoint addresses and contour names that switch between test and production values on
 * BuildConfig.DEBUG.
 */
package ru.ralveno.applogger

internal object Config {
    /**
     * ApiCreator uses this for both the connect and the read timeout.
     */
    const val TIMEOUT_SECONDS = 60L
    const val BUFFER_SECONDS = 60L

    /**
     * Стенд проекта dbo2
     */
    val dbo2Url: String
        get() = if (BuildConfig.DEBUG) {
            "https://mytest3.portal.example/dbo/"
        } else {
            "https://my.portal.example/dbo/"
        }

    /**
     * Контур проекта dbo2
     */
    val dbo2Contour: String
        get() = if (BuildConfig.DEBUG) {
            "faktura_demo"
        } else {
            "faktura_prod"
        }

    /**
     * Стенд для веб проекта
     */
    val webViewBaseUrl: String
        get() = if (BuildConfig.DEBUG) {
            "https://mytest.portal.example:949"
        } else {
            "https://my.portal.example"
        }
}
