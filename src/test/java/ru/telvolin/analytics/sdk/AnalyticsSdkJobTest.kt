package ru.telvolin.analytics.sdk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import android.net.Uri
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

/** The SDK's job: started from its public API, an event is kept, then sent in a batch to the collector stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsSdkJobTest {

    private val flowId = "5f1f2c3a-6b7d-4e8f-9a0b-1c2d3e4f5a6b"
    private val port = ServerSocket(0).use { it.localPort }
    private val store = File.createTempFile("received", ".jsonl").apply { delete() }
    private val collector = ProcessBuilder(
        "python3", "stubs/analytics-collector/collector.py", "--port", "$port", "--store", store.path
    ).inheritIO().start()

    @After
    fun stop() {
        collector.destroy()
        store.delete()
    }

    private fun received(): String = try {
        (URL("http://127.0.0.1:$port/received").openConnection() as HttpURLConnection).inputStream.reader().readText()
    } catch (e: java.io.IOException) {
        ""
    }

    @Test
    fun aTrackedEventReachesTheCollectorAfterTheIdleWait() {
        System.setProperty("telvolin.api.url", "http://127.0.0.1:$port/metric-api/api/message/protobuf/mobile/v1")
        val api = MTSAnalytics.getInstance(
            ApplicationProvider.getApplicationContext<Application>(),
            MtsAnalyticsConfig2.Builder(flowId).build()
        )

        api.track("parcel_tracked", "barcode", "RA644000001RU")

        // The emitter sends once the app has been idle for the configured wait (300 s by default); each event
        // kept restarts that wait, so the clock moves on again until the event's batch has arrived.
        val deadline = System.currentTimeMillis() + 30_000
        var batches = ""
        while (!batches.contains("parcel_tracked") && System.currentTimeMillis() < deadline) {
            Thread.sleep(1_000)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(301))
            Thread.sleep(500)
            batches = received()
        }
        assertTrue(batches, batches.contains("\"flowId\": \"$flowId\"") && batches.contains("parcel_tracked"))
    }

    @Test
    fun aLinkThatIsNoUrlIsHandedBackAsAnError() {
        val api = MTSAnalytics.getInstance(
            ApplicationProvider.getApplicationContext<Application>(),
            // Another flow: the SDK keeps one instance per flow for the process.
            MtsAnalyticsConfig2.Builder("0c6e1c9e-2b1f-4c8a-9d3e-7f5a4b2c1d0e").build()
        )

        val result = runBlocking { api.resolveLink(Uri.parse("not a link")) }

        assertTrue(result is DeepLinkResult.Error)
    }
}
