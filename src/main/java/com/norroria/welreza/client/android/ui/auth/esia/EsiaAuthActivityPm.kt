/*
 * Drives a web-based login screen: on creation it asks the view to load the entry's start URL,
 * then classifies every URL the view reports against the login entry. Terminal URL types (success,
 * fail, denied) reach the view through urlTypeCommand only when the type changes. The raw terminal
 * URL is kept separately for logging. Page-load events toggle the page's buttons according to
 * network state, and web errors are passed straight back to the view. The view finishes the flow
 * through finishWithLog or finishWithoutLog, and each of these sends a log entry before the finish
 * command.
 */
package com.norroria.welreza.client.android.ui.auth.esia

import android.content.Intent

import java.net.URLDecoder

import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.domain.helper.SendLogToBack
import ru.welreza.android.domain.helper.WebHelper
import ru.welreza.android.domain.model.ud.EsiaLoginEntry
import ru.welreza.android.logger.Logger
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.analytics.ViewTypeForSendLogToBack

class EsiaAuthActivityPm(
    private val networkHelper: NetworkHelper,
    private val webHelper: WebHelper,
    private val loginEntry: EsiaLoginEntry,
    private val sendLogToBack: SendLogToBack

) : ScreenPresentationModel() {

    /** Команды для вьюхи. */
    val loadUrlCommand = Command<String>()
    val urlTypeCommand = Command<UrlType>()
    val disableButtonsCommand = Command<String>()
    val finishCommand = Command<FinishActivityWithResult>()

    /** Действия от вьюхи. */
    val urlAction = Action<String>()
    val pageLoadedAction = Action<Unit>()
    val webErrorAction = Action<Unit>()

    /** Ошибка соединения. */
    val webErrorCommand = Command<Unit>()
    /**
     * Captured from webHelper once, when the model is built; nothing in this class reassigns it.
     */
    var isWebAvailable = webHelper.isWebAvailable
        private set

    /** Результирующий урл */
    var successUrl = ""
        private set

    /**
     * Starts as UnknownUrl and then holds the last terminal type sent to the view, so that
     * consecutive repeats can be dropped.
     */
    private val urlState = State(UrlType.UnknownUrl)

    /**
     * Null until the first terminal URL arrives, so finishWithLog falls back to an empty string.
     */
    private val redirectUrlState: State<String> = State(null)

    private fun finishWithResult(resultCode: Int, intent: Intent) {
        executeCommand(finishCommand, FinishActivityWithResult(resultCode, intent))
    }

    override fun onCreate() {
        loadUrlCommand.consumer.accept(loginEntry.startLoginUrl)

        // Анализ перехода по ссылкам.
        urlAction.observable.map {
                Logger.debug { "WebView URL: $it" }
                determineUrlType(it)
            }.filter {
                    // Only the three terminal types pass. The next filter drops a type equal to
                    // the last one emitted: fail then fail yields one command, while fail then
                    // success yields two.
                    it === UrlType.SuccessClientUrl
                    || it === UrlType.FailClientUrl
                    || it === UrlType.DeniedClientUrl
            }.filter { it != urlState.value }
            .doOnNext {
                Logger.debug { "WebView changed type: $it" }
                // The state is updated here, before subscribe, so the duplicate filter already
                // sees the new type for the next URL.
                urlState.consumer.accept(it)
            }.subscribe {
                urlTypeCommand.consumer.accept(it)
            }
            .untilDestroy()

        // Блокируем или разблокируем кнопки на странице в зависимости от состояния сети.
        pageLoadedAction.observable.subscribe {
            // The check runs at every page load, so buttons are re-enabled on the first load after
            // the network returns.
            if (networkHelper.isOffline()) {
                disableButtonsCommand.consumer.accept("javascript: var elems = document.getElementsByTagName('button'); for (var i = 0; i < elems.length; i++) elems[i].disabled = true")
            } else {
                disableButtonsCommand.consumer.accept("javascript: var elems = document.getElementsByTagName('button'); for (var i = 0; i < elems.length; i++) elems[i].disabled = false")
            }
        }.untilDestroy()

        // Ошибка соединения.
        webErrorAction.observable.subscribe(webErrorCommand.consumer).untilDestroy()

        // This is a second, independent pass that keeps the raw, undecoded URL. It has no
        // duplicate filter, so the latest terminal URL always wins.
        urlAction.observable
            .filter {
                val type = determineUrlType(it)
                (type === UrlType.SuccessClientUrl
                    || type === UrlType.FailClientUrl
                    || type === UrlType.DeniedClientUrl)
            }
            .subscribe { redirectUrlState.consumer.accept(it) }
            .untilDestroy()
    }

    fun finishWithLog(resultCode: Int, intent: Intent) {
        // Sends the recorded redirect URL, which is empty if no terminal URL was seen.
        sendLogToBack.sendLog(redirectUrlState.valueOrNull.orEmpty(), ViewTypeForSendLogToBack.ESIA.key)
        finishWithResult(resultCode, intent)
    }

    /**
     * Logs only the screen key, with no URL, before finishing.
     */
    fun finishWithoutLog(resultCode: Int, intent: Intent) {
        sendLogToBack.sendLogName(ViewTypeForSendLogToBack.ESIA.key)
        finishWithResult(resultCode, intent)
    }

    private fun determineUrlType(url: String): UrlType {
        // The order matters: denied and fail need exact equality and are tested before the success
        // prefix. A null or empty successClientUrl never matches. For example, with prefix P, the
        // URL P + "?r=a%2Fb" gives SuccessClientUrl and sets successUrl to "a/b".
        return when {
            url == loginEntry.deniedClientUrl -> UrlType.DeniedClientUrl
            url == loginEntry.failClientUrl -> UrlType.FailClientUrl
            loginEntry.successClientUrl?.let { it.isNotEmpty() && url.startsWith(it) } == true -> {
                successUrl = decodeRedirect(url)
                UrlType.SuccessClientUrl
            }
            url == loginEntry.startLoginUrl -> UrlType.StartLoginUrl
            else -> UrlType.UnknownUrl
        }
    }

    /** Выделяем результирующий урл: часть после первого "=". */
    private fun decodeRedirect(s: String): String {
        // With no "=", the index is -1, so removeRange(0, 0) keeps the whole string. Only the
        // first "=" splits. URLDecoder also turns "+" into a space and throws
        // IllegalArgumentException on a malformed % escape.
        val index = s.indexOf("=")
        return URLDecoder.decode(s.removeRange(0, index + 1), "UTF-8")
    }

    data class FinishActivityWithResult(
        val resultCode: Int,
        val data: Intent
    )

    /**
     * Only the first three values are treated as terminal by onCreate; StartLoginUrl and
     * UnknownUrl never reach the view.
     */
    enum class UrlType {
        DeniedClientUrl,
        FailClientUrl,
        SuccessClientUrl,
        StartLoginUrl,
        UnknownUrl
    }
}
