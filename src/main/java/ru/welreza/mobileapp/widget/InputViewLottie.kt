/*
 * Builds a compound text field on a ConstraintLayout from an inflated layout holding a label, an
 * EditText, an assistive line, a character counter and a Lottie icon. Each setter stores its value
 * and, for error or assistive content, calls refreshAssistiveState, which decides label color,
 * input background and the assistive line; error content always wins over assistive content. Two
 * TextWatchers can be attached to the EditText: one clears the error on any edit, the other
 * rewrites the counter. Child view states are frozen into one private SparseArray carried inside
 * this view's own saved state, so the parent container never sees the children's ids.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import com.airbnb.lottie.LottieAnimationView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.lottie.applyTint

import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.extensions.getColor
import ru.welreza.android.utils.extensions.getColorStateList

/**
 * The constructor runs init, so the layout is inflated before any lazy child lookup or setter
 * runs.
 */
class InputViewLottie @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrSet, defStyleAttr) {

    /**
     * Each lookup runs on first access and is then cached; all first accesses happen in init after
     * inflation.
     */
    private val lottieIconViewLazy = lazy { findLottieIconView() }
    private val inputViewLazy = lazy { findInputView() }
    private val labelViewLazy = lazy { findLabelView() }
    private val assistiveTextViewLazy = lazy { findAssistiveTextView() }
    private val counterViewLazy = lazy { findCounterView() }
    /**
     * Holds the label's original color state list; setTextColor with one color replaces the
     * label's textColors, so without this cached list the normal state colors would be lost after
     * the first error.
     */
    private val labelColorsLazy = lazy { getLabelTextColors() }

    val inputView: EditText get() = inputViewLazy.value
    private val lottieIconView: LottieAnimationView get() = lottieIconViewLazy.value
    private val labelView: TextView get() = labelViewLazy.value
    private val assistiveTextView: TextView get() = assistiveTextViewLazy.value
    private val counterView: TextView get() = counterViewLazy.value
    private val labelColors: ColorStateList get() = labelColorsLazy.value

    /**
     * Null means setLottieIconTint tints with the error color.
     */
    private var lottieIconTint: Int? = null

    /**
     * Assistive and error content each keep either literal text or a resource id; their setters
     * zero the other one, so at most one of the pair is set.
     */
    private var assistiveTextColor: ColorStateList? = null
    private var assistiveText: CharSequence = ""
    private var assistiveTextResId: Int = 0
    private var assistiveDrawableRes: Int = 0

    private var errorText: CharSequence = ""
    private var errorTextResId: Int = 0
    private var errorDrawableRes: Int = 0

    /**
     * Shown by the counter and enforced by a LengthFilter; a negative value removes all input
     * filters.
     */
    private var maxLength: Int = 0
    private var counterEnabled: Boolean = false

    /**
     * Captured in init so that leaving read-only mode can restore typing.
     */
    private var defaultKeyListener: KeyListener? = null

