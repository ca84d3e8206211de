/*
 * Receives push payloads and new push tokens. Once inject(application) has filled the fields,
 * onMessageReceived checks the push switch, has the factory pick a processor for the payload, and
 * reports the notification title to analytics. It then posts the resulting event to the main
 * thread, shows its notification, or does both, depending on the silent flag and whether that
 * event is flagged as pending. onNewToken stores the token, sends it on while access is locked,
 * and passes it to AppsFlyer.
 */
package com.norroria.welreza.client.android.base.gcm

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.gcm.processing.PushMessageProcessorFactory
import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer
import com.norroria.welreza.client.android.base.notification.NotificationCenter
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import javax.inject.Inject
import ru.welreza.android.data.gcm.PushRegistrationService
import ru.welreza.android.domain.preferences.AccessFlags
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.usecase.ns.IsPushEnabled
import ru.welreza.android.domain.usecase.ns.SendPushToken
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.SafeRunnable
import ru.welreza.feature.notification.NotificationInfo

class CloudMessageController {

    private val logTag = CloudMessageController::class.java.simpleName

    /**
     * Every injected field stays unset until inject is called, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var notificationCenter: NotificationCenter

    @Inject
    lateinit var pushMessageProcessorFactory: PushMessageProcessorFactory

    @Inject
    lateinit var isPushEnabled: IsPushEnabled

    @Inject
    lateinit var sendPushToken: SendPushToken

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var accessFlags: AccessFlags

    @Inject
    lateinit var pushRegistrationService: PushRegistrationService

    @Inject
    lateinit var notificationEventsSourceContainer: NotificationEventsSourceContainer

    fun onMessageReceived(data: Map<String, String>) {
        // The switch check runs outside the try, so its exceptions reach the caller. When pushes
        // are off, the payload is dropped without being processed.
        if (!isPushEnabled.execute()) {
            Logger.warn(logTag) { "Push notifications switched off. Skip push notification: $data" }
            return
        }

        try {
            val processor = pushMessageProcessorFactory.selectProcessor(data)

            with(processor.process(data)) {
                if (notificationInfo != null) {
                    analyticsManager.reportValue(R.string.ym_id_push_notification_received, notificationInfo.contentTitle.orEmpty())
                }

                // A silent result both posts the event and shows the notification. Otherwise a
                // pending event replaces the notification: a flag of true posts only the event,
                // while false or null shows only the notification.
                if (silent) {
                    postEvents(notificationEvent)
                    showNotification(notificationInfo)
                } else {
                    if (isEventsPending(notificationEvent)) {
                        postEvents(notificationEvent)
                    } else {
                        showNotification(notificationInfo)
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            // Any IllegalArgumentException thrown inside the try is logged with this message, not
            // only one from selectProcessor.
            Logger.error(logTag) { "Could not find compatible message processor for the message: $data" }
        } catch (throwable: Throwable) {
            Logger.error(logTag, throwable)
        }
    }

    fun inject(application: Application) {
        application.getPresentationComponent().injectCloudMessageController(this)
    }

    /**
     * A null flag from the container counts as not pending because it is compared with true.
     */
    private fun isEventsPending(notificationEvents: NotificationEvents): Boolean =
        notificationEventsSourceContainer.getEventFlag(notificationEvents) == true

    private fun showNotification(notificationInfo: NotificationInfo?) {
        notificationInfo?.let { notificationCenter.showNotification(notificationInfo) }
    }

    private fun postEvents(notificationEvents: NotificationEvents) {
        // The event is sent later on the main thread, after onMessageReceived has returned, so
        // errors from sendEvent are not caught by its try.
        AppUtils.getMainHandler().post(object : SafeRunnable() {
            override fun runSafely() {
                notificationEventsSourceContainer.sendEvent(notificationEvents)
            }

        })
    }

    fun onNewToken(context: Context?, token: String) {
        Logger.debug(logTag) { "On new push-token" }
        pushRegistrationService.setPushToken(token)
        // The token reaches SendPushToken only while access is locked. The subscription is not
        // kept, so nothing waits for it or cancels it.
        if (accessFlags.isAccessLocked()) {
            sendPushToken.createObservable().subscribe()
        }

        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
    }
}
