/*
 * Presentation model for the declaration clarification section. It derives two states from the
 * item stream: the item's barcode, kept privately as the declaration number, and a visibility flag
 * exposed as section data. Banner taps come in through bannerClickAction and are throttled. They
 * become a command carrying the current declaration number, and after performCreate runs they are
 * also logged to analytics until the model is destroyed. Clarify taps go straight to
 * clarifyCommand without throttling.
 */
package com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel

import io.reactivex.Observable

import me.soldavio.rxpm.PresentationModel

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel

class DeclarationClarificationSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val analyticsManager: AnalyticsManager,
) : ScreenPresentationModel() {

    companion object {
        private fun getDeclarationNumber(it: DetailedTrackedItemViewModel): String {
            return it.trackedItemDetail.barcode
        }

        private fun mapDeclarationNumber(
            pm: DeclarationClarificationSectionPm,
            it: Unit
        ): String {
            // Reads the latest barcode held in declarationNumberState, so the command carries
            // whatever number the item stream last emitted; the Unit tap value is ignored.
            return pm.declarationNumberState.value
        }

        private fun toSectionData(it: DetailedTrackedItemViewModel): DeclarationClarificationSectionData {
            // A null declarationClarification counts as false, so the section is hidden unless the
            // detail sets the flag to true.
            return DeclarationClarificationSectionData(
                it.trackedItemDetail.declarationClarification == true
            )
        }

        private fun trackBannerClick(pm: DeclarationClarificationSectionPm, it: Unit) {
            pm.analyticsManager.logEvent(
                "Экран деталей РПО",
                "кнопка \"Уточнить данные\"",
                "тап"
            )
        }
    }

    private val declarationNumberState = itemObservable.toState { getDeclarationNumber(it) }

    val sectionState = itemObservable.toState { toSectionData(it) }

    val bannerClickAction = PresentationModel.Action<Unit>()
    val clarifyClickAction = PresentationModel.Action<Unit>()

    /**
     * Throttling drops rapid repeat taps before the number is read, so a burst of taps yields one
     * command.
     */
    val bannerClickCommand = bannerClickAction.observable.throttleUi().toCommand { mapDeclarationNumber(this, it) }

    val clarifyCommand = clarifyClickAction.observable.toCommand()

    override fun performCreate() {
        super.performCreate()

        // The analytics subscription is tied to the destroy lifecycle, so taps stop being logged
        // once the model is destroyed.
        bindBannerClicks()
    }

    // Reports banner taps to analytics.
    private fun bindBannerClicks() {
        bannerClickAction.observable.throttleUi().untilDestroy {
            trackBannerClick(this, it)
        }
    }
}