    /**
     * The guard skips refreshing on edits when no error is set; when one is set, the first edit
     * clears both error fields and redraws the normal state.
     */
    private val errorResetWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (errorText.isNotEmpty() || errorTextResId != 0) {
                errorText = ""
                errorTextResId = 0
                refreshAssistiveState()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * For example, 5 typed characters with maxLength 200 pass 5 and 200 into the counter pattern.
     */
    private val counterWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (counterEnabled) {
                counterView.text = context.getString(R.string.character_counter_pattern, s.length, maxLength)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Order matters: inflation must precede lookups, the label colors must be cached before any
     * setter recolors the label, and the key listener must be captured before the read_only
     * attribute can null it.
     */
    init {
        View.inflate(context, R.layout.custom_input_view_lottie, this)
        // The label's state list is read here, before any setter can replace the label color.
        labelColorsLazy.value
        defaultKeyListener = inputView.keyListener
        applyAttributes(context, attrSet)
    }

    fun getText(): Editable? = inputView.text

    fun addTextWatcher(watcher: TextWatcher) {
        inputView.addTextChangedListener(watcher)
    }

    fun removeTextWatcher(watcher: TextWatcher) {
        inputView.removeTextChangedListener(watcher)
    }

    /**
     * Any child's state change recolors the label from the input's drawable state, so focus or
     * pressed states on the EditText drive the label color; color 0 is used if no state matches,
     * and an active error forces the error color instead.
     */
    override fun childDrawableStateChanged(child: View) {
        super.childDrawableStateChanged(child)
        val hasError = errorText.isNotEmpty() || errorTextResId != 0

        if (hasError) {
            labelView.setTextColor(ContextCompat.getColor(context, errorColorRes))
        } else {
            labelView.setTextColor(labelColors.getColorForState(inputView.drawableState, 0))
        }
    }

    // Children states are stored together in onSaveInstanceState, not per child id
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) =
        dispatchThawSelfOnly(container)

    /**
     * Saves only this view's own entry; children are collected separately in onSaveInstanceState.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) =
        dispatchFreezeSelfOnly(container)

    /**
     * A state that is not a ChildrenSavedState is passed to super unchanged, and a null child
     * array skips child restoration.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val restoredState = state as? ChildrenSavedState

        if (restoredState != null) {
            super.onRestoreInstanceState(restoredState.superState)
            restoredState.childStates?.let {
                restoreChildrenState(it)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the superclass state and attaches a fresh array with every child's hierarchy state.
     */
    override fun onSaveInstanceState(): Parcelable = ChildrenSavedState(super.onSaveInstanceState()).also { savedState ->
        savedState.childStates = saveChildrenState()
    }

    /**
     * The drawable appears only while no error is shown, tinted with the default assistive color.
     */
    fun setAssistiveDrawable(@DrawableRes drawableRes: Int) {
        assistiveDrawableRes = drawableRes
        refreshAssistiveState()
    }

    /**
     * Null becomes empty; empty or blank text with no resource id hides the assistive line.
     */
    fun setAssistiveText(text: CharSequence?) {
        assistiveText = text ?: ""
        assistiveTextResId = 0
        refreshAssistiveState()
    }

    fun setAssistiveText(textRes: Int) {
        assistiveTextResId = textRes
        assistiveText = ""
        refreshAssistiveState()
    }

    /**
     * Applied at once and remembered, because an error recolors the line and refreshAssistiveState
     * reapplies this color when assistive text returns.
     */
    fun setAssistiveTextColor(textColor: ColorStateList?) {
        assistiveTextColor = textColor
        assistiveTextView.setTextColor(assistiveTextColor)
    }

    /**
     * Be carefull using this method if ErrorText is set
     * because this mehod will cause clearing error text and hide error icon
     */
    fun setAutoErrorReset(enabled: Boolean) {
        // Removing first keeps repeated enable calls from registering the watcher twice.
        removeTextWatcher(errorResetWatcher)

        if (enabled) {
            addTextWatcher(errorResetWatcher)
        }
    }

    /**
     * Acts only on a real change; enabling writes the count immediately, because the watcher fires
     * only on later edits.
     */
    fun setCounterEnabled(enabled: Boolean) {
        if (counterEnabled != enabled) {
            removeTextWatcher(counterWatcher)

            if (enabled) {
                addTextWatcher(counterWatcher)
                updateCounterText()
            }

            counterView.isVisible = enabled
            counterEnabled = enabled
        }
    }

    /**
     * Keeps the EditText's enabled state in step with the container.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        inputView.isEnabled = enabled
    }

    fun setErrorDrawable(@DrawableRes drawableRes: Int) {
        errorDrawableRes = drawableRes
        refreshAssistiveState()
    }

    /**
     * Null clears the error when no resource id is set; blank but non-empty text such as a space
     * still gives the red label and error background, yet the assistive line shows assistive
     * content instead.
     */
    fun setErrorText(text: CharSequence?) {
        errorText = text ?: ""
        errorTextResId = 0
        refreshAssistiveState()
    }

    fun setErrorText(textRes: Int) {
        errorTextResId = textRes
        errorText = ""
        refreshAssistiveState()
    }

    fun setHint(hint: String?) {
        inputView.hint = hint
    }

    fun setHint(hintRes: Int) {
        inputView.setHint(hintRes)
    }

    /**
     * Null hides the label, while an empty string keeps it visible.
     */
    fun setLabel(label: CharSequence?) {
        labelView.isVisible = label != null
        labelView.text = label
    }

    fun setLabel(labelRes: Int) {
        labelView.isVisible = labelRes != 0
        labelView.setText(labelRes)
    }

    /**
     * Null and 0 both hide the icon; padding is recomputed only when an animation is set.
     */
    fun setLottieIconResource(@RawRes rawRes: Int?) {
        lottieIconView.isVisible = rawRes != null && rawRes != 0

        if (rawRes != null && rawRes != 0) {
            lottieIconView.setAnimation(rawRes)
            updateIconPadding()
        }
    }

    /**
     * Stores the tint and applies it at once; a null tint uses the error color.
     */
    fun setLottieIconTint(@ColorRes lottieIconTint: Int?) {
        this.lottieIconTint = lottieIconTint

        lottieIconView.applyTint(
            getColor(this.lottieIconTint ?: errorColorRes)
        )
    }

    /**
     * Assigning filters replaces every existing input filter, not only a previous length filter.
     */
    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength

        if (counterEnabled) {
            updateCounterText()
        }

        if (maxLength >= 0) {
            inputView.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        } else {
            inputView.filters = emptyArray()
        }
    }

