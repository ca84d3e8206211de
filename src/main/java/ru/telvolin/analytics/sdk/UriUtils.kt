package ru.telvolin.analytics.sdk

import android.net.Uri
import androidx.annotation.RestrictTo
import androidx.core.util.PatternsCompat
import kotlin.jvm.JvmStatic

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object UriUtils {

    /** Получаем строку URI без параметров запроса. */
    @JvmStatic
    fun buildUriWithoutQuery(uri: Uri): Result<String?> =
        runCatching { uri.buildUpon().clearQuery().build()?.toString() }

    /** Получаем параметры запроса в виде карты. */
    @JvmStatic
    fun getQueryParameterMap(uri: Uri): Result<Map<String, Any>?> = runCatching {
        // A key with one value maps to a String and a repeated key maps to a List, so value types
        // vary. Example: "?a=1&a=2&b=3" becomes {a=[1,2], b=3}. LinkedHashMap keeps the query
        // order, and an empty result becomes null.
        uri.queryParameterNames
            .map { key -> key to uri.getQueryParameters(key).takeIf { it.isNotEmpty() } }
            .mapNotNull { pair ->
                pair.second?.let {
                    if (pair.second!!.size == 1) {
                        pair.first to pair.second!!.first()
                    } else {
                        pair.first to it
                    }
                }
            }
            .toMap(LinkedHashMap<String, Any>())
            .takeIf { it.isNotEmpty() }
    }

    /**
     * Проверяет, является ли входная строка валидным URL-адресом.
     *
     * @param url URL-адрес, который нужно проверить
     */
    @JvmStatic
    fun isUrl(url: String): Boolean {
        // matches() requires the whole string to be a URL. A URL embedded in other text fails.
        return PatternsCompat.WEB_URL.matcher(url).matches()
    }
}
