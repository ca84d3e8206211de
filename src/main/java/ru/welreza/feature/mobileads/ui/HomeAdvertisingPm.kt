/*
 * Builds the home advertising section list from static sections, advertising settings and loaded
 * ads. An emission from any of the three sources triggers a rebuild from their current values.
 * Equal consecutive lists are dropped before they reach the state.
 */
package ru.welreza.feature.mobileads.ui

import io.reactivex.Observable
import kotlin.jvm.optionals.getOrNull
import me.soldavio.rxpm.PresentationModel
import ru.welreza.entities.home.StaticSections
import ru.welreza.entities.settings.Settings

class HomeAdvertisingPm(
    staticSectionsObservable: Observable<StaticSections>,
    settingsObservable: Observable<Settings>
) : BaseMobileAdsSectionPm(settingsObservable) {

    private val staticSectionsState = staticSectionsObservable.toState { passThroughSections(it) }

    override val state: PresentationModel.State<List<MobileAdsSectionPm.UiData>> get() = advertisingState

    private val advertisingState = Observable.merge(
        staticSectionsState.observable,
        uiDataState.observable,
        adsState.observable
    ).map { buildSectionList(this, it) }
        .distinctUntilChanged()
        .toState { passThroughList(it) }

    private companion object {

        fun passThroughSections(it: StaticSections): StaticSections = it

        fun buildSectionList(
            pm: HomeAdvertisingPm,
            it: Any
        ): List<MobileAdsSectionPm.UiData> {
            // Reads state values rather than the emitted item, so a null value here just means
            // that source has not emitted yet.
            val sections: StaticSections? = pm.staticSectionsState.valueOrNull
            val visibility1 = sections?.advertisingSection != null
            val uiData: java.util.Optional<Settings.AdvertisingHolder>? = pm.uiDataState.valueOrNull
            val holder: Settings.AdvertisingHolder? = uiData?.getOrNull()
            val settings = holder?.android
            // Carousel and code share one gate: settings have loaded with Android settings and
            // advertisingSection is present. Otherwise both are null.
            val mainScreenCarousel = when {
                uiData != null && settings != null && visibility1 -> settings.mainScreenCarousel
                else -> null
            }
            // Unlike the carousel and the code, the interval and the loaded ads are passed on
            // without the visibility check.
            val advertisingData = pm.adsState.valueOrNull
            val mainScreenCode = when {
                uiData != null && settings != null && visibility1 -> settings.mainScreenCode
                else -> null
            }

            return pm.buildUiData(
                mainScreenCarousel,
                holder?.interval,
                advertisingData,
                mainScreenCode
            )
        }

        fun passThroughList(it: List<MobileAdsSectionPm.UiData>): List<MobileAdsSectionPm.UiData> = it
    }
}
