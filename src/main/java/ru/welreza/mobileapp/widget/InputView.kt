/*
 * A composite text field that inflates a layout with a label, an EditText, a trailing icon, an
 * assistive line and a character counter, then keeps those children in step with a few private
 * fields. Public setters store state and call updateAssistiveText, updateIcon, updateIconPadding
 * or bindIconClick to redraw. Text watchers and the input's focus listener call the same methods,
 * so the clear button, error reset and counter follow typing. An error outranks help text, and the
 * clear button outranks any custom icon. Child view states are saved inside this view's own saved
 * state rather than in the shared container.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import ru.welreza.mobileapp.design.R
import ru.welreza.mobileapp.utils.hideKeyboard
import ru.welreza.mobileapp.utils.restoreChildViewStates
import ru.welreza.mobileapp.utils.saveChildViewStates
import ru.welreza.mobileapp.utils.state.ChildrenSavedState

class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy lookups resolve on first access, so none of these may be read before inflate in init
     * has attached the layout.
     */
    private val rootLayout by lazy { findViewById<ConstraintLayout>(R.id.rootLayout) }
    private val iconView by lazy { findViewById<ImageView>(R.id.icon) }
    val inputView by lazy { findViewById<EditText>(R.id.input) }
    private val labelView by lazy { findViewById<TextView>(R.id.label) }
    private val assistiveTextView by lazy { findViewById<TextView>(R.id.assistiveText) }
    private val counterView by lazy { findViewById<TextView>(R.id.counter) }

    /**
     * Holds the layout's own label state list, so the label can go back to its per-state color
     * after an error has set a single flat color.
     */
    private val labelColors by lazy { labelView.textColors }

    val text: Editable?
        get() = inputView.text

    /**
     * Each assistiveText setter clears the other form, so at most one of text and resource is
     * active; the text is checked first when drawing.
     */
    private var assistiveText: CharSequence = ""

    private var assistiveTextRes: Int = 0

    private var assistiveDrawableRes: Int = 0

    /**
     * Same pairing as the assistive fields: setErrorText clears whichever form it does not set.
     */
    private var errorText: CharSequence = ""

    private var errorTextRes: Int = 0

    /**
     * Attached only through setAutoErrorReset; the first edit after an error clears both error
     * forms and redraws, and the check skips redrawing on edits when no error is set.
     */
    private val autoErrorResetWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (errorText.isNotEmpty() || errorTextRes != 0) {
                errorText = ""
                errorTextRes = 0
                updateAssistiveText()
            }
        }
    }

    private var errorDrawableRes: Int = 0

    /**
     * After each edit it writes the pattern with length and limit, e.g. five typed characters and
     * the default limit give arguments 5 and 200.
     */
    private val counterWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            if (counterEnabled) {
                counterView.text =
                    context.getString(R.string.character_counter_pattern, s.length, maxLength)
            }
        }
    }

    /**
     * Starts false, so the default setCounterEnabled(false) in applyAttributes changes nothing and
     * the counter keeps the visibility the layout gives it.
     */
    private var counterEnabled = false

    /**
     * Zero until applyAttributes sets it from the attribute or MAX_ALLOWED_LENGTH.
     */
    private var maxLength = 0

    /**
     * shouldShowClear depends on the text being non-blank, so the icon, its padding and its click
     * action are re-evaluated after every edit.
     */
    private val clearTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            updateIcon()
            updateIconPadding()
            bindIconClick()
        }
    }

    private var clearTextMode = false

    private var iconRes: Int = 0

    private var iconDrawable: Drawable? = null

    private var iconTint: ColorStateList? = null

    private var onIconClickListener: OnClickListener? = null

    /**
     * The EditText's own listener, kept so setReadOnly(false) can put back what read-only mode
     * replaced with null.
     */
    private var defaultKeyListener: KeyListener? = null

    init {
        inflate(context, R.layout.design_input_view, this)
        // The label's state list is read here, before any setter can replace the label color.
        labelColors

        // Captured before applyAttributes, because a read-only attribute would otherwise null the
        // listener first and it could never be restored.
        defaultKeyListener = inputView.keyListener

        applyAttributes(context, attrs)

        // The clear button needs focus, so gaining or losing focus shows or hides it and
        // recomputes padding and the click action.
        inputView.setOnFocusChangeListener { _, _ ->
            updateIcon()
            updateIconPadding()
            bindIconClick()
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.InputView)

        try {
            if (ta.hasValue(R.styleable.InputView_design_label)) {
                setLabel(ta.getString(R.styleable.InputView_design_label))
            }

            if (ta.hasValue(R.styleable.InputView_design_text)) {
                setText(ta.getString(R.styleable.InputView_design_text))
            }

            if (ta.hasValue(R.styleable.InputView_design_hint)) {
                setHint(ta.getString(R.styleable.InputView_design_hint))
            }

            if (ta.hasValue(R.styleable.InputView_design_assistiveText)) {
                setAssistiveText(ta.getString(R.styleable.InputView_design_assistiveText))
            }

            if (ta.hasValue(R.styleable.InputView_design_assistiveDrawable)) {
                setAssistiveDrawable(ta.getResourceId(R.styleable.InputView_design_assistiveDrawable, 0))
            }

            if (ta.hasValue(R.styleable.InputView_design_errorDrawable)) {
                setErrorDrawable(ta.getResourceId(R.styleable.InputView_design_errorDrawable, 0))
            }

            if (ta.hasValue(R.styleable.InputView_design_icon)) {
                setIconResource(ta.getResourceId(R.styleable.InputView_design_icon, 0))
            }

            if (ta.hasValue(R.styleable.InputView_design_iconTint)) {
                setIconTint(ta.getColorStateList(R.styleable.InputView_design_iconTint))
            }

            if (ta.hasValue(R.styleable.InputView_design_read_only)) {
                setReadOnly(ta.getBoolean(R.styleable.InputView_design_read_only, false))
            }

            // These setters always run, with defaults when the attribute is absent, unlike the
            // hasValue-guarded ones above.
            setClearTextMode(ta.getBoolean(R.styleable.InputView_design_clearTextMode, false))

            // Runs before setCounterEnabled, so the counter's first text already shows the final
            // limit.
            setMaxLength(ta.getInteger(R.styleable.InputView_design_maxLength, MAX_ALLOWED_LENGTH))

            setCounterEnabled(ta.getBoolean(R.styleable.InputView_design_counterEnabled, false))

            setMaxLines(ta.getInteger(R.styleable.InputView_design_maxLines, 3))

            // Runs after setMaxLines, so whatever single-line mode does to the line count is
            // applied last.
            if (ta.hasValue(R.styleable.InputView_design_singleLine)) {
                setSingleLine(ta.getBoolean(R.styleable.InputView_design_singleLine, false))
            }
        } finally {
            ta.recycle()
        }
    }

    /**
     * All three must hold: clear mode on, focus held, and text with at least one non-whitespace
     * character; text of only spaces shows no clear button.
     */
    private fun shouldShowClear() = clearTextMode && !text.isNullOrBlank() && inputView.hasFocus()

    /**
     * Label color and background test isNotEmpty, while the message tests isNotBlank, so an error
     * text of only spaces turns the label and background to the error look and then falls through
     * to help text or hides the line.
     */
    private fun updateAssistiveText() {
        if (errorText.isNotEmpty() || errorTextRes != 0) {
            labelView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_cabernet
                )
            )
            inputView.setBackgroundResource(R.drawable.design_input_view_background_error)
        } else {
            // Picks the saved state list's color for the input's current state, e.g. its focused
            // color, with 0 if none matches.
            labelView.setTextColor(
                labelColors.getColorForState(inputView.drawableState, 0)
            )
            inputView.setBackgroundResource(R.drawable.design_input_view_background_default)
        }

        val showError = errorText.isNotBlank() || errorTextRes != 0
        val showHelp = assistiveText.isNotBlank() || assistiveTextRes != 0

        when {
            showError -> {
                assistiveTextView.visibility = VISIBLE

                assistiveTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.common_cabernet
                    )
                )

                when {
                    errorText.isNotBlank() -> assistiveTextView.text = errorText
                    errorTextRes != 0 -> assistiveTextView.setText(errorTextRes)
                }

                // A start-side drawable tinted like the text; when none is set, any drawable left
                // from a previous help or error state is removed.
                if (errorDrawableRes != 0) {
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        assistiveTextView,
                        errorDrawableRes,
                        0,
                        0,
                        0
                    )
                    TextViewCompat.setCompoundDrawableTintList(
                        assistiveTextView,
                        ContextCompat.getColorStateList(
                            context,
                            R.color.common_cabernet
                        )
                    )
                } else {
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(assistiveTextView, 0, 0, 0, 0)
                }
            }
            showHelp -> {
                assistiveTextView.visibility = VISIBLE

                assistiveTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.grayscale_stone
                    )
                )

                when {
                    assistiveText.isNotBlank() -> assistiveTextView.text = assistiveText
                    assistiveTextRes != 0 -> assistiveTextView.setText(assistiveTextRes)
                }

                // Same drawable handling as the error branch, with the help color.
                if (assistiveDrawableRes != 0) {
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        assistiveTextView,
                        assistiveDrawableRes,
                        0,
                        0,
                        0
                    )
                    TextViewCompat.setCompoundDrawableTintList(
                        assistiveTextView,
                        ContextCompat.getColorStateList(
                            context,
                            R.color.grayscale_stone
                        )
                    )
                } else {
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(assistiveTextView, 0, 0, 0, 0)
                }
            }
            else -> {
                // Only visibility changes; text and drawable stay until the next shown state
                // replaces them.
                assistiveTextView.visibility = GONE
            }
        }
    }

    /**
     * Priority order: clear button, then icon resource, then icon drawable, else hidden. The clear
     * button uses its own tint and ignores iconTint.
     */
    private fun updateIcon() {
        when {
            shouldShowClear() -> {
                iconView.setImageResource(R.drawable.ic24_action_close)
                iconView.imageTintList = ContextCompat.getColorStateList(
                    iconView.context,
                    R.color.grayscale_stone
                )
                iconView.visibility = VISIBLE
            }
            iconRes != 0 -> {
                iconView.setImageResource(iconRes)
                iconView.imageTintList = iconTint
                iconView.visibility = VISIBLE
            }
            iconDrawable != null -> {
                iconView.setImageDrawable(iconDrawable)
                iconView.imageTintList = iconTint
                iconView.visibility = VISIBLE
            }
            else -> {
                iconView.visibility = GONE
            }
        }
    }

    private fun updateIconPadding() {
        // Width is 0 before the first layout pass; e.g. a 24px icon with 16px spacing gives 24 +
        // 16 * 2 = 56px of end padding.
        val padding = if (iconView.drawable != null) {
            iconView.width + resources.getDimensionPixelSize(R.dimen.spacebar_16dp) * 2
        } else {
            0
        }

        // keeps the input text from running under the icon
        ViewCompat.setPaddingRelative(this.inputView, 0, 0, padding, 0)
    }

    /**
     * Uses the current text length, 0 when text is null, so it can run before any edit has fired
     * counterWatcher.
     */
    private fun updateCounter() {
        counterView.text =
            context.getString(R.string.character_counter_pattern, text?.length ?: 0, maxLength)
    }

    /**
     * The choice between clearing and the external listener is made at click time, from the state
     * then current.
     */
    private fun bindIconClick() {
        iconView.setOnClickListener { view ->
            when {
                // Clearing fires the text watchers, so clearTextWatcher then hides the clear
                // button because the text is blank.
                shouldShowClear() -> inputView.text.clear()
                else -> onIconClickListener?.onClick(view)
            }
        }
    }

    fun addTextWatcher(listener: TextWatcher) {
        inputView.addTextChangedListener(listener)
    }

    fun removeTextWatcher(listener: TextWatcher) {
        inputView.removeTextChangedListener(listener)
    }

    /**
     * Touches only the inner root layout's left and right padding; top and bottom are kept.
     */
    fun resetRootPadding() {
        rootLayout.updatePadding(left = 0, right = 0)
    }

    /**
     * Runs when a child's drawable state changes, such as focus, so the label color follows the
     * input; it repeats the label part of updateAssistiveText without touching the background.
     */
    override fun childDrawableStateChanged(child: View?) {
        super.childDrawableStateChanged(child)
        if (errorText.isNotEmpty() || errorTextRes != 0) {
            labelView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_cabernet
                )
            )
        } else {
            labelView.setTextColor(
                labelColors.getColorForState(inputView.drawableState, 0)
            )
        }
    }

    // children states are kept in ChildrenSavedState instead of the shared container
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Only this view is thawed from the container; children come back from ChildrenSavedState
        // in onRestoreInstanceState.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Other state types go straight to the superclass and child states are left untouched.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        when {
            state is ChildrenSavedState -> {
                super.onRestoreInstanceState(state.superState)
                state.childViewStates?.let { restoreChildViewStates(it) }
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the superclass state and attaches the result of saveChildViewStates, matching the
     * freeze-self-only dispatch above.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val state = ChildrenSavedState(superState)
        state.childViewStates = saveChildViewStates()
        return state
    }

    /**
     * Shown only while help text is visible and no error is set.
     */
    fun setAssistiveDrawable(@DrawableRes drawableRes: Int) {
        assistiveDrawableRes = drawableRes
        updateAssistiveText()
    }

    fun setAssistiveText(text: CharSequence?) {
        assistiveText = text ?: ""
        assistiveTextRes = 0
        updateAssistiveText()
    }

    fun setAssistiveText(textRes: Int) {
        assistiveTextRes = textRes
        assistiveText = ""
        updateAssistiveText()
    }

    /**
     * Removing first means repeated enabling never adds the watcher twice.
     */
    fun setAutoErrorReset(enabled: Boolean) {
        removeTextWatcher(autoErrorResetWatcher)
        if (enabled) {
            addTextWatcher(autoErrorResetWatcher)
        }
    }

    /**
     * Acting only on a change keeps at most one clearTextWatcher attached.
     */
    fun setClearTextMode(enable: Boolean) {
        if (clearTextMode != enable) {
            removeTextWatcher(clearTextWatcher)

            if (enable) {
                addTextWatcher(clearTextWatcher)
            }
            clearTextMode = enable
            updateIcon()
            bindIconClick()
        }
    }

    /**
     * The counter text is written at once because counterWatcher only fires on the next edit.
     */
    fun setCounterEnabled(enable: Boolean) {
        if (counterEnabled != enable) {
            removeTextWatcher(counterWatcher)

            if (enable) {
                addTextWatcher(counterWatcher)
                updateCounter()
            }

            counterView.visibility = if (enable) VISIBLE else GONE
            counterEnabled = enable
        }
    }

    /**
     * Enabled state is forwarded because setEnabled on a ViewGroup does not reach its children.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        inputView.isEnabled = enabled
    }

    fun setErrorDrawable(@DrawableRes drawableRes: Int) {
        errorDrawableRes = drawableRes
        updateAssistiveText()
    }

    fun setErrorText(text: CharSequence?) {
        errorText = text ?: ""
        errorTextRes = 0
        updateAssistiveText()
    }

    fun setErrorText(textRes: Int) {
        errorTextRes = textRes
        errorText = ""
        updateAssistiveText()
    }

    fun setHint(hint: String?) {
        inputView.hint = hint
    }

    fun setHint(hintId: Int) {
        inputView.setHint(hintId)
    }

    /**
     * Setting one icon source clears the other, otherwise updateIcon would keep showing an earlier
     * resource, which has priority over the drawable.
     */
    fun setIconDrawable(drawable: Drawable?) {
        iconDrawable = drawable
        iconRes = 0
        updateIcon()
        updateIconPadding()
    }

    fun setIconResource(@DrawableRes iconRes: Int) {
        this.iconRes = iconRes
        iconDrawable = null
        updateIcon()
        updateIconPadding()
    }

    fun setIconTint(tint: ColorStateList?) {
        iconTint = tint
        updateIcon()
    }

    fun setLabel(text: CharSequence?) {
        // Only null hides the label; an empty string keeps it visible.
        labelView.visibility = if (text != null) VISIBLE else GONE
        labelView.text = text
    }

    fun setLabel(labelRes: Int) {
        labelView.visibility = if (labelRes != 0) VISIBLE else GONE
        labelView.setText(labelRes)
    }

    /**
     * A negative value removes all input filters, not only the length limit; zero allows no input
     * at all. Assigning filters replaces any set directly on inputView.
     */
    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength

        if (counterEnabled) {
            updateCounter()
        }

        when {
            maxLength >= 0 -> inputView.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            else -> inputView.filters = arrayOf()
        }
    }

    fun setMaxLines(maxLines: Int) {
        inputView.maxLines = maxLines
    }

    fun setOnIconClickListener(listener: OnClickListener?) {
        onIconClickListener = listener
        bindIconClick()
    }

    /**
     * Read-only mode removes the key listener and all click and focus abilities; passing false
     * restores the listener captured in init.
     */
    fun setReadOnly(readOnly: Boolean) {
        if (readOnly && inputView.hasFocus()) {
            hideKeyboard()
        }

        // if KeyListener is null EditText become not editable
        // see TextView#setKeyListener and TextView#getKeyListener
        inputView.keyListener = if (readOnly) null else defaultKeyListener
        inputView.isClickable = !readOnly
        inputView.isLongClickable = !readOnly
        inputView.isFocusableInTouchMode = !readOnly
        inputView.isFocusable = !readOnly
    }

    fun setSingleLine(singleLine: Boolean) {
        inputView.setSingleLine(singleLine)
    }

    /**
     * Setting text fires the attached watchers, so with auto reset on, any error shown is cleared.
     */
    fun setText(value: CharSequence?) {
        inputView.setText(value)
    }

    fun setText(textRes: Int) {
        inputView.setText(textRes)
    }

    companion object {
        /**
         * Default limit when the maxLength attribute is absent.
         */
        private const val MAX_ALLOWED_LENGTH = 200
    }
}
