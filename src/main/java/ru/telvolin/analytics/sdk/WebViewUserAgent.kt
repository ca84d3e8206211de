package ru.telvolin.analytics.sdk

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Вспомогательный класс для получения значения `User-Agent` из WebView.
 */
internal object WebViewUserAgent {

    /**
     * Получает строку User-Agent, используемую WebView для http-запросов.
     *
     * @param context  Контекст,для создания экземпляра WebSettings
     * @param enableIsolatedSuffix    Признак, что нужно подставить суффикс для изоляции процесса
     */
    @SuppressLint("NewApi")
    fun getUserAgent(context: Context, enableIsolatedSuffix: Boolean): String? {
        // Any throwable, including an error from a call unavailable on older API levels, makes the
        // result null.
        return runCatching {
            // Для процесса, отличного от основного, устанавливается суффикс каталога данных WebView
            if (enableIsolatedSuffix && context.packageName != Application.getProcessName()) {
                // This must happen before WebView is first used in this process.
                // Application.getProcessName and setDataDirectorySuffix both need API 28.
                WebView.setDataDirectorySuffix(Application.getProcessName())
            }

            val webSettings = WebSettings.getDefaultUserAgent(context)
            webSettings
        }.getOrNull()
    }
}
