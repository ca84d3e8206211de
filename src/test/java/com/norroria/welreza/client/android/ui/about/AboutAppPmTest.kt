/*
 * Unit-tests how AboutAppPm routes a tapped About item to one of its commands. Each collaborator
 * is a JDK dynamic proxy made by answering, which matches calls by method name alone and returns
 * the paired value whatever the arguments. tap builds a fresh model per case, moves it to CREATED,
 * subscribes to four commands and sends one item click. The recorded entries are joined with ", ",
 * so each equality check also proves that exactly one command fired.
 */
package com.norroria.welreza.client.android.ui.about

import java.lang.reflect.Proxy
import me.soldavio.rxpm.PresentationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.helper.AppInfo
import ru.welreza.android.domain.model.aboutapp.AboutApp
import ru.welreza.android.domain.model.aboutapp.AboutAppItem
import ru.welreza.android.domain.model.aboutapp.AboutAppItem.AgreementType
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.FilesDownloader
import ru.welreza.android.domain.provider.StringProvider

class AboutAppPmTest {

    /** Answers the named methods; any other call returns null. */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    /** Taps [url] (or the agreement) on a fresh screen and tells which command it led to. */
    private fun tap(url: String?, online: Boolean = true, agreement: AgreementType? = null): String {
        val pm = AboutAppPm(
            answering<AppInfo>("isDebugBuild" to false, "isTablet" to false, "getInstallerName" to "store"),
            answering<RemoteConfigPreferences>("getAboutApp" to AboutApp(emptyList(), "2.0")),
            answering<NetworkStateManager>("isNetworkAvailable" to online),
            answering<AnalyticsManager>(),
            answering<FilesDownloader>(),
            answering<StringProvider>("getFormattedString" to "version")
        )
        // Moved to CREATED before the click, since rxpm sets up a model's handlers in onCreate; a
        // click sent earlier would go unhandled.
        pm.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)
        val led = mutableListOf<String>()
        pm.showAgreementCommand.observable.subscribe { led += "agreement $it" }
        pm.downloadFileCommand.observable.subscribe { led += "download $it" }
        pm.openUrlCommand.observable.subscribe { led += "open $it" }
        pm.showUnavailableCommand.observable.subscribe { led += "unavailable" }
        // The item carries the tapped url and agreement type, and online is what
        // isNetworkAvailable answers while the model handles it.
        pm.itemClickAction.consumer.accept(AboutAppItem("item", null, agreement, url, null))
        return led.joinToString()
    }

    @Test
    fun tapOpensDownloadsOrReportsUnavailable() {
        // The upper-case extension still leads to a download, not an open.
        assertEquals("download https://host/rules.PDF", tap("https://host/rules.PDF"))
        assertEquals("open https://host/page", tap("https://host/page"))
        // The same page url while offline gives only the unavailable command.
        assertEquals("unavailable", tap("https://host/page", online = false))
        // The agreement opens offline too.
        assertEquals("agreement USER_AGREEMENT", tap(null, online = false, agreement = AgreementType.USER_AGREEMENT))
    }
}
