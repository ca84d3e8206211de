/*
 * Turns the download states emitted by the files downloader into user notifications.
 * observeDownloads subscribes and routes each state through handleDownloadingState, which picks
 * either the retry-on-error notification or the completed notification. Both build a
 * NotificationInfo on the same download channel and hand it to the notification center. States
 * that are neither failed nor completed show nothing.
 */
package com.norroria.welreza.client.android.base.blanks

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.helper.PendingIntentHelper
import com.norroria.welreza.client.android.base.notification.NotificationCenter
import com.norroria.welreza.client.android.base.receiver.NotificationBroadcastReceiver
import java.security.SecureRandom
import javax.inject.Singleton
import ru.welreza.android.domain.provider.FilesDownloader
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.resources.bindString
import ru.welreza.feature.notification.NotificationInfo

/**
 * Tracker of downloading blanks.
 */
@Singleton
class BlanksDownloadTracker(
    private val blanksDownloader: FilesDownloader,
    private val notificationCenter: NotificationCenter,
    private val context: Context,
) {

    /**
     * Lazily bound labels: the share action title, and the big text for completed and failed
     * downloads.
     */
    private val shareText by bindString(context, R.string.share)
    private val completedText by bindString(context, R.string.downloading_completed)
    private val errorText by bindString(context, R.string.error_press_to_retry)

    /**
     * Starts forwarding downloader states; no notification is shown until this has been called.
     */
    fun observeDownloads() {
        blanksDownloader.observeDownloads()
            .subscribe { handleDownloadingState(it) }
    }

    private fun handleDownloadingState(state: FilesDownloader.DownloadingState) {
        // Error is checked first, so a state flagged as failed gets the retry notification even if
        // it also reports completion. Both branches require fileUri to be set; a null value throws
        // NullPointerException here.
        if (state.error) {
            showErrorNotification(context, state.url, state.tag, state.fileUri!!)
        } else if (state.isCompleted()) {
            showCompletedNotification(context, state.tag, state.fileUri!!)
        }
    }

    private fun showErrorNotification(
        context: Context,
        url: String,
        tag: String,
        fileUri: Uri,
    ) {
        // Tapping the notification broadcasts a retry carrying the same url, tag and file target,
        // so the receiver can restart that same download.
        val retryIntent = NotificationBroadcastReceiver.createRetryDownloadIntent(context, url, tag, fileUri)
        // Request code 5 belongs only to this retry broadcast, apart from the open (1), share (3)
        // and no-app (7) pending intents.
        val pendingIntent = PendingIntentHelper.getBroadcastIntent(context, 5, retryIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val notificationInfo = NotificationInfo().apply {
            contentIntent = pendingIntent
            visibility = SecureRandom().nextInt()
            sticky = false
            cancelable = true
            contentText = tag
            channelId = "com.norroria.welreza.client.android.NOTIFICATION_GROUP_DOWNLOAD"
            bigText = errorText
            progress = R.drawable.ic_warning_white_24dp
        }
        notificationCenter.showNotification(notificationInfo)
    }

    private fun showCompletedNotification(
        context: Context,
        tag: String,
        fileUri: Uri,
    ) {
        val notificationInfo = NotificationInfo()
        val openIntent = IntentFactory.newOpenPdfFileIntent(context, fileUri)
        val shareIntent = IntentFactory.newSharePdfFileIntent(context, fileUri)
        // The PDF is opened only if some installed app handles it; otherwise the tap sends a
        // broadcast with the tag instead of launching an activity.
        if (AppUtils.canHandleIntent(context, openIntent)) {
            val pendingIntent = PendingIntentHelper.getFactoryPendingIntent(context, openIntent, 1, PendingIntent.FLAG_UPDATE_CURRENT)
            notificationInfo.contentIntent = pendingIntent
        } else {
            val noAppIntent = NotificationBroadcastReceiver.createNoAppIntent(context, tag)
            val pendingIntent = PendingIntentHelper.getBroadcastIntent(context, 7, noAppIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            notificationInfo.contentIntent = pendingIntent
        }
        // The share action is simply left out when no app accepts the share intent.
        if (AppUtils.canHandleIntent(context, shareIntent)) {
            val pendingIntent = PendingIntentHelper.getFactoryPendingIntent(context, shareIntent, 3, PendingIntent.FLAG_UPDATE_CURRENT)
            notificationInfo.addAction(NotificationInfo.Action(shareText, pendingIntent))
        }
        notificationInfo.apply {
            cancelable = true
            sticky = false
            channelId = "com.norroria.welreza.client.android.NOTIFICATION_GROUP_DOWNLOAD"
            contentText = tag
            visibility = SecureRandom().nextInt()
            progress = R.drawable.ic_download_done_static
            bigText = completedText
        }
        notificationCenter.showNotification(notificationInfo)
    }
}
