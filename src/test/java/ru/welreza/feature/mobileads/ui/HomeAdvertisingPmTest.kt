/*
 * Feeds HomeAdvertisingPm one StaticSections and one Settings parsed from JSON strings, and reads
 * its state, a list of UI data items, after each user action. Failed ads reported through
 * retryAction shrink the carousel. Once none is left, the screen's own ad unit replaces it.
 * dismissAction brings back the full carousel.
 */
package ru.welreza.feature.mobileads.ui

import com.google.gson.Gson
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.entities.ads.CarouselAd
import ru.welreza.entities.home.StaticSections
import ru.welreza.entities.settings.Settings
import ru.welreza.feature.mobileads.ui.MobileAdsSectionPm.CarouselUiData
import ru.welreza.feature.mobileads.ui.MobileAdsSectionPm.YandexUiData

class HomeAdvertisingPmTest {

    private val gson = Gson()
    private val yandexAd = CarouselAd(CarouselAd.Type.YANDEX, "R-M-1")
    private val elsatorAd = CarouselAd(CarouselAd.Type.ELSATOR, "E-2")

    /**
     * Uses plain Gson with no custom adapters, and moves the model to CREATED so its state follows
     * the two sources.
     */
    private fun homeSection(staticSections: String, settings: String) = HomeAdvertisingPm(
        Observable.just(gson.fromJson(staticSections, StaticSections::class.java)),
        Observable.just(gson.fromJson(settings, Settings::class.java))
    ).apply { lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED) }

    /**
     * Holds three carousel entries (a yandex one, an elsator one and one with no type) plus
     * mainScreenCode, the unit shown when the carousel is empty.
     */
    private val settingsJson = """{"advertisingSettings":{"android":{"mainScreenCode":"R-M-9",
        "mainScreenCarousel":[{"type":"yandex","code":"R-M-1"},{"type":"elsator","code":"E-2"},{"code":"X"}]}}}"""

    @Test
    fun carouselFirstThenFailedAdsDroppedThenScreenCode() {
        val pm = homeSection("""{"ADVERTISING":{"order":3}}""", settingsJson)
        // An ad without a type is never shown; no interval in the settings means 3 s.
        assertEquals(listOf(CarouselUiData(listOf(yandexAd, elsatorAd), 3000, null, null)), pm.state.value)

        // Reporting an ad as failed removes just that ad, and the interval stays 3000 ms.
        pm.retryAction.accept(yandexAd)
        assertEquals(listOf(CarouselUiData(listOf(elsatorAd), 3000, null, null)), pm.state.value)

        // With every carousel ad failed, the single ad unit of the screen is shown instead.
        pm.retryAction.accept(elsatorAd)
        assertEquals(listOf(YandexUiData("R-M-9", null, null)), pm.state.value)

        pm.dismissAction.accept(Unit)
        // dismissAction restores both ads with the same interval.
        assertEquals(listOf(CarouselUiData(listOf(yandexAd, elsatorAd), 3000, null, null)), pm.state.value)
    }

    @Test
    fun noAdvertisingSectionShowsNothing() {
        // Without an ADVERTISING key in the static sections, the state is an empty list even
        // though the settings hold ads.
        assertEquals(emptyList<Any>(), homeSection("{}", settingsJson).state.value)
    }
}
