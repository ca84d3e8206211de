/*
 * Turns a deep-link string into the Intent that opens its screen, and into a TaskStackBuilder
 * whose earlier entries form the back stack under that screen. Both resolveIntent and
 * buildBackStack first compare the URL, with its query stripped, against exact routes. If none
 * matches, they try ordered prefix and substring checks on the full URL, so a query never stops an
 * exact route from matching. Routing depends on remote-config tab visibility, fetched settings,
 * the cached user, and QR and SDK availability, all read afresh on every call and some of them
 * read by blocking. buildTaskStack ties the two together: back stack first, target last.
 */
package com.norroria.welreza.client.android.base.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import com.norroria.welreza.client.android.base.helper.NavigationUtils
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.calendarevent.CalendarEventsScreen
import com.norroria.welreza.client.android.ui.chat.ChatActivity
import com.norroria.welreza.client.android.ui.chat.WebChatFragment
import com.norroria.welreza.client.android.ui.feedback.delivery.DeliveryEvaluationFeedbackActivity
import com.norroria.welreza.client.android.ui.feedback.po.evaluation.PostOfficeEvaluationFeedbackActivity
import com.norroria.welreza.client.android.ui.help.HelpActivityScreen
import com.norroria.welreza.client.android.ui.main.MainActivity
import com.norroria.welreza.client.android.ui.notificationcenter.NotificationCenterScreen
import com.norroria.welreza.client.android.ui.order_courier.CourierActivity
import com.norroria.welreza.client.android.ui.pc.PostalCodeActivity
import com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsActivity
import com.norroria.welreza.client.android.ui.ralveno.RalveNoSdkManager
import com.norroria.welreza.client.android.ui.qr.QrCodeScreen
import com.norroria.welreza.client.android.ui.qr.QrConnectScreen
import com.norroria.welreza.client.android.ui.sendezp.SendEzpScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackageScreen
import com.norroria.welreza.client.android.ui.setting.UserSettingsActivity
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import com.norroria.welreza.client.android.ui.tracking.details.postofficesmap.TrackedItemDetailsPostOfficeActivity
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import javax.inject.Singleton
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.safety.QrConnectLaunchType
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator
import ru.welreza.payments.PaymentContract

/**
 * Holds no state of its own beyond the injected collaborators. Every decision uses their current
 * values at call time, so the same URL can resolve differently between calls as remote config or
 * settings change.
 */
