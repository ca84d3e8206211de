/*
 * Builds the list for the second home advertising section from the latest static sections and
 * advertising settings. The list is rebuilt whenever either source emits. The emitted value itself
 * is ignored, because the builder reads both states' current values.
 */
package ru.welreza.feature.mobileads.ui

import io.reactivex.Observable
import kotlin.jvm.optionals.getOrNull
import me.soldavio.rxpm.PresentationModel
import ru.welreza.entities.home.StaticSections
import ru.welreza.entities.settings.Settings

class HomeAdvertising2Pm(
    staticSectionsObservable: Observable<StaticSections>,
    settingsObservable: Observable<Settings>
) : BaseMobileAdsSectionPm(settingsObservable) {

    private val staticSectionsState = staticSectionsObservable.toState { passThroughSections(it) }

    override val state: PresentationModel.State<List<MobileAdsSectionPm.UiData>> get() = advertisingState

    /**
     * Merged rather than combined, so a rebuild can run before the other state has any value; the
     * null checks in the builder cover that case.
     */
    private val advertisingState = Observable.merge(
        staticSectionsState.observable,
        uiDataState.observable
    ).toState { buildAdvertisingSections(this, it) }

    private companion object {

        fun passThroughSections(it: StaticSections): StaticSections = it

        fun buildAdvertisingSections(
            pm: HomeAdvertising2Pm,
            unused: Any?
        ): List<MobileAdsSectionPm.UiData> {
            val sections: StaticSections? = pm.staticSectionsState.valueOrNull
            val visibility1 = sections?.advertising2Section != null
            val uiData: java.util.Optional<Settings.AdvertisingHolder>? = pm.uiDataState.valueOrNull
            val holder: Settings.AdvertisingHolder? = uiData?.getOrNull()
            val settings = holder?.android
            // The code is passed only when settings have arrived, they contain Android settings
            // and the sections include advertising2Section. Otherwise null is passed, just as for
            // the three leading arguments.
            val mainScreen1Code = when {
                uiData != null && settings != null && visibility1 -> settings.main2ScreenCode
                else -> null
            }

            return pm.buildUiData(
                null,
                null,
                null,
                mainScreen1Code
            )
        }
    }
}
