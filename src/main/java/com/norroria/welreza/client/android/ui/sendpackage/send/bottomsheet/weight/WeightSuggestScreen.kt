/*
 * Hosts the weight input as an activity. The caller builds it with createIntent, carrying the
 * current weight in grams, and reads the chosen weight back with getResultWeightGram.
 * createPresentationModel hands that weight to the model before the model's onCreate prefills the
 * field. bindPresentationModel wires the field, its icon, the suggestion list and the texts to the
 * model. resultCommand ends the activity with RESULT_OK and the weight in grams, while the toolbar
 * navigation button ends it with RESULT_CANCELED.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.weight

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityWeightAutocompleteBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import me.soldavio.rxpm.acceptUnit
import ru.welreza.android.domain.model.sendpackage.WeightItem
import ru.welreza.android.utils.extensions.nullIfEmpty
import ru.welreza.android.utils.extensions.requestFocusAndShowKeyboard

class WeightSuggestScreen : ActivityScreen<WeightSuggestPm, ActivityWeightAutocompleteBinding>() {

    override val analyticsScreenId: Int = R.string.ym_location_weight

    /**
     * Created on first use. Each tapped suggestion, after the adapter has chosen between the
     * kilogram and gram row, goes to weightSelectAction.
     */
    private val adapter: WeightSuggestionsAdapter by lazy {
        WeightSuggestionsAdapter { weightItem ->
            presentationModel.weightSelectAction.consumer.accept(weightItem)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityWeightAutocompleteBinding =
        ActivityWeightAutocompleteBinding.inflate(inflater)

    override fun createPresentationModel(): WeightSuggestPm {
        return presentationComponent.weightSuggestPm().apply {
            // A missing extra reads as 0, which leaves the field empty.
            setWeightGram(intent.getIntExtra(ARG_WEIGHT_GRAM, 0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)

        binding.suggestionsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@WeightSuggestScreen.adapter
        }

        // Sent only on a fresh start and not when the activity is recreated from saved state, so
        // the open event is not repeated. The model also throttles it.
        if (savedInstanceState == null)
            presentationModel.screenOpenedAction.acceptUnit()
    }

    override fun bindPresentationModel(pm: WeightSuggestPm) {
        binding.run {
            toolbar.setNavigationOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }

            pm.suggestionsState.bindStateTo(::onSuggestionsChanged)

            pm.helperTextState.bindStateTo(::onAssistiveTextChanged)
            pm.hasTextState.bindStateTo(::updateClearIcon)
            pm.resultCommand.bindTo(::onWeightSelected)

            // Shows a phone keypad. Any characters it allows beyond digits and separators are
            // removed by the model's onRawInput.
            weightInput.inputView.inputType = InputType.TYPE_CLASS_PHONE

            bindInputControl(pm.weightInput, weightInput.inputView)
            pm.weightInput.error.bindStateTo(::onErrorTextChanged)

            // The icon is the close icon only while there is text, and tapping it asks the model
            // to clear the input.
            weightInput.setOnIconClickListener {
                pm.confirmAction.consumer.accept(Unit)
            }
            weightInput.inputView.requestFocusAndShowKeyboard()

            pm.bannerTextState.bindStateTo(::onBodyTextChanged)
        }
    }

    private fun onSuggestionsChanged(suggestions: List<WeightItem>) {
        adapter.replaceItems(suggestions)
    }

    private fun onErrorTextChanged(text: String) {
        binding.weightInput.setErrorText(text.nullIfEmpty)
    }

    private fun onAssistiveTextChanged(text: String) {
        binding.weightInput.setAssistiveText(text)
    }

    private fun onWeightSelected(weightItem: WeightItem) {
        val data = Intent()
        // Only a gram count crosses the activity boundary, and the item's own getWeightInGrams
        // supplies it.
        data.putExtra(RESULT_WEIGHT_GRAM, weightItem.getWeightInGrams())

        setResult(RESULT_OK, data)
        finish()
    }

    private fun onBodyTextChanged(text: String) {
        binding.infoBanner.setTextBody1(text)
    }

    /**
     * Shows the close icon while the field has text and removes the icon when the field is empty.
     */
    private fun updateClearIcon(show: Boolean) {
        binding.run {
            if (show) {
                weightInput.setIconResource(R.drawable.ic24_action_close)
            } else {
                weightInput.setIconDrawable(null)
            }
        }
    }

    internal companion object {
        private const val ARG_WEIGHT_GRAM = "arg_weight_gram"
        private const val RESULT_WEIGHT_GRAM = "result_weight_gram"

        /**
         * Returns 0 when the result carries no weight.
         */
        fun getResultWeightGram(data: Intent) =
            data.getIntExtra(RESULT_WEIGHT_GRAM, 0)

        fun createIntent(context: Context, weightGram: Int): Intent =
            Intent(context, WeightSuggestScreen::class.java)
                .putExtra(ARG_WEIGHT_GRAM, weightGram)
    }

}
