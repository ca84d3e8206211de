/*
 * Runs the about screen. It builds a fixed screen state from remote config and routes item clicks
 * to an agreement, a PDF download, an opened URL or an unavailable message. A clicked PDF's url is
 * kept in selectedFileUrl and downloadFileCommand is emitted. A later downloadAction Uri starts
 * the download of that url, and the finished file goes out through openFileCommand. performCreate
 * separately reports analytics for screen opens and item clicks.
 */
package com.norroria.welreza.client.android.ui.about

import android.net.Uri
import com.norroria.welreza.client.android.R
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.helper.AppInfo
import ru.welreza.android.domain.model.aboutapp.AboutAppItem
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.FilesDownloader
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.core.rx.throttleClicks
import ru.welreza.core.rxpm.ScreenPresentationModel

class AboutAppPm(
    appInfo: AppInfo,
    appConfigPreferences: RemoteConfigPreferences,
    private val networkStateManager: NetworkStateManager,
    private val analyticsManager: AnalyticsManager,
    private val filesDownloader: FilesDownloader,
    stringProvider: StringProvider,
) : ScreenPresentationModel() {

    /**
     * An item with only methodType shows the agreement. With a url and a network, a ".pdf" ending
     * in any case (for example "Terms.PDF") downloads and any other url opens. Everything else,
     * including no network or neither field set, shows the unavailable message. A url takes
     * priority over methodType.
     */
    val itemClickAction = handledBy(Action<AboutAppItem>()) { observable ->
        observable.throttleClicks().subscribe {
            val url = it.url
            val methodType = it.methodType

            if (url == null && methodType != null) {
                acceptValue(showAgreementCommand, methodType)
            } else if (url != null && networkStateManager.isNetworkAvailable() && url.endsWith(
                    ".pdf",
                    ignoreCase = true
                )
            ) {
                // selectedFileUrl must be set before downloadFileCommand is emitted, because
                // downloadAction reads it.
                acceptValue(selectedFileUrl, url)
                acceptValue(downloadFileCommand, url)
            } else if (url != null && networkStateManager.isNetworkAvailable() && !url.endsWith(
                    ".pdf",
                    ignoreCase = true
                )
            ) {
                acceptValue(openUrlCommand, url)
            } else {
                acceptUnit(showUnavailableCommand)
            }
        }
    }
    val openScreenAction = Action<Unit>()
    /**
     * Uris are ignored until a PDF has been clicked. Only completed updates that carry a fileUri
     * reach openFileCommand, so the !! below does not throw.
     */
    val downloadAction = handledBy(Action<Uri>()) { observable ->
        observable
            .filter { selectedFileUrl.value.isNotEmpty() }
            .flatMap {
                // Subscribe to download updates before starting the download
                filesDownloader.observeDownloads()
                    .apply {
                        filesDownloader.enqueueDownload(selectedFileUrl.value, "tag", it, false)
                    }
            }
            .filter { it.isCompleted() && it.fileUri != null }
            .subscribe { acceptValue(openFileCommand, it.fileUri!!) }
    }
    val refreshAction = Action<Unit>()

    val screenState = State(
        AboutAppStateUi(
            items = appConfigPreferences.getAboutApp().items.filter { it.type != null },
            appVersion = stringProvider.getFormattedString(
                R.string.format_app_version,
                if (appInfo.isDebugBuild || !appInfo.isTablet) appInfo.installerName else appInfo.deviceModel,
                appConfigPreferences.getAboutApp().copyright
            )
        )
    )

    /**
     * An empty string means no file has been chosen, and downloadAction's filter relies on this.
     */
    private val selectedFileUrl = State("")

    val showAgreementCommand = Command<AboutAppItem.AgreementType>()
    val showUnavailableCommand = Command<Unit>()
    val openUrlCommand = Command<String>()
    val downloadFileCommand = Command<String>()
    val openFileCommand = Command<Uri>()
    /**
     * Passes throttled refresh clicks straight to the view, and no data is reloaded here.
     */
    val refreshCommand = refreshAction.observable.throttleClicks().toCommand()

    override fun performCreate() {
        super.performCreate()
        bindActions()
    }

    private fun bindActions() {
        openScreenAction.observable.untilDestroy {
            // Each screen-open emission reports one timed analytics event.
            analyticsManager.reportTimedEvent("Экран \"О приложении\"", "self", "открытие_экрана")
        }

        itemClickAction.observable.throttleClicks().untilDestroy {
            // Items without a metricaLocation are reported as "Unknown".
            analyticsManager.reportTimedEvent(it.metricaLocation ?: "Unknown", "self", "открытие_экрана")
        }
    }

    /**
     * Equality and hashing cover both fields. The hash is 31 × items.hashCode() +
     * appVersion.hashCode().
     */
    class AboutAppStateUi(
        val items: List<AboutAppItem>,
        val appVersion: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AboutAppStateUi) return false

            if (items != other.items) return false
            if (appVersion != other.appVersion) return false

            return true
        }

        override fun hashCode(): Int {
            var result = items.hashCode()
            result = 31 * result + appVersion.hashCode()
            return result
        }

        override fun toString(): String {
            return "AboutAppStateUi(items=$items, appVersion=$appVersion)"
        }
    }

    private companion object
}
