/*
 * Runs as a WorkManager job that empties the whole message queue table. Callers enqueue the
 * request from buildRequest, and doWork runs the delete, reporting success or failure.
 */
package ru.welreza.guaranteeddelivery.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.welreza.guaranteeddelivery.modules.StorageModule

class DatabaseClearQueueWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    companion object {
        fun buildRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest
                .Builder(DatabaseClearQueueWorker::class.java)
                .build()
        }
    }

    /**
     * Runs on the IO dispatcher because Room rejects blocking queries on the main thread.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Any Throwable becomes Result.failure rather than retry, so WorkManager does not rerun a
        // failed clear.
        return@withContext try {
            val messageQueueDao = StorageModule.messageQueue
            messageQueueDao.deleteAll()
            Result.success()
        } catch (t: Throwable) {
            t.printStackTrace()
            Result.failure()
        }
    }

}
