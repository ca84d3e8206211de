/*
 * Requests an event URL through the AdApi and logs any Throwable the request raises instead of
 * rethrowing it.
 */
package ru.elsator

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class EventSender(private val api: AdApi): EventSink {
    val scope = CoroutineScope(Dispatchers.Default)
    suspend fun sendEvent(event: String) {
        try {
            api.fetchUrl(event)
        } catch (e: Throwable) {
            AdLogger.log(Log.DEBUG,"Error wasn't sent. Cause: ${e.localizedMessage}")
        }
    }
}