@Singleton
class DeepLinkIntentFactory(
    private val remoteConfigPreferences: RemoteConfigPreferences,
    private val settingsRepository: SettingsRepository,
    private val ralveNoSdkManager: RalveNoSdkManager,
    private val getCachedUser: GetCachedUser,
    private val qrFeatureActivator: QrFeatureActivator
) {

    /**
     * Формирует TaskStackBuilder для открытия диплинка с корректным back stack.
     */
    fun buildTaskStack(context: Context, deepLinkUrl: String): TaskStackBuilder {
        // The target is resolved with flag false, exactly as createIntent does.
        val targetIntent = createIntent(context, deepLinkUrl)
        // TaskStackBuilder treats the first added intent as the task root, so the back-stack
        // entries must be added before the target, which ends up on top. When buildBackStack adds
        // nothing, the target is the only entry.
        return buildBackStack(context, deepLinkUrl).addNextIntent(targetIntent)
    }

    /**
     * Создаёт Intent для диплинка без добавления промежуточных экранов в back stack.
     */
    fun createIntent(context: Context, deepLinkUrl: String): Intent =
        resolveIntent(context, deepLinkUrl, false)

    /**
     * Same routing as createIntent but passes true as flag, which only reaches the MainActivity
     * tab intents that forward it.
     */
    fun createIntentWithFlag(context: Context, deepLinkUrl: String): Intent =
        resolveIntent(context, deepLinkUrl, true)

    private fun resolveIntent(context: Context, deepLinkUrl: String, flag: Boolean): Intent = when (deepLinkUrl.clearQuery()) {
        // User profile
        "mobileapp://user/profile" -> UserProfileActivity.newDeeplinkIntent(context, deepLinkUrl)
        "mobileapp://user/profile/pep/connect" -> UserProfileActivity.newDeeplinkIntent(context, deepLinkUrl)
        "mobileapp://user/profile/e22/connect" -> UserProfileActivity.newDeeplinkIntent(context, deepLinkUrl)
        "mobileapp://user/profile/qr-identity/connect" -> UserProfileActivity.newDeeplinkIntent(context, deepLinkUrl)
        "mobileapp://statemail/connect" -> UserProfileActivity.newDeeplinkIntent(context, deepLinkUrl)
        "mobileapp://user/profile/epoa/connect" -> UserProfileActivity.newDeeplinkIntent(context, deepLinkUrl)
        "mobileapp://user/profile/parcel_by_phone/connect" -> UserProfileActivity.newDeeplinkIntent(context, deepLinkUrl)
        "mobileapp://user/profile/bonus" -> UserProfileActivity.newDeeplinkIntent(context, deepLinkUrl)
        "mobileapp://sending" -> MainActivity.createSelectTabIntent(context, 2, flag)
        "mobileapp://feedback/delivery" -> DeliveryEvaluationFeedbackActivity.newIntent(context)
        "mobileapp://feedback/chat" -> ChatActivity.createIntent(context, WebChatFragment.GetLinkType.DEEPLINK)
        "mobileapp://feedback/ops" -> PostOfficeEvaluationFeedbackActivity.newIntent(context)
        "mobileapp://help" -> {
            // When remote config hides the tab, HelpActivityScreen opens on its own instead of
            // MainActivity selecting tab 6.
            if (remoteConfigPreferences.isTabVisible(RemoteConfigPreferences.Tabs.TAB_HELP)) {
                MainActivity.createSelectTabIntent(context, 6, flag)
            } else {
                HelpActivityScreen.createIntent(context)
            }
        }
        // Courier
        "mobileapp://courier/summoning" -> {
            // A hidden courier tab falls back to CourierActivity with a null argument.
            if (remoteConfigPreferences.isTabVisible(RemoteConfigPreferences.Tabs.TAB_COURIER)) {
                MainActivity.createSelectTabIntent(context, 4, flag)
            } else {
                CourierActivity.createIntent(context, null)
            }
        }
        // Letters EZP
        "mobileapp://sending/letter/ezp" -> AppActivity.createIntent(context, SendEzpScreen.screenContract)
        // Payments
        "mobileapp://payments" -> PaymentContract.createIntent(context)
        "mobileapp://feedback" -> {
            // Same decision as the help route, so both URLs lead to the same destination.
            if (remoteConfigPreferences.isTabVisible(RemoteConfigPreferences.Tabs.TAB_HELP)) {
                MainActivity.createSelectTabIntent(context, 6, flag)
            } else {
                HelpActivityScreen.createIntent(context)
            }
        }
        "mobileapp://tracking/list" -> MainActivity.createSelectTabIntent(context, 0, true)
        "mobileapp://transfers" -> TransfersContract.createIntent(context)
        "mobileapp://ops/list" -> TrackedItemDetailsPostOfficeActivity.newIntent(context, false)
        "mobileapp://user/settings" -> UserSettingsActivity.createIntent(context)
        "mobileapp://more" -> {
            // A hidden tab leads to plain MainActivity with no tab argument.
            if (remoteConfigPreferences.isTabVisible(RemoteConfigPreferences.Tabs.TAB_MORE)) {
                MainActivity.createSelectTabIntent(context, 3, true)
            } else {
                MainActivity.createIntent(context)
            }
        }
        "mobileapp://sending/parcel" -> AppActivity.createIntent(context, SendPackageScreen.createContract(null))
        "mobileapp://index/search" -> PostalCodeActivity.createIntent(context)
        "mobileapp://events_calendar" -> {
            // Blocks the calling thread until the settings Single emits. A missing
            // eventsCalendarSettings counts as disabled.
            val settings = settingsRepository.fetchSettings().blockingGet().eventsCalendarSettings
            if (settings != null && settings.isEnabled) {
                AppActivity.createIntent(context, CalendarEventsScreen.contract())
            } else {
                MainActivity.createIntent(context)
            }
        }
        "mobileapp://more/ops/booking" -> {
            // Only this route hands the full URL, query included, to MainActivity under the
            // "ARG_DEEPLINK" key.
            val bundle = bundleOf(
                "ARG_DEEPLINK" to deepLinkUrl
            )
            MainActivity.createTabIntentWithArgs(context, 5, bundle, flag)
        }
        "mobileapp://notification_center" -> {
            // There are three outcomes: if the home tab is visible and notification history is
            // enabled, the notification center screen opens; if only the home tab is visible,
            // MainActivity opens on tab 5; otherwise plain MainActivity opens. Settings are
            // fetched only when the tab check passes, because && short-circuits.
            if (remoteConfigPreferences.isTabVisible(RemoteConfigPreferences.Tabs.TAB_HOME) && settingsRepository.fetchSettings().blockingGet().isNotificationHistoryEnabled) {
                AppActivity.createIntent(
                    context,
                    NotificationCenterScreen.contract()
                )
            } else if (remoteConfigPreferences.isTabVisible(RemoteConfigPreferences.Tabs.TAB_HOME)) {
                MainActivity.createTabIntent(context, 5)
            } else {
                MainActivity.createIntent(context)
            }
        }
        "mobileapp://home" -> {
            if (remoteConfigPreferences.isTabVisible(RemoteConfigPreferences.Tabs.TAB_HOME)) {
                MainActivity.createSelectTabIntent(context, 5, flag)
            } else {
                MainActivity.createIntent(context)
            }
        }
        else -> when {
            deepLinkUrl.startsWith("mobileapp://ops/detail/") -> {
                PostOfficeDetailsActivity.newIntent(context, deepLinkUrl.extractOpsDetailId(), false)
            }
            // The tracking id drops any query, so ".../tracking/detail/AB1?x=1" yields "AB1".
            deepLinkUrl.startsWith("mobileapp://tracking/detail/") -> {
                TrackedItemDetailsActivity.createDetailsIntent(
                    context, deepLinkUrl.extractTrackingDetailId(),
                    true,
                    true,
                    false,
                )
            }
            // clearQuery turns this path into "/pay", which no exact route matches, so it arrives
            // here. "/pay?barcode=123" yields barcode "123", and anything after it, such as
            // "&x=1", stays in the barcode.
            deepLinkUrl.startsWith("/pay?barcode=") -> {
                TrackedItemDetailsActivity.createDetailsIntent(
                    context, deepLinkUrl.extractBarcode(),
                    true,
                    true,
                    false,
                )
            }
            deepLinkUrl.startsWith("mobileapp://open_another_app/") -> {
                NavigationUtils.createOpenAppIntent(context, deepLinkUrl.extractOtherAppUrl())
            }
            // Any URL with this prefix, whatever follows it, is forwarded as the bare authorize
            // link.
            deepLinkUrl.startsWith("mobileapp://user/authorize") -> {
                MainActivity.createDeepLinkIntent(context, "mobileapp://user/authorize")
            }
            deepLinkUrl.startsWith("mobileapp://tracking/list/filter/") -> {
                // The filter segment is uppercased, so ".../filter/archive" gives "ARCHIVE".
                val tab = deepLinkUrl.extractTrackingFilter()
                MainActivity.createTrackingFilterIntent(context, tab)
            }
            deepLinkUrl.startsWith("mobileapp://qr-identity") -> {
                // blockingFirst waits for the first cached user and uses GetCachedUser.emptyUser
                // if the stream completes without one. The QR code screen needs both the user's
                // flag and a connected QR feature; otherwise the connect screen opens.
                if (getCachedUser.observeCachedUser().blockingFirst(GetCachedUser.emptyUser).isQrIdentityEnabled &&
                    qrFeatureActivator.isQrConnected()
                ) {
                    AppActivity.createIntent(context, QrCodeScreen.contract())
                } else {
                    AppActivity.createIntent(context, QrConnectScreen.contractFor(QrConnectLaunchType.DEFAULT))
                }
            }
            // Checked after all fixed prefixes, so a remote key cannot take over those routes. The
            // more-item is looked up by exact equality with the full URL, query included.
            remoteConfigPreferences.isKeyEnabled(deepLinkUrl) -> {
                val remoteItem = remoteConfigPreferences.getMoreItemsInfo().moreItems.firstOrNull { it.deeplink == deepLinkUrl }!!
                // A missing title or push URL becomes an empty string rather than null.
                val title = remoteItem.screenTitle ?: ""
                val url = remoteItem.urls?.pushUrl ?: ""
                WebViewActivity.createIntent(context, title, url)
            }
            // Unlike the other routes, this is a substring test, so the marker may appear anywhere
            // in the URL. If the SDK returns no intent, MainActivity opens.
            deepLinkUrl.contains("mobileapp://ralveno") && ralveNoSdkManager.isAvailable() -> {
                ralveNoSdkManager.createIntent(context, deepLinkUrl) ?: MainActivity.createIntent(context)
            }
            else -> MainActivity.createIntent(context)
        }
    }

    /**
     * Returns only the entries that sit below the target. Routes not listed leave the builder
     * empty, so the target becomes the root. Matching follows resolveIntent's order: exact routes
     * on the query-stripped URL, then prefix checks on the full URL.
     */
    fun buildBackStack(context: Context, deepLinkUrl: String): TaskStackBuilder {
        // Computed up front on every call, even for routes that never use it.
        val defaultRootIntent = if (remoteConfigPreferences.isTabVisible(RemoteConfigPreferences.Tabs.TAB_HOME)) {
            MainActivity.createTabIntent(context, 5)
        } else {
            MainActivity.createIntent(context)
        }

        val stackBuilder = TaskStackBuilder.create(context)
        when (deepLinkUrl.clearQuery()) {
            "mobileapp://feedback/ops",
            "mobileapp://feedback/delivery",
            "mobileapp://ops/list",
            "mobileapp://index/search",
            "mobileapp://feedback",
            "mobileapp://user/settings" -> {
                stackBuilder.addNextIntent(defaultRootIntent)
            }

            "mobileapp://notification_center" -> {
                // Mirrors resolveIntent: the home tab goes underneath only when the notification
                // center screen itself is the target. In the other outcomes the target is already
                // MainActivity, so nothing is stacked below it.
                if (remoteConfigPreferences.isTabVisible(RemoteConfigPreferences.Tabs.TAB_HOME) && settingsRepository.fetchSettings().blockingGet().isNotificationHistoryEnabled) {
                    stackBuilder.addNextIntent(
                        MainActivity.createTabIntent(context, 5)
                    )
                }
            }

            "mobileapp://feedback/chat",
            "mobileapp://user/profile",
            "mobileapp://user/profile/pep/connect",
            "mobileapp://user/profile/e22/connect",
            "mobileapp://qr-identity",
            "mobileapp://user/profile/parcel_by_phone/connect",
            "mobileapp://courier/summoning",
            "mobileapp://sending/letter/ezp",
            "mobileapp://user/profile/bonus",
            "mobileapp://sending/parcel",
            "mobileapp://user/profile/epoa/connect",
            "mobileapp://user/profile/qr-identity/connect",
            "mobileapp://statemail/connect" -> {
                stackBuilder.addNextIntent(defaultRootIntent)
            }
            "mobileapp://events_calendar" -> {
                // Same condition as resolveIntent. When the calendar is disabled, the target is
                // plain MainActivity and nothing is added beneath it.
                val settings = settingsRepository.fetchSettings().blockingGet().eventsCalendarSettings
                if (settings != null && settings.isEnabled) {
                    stackBuilder.addNextIntent(defaultRootIntent)
                }
            }
            else -> when {
                // Two entries, so Back from the post-office details returns first to the
                // post-office list and then to the root.
                deepLinkUrl.startsWith("mobileapp://ops/detail/") -> {
                    stackBuilder.addNextIntent(defaultRootIntent)
                    stackBuilder.addNextIntent(TrackedItemDetailsPostOfficeActivity.newIntent(context, false))
                }
                deepLinkUrl.startsWith("mobileapp://tracking/detail/") -> {
                    // Always uses tab 0 here rather than defaultRootIntent, whatever the home
                    // tab's visibility.
                    stackBuilder.addNextIntent(MainActivity.createTabIntent(context, 0))
                }
                // These prefixes add nothing. For booking and authorize the target is MainActivity
                // itself, so it stands alone in the task.
                deepLinkUrl.startsWith("mobileapp://more/ops/booking") -> Unit

                deepLinkUrl.startsWith("mobileapp://user/authorize") -> Unit

                deepLinkUrl.startsWith("mobileapp://courier/summoning") -> Unit

                deepLinkUrl.startsWith("mobileapp://open_another_app/") -> {
                    stackBuilder.addNextIntent(MainActivity.createTabIntent(context, 0))
                }

                deepLinkUrl.contains("mobileapp://ralveno") && ralveNoSdkManager.isAvailable() -> {
                    stackBuilder.addNextIntent(MainActivity.createTabIntent(context, 0))
                }

                // Placed after the fixed prefixes, the same order resolveIntent uses.
                remoteConfigPreferences.isKeyEnabled(deepLinkUrl) -> {
                    stackBuilder.addNextIntent(defaultRootIntent)
                }
            }
        }

        return stackBuilder
    }

    private fun String.extractOpsDetailId(): String {
        return extractAfter("mobileapp://ops/detail/")
    }

    private fun String.extractTrackingDetailId(): String {
        return extractAfter("mobileapp://tracking/detail/").substringBefore('?')
    }

    private fun String.extractOtherAppUrl(): String {
        return extractAfter("mobileapp://open_another_app/")
    }

    private fun String.extractBarcode(): String {
        return extractAfter("/pay?barcode=")
    }

    /**
     * substringAfter returns the whole string when the prefix is absent, but every caller reaches
     * these helpers only after a startsWith check on the same prefix.
     */
    private fun String.extractAfter(deeplinkPrefix: String): String {
        return this.substringAfter(deeplinkPrefix)
    }

    private fun String.clearQuery() = Uri.parse(this).buildUpon().clearQuery().build().toString()

    private fun String.extractTrackingFilter() = extractAfter("mobileapp://tracking/list/filter/").uppercase()

    companion object
}
