/*
 * Turns each tracked item into parcel check banner state and turns banner taps into a command that
 * carries the detail text. It also reports analytics events when the banner is shown and when it
 * is tapped. The state maps isExpired to the visibility flag, senderName to the banner text and
 * nextStatus to the detail text. The filters and the map read state.value when they run, so they
 * act on the latest state and not on the emission that triggered them.
 */
package com.norroria.welreza.client.android.ui.tracking.details.parcel_check

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel

class ParcelCheckFeaturePm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val analyticsManager: AnalyticsManager,
) : ScreenPresentationModel() {
    val state = itemObservable.toState { item ->
        ParcelCheckData(
            hasCompleteness = item.isExpired,
            completenessBannerText = item.senderName,
            aboutCompletenessFeatureText = item.nextStatus
        )
    }

    val action = Action<Unit>()

    val command = action.observable
        .throttleUi()
        .filter {
            // Taps made while there is no detail text are dropped, and this also guards the
            // non-null assertion in the next map.
            state.value.aboutCompletenessFeatureText != null
        }
        .map {
            state.value.aboutCompletenessFeatureText!!
        }
        .toCommand()

    override fun performCreate() {
        super.performCreate()
        bindStateActions()
    }

    private fun bindStateActions() {
        // distinctUntilChanged compares the data class by equality, so an identical consecutive
        // state does not report "shown" a second time.
        state.observable
            .distinctUntilChanged()
            .filter {
                state.value.hasCompleteness
            }
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    "Экран деталей РПО",
                    "баннер \"Проверка комплектности\"",
                    "показали"
                )
            }

        action.observable
            .throttleUi()
            .filter {
                state.value.aboutCompletenessFeatureText != null
            }
            .untilDestroy {
                analyticsManager.reportTimedEvent(
                    "Экран деталей РПО",
                    "баннер \"Проверка комплектности\"",
                    "тап"
                )
            }
    }
}
