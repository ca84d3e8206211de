/*
 * Sends every message that the storage queue returns through the network sender as a WorkManager
 * coroutine job, stopping at the first failed send. createRequest packs the retry limits and
 * optional headers JSON into the work input data, and doWork reads those values back. A failed
 * send asks WorkManager to rerun the job with exponential backoff, and doWork re-reads the queue
 * on each run. A thrown error or an exhausted attempt count ends the job with failure output
 * instead.
 */
package ru.welreza.guaranteeddelivery.workers

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.welreza.guaranteeddelivery.modules.NetworkModule
import ru.welreza.guaranteeddelivery.modules.StorageModule

class SendMessageWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val messageQueueDao = StorageModule.messageQueue
    private val sender = NetworkModule.sender

    /**
     * Defaults of 3 and 5 apply when the input data lacks the key, for example when a request was
     * not built through createRequest.
     */
    private val retryRequestLimitBadClient by lazy { inputData.getInt("keyRequestRetryLimitBadClient", 3) }
    private val retryRequestLimitBadServer by lazy { inputData.getInt("keyRequestRetryLimitBadServer", 5) }

    override suspend fun doWork(): Result {

        return withContext(Dispatchers.IO) {
            // Only the larger limit caps the job. With limits 3 and 5, attempts 0 to 4 run, and
            // the check fails the job once runAttemptCount reaches 5.
            if (runAttemptCount >= max(retryRequestLimitBadClient, retryRequestLimitBadServer)) {
                Log.e(TAG, "Retry attempts count are over. Message chain will be send next time.")
                val data = workDataOf("keyError" to "Retry attempts are over")
                return@withContext Result.failure(data)
            }

            try {
                val messageQueue = messageQueueDao.getAllMessages()
                if (messageQueue.isNotEmpty()) {
                    messageQueue.forEach { message ->

                        val headers = inputData.getString("keyRequestHeadersJson")
                        // runAttemptCount starts at 0, so the sender sees a 1-based attempt
                        // number.
                        val isSuccess = sender.send(runAttemptCount + 1, message, headers)

                        if (!isSuccess) {
                            // A single failed send abandons the rest of the loop, and the retried
                            // run starts again from the first message the DAO returns.
                            return@withContext Result.retry()
                        }
                    }
                    val data = workDataOf("keySuccess" to "Sent successfully")
                    return@withContext Result.success(data)
                } else {
                    val data = workDataOf("keySuccess" to "Nothing to send")
                    return@withContext Result.success(data)
                }
            } catch (e: Throwable) {
                val data = workDataOf("keyError" to e.message)
                return@withContext Result.failure(data)
            }
        }
    }

    companion object {

        private val TAG = SendMessageWorker::class.java.simpleName

        fun createRequest(
            headersJson: String?,
            constraints: Constraints,
            badClientRetryLimit: Int,
            badServerRetryLimit: Int,
            backoffDelay: Long
        ): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(SendMessageWorker::class.java)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffDelay, TimeUnit.SECONDS)
                .setInputData(workDataOf(
                    "keyRequestRetryLimitBadClient" to badClientRetryLimit,
                    "keyRequestRetryLimitBadServer" to badServerRetryLimit,
                    "keyRequestHeadersJson" to headersJson
                ))
                .setInitialDelay(500L, TimeUnit.MILLISECONDS)
                .build()
        }
    }
}
