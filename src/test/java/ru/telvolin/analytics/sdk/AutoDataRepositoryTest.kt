/*
 * Checks that AutoDataRepository.sendEvent adds session parameters to an event's content according
 * to the event's type. It uses a data source stub that records each parameter call it gets in
 * calls.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AutoDataRepositoryTest {

    private val calls = mutableListOf<String>()

    private val source = object : AnalyticsDataSource {
        override suspend fun getEventById(flag: Boolean, id: String): InternalMeta? = null
        override suspend fun getDeviceInfo(): DeviceInfo2? = null
        override suspend fun getEvents(): List<Event3>? = null
        override suspend fun getToken(): String? = null
        override fun getSourceName() = "test"
        override suspend fun getSessionParamsFiltered(flag: Boolean, filtered: Boolean): HashMap<String, Any>? {
            calls += "filtered $flag $filtered"
            return hashMapOf("ma_mfid" to "id")
        }
        override suspend fun getSessionParams(flag: Boolean): HashMap<String, Any>? {
            calls += "appStart $flag"
            return if (flag) hashMapOf("ma_app_start_type" to "cold") else null
        }
    }

    /**
     * Unconfined runs the work in the calling thread, so calls records the requests in the order
     * the two sendEvent calls make them.
     */
    private val repository = AutoDataRepository(
        object : DispatcherProvider { override fun getDispatcher() = Dispatchers.Unconfined },
        source,
        EmptySessionController(),
    )

    private fun event(type: String, name: String) =
        InternalEvent(InternalMmEvent(event = name, eventType = type, contentObject = mapOf("screen" to "main", "gone" to null)))

    @Test
    fun eventPayloadIsEnrichedByItsKind() = runBlocking {
        val error = repository.sendEvent(event("error", "crash"))
        val fingerprint = repository.sendEvent(event("log", "log_fp"))

        // The "error" event asks for filtered parameters with true, true and then for the app
        // start with false. The "log_fp" event asks with false, false and then with true.
        assertEquals(listOf("filtered true true", "appStart false", "filtered false false", "appStart true"), calls)
        // The null "gone" entry is dropped. The app start call with false gave null, so only the
        // filtered parameter is added.
        assertEquals(mapOf("screen" to "main", "ma_mfid" to "id"), error)
        assertEquals(mapOf("screen" to "main", "ma_mfid" to "id", "ma_app_start_type" to "cold"), fingerprint)
    }
}
