/*
 * Drives a suggestion banner about approximate size and weight in the send-package flow. The
 * repository's suggest details decide whether it starts visible, and a size tap or a continue
 * event hides it. Its text depends on whether the package is foreign. The visibility and
 * package-type states feed a single UI state that emits only after both are known. Creation logs
 * the suggest selection and waits for the first size tap or continue event to clear the stored
 * suggest.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.SuggestsRepository

class SuggestApproximateSizeAndWeightSectionPm(
    onContinueObservable: Observable<Unit>,
    isForeignPackageObservable: Observable<Boolean>,
    private val suggestsRepository: SuggestsRepository,
    private val stringProvider: StringProvider
) : SugaredPresentationModel() {

    data class UiData(
        val isVisible: Boolean,
        val bannerMessage: String
    )

    private val onContinueAction = onContinueObservable.toAction()
    private val sizeAction = Action<Unit>()
    private val isForeignPackageState = toState(
        isForeignPackageObservable
    ) { it }
    private val suggestsState = toState(
        suggestsRepository.getSuggestDetails(
            SCR_SECTION_SEND_PACKAGE,
            SEC_SUGGEST_APPROXIMATE_SIZE_AND_WEIGHT
        ).toObservable()
    ) { it }
    /**
     * Whichever source emits last wins: a repository value of true followed by a size tap gives
     * false.
     */
    private val validityState = toState(
        Observable.merge(
            suggestsState.observable,
            sizeAction.observable.map { false },
            onContinueAction.observable.map { false }
        )
    ) { it }
    private val uiState = toState(
        Observable.merge(
            validityState.observable,
            isForeignPackageState.observable
        )
            // Emit only once both the visibility and the package type are known
            .filter {
                validityState.hasValue() && isForeignPackageState.hasValue()
            }
    ) {
        // Both values are read from the states rather than from the merged item, because the
        // merged stream carries either a visibility flag or a package-type flag.
        val isVisible = validityState.value
        val bannerMessage =

            if (isForeignPackageState.value) {
                stringProvider.getString(R.string.send_package_suggest_approximate_size_and_weight_foreign)
            } else {
                stringProvider.getString(R.string.send_package_suggest_approximate_size_and_weight)
            }
        UiData(isVisible = isVisible, bannerMessage = bannerMessage)
    }

    private fun onSetupComplete() {
    }

    fun getSizeAction(): Action<Unit> = sizeAction

    fun getUiState(): State<UiData> = uiState

    override fun performCreate() {
        super.performCreate()
        // Runs once for each performCreate call, before any user action is observed.
        suggestsRepository.logSuggestSelection(
            "",
            SCR_SECTION_SEND_PACKAGE,
            SEC_SUGGEST_APPROXIMATE_SIZE_AND_WEIGHT,
            3,
            1,
            0
        )
        // take(1) means only the first size tap or continue event clears the stored suggest, and
        // later events do nothing; untilDestroy disposes the subscription with this model.
        untilDestroy(
            Observable.merge(sizeAction.observable, onContinueAction.observable)
                .take(1)
        ) {
            suggestsRepository.clearSuggests(
                SCR_SECTION_SEND_PACKAGE,
                SEC_SUGGEST_APPROXIMATE_SIZE_AND_WEIGHT
            )
        }
        onSetupComplete()
    }

    private companion object {
        private const val SCR_SECTION_SEND_PACKAGE = "SendPackage"
        private const val SEC_SUGGEST_APPROXIMATE_SIZE_AND_WEIGHT = "ApproximateSizeAndWeight"
    }
}

/**
 * Builds the size-and-weight section and attaches it to the receiver as a child, so its lifecycle
 * follows the parent's.
 */
internal fun PresentationModel.attachSizeAndWeightSuggest(
    onContinueObservable: Observable<Unit>,
    isForeignPackageObservable: Observable<Boolean>,
    suggestsRepository: SuggestsRepository,
    stringProvider: StringProvider
): SuggestApproximateSizeAndWeightSectionPm {
    return SuggestApproximateSizeAndWeightSectionPm(
        onContinueObservable,
        isForeignPackageObservable,
        suggestsRepository,
        stringProvider
    ).also { it.attachToParent(this) }
}
