/*
 * Schedules a one-time WorkManager job that confirms a push as seen. It passes the push ids, the
 * analytics name and the scheduling time to PushConfirmWorker.
 */
package com.norroria.welreza.client.android.base.gcm

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import ru.welreza.android.domain.push.ConfirmPushService
import ru.welreza.android.domain.time.TimeProvider

/**
 * Реализация интерфейса сервиса подтверждения пуш
 * на основе WorkManager.
 */
class ConfirmPushServiceImpl(
    private val timeProvider: TimeProvider,
    private val workManager: WorkManager,
) : ConfirmPushService {

    override fun confirmPush(guid: String, subType: String, broadcastId: String?, requestName: String) {

        // The current time is stored so the worker can report how long confirmation took after
        // scheduling.
        val data = PushConfirmWorker.createInputData(
            guid = guid,
            subType = subType,
            broadcastId = broadcastId,
            scheduled = timeProvider.timeMillis,
            nameForAnalytics = requestName
        )

        // The job runs only with a network connection, and failed runs retry with exponential
        // backoff starting at 30 seconds. It is expedited but falls back to ordinary work when the
        // expedited quota is used up.
        val workerRequestBuilder = OneTimeWorkRequestBuilder<PushConfirmWorker>()
            .setInputData(data)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)

        workManager.enqueue(workerRequestBuilder.build())
    }
}
