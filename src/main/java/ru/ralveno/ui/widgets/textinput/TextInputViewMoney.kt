/*
 * Specializes TextInputView for entering a money amount: once the edit text is ready, it limits
 * input to digits and a separator, adds a regex filter and a formatting watcher, sets a ruble
 * suffix and inserts a CommissionView above the helper text. A focus observer centers or
 * start-aligns the edit text. That observer and refreshPlaceholder together decide when the
 * currency suffix is shown. Tapping a bubble in the lazily built bubble list fills in both the
 * amount and the currency.
 */
package ru.ralveno.ui.widgets.textinput

import android.content.Context
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer

import d4.AmountFormatter
import d4.AmountTextWatcher
import d4.FocusState

import e4.InputFilters.AmountInputFilter
import e4.RegexMatcher

import java.lang.ref.WeakReference

import kotlin.Pair

import ru.ralveno.utils.DimensionUtils

import ru.ralveno.sdk.R
import ru.ralveno.ui.widgets.CommissionView
import ru.ralveno.ui.widgets.controls.MoneyBubbleList

class TextInputViewMoney @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0) : TextInputView(context, attributeSet, defStyleAttr) {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    val commission by lazy { CommissionView(context, null, 0).apply { id = View.generateViewId() } }

    /**
     * Accepts the empty string and rejects a leading zero followed by a digit. It allows digits
     * and spaces, then an optional dot or comma with at most two decimals; for example "1 500,25"
     * matches, while "05" and "1.234" do not.
     */
    val amountRegex = Regex("^(?!0\\d)([ 0-9]+[.,]?\\d{0,2})?$")
    val amountFilter = AmountInputFilter(WeakReference(editTextContainer), RegexMatcher(amountRegex))
    private val formatter by lazy { AmountTextWatcher(WeakReference(editText)) }

    /**
     * Formats the bubble's amount into the field and takes its currency string; going through the
     * currencySign setter also refreshes the suffix.
     */
    val onBubbleClickedDefault: (Pair<Double, String>) -> Unit = { pair ->
        editText.setText(AmountFormatter.format(pair.first, null))
        currencySign = pair.second
    }

    val bubbles by lazy {
        MoneyBubbleList(context, null, 0).apply {
            id = View.generateViewId()
            onBubbleClicked = onBubbleClickedDefault
        }
    }

    private val textInputFrame by lazy { findViewById<ConstraintLayout>(R.id.text_input_frame) }

    /**
     * Assigning the current value does nothing; any other value becomes the suffix with a leading
     * space, so "₽" gives " ₽".
     */
    var currencySign: String = ""
    set(value) {
        if (field == value) {
            return
        }

        field = value

        suffix = " $field"
    }

    init {
        TextView(context).apply {
            id = View.generateViewId()
            alpha = 0.6f
            setTextAppearance(context, R.style.TextStyle_TextInput_Amount)
        }
    }

    /**
     * Both branches keep wrap-content width and change only the horizontal bias: 0.5 centers the
     * text while focused, 0 pins it to the start. A null state reaches the non-null assertion at
     * the end and throws.
     */
    val observer = object : Observer<FocusState?> {
        override fun onChanged(vm: FocusState?) {
            if (vm?.hasFocus == true) {
                val lp = editText.layoutParams as ConstraintLayout.LayoutParams
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.horizontalBias = 0.5f
                editText.layoutParams = lp
            } else {
                val lp = editText.layoutParams as ConstraintLayout.LayoutParams
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.horizontalBias = 0f
                editText.layoutParams = lp
            }

            updateSuffixVisibility(vm!!.hasFocus)
        }
    }

    override fun onEditTextReady(et: EditText) {
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        editText.keyListener = DigitsKeyListener.getInstance("0123456789.,")
        editText.isSingleLine = true

        setTextAppearance(R.style.TextStyle_TextInput_Amount)
        suffixTextView.setTextAppearance(context, R.style.TextStyle_TextInput_Amount)
        suffixTextView.alpha = 0.6f
        textGravity = Gravity.START
        startIcon = null
        if (hint == null) {
            hint = context.getString(R.string.sum)
        }
        // Assigning the array replaces any filters set earlier, leaving the amount filter as the
        // only one.
        editText.filters = arrayOf(amountFilter)
        editText.minWidth = DimensionUtils.dp(16)
        editText.addTextChangedListener(formatter)

        endIcon.clearColorFilter()
        editText.transformationMethod = null

        endIcon = null
        endIconClickListener = null

        addFocusObserver(observer)

        currencySign = "₽"

        placeholderText.setTextAppearance(context, R.style.TextStyle_TextInput)

        with(commission) {
            // The index check inserts the commission view only once, even if this method runs
            // again. The view goes in at index 0 with zero width, so it spans between the start
            // and end constraints.
            if (helpersContainer.indexOfChild(this) == -1) {
                val set = ConstraintSet()
                helpersContainer.addView(commission, 0, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT))
                // Cloning after addView makes the constraint set include the new child before it
                // is connected.
                set.clone(helpersContainer)

                set.connect(this.id, ConstraintSet.TOP, helpersContainer.id, ConstraintSet.TOP, 0)
                set.connect(this.id, ConstraintSet.END, helpersContainer.id, ConstraintSet.END, 0)
                set.connect(this.id, ConstraintSet.START, helpersContainer.id, ConstraintSet.START, 0)

                // The helper text's old top constraint is dropped and re-anchored to the bottom of
                // the commission view, so it sits below it.
                set.clear(helperTextView.id, ConstraintSet.TOP)
                set.connect(helperTextView.id, ConstraintSet.TOP, this.id, ConstraintSet.BOTTOM, 0)
                set.applyTo(helpersContainer)
                commission.visibility = View.VISIBLE
            }
        }

        commission.commissionIncluded = false
        commission.currencySign = currencySign
        commission.commission = null
    }

    override fun refreshPlaceholder() {
        super.refreshPlaceholder()

        // Runs before the focus check so the suffix is updated in both the focused and unfocused
        // cases.
        updateSuffixVisibility(editText.hasFocus())

        if (!editText.hasFocus()) {
            return
        }

        // While focused with empty text, the placeholder is hidden, overriding whatever the base
        // refresh chose.
        if (editText.text.isNullOrEmpty()) {
            placeholderText.visibility = View.INVISIBLE
        }
    }

    fun updateSuffixVisibility(hasFocus: Boolean?) {
        // A null focus value is treated as unfocused; the suffix stays visible if the field has
        // text.
        val focused = hasFocus == true

        suffixTextView.visibility = if (focused || !editText.text.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
