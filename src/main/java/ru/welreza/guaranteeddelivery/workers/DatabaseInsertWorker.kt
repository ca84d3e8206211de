/*
 * Runs as a WorkManager job that stores one message in the queue table. buildRequest flattens the
 * message's fields, except uid, into the work input Data, keyed by property names. doWork reads
 * them back on the IO dispatcher, rebuilds a RichMessage with uid 0 so Room assigns a fresh id,
 * and inserts it. Both outcomes return the input data as output, so chained work receives the same
 * fields.
 */
package ru.welreza.guaranteeddelivery.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.welreza.guaranteeddelivery.modules.StorageModule
import ru.welreza.guaranteeddelivery.storage.entities.RichMessage

class DatabaseInsertWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    companion object {
        fun buildRequest(message: RichMessage?): OneTimeWorkRequest {
            val builder = OneTimeWorkRequest
                .Builder(DatabaseInsertWorker::class.java)
            // A null message builds a request with no input data. doWork then fails at its first
            // getString.
            if (message != null) {
                val data = workDataOf(
                    RichMessage::payload.name to message.payload,
                    RichMessage::guid.name to message.guid,
                    RichMessage::dateStringISO8601.name to message.dateStringISO8601,
                    RichMessage::connectionSettings.name to message.connectionSettings
                )
                builder.setInputData(data)
            }
            return builder.build()
        }
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext try {
            // Keys are property names such as "payload", matching buildRequest. A missing key
            // makes !! throw, and the catch turns that into failure.
            val payload = inputData.getString(RichMessage::payload.name)!!
            val guid = inputData.getString(RichMessage::guid.name)!!
            val dateStringISO8601 = inputData.getString(RichMessage::dateStringISO8601.name)!!
            val connectionSettings = inputData.getString(RichMessage::connectionSettings.name)!!
            val messageQueueDao = StorageModule.messageQueue
            val message = RichMessage(0, guid, dateStringISO8601, payload, connectionSettings)
            messageQueueDao.insert(message)
            Result.success(inputData)
        } catch (t: Throwable) {
            t.printStackTrace()
            Result.failure(inputData)
        }
    }

}
