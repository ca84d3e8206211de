/*
 * Presentation model for a weight picker: it turns preset chip taps and typed grams into a
 * selected weight type, a displayed gram count, a validity flag and a list of chips for the view.
 * Both inputs feed typeState, where typing always means CUSTOM, and the type and typed grams are
 * written to SendParcelRepository and read back as starting values. The displayed grams come from
 * the typed value for CUSTOM and from the companion table otherwise, and uiDataState rebuilds the
 * chips whenever any input changes. performCreate adds side effects: reset on submit, echoing
 * stored grams to the view, carrying heavy presets over for foreign parcels, and analytics.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import androidx.annotation.DrawableRes
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.analytics.SendScreenAnalytics
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.DeliveryWeightUtils
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.android.domain.sendpackage.send.wayselect.WeightType
import ru.welreza.core.rx.throttleUi

internal class WeightSectionPm(
    isForeignPackageObservable: Observable<Boolean>,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    private val sendParcelRepository: SendParcelRepository
) : SugaredPresentationModel() {

    /**
     * Until the observable emits, valueOrNull is null, and the chip filter below treats that the
     * same as not foreign.
     */
    private val isForeignPackage = isForeignPackageObservable.toState { it }

    val gramsInputAction = Action<Int>()

    val typeSelectAction = Action<WeightType>()
    val submitAction = Action<Unit>()

    /**
     * Starts from the stored type, or TYPICAL_1 when none is stored, and persists every later
     * change.
     */
    private val typeState = Observable.merge(
        typeSelectAction.observable,
        gramsInputAction.observable
            .map { WeightType.CUSTOM }
    ).doOnNext { sendParcelRepository.weightType = it }
        .toState(sendParcelRepository.weightType ?: WeightType.TYPICAL_1) { it }

    /**
     * CUSTOM has no entry in weightGrams, so it maps to 0; for example, TYPICAL_4 maps to 5000.
     */
    private val gramsState = typeState.observable.toState(0) { type ->
        weightGrams.getOrDefault(type, 0)
    }

    /**
     * Each typed value is stored in the repository and used again as the initial value.
     */
    private val customGramsState = gramsInputAction.observable
        .doOnNext { sendParcelRepository.price = it }
        .toState(sendParcelRepository.price ?: 0) { it }

    /**
     * This has no initial value and reads the current values of the other states rather than the
     * emitted item. For example, CUSTOM with 1200 typed shows 1200, and TYPICAL_2 shows 1000.
     */
    private val displayedGramsState = Observable.merge(typeState.observable, gramsState.observable, customGramsState.observable).toState {
        if (typeState.valueOrNull == WeightType.CUSTOM) {
            customGramsState.value
        } else {
            gramsState.value
        }
    }

    /**
     * An absent value counts as 0 and is invalid; the upper bound 31500 equals the TYPICAL_7
     * preset.
     */
    private val validState = displayedGramsState.optionalObservable().toState(false) { (it.value ?: 0) in 1..31500 }

    private val uiDataState = Observable.mergeArray(
        customGramsState.observable,
        displayedGramsState.optionalObservable(),
        isForeignPackage.observable,
        validState.observable,
        typeState.observable
    ).filter { customGramsState.hasValue() }
        .toState {
            buildList {
                // The custom chip shows the typed weight only when it is non-zero; its checked
                // flag is read from the repository, not from typeState.
                if (customGramsState.value != 0) {
                    add(
                        UiData.WeightVariant(
                            type = WeightType.CUSTOM,
                            iconRes = R.drawable.ic18_action_edit,
                            text = stringProvider.getFormattedString(
                                R.string.send_package_custom_weight_chip_title_selected,
                                DeliveryWeightUtils.formatWeightWithProvider(customGramsState.value, stringProvider)
                            ),
                            isChecked = sendParcelRepository.weightType == WeightType.CUSTOM
                        )
                    )
                } else {
                    add(
                        UiData.WeightVariant(
                            type = WeightType.CUSTOM,
                            iconRes = R.drawable.ic18_action_edit,
                            text = stringProvider.getString(R.string.send_package_custom_weight_chip_title),
                            isChecked = sendParcelRepository.weightType == WeightType.CUSTOM
                        )
                    )
                }

                // Weights over 30 kg are not offered for foreign parcels
                val availableTypes = weightGrams
                    .filter { (_, grams) ->
                        isForeignPackage.valueOrNull != true || grams <= 30000
                    }

                // Chips follow the declaration order of weightGrams; for a foreign parcel
                // TYPICAL_7 (31500 > 30000) is dropped, leaving six presets.
                addAll(
                    availableTypes.map { (type, grams) ->
                        UiData.WeightVariant(
                            type = type,
                            iconRes = null,
                            text = DeliveryWeightUtils.formatWeightWithProvider(grams, stringProvider),
                            isChecked = type == typeState.value
                        )
                    }
                )
            }.let { weightVariants ->
                UiData(
                    weightGram = displayedGramsState.valueOrNull ?: 0,
                    variants = weightVariants,
                    isValid = validState.value
                )
            }
        }

    /**
     * Returns the whole chip and validity model, not only the grams.
     */
    fun getDisplayedGramsState(): State<UiData> {
        return uiDataState
    }

    /**
     * Fired when a foreign switch replaces the weight, so the view can re-check validity.
     */
    fun isValidCommand() = validCommand
    private val validCommand = Command<Unit>()

    /**
     * Carries the stored custom grams to the view's input field.
     */
    fun gramsInputCommand() = gramsCommand
    private val gramsCommand = Command<Int>()

    override fun performCreate() {
        super.performCreate()

        untilDestroy(submitAction.observable) {
            // Clears the displayed grams after submit, so validState becomes false until another
            // input arrives.
            displayedGramsState.reset()
        }

        // Tapping the custom chip pre-fills the input with the last typed grams, or 0.
        untilDestroy(
            typeSelectAction.observable
                .throttleUi()
                .filter { it === WeightType.CUSTOM }
        ) { acceptValue(gramsCommand, customGramsState.valueOrNull ?: 0) }

        // When the parcel becomes foreign, a typical weight over 30 kg is carried over as the custom weight
        untilDestroy(
            isForeignPackage.observable
                .distinctUntilChanged()
                .filter { it && typeState.hasValue() && gramsState.hasValue() }
                .filter { typeState.value != WeightType.CUSTOM && gramsState.value > 30000 }
        ) {
            // For example, TYPICAL_7 (31500) becomes a custom value of 31500. The value goes into
            // the state directly, so typeState and the repository are not updated here.
            acceptValue(customGramsState, gramsState.value)
            acceptUnit(validCommand)
        }

        untilDestroy(
            typeSelectAction.observable
                .throttleUi()
        ) { type ->
            val weightValue = if (type === WeightType.CUSTOM) {
                "Свой вес"
            } else {
                // A preset is reported by its gram value from weightGrams; the custom chip uses a
                // fixed label instead.
                SendScreenAnalytics.Target.formatWeight(weightGrams[type] ?: 0)
            }
            analyticsManager.reportTimedEvent(
                "Экран \"Отправка\"",
                weightValue,
                "тап"
            )
        }
    }

    /**
     * Snapshot the view renders: the current grams, the chip list and whether the weight is
     * accepted.
     */
    data class UiData(
        val weightGram: Int,
        val variants: List<WeightVariant>,
        val isValid: Boolean
    ) {
        data class WeightVariant(
            val type: WeightType,
            @DrawableRes val iconRes: Int?,
            val text: String,
            val isChecked: Boolean
        )
    }

    companion object {
        /**
         * Gram weights for the presets; mapOf keeps insertion order, which sets the chip order.
         */
        private val weightGrams = mapOf(
            WeightType.TYPICAL_1 to 500,
            WeightType.TYPICAL_2 to 1_000,
            WeightType.TYPICAL_3 to 2_000,
            WeightType.TYPICAL_4 to 5_000,
            WeightType.TYPICAL_5 to 10_000,
            WeightType.TYPICAL_6 to 20_000,
            WeightType.TYPICAL_7 to 31_500
        )
    }
}
