/*
 * Turns free text typed into a weight field into at most two parcel weight suggestions, one in
 * kilograms and one in grams, and emits the one the user picks. Each raw edit first passes through
 * onRawInput, which normalises it. The resulting text then feeds updateHasText and onInputChanged,
 * which rebuilds the suggestion list and sets or clears the overweight error. A picked WeightItem
 * passes the INVALID filter, is logged and goes out through resultCommand. setWeightGram must be
 * called before onCreate, because onCreate reads weightGram once to prefill the field.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.weight

import com.norroria.welreza.client.android.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.ceil
import kotlin.math.floor
import me.soldavio.rxpm.widget.InputControl
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.domain.model.sendpackage.WeightItem
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.android.utils.extensions.parseDouble
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel

class WeightSuggestPm(
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
) : ScreenPresentationModel() {

    /**
     * Holds zero, one or two items built by buildSuggestions. It is empty while the field is empty
     * or zero, and when the value is over the limits.
     */
    val suggestionsState: State<List<WeightItem>> = State()
    /**
     * Fires once for each valid pick, and the screen turns it into its activity result.
     */
    val resultCommand: Command<WeightItem> = Command()
    val helperTextState: State<String> = State()
    val hasTextState: State<Boolean> = State(false)
    /**
     * Fired by the field icon, and it only clears the text.
     */
    val confirmAction: Action<Unit> = Action()
    val weightSelectAction: Action<WeightItem> = Action()
    val screenOpenedAction: Action<Unit> = Action()
    val bannerTextState: State<String> = State(stringProvider.getString(R.string.send_package_weight_banner_text))

    /**
     * Formats with up to three fraction digits, drops trailing zeros and uses a comma, so 1.5
     * prints as "1,5" and 2.0 as "2". The prefill in onCreate and hintFor both use it.
     */
    private val decimalFormat = DecimalFormat("0.###").apply {
        decimalFormatSymbols = DecimalFormatSymbols.getInstance().apply {
            decimalSeparator = ','
        }
    }

    /**
     * Each edit is rewritten by onRawInput before it reaches the text state. The error stays while
     * typing and is changed only by onInputChanged.
     */
    val weightInput: InputControl = inputControl(
        formatter = ::onRawInput,
        hideErrorOnUserInput = false
    )

    /**
     * Prefill value in grams, where 0 means the field starts empty.
     */
    private var weightGram = 0

    fun setWeightGram(weightGram: Int) {
        this.weightGram = weightGram
    }

    override fun onCreate() {
        super.onCreate()

        // hasTextState is updated before the suggestions, so the clear icon follows every text
        // change, including the one made by clearInput.
        weightInput.text.observable.doOnNext(::updateHasText).subscribeFunction(::onInputChanged)

        weightSelectAction.observable
            .filter(::isValidItem)
            .doOnNext(::logWeightSelected)
            .subscribeCommandObject(resultCommand)

        confirmAction.observable.subscribeFunction(::clearInput)

        // Weights of 1000 g or more are shown in kilograms, so 1500 becomes "1,5". Smaller
        // positive values stay in grams, so 500 becomes "500". This push goes through the same
        // text stream, so suggestions for the prefill appear at once.
        weightInput.text.pushState(
            when {
                weightGram >= 1000 -> decimalFormat.format(weightGram / 1000f)
                weightGram > 0 -> decimalFormat.format(weightGram)
                else -> ""
            }
        )

        helperTextState.pushState(
            stringProvider.getFormattedString(
                R.string.send_package_weight_helper_text,
                MAX_WEIGHT_KG.formatNumber()
            )
        )

        subscribeToScreenOpen()
    }

    private fun subscribeToScreenOpen() {
        screenOpenedAction.observable.throttleUi().subscribeFunction(::trackScreenOpen)
    }

    /**
     * Keeps only digits and commas, with at most three digits after the first comma. For "1.23456"
     * the dot becomes a comma and the split gives "1" and "23456", so the result is "1,234".
     * "1,2,3" becomes "1,2".
     */
    private fun onRawInput(input: String): String {
        // Remove whitespace, limit its length and replace dot to comma
        val text = input
            .trim()
            .take(25)
            .replace(".", ",")
            .replace("[^0-9.,]".toRegex(), "")

        val splitWeight = text.split(",")
        return when {
            // A lone separator gets a leading zero, so "," becomes "0,".
            text == "," -> "0,"
            // A leading zero before a single second digit is dropped, so "05" becomes "5".
            text in listOf("00", "01", "02", "03", "04", "05", "06", "07", "08", "09") -> text.drop(n = 1)
            splitWeight.size >= 2 -> "${splitWeight[0]},${splitWeight[1].take(3)}"
            splitWeight.isNotEmpty() -> splitWeight[0]
            else -> ""
        }
    }

    /**
     * A nonzero value with no suggestions can only lie above the limits, for example 32.5 or
     * 40000, so that case shows the overweight hint. Any other result clears the error with an
     * empty string.
     */
    private fun onInputChanged(input: String) {
        val weightValue = input.parseDouble()
        val weightItems = buildSuggestions(weightValue)
        suggestionsState.pushState(weightItems)

        if (!weightValue.isZeroOrNull() && weightItems.isEmpty()) {

            weightInput.error
                .pushState(
                    stringProvider.getFormattedString(
                        R.string.send_package_overweight_hint,
                        MAX_WEIGHT_KG.formatNumber()
                    )
                )
        } else {
            weightInput.error
                .pushState("")
        }

    }

    private fun updateHasText(s: String) {
        hasTextState.pushState(s.isNotEmpty())
    }

    /**
     * Pushing an empty text also empties the suggestions and hides the clear icon through the text
     * subscription.
     */
    private fun clearInput(ignored: Unit) {
        weightInput.text
            .pushState("")
    }

    private fun trackScreenOpen(ignored: Unit) {
        analyticsManager.reportTimedEvent(
            "Экран ввода веса",
            "self",
            "открытие_экрана"
        )
    }

    private fun logWeightSelected(ignored: WeightItem) {
        analyticsManager.reportMetric(
            R.string.ym_location_weight,
            R.string.ym_target_list_item,
            R.string.ym_id_tap
        )
    }

    /**
     * For example, 40 is whole and lies between 31.5 and 31500, so it yields one gram item. 2.5
     * yields a 2.5 kg item and a 2500 g item. 5 yields 5 kg and 5 g. 40.5 and 40000 yield nothing.
     */
    private fun buildSuggestions(weightValue: Double?): List<WeightItem> {
        val weightItems: MutableList<WeightItem> = mutableListOf()

        // If input is empty or equals zero, display no suggestions
        if (!weightValue.isZeroOrNull()) {
            // Asserts non-null here, because the check above uses an extension on a nullable type,
            // which does not smart-cast weightValue.
            weightValue!!

            val isWholeNumber = weightValue.isWholeNumber()
            when {
                // If input value is whole and less than or equals max weight in grams, show package in grams
                isWholeNumber && weightValue > MAX_WEIGHT_KG && weightValue <= MAX_WEIGHT_GR -> {
                    weightItems.add(
                        WeightItem(
                            weight = weightValue,
                            weightString = hintFor(weightValue, WeightItem.WeightType.GRAM),
                            weightType = WeightItem.WeightType.GRAM
                        )
                    )
                }
                // If input value doesn't exceed max weight in kilograms, show package in kilograms and grams
                weightValue <= MAX_WEIGHT_KG -> {
                    weightItems.add(
                        WeightItem(
                            weight = weightValue,
                            weightString = hintFor(weightValue, WeightItem.WeightType.KG),
                            weightType = WeightItem.WeightType.KG
                        )
                    )

                    // A whole number is offered in grams as is, a fraction is converted from kilograms
                    val grValue = if (weightValue.isWholeNumber()) {
                        weightValue
                    } else {
                        weightValue * 1000
                    }

                    weightItems.add(
                        WeightItem(
                            weight = grValue,
                            weightString = hintFor(grValue, WeightItem.WeightType.GRAM),
                            weightType = WeightItem.WeightType.GRAM
                        )
                    )
                }
            }
        }
        return weightItems

    }

    /**
     * INVALID gives an empty label. buildSuggestions creates only GRAM and KG items, and
     * isValidItem drops INVALID on selection.
     */
    private fun hintFor(value: Double, type: WeightItem.WeightType): String = when (type) {
        WeightItem.WeightType.GRAM -> stringProvider.getFormattedString(
            R.string.send_package_gram_hint,
            decimalFormat.format(value)
        )
        WeightItem.WeightType.KG -> stringProvider.getFormattedString(
            R.string.send_package_kg_hint,
            decimalFormat.format(value)
        )
        WeightItem.WeightType.INVALID -> ""
    }

    private fun isValidItem(weightItem: WeightItem): Boolean {
        return weightItem.weightType != WeightItem.WeightType.INVALID
    }

    /**
     * For 3.0 the ceiling and floor are equal, so it counts as whole. For 3.2 they are 4.0 and
     * 3.0, so it does not.
     */
    private fun Double.isWholeNumber(): Boolean {
        return ceil(this) == floor(this)
    }

    private fun Double?.isZeroOrNull(): Boolean {
        return this == null || this == 0.0
    }

    /**
     * Both limits describe the same weight. The gram limit is the upper bound for whole-number
     * inputs above 31.5, which are read as grams.
     */
    internal companion object {
        const val MAX_WEIGHT_KG = 31.5
        const val MAX_WEIGHT_GR = 31_500
    }
}