    fun setMaxLines(maxLines: Int) {
        inputView.maxLines = maxLines
    }

    /**
     * The wrapped listener receives this compound view, not the icon, as the clicked view.
     */
    fun setOnLottieIconClickListener(onLottieIconClickListener: View.OnClickListener?) {
        if (onLottieIconClickListener != null) {
            lottieIconView.setOnClickListener {
                onLottieIconClickListener.onClick(this)
            }
        } else {
            lottieIconView.setOnClickListener(null)
        }
    }

    /**
     * The keyboard is hidden only if the input held focus; dropping the key listener blocks
     * typing, and the focus and click flags stop the field from taking focus or showing selection
     * menus.
     */
    fun setReadOnly(readOnlyMode: Boolean) {
        if (readOnlyMode && inputView.hasFocus()) {
            AppUtils.hideKeyboard(this)
        }

        inputView.keyListener = if (readOnlyMode) null else defaultKeyListener
        inputView.isClickable = !readOnlyMode
        inputView.isLongClickable = !readOnlyMode
        inputView.isFocusableInTouchMode = !readOnlyMode
        inputView.isFocusable = !readOnlyMode
    }

    fun setText(textRes: Int) {
        inputView.setText(textRes)
    }

    fun setText(text: CharSequence?) {
        inputView.setText(text)
    }

    /**
     * Optional attributes are applied only when present; assistive color, max length (default
     * 200), counter (default off) and max lines (default 3) are always applied, with max length
     * before the counter so the counter's first text uses it.
     */
    private fun applyAttributes(context: Context, attrSet: AttributeSet?) {
        context.obtainStyledAttributes(attrSet, R.styleable.InputViewLottie).apply {
            try {
                if (hasValue(R.styleable.InputViewLottie_custom_label)) {
                    setLabel(getString(R.styleable.InputViewLottie_custom_label))
                }

                if (hasValue(R.styleable.InputViewLottie_custom_text)) {
                    setText(getString(R.styleable.InputViewLottie_custom_text))
                }

                if (hasValue(R.styleable.InputViewLottie_custom_hint)) {
                    setHint(getString(R.styleable.InputViewLottie_custom_hint))
                }

                if (hasValue(R.styleable.InputViewLottie_custom_assistiveText)) {
                    setAssistiveText(getString(R.styleable.InputViewLottie_custom_assistiveText))
                }

                if (hasValue(R.styleable.InputViewLottie_custom_assistiveDrawable)) {
                    setAssistiveDrawable(
                        getResourceId(
                            R.styleable.InputViewLottie_custom_assistiveDrawable,
                            0
                        )
                    )
                }

                if (hasValue(R.styleable.InputViewLottie_custom_errorDrawable)) {
                    setErrorDrawable(getResourceId(R.styleable.InputViewLottie_custom_errorDrawable, 0))
                }

                if (hasValue(R.styleable.InputViewLottie_custom_lottieIcon)) {
                    setLottieIconResource(getResourceId(R.styleable.InputViewLottie_custom_lottieIcon, 0))
                }

                if (hasValue(R.styleable.InputViewLottie_custom_lottieIconTint)) {
                    // The default color is returned only when the attribute is present but is not
                    // a resource reference.
                    setLottieIconTint(getResourceId(R.styleable.InputViewLottie_custom_lottieIconTint, defaultIconTintRes))
                }

                if (hasValue(R.styleable.InputViewLottie_custom_read_only)) {
                    setReadOnly(getBoolean(R.styleable.InputViewLottie_custom_read_only, false))
                }

                // Falls back to the default assistive color resource when the XML gives no color.
                setAssistiveTextColor(
                    getColorStateList(R.styleable.InputViewLottie_custom_assistiveTextColor)
                        ?: this@InputViewLottie.getColorStateList(defaultAssistiveColorRes)
                )

                setMaxLength(getInteger(R.styleable.InputViewLottie_custom_maxLength, 200))
                setCounterEnabled(getBoolean(R.styleable.InputViewLottie_custom_counterEnabled, false))
                setMaxLines(getInteger(R.styleable.InputViewLottie_custom_maxLines, 3))

            } finally {
                // Runs in finally so the TypedArray is recycled even if a setter throws.
                recycle()
            }
        }
    }

    private fun findAssistiveTextView() = findViewById<TextView>(R.id.assistiveText)

    private fun findCounterView() = findViewById<TextView>(R.id.counter)

