/*
 * Builds a bordered text field from an inflated layout: a card with optional start and end icons,
 * a label above the field, a placeholder inside it, an optional suffix after the text, helper or
 * error text below, and an optional slider. XML attributes are read once in init through
 * setupAttributes. An EditText declared as an XML child is caught by addView and installed through
 * setEditText, which also moves the focus state, the text watcher, the registered focus observers
 * and the clear-text controller onto the new field. Changes to label, hint and suffix re-run
 * refreshPlaceholder, and setError re-runs updatePlaceholderColor and updateCardStyle; together
 * these recompute visibility, colors and stroke from focus, text and hasError.
 */
package ru.ralveno.ui.widgets.textinput

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.google.android.material.card.MaterialCardView
import input.CheckHintLabelSuffixWatcher
import input.ContainerTouchListener
import input.EditTextFocusState
import input.FocusState
import input.FocusStateObserver
import ru.ralveno.utils.DimensionUtils
import ru.ralveno.sdk.R
import java.lang.ref.WeakReference

/**
 * The lint suppression covers the setOnTouchListener call that setEditText makes on
 * contentContainer.
 */
@SuppressLint("ClickableViewAccessibility")
open class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Builds the fallback field used when no EditText is declared in XML; its styling is stripped
     * so the card and placeholder provide the visuals.
     */
    private fun getDefaultEditText() =
        EditText(context).apply {
            // A generated id is required because setEditText and addSuffixView attach constraints
            // to this view by id.
            id = View.generateViewId()
            background = null
            setPadding(0, 0, 0, 0)
            // A width of 0 means match constraints, so the field stretches between the container
            // edges. Setting ConstraintLayout params here also lets removeSuffixView cast
            // layoutParams before the view is attached anywhere.
            layoutParams = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The textCursorDrawable setter exists only from API 29, hence the version gate.
                textCursorDrawable = null
            }
        }

    /**
     * With null attrs nothing is applied: icon, slider and helper visibility stay as the layout
     * defines them, and clearTextButtonEnabled keeps false, although the XML default is true.
     */
    private fun setupAttributes(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextInputView,
            0,
            0,
        )
        // recycle in finally returns the TypedArray even when one of the setters throws.
        try {
            setupAttributes(attributes)
            // This runs in the constructor, before the inflater adds any XML child EditText
            // through addView, so setEditText sees the XML value.
            clearTextButtonEnabled = attributes.getBoolean(
                R.styleable.TextInputView_clear_text_button_enabled,
                true,
            )
        } finally {
            attributes.recycle()
        }
    }

    /**
     * Helper text is applied before error text, so an error present in XML hides the helper. The
     * label, hint and suffix setters each call refreshPlaceholder against the default EditText
     * while it is still empty. Edit text attributes come last and set the initial text.
     */
    private fun setupAttributes(attributes: TypedArray) {
        setStartIconAttributes(attributes)
        setEndIconAttributes(attributes)
        setHelperTextAttributes(attributes)
        setErrorTextAttributes(attributes)
        setLabelAttributes(attributes)
        setHintAttributes(attributes)
        setPlaceholderAttributes(attributes)
        setSuffixAttributes(attributes)
        setEditTextAttributes(attributes)
        setSliderAttributes(attributes)
    }

    /**
     * Every assignment re-runs refreshPlaceholder, so both the label row and the placeholder
     * follow the new value.
     */
    var label: String? = null
        set(value) {
            field = value
            refreshPlaceholder()
        }

    private fun setLabelAttributes(attributes: TypedArray) {
        label = attributes.getString(R.styleable.TextInputView_label)
    }

    /**
     * The hint is shown as placeholder text only while the field is focused and empty, or when it
     * is unfocused, empty and has no label.
     */
    var hint: String? = null
        set(value) {
            field = value
            refreshPlaceholder()
        }

    private fun setHintAttributes(attributes: TypedArray) {
        hint = attributes.getString(R.styleable.TextInputView_hint)
    }

    /**
     * Устанавливает стиль для плейсхолдера. Если передан идентификатор стиля `placeholderStyle`,
     * он применяется к плейсхолдеру. В противном случае используется стиль для основного текста.
     */
    private fun setPlaceholderAttributes(attributes: TypedArray) {
        // -1 marks a missing attribute; the fallback uses the same text style as the EditText, so
        // placeholder and typed text match.
        val placeholderStyle = attributes.getResourceId(
            R.styleable.TextInputView_placeholder_style,
            -1,
        )
        if (placeholderStyle != -1) {
            placeholderText.setTextAppearance(context, placeholderStyle)
        } else {
            val textStyle = attributes.getResourceId(
                R.styleable.TextInputView_edit_text_style,
                R.style.TextStyle_TextInput,
            )
            placeholderText.setTextAppearance(context, textStyle)
        }
    }

    /**
     * Any non-null value, even an empty string, attaches the suffix view; only null detaches it.
     * Whether the suffix view is actually visible is then decided by updateSuffixVisibility.
     */
    var suffix: String? = null
        set(value) {
            field = value
            if (suffix != null) {
                addSuffixView()
            } else {
                removeSuffixView()
            }
            suffixTextView.text = field
            refreshPlaceholder()
            updateSuffixVisibility()
        }

    /**
     * Created once and reused across addSuffixView and removeSuffixView; the generated id is what
     * the ConstraintSet connections refer to.
     */
    val suffixTextView: TextView by lazy {
        TextView(context).apply {
            id = View.generateViewId()
            setTextAppearance(context, R.style.TextStyle_TextInput)
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            gravity = Gravity.CENTER
        }
    }

    private fun setSuffixAttributes(attributes: TypedArray) {
        // The suffix is assigned before its style is applied, but both act on the same lazy view,
        // so the style sticks whether or not the view is attached.
        suffix = attributes.getString(R.styleable.TextInputView_suffix)
        val suffixStyle = attributes.getResourceId(R.styleable.TextInputView_suffix_style, R.style.TextStyle_TextInput)
        suffixTextView.setTextAppearance(context, suffixStyle)
    }

    /**
     * A single watcher instance is shared; setEditText attaches it to the current EditText and
     * detaches it from the one being replaced.
     */
    private val checkHintLabelSuffixWatcher: TextWatcher by lazy {
        CheckHintLabelSuffixWatcher(this)
    }

    /**
     * Installed on contentContainer by every setEditText call.
     */
    val containerTouchListener: OnTouchListener by lazy {
        ContainerTouchListener(this)
    }

    /**
     * These lazy lookups must not be read before inflate runs in init; each is resolved once and
     * then cached.
     */
    val root: ConstraintLayout by lazy { findViewById(R.id.root) }
    val cardView: MaterialCardView by lazy { findViewById(R.id.rootCardView) }
    val contentContainer: ConstraintLayout by lazy { findViewById(R.id.content_container) }
    val labelTextView: TextView by lazy { findViewById(R.id.label) }
    val placeholderText: TextView by lazy { findViewById(R.id.placeholder_text) }
    val startIconContainer: ConstraintLayout by lazy { findViewById(R.id.start_icon_container) }
    val endIconContainer: ConstraintLayout by lazy { findViewById(R.id.end_icon_container) }
    val helperTextView: TextView by lazy { findViewById(R.id.helper_text) }
    val errorTextView: TextView by lazy { findViewById(R.id.error_text) }
    val editTextContainer: ConstraintLayout by lazy { findViewById(R.id.text_input_frame) }
    val startIcon: ImageView by lazy { findViewById(R.id.start_icon) }
    val endIcon: ImageView by lazy { findViewById(R.id.end_icon) }
    /**
     * Initialized before the init block at the end of the class runs, so it must stay above init.
     * setEditText replaces it later.
     */
    private var editText = getDefaultEditText()
    val helpersContainer: ConstraintLayout by lazy { findViewById(R.id.helpers_container) }
    val slider: SeekBar by lazy { findViewById(R.id.slider) }

    /**
     * setTextGravity applies the gravity attribute to the placeholder as well, keeping both
     * aligned.
     */
    private fun setEditTextAttributes(attributes: TypedArray) {
        val textStyle = attributes.getResourceId(
            R.styleable.TextInputView_edit_text_style,
            R.style.TextStyle_TextInput,
        )
        getEditText().setTextAppearance(context, textStyle)

        val gravity = attributes.getInt(
            R.styleable.TextInputView_edit_text_gravity,
            Gravity.START,
        )
        setTextGravity(gravity)

        // -1 marks a missing attribute and leaves the EditText's own input type unchanged.
        val inputType = attributes.getInt(R.styleable.TextInputView_edit_text_inputType, -1)
        if (inputType != -1) {
            getEditText().inputType = inputType
        }

        val editTextValue = attributes.getString(R.styleable.TextInputView_text)
        // A missing text attribute yields null, which leaves the field empty.
        getEditText().setText(editTextValue)
    }

    /**
     * Called only from onFinishInflate, so it fires only for views inflated from XML, once the
     * final EditText is known.
     */
    open fun onEditTextReady(editText: EditText) {
    }

    /**
     * Устанавливает текст на [TextInputView] по ресурсу
     */
    fun setText(@StringRes id: Int) {
        this.editText.setText(id)
    }

    /**
     * Устанавливает текст на [TextInputView] по CharSequence
     */
    fun setText(text: CharSequence?) {
        this.editText.setText(text)
    }

    /**
     * Возвращает editText
     */
    fun getEditText(): EditText {
        return this.editText
    }

    /**
     * Устанавливает color для editText
     */
    fun setTextColor(@ColorInt color: Int) {
        this.editText.setTextColor(color)
    }

    /**
     * Показывает метку над [TextInputView] с переданным текстом или скрывает её, если текст пустой
     */
    fun setLabelText(text: String?) {
        if (!text.isNullOrEmpty()) {
            // Проверяем, не отличается ли текущий текст от нового
            if (labelTextView.text != text) {
                labelTextView.text = text
            }
            labelTextView.visibility = VISIBLE
        } else {
            labelTextView.visibility = GONE
        }
    }

    /**
     * Устанавливает вспомогательный текст под [TextInputView] или скрывает его, если текст пустой
     */
    fun setHelperText(helperText: String?) {
        if (!helperText.isNullOrEmpty()) {
            helperTextView.text = helperText
            helperTextView.visibility = VISIBLE
        } else {
            // Clearing the text matters: the empty branch of setError decides whether to show the
            // helper again by checking helperTextView.text.
            helperTextView.text = null
            helperTextView.visibility = GONE
        }
    }

    /**
     * Устанавливает ошибку под полем [TextInputView]
     */
    fun setError(message: String?) {
        // A non-empty message replaces the helper text with the error and switches the text color.
        // An empty or null message restores the helper only if it has text.
        if (!message.isNullOrEmpty()) {
            errorTextView.text = message
            errorTextView.visibility = VISIBLE
            helperTextView.visibility = GONE
            setTextColorRes(R.color.text_input_text_error_color)
            hasError = true
        } else {
            errorTextView.text = null
            errorTextView.visibility = GONE
            setTextColorRes(R.color.text_input_text_color)
            hasError = false
            if (helperTextView.text.isNullOrEmpty()) {
                helperTextView.visibility = GONE
            } else {
                helperTextView.visibility = VISIBLE
            }
        }
        // Both branches end here, so the placeholder color and the card stroke always reflect the
        // new hasError.
        updatePlaceholderColor()
        updateCardStyle()
    }

    /**
     * Устанавливает стиль поля ввода в зависимости от наличия ошибки и фокуса.
     */
    fun updateCardStyle() {
        // Pixel widths are truncated after scaling by density. At density 2.75 the thick stroke is
        // (5.5).toInt() = 5 px and the thin stroke is (2.75).toInt() = 2 px.
        val strokeWidthError = (2 * context.resources.displayMetrics.density).toInt()
        val strokeWidthDefault = (1 * context.resources.displayMetrics.density).toInt()

        if (hasError) {
            // Устанавливаем стиль для состояния ошибки
            val errorStrokeColor = ContextCompat.getColorStateList(
                context,
                R.color.text_input_stroke_error,
            )
            cardView.setStrokeColor(errorStrokeColor)
            cardView.strokeWidth = strokeWidthError

            val errorBackgroundColor = ContextCompat.getColorStateList(
                context,
                R.color.text_input_background_error,
            )
            cardView.setCardBackgroundColor(errorBackgroundColor)
        } else {
            // Устанавливаем стиль для нормального состояния
            if (editText.hasFocus()) {
                // Устанавливаем стиль для состояния фокуса
                val focusedStrokeColor = ContextCompat.getColorStateList(
                    context,
                    R.color.text_input_stroke_focused,
                )
                cardView.setStrokeColor(focusedStrokeColor)
                // The focused state reuses the thick width, so error and focus differ only in
                // color.
                cardView.strokeWidth = strokeWidthError

                val focusedBackgroundColor = ContextCompat.getColorStateList(
                    context,
                    R.color.text_input_background_focused,
                )
                cardView.setCardBackgroundColor(focusedBackgroundColor)
            } else {
                // Устанавливаем стиль для нормального состояния
                val normalStrokeColor = ContextCompat.getColorStateList(
                    context,
                    R.color.text_input_stroke_unfocused,
                )
                cardView.setStrokeColor(normalStrokeColor)
                cardView.strokeWidth = strokeWidthDefault

                val normalBackgroundColor = ContextCompat.getColorStateList(
                    context,
                    R.color.text_input_background_unfocused,
                )
                cardView.setCardBackgroundColor(normalBackgroundColor)
            }
        }
    }

    private fun setHelperTextAttributes(attributes: TypedArray) {
        setHelperText(attributes.getString(R.styleable.TextInputView_helper_text))
    }

    private fun setErrorTextAttributes(attributes: TypedArray) {
        setError(attributes.getString(R.styleable.TextInputView_error_message))
    }

    /**
     * Устанавливает стиль текста для [TextInputView]
     */
    fun setTextAppearance(@StyleRes id: Int) {
        // The one-argument overload exists from API 23; older devices use the deprecated Context
        // overload.
        if (Build.VERSION.SDK_INT >= 23) {
            this.editText.setTextAppearance(id)
            placeholderText.setTextAppearance(id)
        } else {
            this.editText.setTextAppearance(context, id)
            placeholderText.setTextAppearance(context, id)
        }
    }

    /**
     * Устанавливает выравнивание текста для [TextInputView]
     */
    fun setTextGravity(gravity: Int) {
        // The placeholder gets the same gravity so that it sits where typed text would start.
        this.editText.gravity = gravity
        placeholderText.gravity = gravity
    }

    private fun setEndIconAttributes(attributes: TypedArray) {
        // The attribute path toggles only the container and leaves the ImageView's own visibility
        // as the layout defines it.
        val drawable: Drawable? = attributes.getDrawable(R.styleable.TextInputView_end_icon)
        if (drawable != null) {
            endIconContainer.visibility = VISIBLE
            this.endIcon.setImageDrawable(drawable)
        } else {
            endIconContainer.visibility = GONE
            this.endIcon.setImageDrawable(null)
        }
    }

    private fun setStartIconAttributes(attributes: TypedArray) {
        val drawable: Drawable? = attributes.getDrawable(R.styleable.TextInputView_start_icon)
        if (drawable != null) {
            startIconContainer.visibility = VISIBLE
            startIcon.setImageDrawable(drawable)
        } else {
            startIconContainer.visibility = GONE
            startIcon.setImageDrawable(null)
        }
    }

    /**
     * Устанавливает иконку в начале [TextInputView] и отображает его.
     */
    fun setStartIcon(drawable: Drawable?) {
        // Unlike the attribute path, this toggles both the ImageView and its container.
        startIcon.setImageDrawable(drawable)
        if (drawable != null) {
            startIcon.visibility = VISIBLE
            startIconContainer.visibility = VISIBLE
        } else {
            startIcon.visibility = GONE
            startIconContainer.visibility = GONE
        }
    }

    /**
     * Устанавливает иконку в конце [TextInputView] и отображает его.
     */
    fun setEndIcon(drawable: Drawable?) {
        endIcon.setImageDrawable(drawable)
        if (drawable != null) {
            endIcon.visibility = VISIBLE
            endIconContainer.visibility = VISIBLE
        } else {
            endIcon.visibility = GONE
            endIconContainer.visibility = GONE
        }
    }

    /**
     * Устанавливает иконку в конце [TextInputView] по ресурсу, который отображён на внешнем контейнере
     */
    fun setEndIcon(@DrawableRes id: Int) {
        val drawable: Drawable? = ContextCompat.getDrawable(context, id)
        setEndIcon(drawable)
    }

    /**
     * Устанавливает действие по нажатию на иконку в конце [TextInputView].
     */
    fun setEndIconClickListener(clickListener: OnClickListener?) {
        // setOnClickListener(null) does not reset clickability, so the flag is set explicitly to
        // make a cleared listener leave the container unclickable.
        endIconContainer.isClickable = clickListener != null
        endIconContainer.setOnClickListener(clickListener)
    }

    /**
     * Устанавливает иконку в начале [TextInputView] по ресурсу, который отображён на внешнем контейнере
     */
    fun setStartIcon(@DrawableRes id: Int) {
        val drawable: Drawable? = ContextCompat.getDrawable(context, id)
        setStartIcon(drawable)
    }

    /**
     * Устанавливает действие по нажатию на иконку в начале [TextInputView].
     */
    fun setStartIconClickListener(clickListener: OnClickListener?) {
        startIconContainer.isClickable = clickListener != null
        startIconContainer.setOnClickListener(clickListener)
    }

    private fun setSliderAttributes(attributes: TypedArray) {
        val isSliderEnabled = attributes.getBoolean(
            R.styleable.TextInputView_is_slider_enabled, false,
        )

        // When the slider is shown, the helpers container gets a 14dp top margin. The other
        // margins are kept from its current params, or 0 if those are not MarginLayoutParams.
        if (isSliderEnabled) {
            slider.visibility = VISIBLE
            slider.height
            val newTopMargin = DimensionUtils.dpToPx(14)
            DimensionUtils.setMargins(
                helpersContainer,
                leftMargin = (helpersContainer.layoutParams as? MarginLayoutParams)?.leftMargin
                    ?: 0,
                topMargin = newTopMargin,
                rightMargin = (
                    helpersContainer.layoutParams
                        as? MarginLayoutParams
                    )?.rightMargin
                    ?: 0,
                bottomMargin = (helpersContainer.layoutParams as? MarginLayoutParams)?.bottomMargin
                    ?: 0,
            )
        } else {
            // The top margin is reset to 0 so the helpers sit directly under the field again.
            slider.visibility = GONE
            DimensionUtils.setMargins(
                helpersContainer,
                leftMargin = (helpersContainer.layoutParams as? MarginLayoutParams)?.leftMargin
                    ?: 0,
                topMargin = DimensionUtils.dpToPx(0),
                rightMargin = (
                    helpersContainer.layoutParams
                        as? MarginLayoutParams
                    )?.rightMargin
                    ?: 0,
                bottomMargin = (helpersContainer.layoutParams as? MarginLayoutParams)?.bottomMargin
                    ?: 0,
            )
        }
    }

    /**
     * Picks one of four states from focus and text. For example, with label "Name" and hint
     * "Enter": unfocused and empty shows "Name" inside the field and hides the label row; focused
     * and empty shows the label row and puts "Enter" inside; any state with text shows the label
     * row and hides the placeholder.
     */
    open fun refreshPlaceholder() {
        val isFocused = editText.hasFocus()
        // This local shadows the field and holds the current Editable.
        val editText = editText.text
        val hasText = editText != null && editText.isNotEmpty()

        when {
            isFocused && hasText -> {
                setLabelText(label)
                // INVISIBLE rather than GONE keeps the placeholder's space, so the layout does not
                // shift as text appears.
                placeholderText.visibility = INVISIBLE
            }

            isFocused && !hasText -> {
                setLabelText(label)
                if (!hint.isNullOrEmpty()) {
                    // With an empty hint the placeholder keeps whatever text it last had, such as
                    // the label from the unfocused state.
                    placeholderText.text = hint
                }
                placeholderText.visibility = VISIBLE
            }

            !isFocused && hasText -> {
                setLabelText(label)
                placeholderText.visibility = INVISIBLE
            }

            !isFocused && !hasText -> {
                // Without focus and text the placeholder shows the label, or the hint if there is no label
                placeholderText.text = label ?: hint
                placeholderText.visibility = VISIBLE
                // The label row is hidden because the label is currently shown inside the field as
                // the placeholder.
                labelTextView.visibility = GONE
            }
        }

        // Color and suffix depend on the focus and text just evaluated, so they are refreshed
        // after the visibility changes.
        updatePlaceholderColor()
        updateSuffixVisibility()
    }

    /**
     * Обновляет цвет плейсхолдера в зависимости от наличия ошибки и состояния фокуса.
     */
    fun updatePlaceholderColor() {
        // The error color applies only when the placeholder stands in for an empty, unfocused
        // field; once the user focuses or types, the normal color and 0.38 alpha return.
        if (hasError && !editText.hasFocus() && (editText.text.isNullOrEmpty())
        ) {
            // Устанавливаем цвет ошибки для плейсхолдера
            placeholderText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_input_text_error_color,
                ),
            )
            placeholderText.alpha =
                0.87f // Повышенная непрозрачность для ошибки
        } else {
            // Устанавливаем стандартный цвет плейсхолдера
            placeholderText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_input_text_color,
                ),
            )
            placeholderText.alpha =
                0.38f // Стандартная непрозрачность для плейсхолдера
        }
    }

    /**
     * Decides visibility from text, suffix, hint and label. With text "5" and suffix "kg" the
     * suffix shows. With empty text and hint "Amount" it is hidden. With empty text and no hint or
     * label it shows, even if the suffix is empty.
     */
    fun updateSuffixVisibility() {
        val isSuffixPresent = !suffix.isNullOrEmpty()
        val isEditTextNotEmpty = !editText.text.isNullOrEmpty()
        val isHintPresent = !hint.isNullOrEmpty()
        val isLabelPresent = !label.isNullOrEmpty()

        if (isEditTextNotEmpty && isSuffixPresent) {
            suffixTextView.visibility = VISIBLE
        } else if (isEditTextNotEmpty || isHintPresent || isLabelPresent) {
            suffixTextView.visibility = GONE
        } else {
            suffixTextView.visibility = VISIBLE
        }
    }

    /**
     * Returns the EditText to match-constraints width, so it fills the container again once the
     * suffix is gone.
     */
    fun removeSuffixView() {
        suffixTextView.visibility = GONE
        // The check makes the call safe to repeat when the suffix view is already detached.
        if (editTextContainer.indexOfChild(suffixTextView) != -1) {
            editTextContainer.removeView(suffixTextView)
        }
        // Устанавливаем ограничение на минимальную ширину для EditText
        editText.minWidth = 0

        // Обновляем LayoutParams для EditText
        val editTextParams: ConstraintLayout.LayoutParams =
            editText.layoutParams as LayoutParams
        editTextParams.width = 0 // Устанавливаем ширину в 0
        editTextParams.horizontalWeight = 0f // Вес также устанавливаем на 0
        editText.layoutParams = editTextParams
    }

    /**
     * The suffix view is attached at most once. The EditText's width is switched to WRAP_CONTENT
     * so the suffix follows the end of the typed text instead of sitting at the container edge.
     */
    fun addSuffixView() {
        if (editTextContainer.indexOfChild(suffixTextView) == -1) {
            val constraintSet = ConstraintSet()
            // Height 0 lets the top and bottom connections below stretch the suffix to the
            // container height, where Gravity.CENTER centers its text.
            editTextContainer.addView(
                suffixTextView,
                0,
                LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0),
            )

            // The clone must follow addView so the ConstraintSet includes the newly added child
            // before its constraints are changed.
            constraintSet.clone(editTextContainer)
            constraintSet.connect(
                suffixTextView.id,
                ConstraintSet.START,
                editText.id,
                ConstraintSet.END,
            )
            constraintSet.connect(
                suffixTextView.id,
                ConstraintSet.TOP,
                editTextContainer.id,
                ConstraintSet.TOP,
            )
            constraintSet.connect(
                suffixTextView.id,
                ConstraintSet.BOTTOM,
                editTextContainer.id,
                ConstraintSet.BOTTOM,
            )
            constraintSet.applyTo(editTextContainer)
        }

        // The minimum width keeps the wrapping field at least 8dp wide when it is empty.
        editText.minWidth = DimensionUtils.dpToPx(8)

        val editTextParams: ConstraintLayout.LayoutParams =
            editText.layoutParams as LayoutParams
        editTextParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        editTextParams.horizontalWeight = 0f
        editText.layoutParams = editTextParams
    }

    /**
     * One focus state object is shared across every EditText the view has had; setEditText
     * installs it as the current field's focus listener.
     */
    val editTextFocusState: EditTextFocusState by lazy {
        EditTextFocusState()
    }
    /**
     * setEditText replaces this with a new controller on each call and detaches the previous one.
     */
    var clearTextButtonController: ClearTextButtonController? = null
    /**
     * The initializer runs before init, where setupAttributes may overwrite it, so this
     * declaration must stay above the init block.
     */
    var clearTextButtonEnabled: Boolean = false
    /**
     * Set only by setError; read by updateCardStyle and updatePlaceholderColor. Like the flag
     * above, it must be declared before init.
     */
    private var hasError: Boolean = false
    private val focusStateObserver: Observer<FocusState> by lazy {
        FocusStateObserver(this)
    }
    /**
     * Keeps every observer added through addFocusObserver so setEditText can unregister them on a
     * swap. The list is cleared then, so external observers must be added again for the new field.
     */
    private val focusObservers: ArrayList<Observer<FocusState>> by lazy {
        ArrayList<Observer<FocusState>>()
    }

    /**
     * Registers with the shared focus state and records the observer so a later EditText swap can
     * remove it.
     */
    fun addFocusObserver(observer: Observer<FocusState>) {
        editTextFocusState.observer(observer)
        focusObservers.add(observer)
    }

    fun removeFocusObserver(observer: Observer<FocusState>) {
        editTextFocusState.removeObserver(observer)
        focusObservers.remove(observer)
    }

    /**
     * Swaps in a new EditText. If the new field is not yet in editTextContainer, it is laid out
     * there and the old field is unhooked. The wiring of listeners, watcher, touch handling, clear
     * button and suffix runs on every call, even when the field was already a child.
     */
    fun setEditText(newEditText: EditText) {
        val editTextIndex = editTextContainer.indexOfChild(newEditText)
        if (editTextIndex == -1) {
            val constraintSet = ConstraintSet().apply {
                // ConstraintSet.connect needs a real id, so a view without one gets a generated
                // id.
                if (newEditText.id == View.NO_ID) newEditText.id = View.generateViewId()
            }
            // The old field is unhooked only if it actually sits inside editTextContainer.
            if (editTextContainer.indexOfChild(editText) != -1) {
                editTextContainer.removeView(editText)
                with(editText) {
                    onFocusChangeListener = null
                    editTextFocusState.removeObserver(focusStateObserver)
                    removeTextChangedListener(checkHintLabelSuffixWatcher)
                    // These include the clear-button controller's observer, which is registered
                    // through addFocusObserver further below.
                    focusObservers.forEach {
                        editTextFocusState.removeObserver(it)
                    }
                    focusObservers.clear()
                    clearTextButtonController?.apply {
                        detach()
                        textInputViewRef?.clear()
                    }
                }
            }
            // Index 0 places the field first among the container's children, and width 0 lets the
            // start and end connections stretch it.
            editTextContainer.addView(
                newEditText,
                0,
                LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT),
            )
            // Cloned after addView so the set contains the new child.
            constraintSet.clone(editTextContainer)
            constraintSet.connect(
                newEditText.id,
                ConstraintSet.START,
                editTextContainer.id,
                ConstraintSet.START,
            )
            constraintSet.connect(
                newEditText.id,
                ConstraintSet.END,
                editTextContainer.id,
                ConstraintSet.END,
            )
            constraintSet.connect(
                newEditText.id,
                ConstraintSet.TOP,
                editTextContainer.id,
                ConstraintSet.TOP,
            )
            constraintSet.connect(
                newEditText.id,
                ConstraintSet.BOTTOM,
                editTextContainer.id,
                ConstraintSet.BOTTOM,
            )
            constraintSet.applyTo(editTextContainer)
        }

        editText = newEditText

        with(editText) {
            onFocusChangeListener = editTextFocusState
            editTextFocusState.observer(focusStateObserver)

            addTextChangedListener(checkHintLabelSuffixWatcher)
        }

        contentContainer.setOnTouchListener(containerTouchListener)

        // The controller holds this view weakly. When the flag is on, it records the current end
        // icon as defaultEndIcon, attaches its watcher and focus observer, and syncs with the
        // current text and focus. For views created in code, init runs this while the flag is
        // still false, so the controller is detached.
        val controller = ClearTextButtonController(WeakReference(this))
        clearTextButtonController = controller
        controller.apply {
            if (clearTextButtonEnabled) {
                defaultEndIcon = textInputView?.endIcon?.drawable
                textInputView?.editText?.addTextChangedListener(textWatcher)
                textInputView?.addFocusObserver(focusObserver.value)
                updateClearButton(
                    textInputView?.editText?.text?.toString(),
                    textInputView?.editText?.hasFocus(),
                )
            } else {
                detach()
            }
        }

        // Removing and re-adding the suffix reconnects its start constraint to the new EditText's
        // id and restores the wrap-content width.
        removeSuffixView()
        if (suffix != null) {
            addSuffixView()
        }

        // Brings the label, placeholder, color and suffix in line with the new field's focus and
        // text.
        refreshPlaceholder()
    }

    // EditText, добавленный в разметке, становится полем ввода вместо стандартного
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // An EditText child is routed to setEditText, and the given index and params are dropped.
        // setEditText adds the view to editTextContainer directly, so this override is not
        // re-entered.
        if (child is EditText) {
            setEditText(child)
        } else {
            super.addView(child, index, params)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A default field is installed only when the XML supplied no EditText, which addView would
        // already have placed in editTextContainer.
        val isContainHasEditText = editTextContainer.children.any { it is EditText }
        if (!isContainHasEditText) setEditText(editText)
        onEditTextReady(editText)
    }

    /**
     * Resolved lazily; the safe cast yields null if the service is not an InputMethodManager.
     */
    private val inputManager: InputMethodManager? by lazy {
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    /**
     * Устанавливает цвет текста editText по ресурсу цвета
     */
    fun setTextColorRes(@ColorRes resId: Int) {
        setTextColor(ContextCompat.getColor(context, resId))
    }

    /**
     * A non-null listener turns the field into a button: the EditText can no longer take focus,
     * the content container becomes focusable and clickable, and both get the listener. Passing
     * null reverses this.
     */
    fun setClickAsButton(listener: OnClickListener?) {
        editText.apply {
            isFocusable = listener == null
            isFocusableInTouchMode = listener == null
        }

        with(contentContainer) {
            isFocusable = listener != null
            isFocusableInTouchMode = listener != null
            isClickable = listener != null
            setOnClickListener(listener)
        }

        editText.setOnClickListener(listener)
    }

    /**
     * Disabling dims the whole view to 0.3 alpha and drops focus from both the field and this view
     * before the base enabled state is set.
     */
    override fun setEnabled(enabled: Boolean) {
        editText.isEnabled = enabled
        endIconContainer.isEnabled = enabled
        startIconContainer.isEnabled = enabled

        if (!enabled) {
            alpha = 0.3f
            editText.clearFocus()
            clearFocus()
        } else {
            alpha = 1.0f
        }

        super.setEnabled(enabled)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    init {
        // Inflation comes first because the lazy view lookups used by setupAttributes need the
        // layout to exist. Without attrs, the default EditText is installed here, because
        // onFinishInflate runs only for views inflated from XML.
        inflate(context, R.layout.text_input_layout, this)
        setupAttributes(attrs)
        if (attrs == null) setEditText(editText)
    }
}
