/*
 * Declares stored power of attorney state: an active flag, attorney strings, web view URLs and a
 * clear call.
 */
package ru.welreza.android.domain.preferences

import ru.welreza.entities.epoa.EpoaWebViewUrls

interface PowerOfAttorneyPreferences {

    var isActive: Boolean

    var attorneys: List<String>

    fun clear()

    var webViewUrls: EpoaWebViewUrls?
}