    private fun findInputView() = findViewById<EditText>(R.id.input)

    private fun getLabelTextColors() = labelView.textColors

    private fun findLabelView() = findViewById<TextView>(R.id.label)

    private fun findLottieIconView() = findViewById<LottieAnimationView>(R.id.lottieIcon)

    /**
     * Decides the look in a fixed order: error state colors label and background, then the
     * assistive line shows error content, else assistive content, else is hidden.
     */
    private fun refreshAssistiveState() {
        val hasError = errorText.isNotEmpty() || errorTextResId != 0

        if (hasError) {
            labelView.setTextColor(ContextCompat.getColor(context, errorColorRes))
            inputView.setBackgroundResource(R.drawable.design_input_view_background_error)
        } else {
            labelView.setTextColor(labelColors.getColorForState(inputView.drawableState, 0))
            inputView.setBackgroundResource(R.drawable.design_input_view_background_default)
        }

        // Uses isNotBlank while hasError uses isNotEmpty, so blank error text affects label and
        // background but not the assistive line.
        val showError = errorText.isNotBlank() || errorTextResId != 0

        if (showError) {
            assistiveTextView.isVisible = true

            assistiveTextView.setTextColor(ContextCompat.getColor(context, errorColorRes))

            // Literal text is checked before the resource id, though the setters keep only one of
            // them set.
            when {
                errorText.isNotBlank() -> assistiveTextView.text = errorText
                errorTextResId != 0 -> assistiveTextView.setText(errorTextResId)
            }

            when {
                errorDrawableRes != 0 -> {
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(assistiveTextView, errorDrawableRes, 0, 0, 0)

                    // The error icon is tinted with the error color regardless of its own colors.
                    TextViewCompat.setCompoundDrawableTintList(
                        assistiveTextView,
                        ContextCompat.getColorStateList(context, errorColorRes)
                    )
                }
                else -> {
                    // Clears any icon left from an earlier assistive or error state.
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(assistiveTextView, 0, 0, 0, 0)
                }
            }

            return
        }

        val hasAssistive = assistiveText.isNotBlank() || assistiveTextResId != 0

        if (hasAssistive) {
            assistiveTextView.isVisible = true

            assistiveTextView.setTextColor(assistiveTextColor)

            when {
                assistiveText.isNotBlank() -> assistiveTextView.text = assistiveText
                assistiveTextResId != 0 -> assistiveTextView.setText(assistiveTextResId)
            }

            when {
                assistiveDrawableRes != 0 ->  {
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(assistiveTextView, assistiveDrawableRes, 0, 0, 0)

                    // The assistive icon uses the default assistive color, not assistiveTextColor.
                    TextViewCompat.setCompoundDrawableTintList(
                        assistiveTextView,
                        ContextCompat.getColorStateList(context, defaultAssistiveColorRes)
                    )
                }

                else -> TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(assistiveTextView, 0, 0, 0, 0)
            }

            return
        } else {
            // With neither error nor assistive content the line is hidden but its previous text
            // and drawable remain.
            assistiveTextView.isVisible = false
        }
    }

    private fun updateIconPadding() {
        val paddingEnd = if (lottieIconView.isVisible) {
            // For example, an icon 60 px wide with the dimension at 40 px gives 60 + 80 = 140 px
            // of end padding; the width is whatever the icon has measured at the time of the call.
            lottieIconView.width + resources.getDimensionPixelSize(R.dimen.spacebar_16dp) * 2
        } else {
            0
        }

        ViewCompat.setPaddingRelative(inputView, 0, 0, paddingEnd, 0)
    }

    private fun updateCounterText() {
        // A null text counts as length 0.
        counterView.text = context.getString(R.string.character_counter_pattern, getText()?.length ?: 0, maxLength)
    }

    /**
     * Color resource ids shared by every instance: error, default assistive, and default icon
     * tint.
     */
    companion object {
        private val errorColorRes = R.color.common_cabernet
        private val defaultAssistiveColorRes = R.color.grayscale_stone
        private val defaultIconTintRes = R.color.grayscale_carbon
    }
}

/**
 * Each child reads its own entries by id from the array, so the array must be one built by
 * saveChildrenState for the same layout.
 */
fun ViewGroup.restoreChildrenState(childViewStates: SparseArray<Parcelable>) {
    children.forEach {
        it.restoreHierarchyState(childViewStates)
    }
}

/**
 * Builds a new array in which each child stores its hierarchy state by its id; two children with
 * the same id would overwrite each other's entry.
 */
fun ViewGroup.saveChildrenState() = SparseArray<Parcelable>().apply {
    children.forEach {
        it.saveHierarchyState(this)
    }
}
