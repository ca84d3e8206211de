/*
 * Confirms to the server that a push was seen. doWork reads the values written by createInputData,
 * formats the time since scheduling and calls subscribePush synchronously. It reports success or
 * failure to analytics and the crash reporter, retrying failed calls until the attempt limit. When
 * the job runs as expedited work in a foreground service, getForegroundInfoAsync supplies a
 * silent, ongoing sync notification on a low-importance channel.
 */
package com.norroria.welreza.client.android.base.gcm

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.common.util.concurrent.ListenableFuture
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.helper.getTaskStackPendingIntent
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.main.MainActivity
import ru.welreza.android.domain.exception.FreeTextPushConfirmationSendException
import ru.welreza.android.domain.exception.FreeTextPushConfirmationSendFailedException
import ru.welreza.android.domain.model.ns.ConfirmNotificationMode

/**
 * Воркер выполнения единоразовой работы в фоновом режиме.
 */
class PushConfirmWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    private val notificationManager by lazy { NotificationManagerCompat.from(applicationContext) }

    override fun doWork(): Result {
        // runAttemptCount starts at 0, so with a limit of 10 a failing call is retried on runs 0
        // to 9 and reported as failed on run 10, for at most 11 runs.
        val maxAttempts = 10
        if (runAttemptCount > maxAttempts)
            return Result.failure()

        val component = applicationContext.getPresentationComponent()

        val guid = inputData.getString(KEY_GUID)
        val subType = inputData.getString(KEY_SUB_TYPE)
        val broadcastId = inputData.getString(KEY_BROADCAST)
        val nameForAnalytics = inputData.getString(KEY_ANALYTIC_TAG)
        // broadcastId may be absent, since createInputData accepts null for it. The other three
        // values are required, and a missing one fails the work without retrying.
        if (nameForAnalytics == null || subType == null || guid == null)
            return Result.failure()

        // A missing scheduling time defaults to 0, which makes the duration equal to the current
        // time value.
        val scheduled = inputData.getLong(KEY_SCHEDULED, 0L)
        val now = component.timeProvider().timeMillis
        val duration = now - scheduled
        val units = listOf(
                86_400_000L to "days",
                3_600_000L to "hours",
                60_000L to "min",
                1000L to "sec",
        )

        // Picks the largest unit that fits at least once and truncates. For 5,400,000 ms,
        // 5,400,000 / 86,400,000 = 0 days, then 5,400,000 / 3,600,000 = 1, giving "1 hours".
        // Anything under 1000 ms, including a negative duration, gives "< 1 sec".
        val durationUnits = units.firstOrNull { (unitDuration, _) -> (duration / unitDuration > 0L) }
                ?.let { (unitDuration, unitSign) -> "${duration / unitDuration} $unitSign" }
            ?: "< 1 sec"

        try {
            // blockingAwait rethrows the call's error, so a failed confirmation lands in the catch
            // below.
            component.notificationMobileApi()
                .subscribePush(guid, subType, ConfirmNotificationMode.Seen.code, broadcastId)
                .blockingAwait()
            // нет смысла асинхронного вызова работаем внутри WorkManager
            component
                .analyticsManager()
                .reportEventWithParams(
                    "Пуш нотификация",
                    mapOf(
                        nameForAnalytics to mapOf(
                            "успех" to
                                    mapOf(
                                        "duration" to durationUnits,
                                        "attempts" to runAttemptCount
                                    )
                        )
                    )
                )
            // Success is also recorded with the crash reporter, as a
            // FreeTextPushConfirmationSendException carrying the guid and duration.
            component
                .crashlyticsManager()
                .recordException(
                    FreeTextPushConfirmationSendException(guid, duration)
                )
        } catch (e: Throwable) {
            // Retries return before any report, so analytics and the crash reporter hear of a
            // failure only on the final attempt.
            if (runAttemptCount < maxAttempts)
                return Result.retry()
            component.analyticsManager()
                .reportEventWithParams(
                    "Пуш нотификация",
                    mapOf(
                        nameForAnalytics to mapOf(
                            "ошибка" to
                                mapOf(
                                    "duration" to durationUnits,
                                    "attempts" to runAttemptCount
                                )
                        )
                    )
                )
            // initCause attaches the failure details to the original error but throws if that
            // error already has a cause. In that case the details alone are recorded.
            try {
                component
                    .crashlyticsManager()
                    .recordException(e.initCause(FreeTextPushConfirmationSendFailedException(guid, duration)))
            } catch (ignored: Exception) {
                component
                    .crashlyticsManager()
                    .recordException(FreeTextPushConfirmationSendFailedException(guid, duration))
            }
            return Result.failure()
        }

        // Reached only when the call and both reports succeed. An exception from either report is
        // handled like a failed call and may cause a retry.
        return Result.success()
    }

    /**
     * Wraps the built notification in an already completed future, with 1432 as the notification
     * id.
     */
    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        return CallbackToFutureAdapter.getFuture { completer ->
            completer.set(
                ForegroundInfo(
                    1432,
                    buildSyncNotification()
                )
            )
        }
    }

    private fun buildSyncNotification(): Notification {
        val text = applicationContext.getString(R.string.notification_common_message_sync)

        // Tapping the notification opens MainActivity. FLAG_CANCEL_CURRENT replaces an earlier
        // matching pending intent with request code 0.
        val intent = TaskStackBuilder.create(applicationContext)
            .addNextIntent(MainActivity.createIntent(applicationContext, 0))
            .getTaskStackPendingIntent(
                requestCode = 0,
                flags = PendingIntent.FLAG_CANCEL_CURRENT
            )

        // This channel id must match the one registered below, or the notification has no channel
        // on Android 8 and later.
        val notificationBuilder = NotificationCompat
            .Builder(applicationContext, "com.norroria.welreza.client.android.NOTIFICATION_CHANNEL_SYNC_ID")
            .setContentTitle(applicationContext.getString(R.string.notification_common_title))
            .setContentText(text)
            .setProgress(0, 0, true)
            .setSmallIcon(R.drawable.ic24_postal_box_default)
            .setColor(ContextCompat.getColor(applicationContext, R.color.common_xenon))
            .setContentIntent(intent)
            .setOngoing(true)
            .setSilent(true)

        val channelBuilder = NotificationChannelCompat
            .Builder("com.norroria.welreza.client.android.NOTIFICATION_CHANNEL_SYNC_ID", NotificationManagerCompat.IMPORTANCE_LOW)
            .setShowBadge(false)
            .setName(applicationContext.getString(R.string.notification_channel_sync_name))

        // Registering an existing channel id again creates no duplicate, so this is repeated on
        // every call.
        notificationManager.createNotificationChannel(channelBuilder.build())

        return notificationBuilder.build()
    }

    companion object {

        private const val KEY_GUID = "guid"
        private const val KEY_BROADCAST = "broadcastId"
        private const val KEY_SUB_TYPE = "subType"
        private const val KEY_SCHEDULED = "scheduled"
        private const val KEY_ANALYTIC_TAG = "nameForAnalytics"

        /**
         * Builds the input that doWork reads, and a null broadcastId is read back as null.
         */
        fun createInputData(
            guid: String,
            subType: String,
            broadcastId: String?,
            scheduled: Long,
            nameForAnalytics: String,
        ): Data {
            return workDataOf(
                KEY_GUID to guid,
                KEY_SUB_TYPE to subType,
                KEY_BROADCAST to broadcastId,
                KEY_SCHEDULED to scheduled,
                KEY_ANALYTIC_TAG to nameForAnalytics
            )
        }

    }
}
