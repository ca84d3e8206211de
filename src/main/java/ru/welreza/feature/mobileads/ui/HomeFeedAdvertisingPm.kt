/*
 * Produces the home feed ad list from advertising settings alone. It holds one FeedYandexUiData
 * when the Android settings carry a feed code, and is an empty list otherwise.
 */
package ru.welreza.feature.mobileads.ui

import io.reactivex.Observable
import kotlin.jvm.optionals.getOrNull
import me.soldavio.rxpm.PresentationModel
import ru.welreza.entities.settings.Settings

class HomeFeedAdvertisingPm(
    settingsObservable: Observable<Settings>
) : BaseMobileAdsSectionPm(settingsObservable) {

    override val state: PresentationModel.State<List<MobileAdsSectionPm.UiData>> =
        uiDataState.observable.toState { buildFeedSections(this, it) }

    private companion object {

        fun buildFeedSections(
            pm: HomeFeedAdvertisingPm,
            unused: java.util.Optional<Settings.AdvertisingHolder>
        ): List<MobileAdsSectionPm.UiData> {
            // Rereads the state's current value instead of using the emitted Optional; an empty
            // Optional yields null and so an empty list.
            val settings: Settings.AdvertisingHolder? = pm.uiDataState.valueOrNull?.getOrNull()

            return buildList {
                settings?.android?.mainScreenFeedCode?.let { adUnitId ->
                    add(MobileAdsSectionPm.FeedYandexUiData(adUnitId = adUnitId))
                }
            }
        }
    }
}
