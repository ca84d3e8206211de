/*
 * Drives a suggestion banner about an approximate tariff in the send-package flow. It follows the
 * size-and-weight section but has no package-type input. The repository's suggest details set
 * visibility, and a tariff tap or continue event hides the banner. Creation logs the selection and
 * clears the stored suggest on the first of those events.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.repository.SuggestsRepository

class SuggestApproximateTariffSectionPm(
    onContinueObservable: Observable<Unit>,
    private val suggestsRepository: SuggestsRepository
) : SugaredPresentationModel() {

    data class UiData(
        val isVisible: Boolean
    )

    private val onContinueAction = onContinueObservable.toAction()
    private val tariffAction = Action<Unit>()
    private val suggestState = toState(
        suggestsRepository.getSuggestDetails(
            SCR_SECTION_SEND_PACKAGE,
            SEC_SUGGEST_APPROXIMATE_TARIFF
        ).toObservable()
    ) { it }
    /**
     * No waiting filter is needed, since a single Boolean stream feeds the state. A tariff tap
     * before the repository answers gives false.
     */
    private val uiState = toState(
        Observable.merge(
            suggestState.observable,
            tariffAction.observable.map { false },
            onContinueAction.observable.map { false }
        )
    ) { isVisible ->
        UiData(isVisible = isVisible)
    }

    fun getTariffAction(): Action<Unit> = tariffAction

    fun getUiState(): State<UiData> = uiState

    override fun performCreate() {
        super.performCreate()
        suggestsRepository.logSuggestSelection(
            "",
            SCR_SECTION_SEND_PACKAGE,
            SEC_SUGGEST_APPROXIMATE_TARIFF,
            3,
            1,
            0
        )
        // Only the first tariff tap or continue event clears the stored suggest, and the
        // subscription ends on destroy.
        untilDestroy(
            Observable.merge(tariffAction.observable, onContinueAction.observable)
                .take(1)
        ) {
            suggestsRepository.clearSuggests(
                SCR_SECTION_SEND_PACKAGE,
                SEC_SUGGEST_APPROXIMATE_TARIFF
            )
        }
    }

    private companion object {
        private const val SCR_SECTION_SEND_PACKAGE = "SendPackage"
        private const val SEC_SUGGEST_APPROXIMATE_TARIFF = "ApproximateTariff"
    }
}

/**
 * Builds the tariff section and attaches it to the receiver so it is created and destroyed with
 * it.
 */
internal fun PresentationModel.attachTariffSuggest(
    onContinueObservable: Observable<Unit>,
    suggestsRepository: SuggestsRepository
): SuggestApproximateTariffSectionPm {
    return SuggestApproximateTariffSectionPm(
        onContinueObservable,
        suggestsRepository
    ).also { it.attachToParent(this) }
}
