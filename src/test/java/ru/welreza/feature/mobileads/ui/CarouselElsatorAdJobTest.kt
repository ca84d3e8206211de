package ru.welreza.feature.mobileads.ui

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.welreza.entities.ads.CarouselAd
import ru.welreza.feature.mobileads.MobileAdsFeatureInjectorImpl

/** The ads SDK's job as the home carousel runs it: a native ad is loaded from the ad service stand-in and bound. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarouselElsatorAdJobTest {

    private val port = ServerSocket(0).use { it.localPort }
    private val server = ProcessBuilder("python3", "stubs/ads-server/ads_server.py", "--port", "$port").inheritIO().start()

    @After
    fun stop() {
        server.destroy()
    }

    private fun received(): String? = try {
        (URL("http://127.0.0.1:$port/received").openConnection() as HttpURLConnection).inputStream.reader().readText()
    } catch (e: java.io.IOException) {
        null
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(200)
        }
    }

    @Test
    fun anElsatorCarouselAdIsLoadedAndBound() {
        waitFor { received() != null }
        System.setProperty("elsator.api.url", "http://127.0.0.1:$port/")
        val app = ApplicationProvider.getApplicationContext<Application>()
        MobileAdsFeatureInjectorImpl(app).init()
        val failed = mutableListOf<CarouselAd>()
        val holder = CarouselElsatorAdDelegate { failed += it }
            .createViewHolder(LayoutInflater.from(app), FrameLayout(app))

        holder.bind(CarouselAd(CarouselAd.Type.ELSATOR, "7"))
        val title = holder.itemView.findViewById<TextView>(ru.elsator.R.id.adTitle)
        waitFor { title.text.startsWith("Stand-in ad") || failed.isNotEmpty() }

        assertEquals(emptyList<CarouselAd>(), failed)
        assertTrue(title.text.toString(), title.text.startsWith("Stand-in ad"))
        assertTrue(received()!!.contains("\"placement_id\": 7") || received()!!.contains("\"placement_id\": \"7\""))
    }
}
