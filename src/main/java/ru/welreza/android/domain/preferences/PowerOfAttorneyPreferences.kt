package ru.welreza.android.domain.preferences

import ru.welreza.entities.epoa.EpoaWebViewUrls

interface PowerOfAttorneyPreferences {

    var isActive: Boolean

    val attorneys: List<*>

    fun saveAttorneys(news: List<*>)

    fun clearAttorneys()

    /**
     * Nullable on read, while the setter takes only non-null URLs.
     */
    val webViewUrls: EpoaWebViewUrls?

    fun setWebViewUrls(urls: EpoaWebViewUrls)
}
