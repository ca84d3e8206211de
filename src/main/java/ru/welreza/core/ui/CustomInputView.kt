/*
 * Compound text input that inflates a layout holding a label, an EditText, a trailing icon, an
 * assistive or error line and a character counter, and configures them from XML attributes and
 * public setters. Setters mostly store state and then call a refresh helper: refreshAssistiveState
 * chooses between the error line, the assistive line or nothing and recolors the label and
 * background, refreshIcon picks the icon, and updateInputPadding reserves end space for it. Three
 * TextWatchers are attached or removed as features are toggled, and each recomputes its part after
 * every edit. Focus changes rerun the icon path, and the children's state is saved inside
 * ChildrenSavedState rather than the window's shared container.
 */
package ru.welreza.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

@Suppress("MemberVisibilityCanBePrivate")
class CustomInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Child views are looked up lazily, so they resolve only after init has inflated the layout.
     * Accessing them before inflation would fail.
     */
    private val iconView: ImageView by lazy { findViewById(R.id.icon) }
    val inputView: EditText by lazy { findViewById(R.id.input) }
    private val labelView: TextView by lazy { findViewById(R.id.label) }
    private val assistiveTextView: TextView by lazy { findViewById(R.id.assistiveText) }
    private val counterView: TextView by lazy { findViewById(R.id.counter) }
    /**
     * This is captured on first use, before any setTextColor(Int) call replaces the label's color
     * list with a single color. In refreshAssistiveState the argument is evaluated first, so the
     * original list is kept.
     */
    private val labelColors: ColorStateList by lazy { labelView.textColors }

    private var maxLength = 0
    private var counterEnabled = DEFAULT_COUNTER_ENABLED
    /**
     * The text form and the resource form of each message exclude each other: each setter clears
     * the other. 0 means no resource.
     */
    private var assistiveText: CharSequence = DEFAULT_ASSISTIVE_TEXT
    private var assistiveTextResId: Int = INVALID_RESOURCE_ID
    private var assistiveDrawableRes: Int = INVALID_RESOURCE_ID
    private var assistiveTextColor: ColorStateList? = null
    private var errorText: CharSequence = DEFAULT_ERROR_TEXT
    private var errorTextRes: Int = INVALID_RESOURCE_ID
    private var errorDrawableRes: Int = INVALID_RESOURCE_ID
    private var clearTextMode: Boolean = DEFAULT_CLEAR_TEXT_MODE
    private var onIconClickListener: OnClickListener? = null
    private var iconRes: Int = INVALID_RESOURCE_ID
    private var iconDrawable: Drawable? = null
    private var iconTint: ColorStateList? = null

    /**
     * Once setAutoErrorReset enables this watcher, any text change after an error clears both
     * error forms. The line then falls back to the assistive text or hides.
     */
    private val autoErrorWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (errorText.isNotEmpty() || errorTextRes != 0) {
                errorText = DEFAULT_ERROR_TEXT
                errorTextRes = INVALID_RESOURCE_ID
                refreshAssistiveState()
            }
        }
    }

    private val counterWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

        // The counter is filled from the current length and maxLength. For example, 5 characters
        // with the default 200 formats the pattern with 5 and 200.
        override fun afterTextChanged(s: Editable) {
            if (counterEnabled) {
                counterView.text = context.getString(
                    R.string.character_counter_pattern,
                    s.length,
                    maxLength
                )
            }
        }
    }

    /**
     * An edit can turn the text blank or non-blank, which switches between the clear button and
     * the configured icon. Icon, padding and click handling are recomputed each time.
     */
    private val clearTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

        override fun afterTextChanged(s: Editable) {
            refreshIcon()
            updateInputPadding()
            bindIconClick()
        }
    }

    init {
        // The layout must be inflated before applyAttributes, because the setters it calls touch
        // the lazy child views.
        inflate(context, R.layout.custom_input_view, this)
        applyAttributes(context, attrs)
        // Focus is one of the conditions for the clear button, so gaining or losing focus shows or
        // hides it.
        inputView.setOnFocusChangeListener { v, hasFocus ->
            refreshIcon()
            updateInputPadding()
            bindIconClick()
        }
    }

    /**
     * This listener fires only when the clear button is not showing; see onIconClick.
     */
    fun setOnIconClickListener(listener: OnClickListener?) {
        onIconClickListener = listener
        bindIconClick()
    }

    fun setHint(@StringRes resId: Int) {
        inputView.setHint(resId)
    }

    fun setHint(hint: String?) {
        inputView.setHint(hint)
    }

    fun setLabel(@StringRes resId: Int) {
        // Passing 0 hides the label and leaves its previous text in place.
        labelView.isVisible = resId != 0
        if (resId != 0) {
            labelView.setText(resId)
        }
    }

    fun setLabel(text: CharSequence?) {
        // A null label hides the view, but an empty string keeps it visible.
        labelView.isVisible = text != null
        labelView.text = text
    }

    fun setText(@StringRes resId: Int) {
        inputView.setText(resId)
    }

    fun setText(text: CharSequence?) {
        inputView.setText(text)
    }

    fun getText(): Editable? = inputView.text

    fun addTextWatcher(textWatcher: TextWatcher) {
        inputView.addTextChangedListener(textWatcher)
    }

    fun removeTextWatcher(textWatcher: TextWatcher) {
        inputView.removeTextChangedListener(textWatcher)
    }

    /**
     * The counter is refreshed here because counterWatcher reacts only to later edits.
     */
    fun setMaxLength(max: Int) {
        maxLength = max
        if (counterEnabled) {
            updateCounter()
        }
        // A negative max removes every filter. Assigning a new array also drops any other
        // InputFilter set on inputView.
        if (maxLength >= 0) {
            inputView.filters = arrayOf(InputFilter.LengthFilter(max))
        } else {
            inputView.filters = arrayOf()
        }
    }

    fun setCounterEnabled(enabled: Boolean) {
        // An unchanged value does nothing. Because the field starts false, a false value from XML
        // leaves counterView's visibility as inflated. The watcher is removed first so it is never
        // attached twice.
        if (counterEnabled != enabled) {
            removeTextWatcher(counterWatcher)
            if (enabled) {
                addTextWatcher(counterWatcher)
                updateCounter()
            }
            counterView.isVisible = enabled
            counterEnabled = enabled
        }
    }

    fun setClearTextMode(enabled: Boolean) {
        // The icon is picked again right away, because the clear button depends on this flag.
        if (clearTextMode != enabled) {
            removeTextWatcher(clearTextWatcher)
            if (enabled) {
                addTextWatcher(clearTextWatcher)
            }
            clearTextMode = enabled
            refreshIcon()
            bindIconClick()
        }
    }

    fun setAssistiveText(text: CharSequence?) {
        // Null is stored as empty text. With no resource set, that hides the assistive line unless
        // an error is active.
        assistiveText = text ?: DEFAULT_ASSISTIVE_TEXT
        assistiveTextResId = INVALID_RESOURCE_ID
        refreshAssistiveState()
    }

    fun setAssistiveText(@StringRes resId: Int) {
        assistiveTextResId = resId
        assistiveText = DEFAULT_ASSISTIVE_TEXT
        refreshAssistiveState()
    }

    fun setAssistiveTextColor(colorStateList: ColorStateList?) {
        assistiveTextColor = colorStateList
        refreshAssistiveState()
    }

    fun setErrorText(text: CharSequence?) {
        errorText = text ?: DEFAULT_ERROR_TEXT
        errorTextRes = INVALID_RESOURCE_ID
        refreshAssistiveState()
    }

    fun setErrorText(@StringRes resId: Int) {
        errorTextRes = resId
        errorText = DEFAULT_ERROR_TEXT
        refreshAssistiveState()
    }

    fun setErrorDrawable(@DrawableRes resId: Int) {
        errorDrawableRes = resId
        refreshAssistiveState()
    }

    fun setAssistiveDrawable(@DrawableRes resId: Int) {
        assistiveDrawableRes = resId
        refreshAssistiveState()
    }

    /**
     * refreshIcon prefers iconRes over iconDrawable, so each setter clears the other to let the
     * latest call take effect.
     */
    fun setIconResource(@DrawableRes iconRes: Int) {
        this.iconRes = iconRes
        this.iconDrawable = null
        refreshIcon()
        updateInputPadding()
    }

    fun setIconDrawable(drawable: Drawable?) {
        this.iconDrawable = drawable
        this.iconRes = INVALID_RESOURCE_ID
        refreshIcon()
        updateInputPadding()
    }

    fun setIconTint(colorStateList: ColorStateList?) {
        iconTint = colorStateList
        refreshIcon()
    }

    fun setMaxLines(lines: Int) {
        inputView.maxLines = lines
    }

    fun setAssistiveMaxLines(lines: Int) {
        assistiveTextView.maxLines = lines
    }

    fun setAutoErrorReset(enabled: Boolean) {
        // The watcher is always removed first, so enabling twice does not stack it.
        removeTextWatcher(autoErrorWatcher)
        if (enabled) {
            addTextWatcher(autoErrorWatcher)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // ViewGroup.setEnabled does not reach children, so the EditText is updated explicitly.
        super.setEnabled(enabled)
        inputView.isEnabled = enabled
    }

    /**
     * This runs when a child's drawable state changes, such as the EditText gaining focus, so the
     * label color follows the input's state. While an error is set, the label stays in the error
     * color. With no matching state and no default, getColorForState yields 0.
     */
    override fun childDrawableStateChanged(child: View) {
        super.childDrawableStateChanged(child)
        if (errorText.isNotEmpty() || errorTextRes != 0) {
            labelView.setTextColor(ContextCompat.getColor(context, R.color.common_cabernet))
        } else {
            labelView.setTextColor(labelColors.getColorForState(inputView.drawableState, 0))
        }
    }

    // Child states are kept inside ChildrenSavedState instead of the shared container.
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Only states produced by onSaveInstanceState carry child states. The super state is
        // restored first, then each direct child by its id.
        if (state is ChildrenSavedState) {
            super.onRestoreInstanceState(state.superState)
            state.childStates?.let { restoreChildStates(it) }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * A fresh SparseArray per instance is used, so two of these views whose children share ids
     * restore independently.
     */
    override fun onSaveInstanceState(): Parcelable {
        return ChildrenSavedState(super.onSaveInstanceState()).also {
            it.childStates = saveChildStates()
        }
    }

    /**
     * Attributes go through the public setters, so their order matters. setMaxLength runs before
     * setCounterEnabled, whose updateCounter then shows the final max. setAssistiveTextColor runs
     * last and redraws the assistive line with everything set. recycle in finally frees the
     * TypedArray even if a setter throws.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.CustomInputView)
            .apply {
                try {
                    if (hasValue(R.styleable.CustomInputView_iv_label)) {
                        setLabel(getString(R.styleable.CustomInputView_iv_label))
                    }
                    if (hasValue(R.styleable.CustomInputView_iv_text)) {
                        setText(getString(R.styleable.CustomInputView_iv_text))
                    }
                    if (hasValue(R.styleable.CustomInputView_iv_hint)) {
                        setHint(getString(R.styleable.CustomInputView_iv_hint))
                    }
                    if (hasValue(R.styleable.CustomInputView_iv_assistiveText)) {
                        setAssistiveText(getString(R.styleable.CustomInputView_iv_assistiveText))
                    }
                    if (hasValue(R.styleable.CustomInputView_iv_assistiveDrawable)) {
                        setAssistiveDrawable(getResourceId(R.styleable.CustomInputView_iv_assistiveDrawable, 0))
                    }
                    if (hasValue(R.styleable.CustomInputView_iv_errorDrawable)) {
                        setErrorDrawable(getResourceId(R.styleable.CustomInputView_iv_errorDrawable, 0))
                    }
                    if (hasValue(R.styleable.CustomInputView_iv_icon)) {
                        setIconResource(getResourceId(R.styleable.CustomInputView_iv_icon, 0))
                    }
                    if (hasValue(R.styleable.CustomInputView_iv_iconTint)) {
                        setIconTint(getColorStateList(R.styleable.CustomInputView_iv_iconTint))
                    }
                    // A missing attribute means 200, so a length filter is installed unless XML
                    // gives a negative value.
                    setMaxLength(getInteger(R.styleable.CustomInputView_iv_maxLength, DEFAULT_MAX_LENGTH))
                    setCounterEnabled(getBoolean(R.styleable.CustomInputView_iv_counterEnabled, DEFAULT_COUNTER_ENABLED))
                    setMaxLines(getInteger(R.styleable.CustomInputView_iv_maxLines, DEFAULT_MAX_LINES))
                    setClearTextMode(getBoolean(R.styleable.CustomInputView_iv_clearTextMode, DEFAULT_CLEAR_TEXT_MODE))
                    setAssistiveMaxLines(getInteger(R.styleable.CustomInputView_iv_assistiveMaxLines, DEFAULT_ASSISTIVE_MAX_LINES))
                    setAssistiveTextColor(
                        getColorStateList(R.styleable.CustomInputView_iv_assistiveTextColor)
                            ?: ContextCompat.getColorStateList(context, DEFAULT_LABEL_COLOR)
                    )
                } finally {
                    recycle()
                }
            }
    }

    /**
     * The clear button shows only when the mode is on, the input has focus and the text has
     * non-whitespace. For example, "  " keeps the normal icon.
     */
    private fun shouldShowClear(): Boolean =
        clearTextMode && inputView.hasFocus() && getText()?.isNotBlank() == true


    private fun refreshAssistiveState() {
        // hasError uses isNotEmpty while showError below uses isNotBlank. So an error text of " "
        // switches the label and background to the error look without showing an error line.
        val hasError = errorText.isNotEmpty() || errorTextRes != 0
        if (hasError) {
            labelView.setTextColor(ContextCompat.getColor(context, R.color.common_cabernet))
            inputView.setBackgroundResource(R.drawable.design_input_view_background_error)
        } else {
            labelView.setTextColor(
                labelColors.getColorForState(
                    inputView.drawableState,
                    0
                )
            )
            inputView.setBackgroundResource(R.drawable.design_input_view_background_default)
        }
        val showError = errorText.isNotBlank() || errorTextRes != 0
        val showAssistive = assistiveText.isNotBlank() || assistiveTextResId != 0

        // An error takes priority over assistive text. Within each case the text form is checked
        // before the resource form.
        when {
            showError -> {
                assistiveTextView.visibility = VISIBLE
                assistiveTextView.setTextColor(
                    ContextCompat.getColor(context, R.color.common_cabernet)
                )
                when {
                    errorText.isNotBlank() -> assistiveTextView.text = errorText
                    errorTextRes != 0 -> assistiveTextView.setText(errorTextRes)
                }
                if (errorDrawableRes != 0) {
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(assistiveTextView, errorDrawableRes, 0, 0, 0)
                    TextViewCompat.setCompoundDrawableTintList(assistiveTextView, ContextCompat.getColorStateList(context, R.color.common_cabernet))
                } else {
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(assistiveTextView, 0, 0, 0, 0)
                }
            }
            showAssistive -> {
                assistiveTextView.visibility = VISIBLE
                // If assistiveTextColor is null, the line keeps whatever color it last had, which
                // may be the error color.
                assistiveTextColor?.let { assistiveTextView.setTextColor(it) }
                when {
                    assistiveText.isNotBlank() -> assistiveTextView.text = assistiveText
                    assistiveTextResId != 0 -> assistiveTextView.setText(assistiveTextResId)
                }
                if (assistiveDrawableRes != 0) {
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(assistiveTextView, assistiveDrawableRes, 0, 0, 0)
                    TextViewCompat.setCompoundDrawableTintList(assistiveTextView, ContextCompat.getColorStateList(context, R.color.grayscale_stone))
                } else {
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(assistiveTextView, 0, 0, 0, 0)
                }
            }
            else -> {
                assistiveTextView.visibility = GONE
            }
        }
    }

    private fun refreshIcon() {
        // The order of choice is the clear button, then iconRes, then iconDrawable; otherwise the
        // icon is hidden. The clear image replaces the configured one, which comes back on the
        // next call after the clear conditions stop holding.
        when {
            shouldShowClear() -> {
                iconView.setImageResource(R.drawable.ic24_action_close)
                iconView.setImageTintList(ContextCompat.getColorStateList(iconView.context, R.color.grayscale_stone))
                iconView.visibility = View.VISIBLE
            }
            iconRes != INVALID_RESOURCE_ID -> {
                iconView.setImageResource(iconRes)
                iconView.setImageTintList(iconTint)
                iconView.visibility = View.VISIBLE
            }
            iconDrawable != null -> {
                iconView.setImageDrawable(iconDrawable)
                iconView.setImageTintList(iconTint)
                iconView.visibility = View.VISIBLE
            }
            else -> {
                iconView.visibility = View.GONE
            }
        }
    }

    private fun updateInputPadding() {
        // The end padding is the icon width plus the dimension on both sides. For example, a 24px
        // icon with a 16px dimension gives 16*2+24=56. iconView.width is 0 before the first
        // layout. Start, top and bottom padding are forced to 0.
        val iconWidth =
            if (iconView.drawable != null) resources.getDimensionPixelSize(R.dimen.spacebar_16dp) * 2 + iconView.width else 0
        ViewCompat.setPaddingRelative(
            inputView,
            0,
            0,
            iconWidth,
            0
        )
    }

    private fun bindIconClick() {
        // This replaces any previous listener. Whether to clear or forward is decided at click
        // time.
        iconView.setOnClickListener { onIconClick(it) }
    }

    private fun onIconClick(view: View) {
        // The check runs again at click time. Clearing the text fires clearTextWatcher, which
        // swaps the icon back when clear mode is on.
        if (shouldShowClear()) {
            getText()?.clear()
        } else {
            onIconClickListener?.onClick(view)
        }
    }

    private fun updateCounter() {
        counterView.text = context.getString(
            R.string.character_counter_pattern,
            getText()?.length ?: 0,
            maxLength
        )
    }

    private companion object {

        val DEFAULT_LABEL_COLOR = R.color.grayscale_stone

        /**
         * Android never assigns resource id 0, so 0 doubles as "unset" for every resource field.
         */
        const val INVALID_RESOURCE_ID = 0
        const val DEFAULT_ASSISTIVE_TEXT = ""
        const val DEFAULT_MAX_LENGTH = 200
        const val DEFAULT_COUNTER_ENABLED = false
        const val DEFAULT_ASSISTIVE_MAX_LINES = 3
        const val DEFAULT_MAX_LINES = 3
        const val DEFAULT_CLEAR_TEXT_MODE = false
        const val DEFAULT_ERROR_TEXT = ""
    }
}
