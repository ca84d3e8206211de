/*
 * A sealed set of WebView failures: one carries the package name of an unsupported version, and
 * the other reports that no WebView exists.
 */
package ru.welreza.android.data.auth

sealed class BaseWebViewException(message: String?) : Exception(message) {

    class NotSupportedVersionWebViewException(
        val packageName: String,
        message: String
    ) : BaseWebViewException(message)

    class NotExistWebViewException(
        message: String
    ) : BaseWebViewException(message)
}
