/*
 * A card-style picker view shows a label, a main value, optional start, end and label icons,
 * helper text and an error message. Child views are found by id on first access and then cached.
 * Each setter updates a view's content and visibility together, so an empty value collapses its
 * row. setError sets the shared hasError flag and then picks the main text colour from it and from
 * the label's state. Taps go to the inner card, and setEnabled switches that card's clickability
 * together with the view's dimmed look.
 */
package ru.ralveno.ui.widgets.picker

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import icons.IconSource
import ru.ralveno.sdk.R

/**
 * Кастомная view для отображения любой информации, выбираемой пользователем
 * путем тапа на view.
 *
 * */
@SuppressLint("ClickableViewAccessibility")
public open class PickerView protected constructor() : ConstraintLayout(null) {
    /**
     * Only setError writes this flag, and setError then reads it to choose the main text colour.
     */
    private var hasError: Boolean = false

    /**
     * Reads the label view's current text, so it is empty after setLabel receives null or an empty
     * string.
     */
    public val label: CharSequence
        get() = labelTextView.text

    public val text: CharSequence
        get() = mainTextView.text

    /**
     * Each lazy lookup runs once, on first access, and the result is reused afterwards. The first
     * access must come after the layout holding these ids is attached as children.
     */
    public val cardView: MaterialCardView by lazy { findViewById<MaterialCardView>(R.id.rootCardView) }

    public val startIconContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.startIconContainer) }

    public val startIcon: ImageView by lazy { findViewById<ImageView>(R.id.startIcon) }

    public val textContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.textContainer) }

    public val endIcon: ImageView by lazy { findViewById<ImageView>(R.id.endIcon) }

    public val endIconContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.endIconContainer) }

    public val mainTextView: TextView by lazy { findViewById<TextView>(R.id.mainTextView) }

    public val labelTextView: TextView by lazy { findViewById<TextView>(R.id.labelTextView) }

    public val labelIcon: ImageView by lazy { findViewById<ImageView>(R.id.labelIcon) }

    public val helperTextView: TextView by lazy { findViewById<TextView>(R.id.helperTextView) }

    public val errorTextView: TextView by lazy { findViewById<TextView>(R.id.errorTextView) }

    public val contentContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.contentContainer) }

    public val root: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.rootView) }

    /**
     * Order matters: the text style is applied before the text. Error text is applied before the
     * label, so when setError chooses the main text colour, the label from these attributes is not
     * yet set.
     */
    private fun setupAttributes(attrs: TypedArray) {
        setTextAttributes(attrs)
        setStartIconAttributes(attrs)
        setLabelIconAttributes(attrs)
        setHelperTextAttributes(attrs)
        setErrorTextAttributes(attrs)
        setLabelAttributes(attrs)
    }

    private fun setTextAttributes(attrs: TypedArray) {
        val defaultTypography = R.style.TextStyle_TextInput
        // Falls back to TextStyle_TextInput when the attribute is absent.
        val typography = attrs.getResourceId(R.styleable.PickerView_picker_text_style, defaultTypography)
        setTextAppearance(typography)

        val text = attrs.getString(R.styleable.PickerView_picker_text)
        text.also { mainTextView.text = text }
    }

    private fun setStartIconAttributes(attrs: TypedArray) {
        val icon = attrs.getDrawable(R.styleable.PickerView_picker_icon)
        // A missing drawable attribute yields GONE, which collapses the start icon container.
        val visibility = when (icon) {
            null -> View.GONE
            else -> View.VISIBLE
        }
        // Only the container's visibility is changed here. The icon's own visibility is left as it
        // was, and the drawable, possibly null, is assigned.
        startIcon.also {
            startIconContainer.also {
                it.visibility = visibility
            }
            icon.also { startIcon.setImageDrawable(icon) }
        }
    }

    private fun setLabelIconAttributes(attrs: TypedArray) {
        val icon = attrs.getDrawable(R.styleable.PickerView_picker_label_icon)
        // A missing attribute passes null, which hides the label icon.
        icon.also { setLabelIcon(it) }
    }

    private fun setHelperTextAttributes(attrs: TypedArray) {
        val helperText = attrs.getString(R.styleable.PickerView_picker_helper_text)
        // A missing attribute passes null, which clears and hides the helper row.
        helperText.also { setHelperText(it) }
    }

    private fun setErrorTextAttributes(attrs: TypedArray) {
        val errorText = attrs.getString(R.styleable.PickerView_picker_error_message)
        // A missing attribute calls setError(null), which applies the normal stroke and background
        // and clears the error state.
        errorText.also { setError(it) }
    }

    private fun setLabelAttributes(attrs: TypedArray) {
        val labelText = attrs.getString(R.styleable.PickerView_picker_label)
        labelText.also { setLabel(it) }
    }

    /**
     * Enabled state is pushed to both icon containers. Disabling dims the view to 60% opacity and
     * makes both this layout and the card non-clickable. The super call comes last and updates
     * this view's own enabled flag.
     */
    override fun setEnabled(enabled: Boolean) {
        endIconContainer.setEnabled(enabled)
        startIconContainer.setEnabled(enabled)
        when (enabled) {
            true -> {
                alpha = 1.0f
                isClickable = true
                cardView.isClickable = true
            }
            else -> {
                alpha = 0.6f
                isClickable = false
                cardView.isClickable = false
            }
        }
        super.setEnabled(enabled)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The listener goes on the inner card rather than on this layout, so the card receives the
        // taps.
        findViewById<MaterialCardView>(R.id.rootCardView).setOnClickListener(listener)
    }

    /**
     * Содержание отображаемой информации
     * */
    public fun setText(text: CharSequence?) {
        text.also { mainTextView.text = text }
    }

    /**
     * Содержание отображаемой информации
     * */
    public fun setText(@StringRes text: Int) {
        text.also { mainTextView.setText(text) }
    }

    /**
     * Надпись над отображаемой информацией
     * */
    public fun setLabel(label: CharSequence?) {
        // Null and empty are treated alike and hide the label row. A hidden label also stops
        // setError from applying the error text colour.
        if (label.isNullOrEmpty()) {
            labelTextView.text = null
            labelTextView.visibility = View.GONE
        } else {
            labelTextView.text = label
            labelTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Надпись над отображаемой информацией
     * */
    public fun setLabel(@StringRes label: Int) {
        // The string is resolved at once, and an unknown id throws Resources.NotFoundException.
        setLabel(context.getString(label))
    }

    /**
     * Иконка надписи
     * */
    public fun setLabelIcon(@DrawableRes iconId: Int) {
        // A drawable resolved as null hides the label icon through the Drawable overload.
        setLabelIcon(ContextCompat.getDrawable(context, iconId))
    }

    /**
     * Иконка надписи
     * */
    public fun setLabelIcon(icon: Drawable?) {
        if (icon == null) {
            labelIcon.visibility = View.GONE
            labelIcon.setImageDrawable(null)
        } else {
            labelIcon.visibility = View.VISIBLE
            labelIcon.setImageDrawable(icon)
        }
    }

    /**
     * Иконка, расположенная в начале данных picker-а
     * */
    public fun setStartIconVisibility(visible: Boolean) {
        // Toggles the icon and its container together but keeps the current drawable.
        when (visible) {
            true -> {
                startIcon.visibility = View.VISIBLE
                startIconContainer.visibility = View.VISIBLE
            }
            else -> {
                startIcon.visibility = View.GONE
                startIconContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Иконка, расположенная в начале данных picker-а
     * */
    public fun setStartIcon(iconId: Int) {
        setStartIcon(ContextCompat.getDrawable(context, iconId))
    }

    /**
     * Иконка, расположенная в начале данных picker-а
     * */
    public fun setStartIcon(icon: Drawable?) {
        // The drawable is assigned first. A null drawable then hides both the icon and its
        // container, and a non-null one shows them.
        startIcon.setImageDrawable(icon)
        when (icon) {
            null -> {
                startIcon.visibility = View.GONE
                startIconContainer.visibility = View.GONE
            }
            else -> {
                startIcon.visibility = View.VISIBLE
                startIconContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Иконка, расположенная в конце данных picker-а
     * */
    private fun setEndIcon(iconId: Int) {
        // Private, so callers can only toggle end icon visibility through setEndIconVisibility.
        setEndIcon(ContextCompat.getDrawable(context, iconId))
    }

    /**
     * Иконка, расположенная в конце данных picker-а
     * */
    private fun setEndIcon(icon: Drawable?) {
        endIcon.setImageDrawable(icon)
        when (icon) {
            null -> {
                endIcon.visibility = View.GONE
                endIconContainer.visibility = View.GONE
            }
            else -> {
                endIcon.visibility = View.VISIBLE
                endIconContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Иконка, расположенная в конце данных picker-а
     * */
    public fun setEndIconVisibility(visible: Boolean) {
        // Shows the end icon and its container whether or not a drawable has been assigned.
        when (visible) {
            true -> {
                endIcon.visibility = View.VISIBLE
                endIconContainer.visibility = View.VISIBLE
            }
            else -> {
                endIcon.visibility = View.GONE
                endIconContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Кастомизует стиль текста данной view
     * */
    public fun setTextAppearance(@StyleRes style: Int) {
        when {
            // API 23 and newer use the single-argument overload, while older versions need the
            // context-taking variant.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> mainTextView.setTextAppearance(style)
            else -> mainTextView.setTextAppearance(context, style)
        }
    }

    /**
     * Текст ошибки; непустое значение переводит view в состояние ошибки
     * */
    public fun setError(error: String?) {
        // Null and "" both clear the error. The helper row then reappears only if helper text is
        // still stored, because setting an error hides the helper view but keeps its text.
        when (error) {
            null, "" -> {
                errorTextView.text = null
                errorTextView.visibility = View.GONE
                hasError = false
                if (helperTextView.text.isNullOrEmpty()) {
                    helperTextView.visibility = View.GONE
                } else {
                    helperTextView.visibility = View.VISIBLE
                }
                cardView.also {
                    it.setStrokeColor(ContextCompat.getColorStateList(context, R.color.text_input_stroke_unfocused))
                    // 1dp converted to pixels and truncated. At density 2.75 the result is 2.75,
                    // which becomes 2 px.
                    it.strokeWidth = (1 * context.resources.displayMetrics.density).toInt()
                    it.setCardBackgroundColor(ContextCompat.getColorStateList(context, R.color.text_input_background_unfocused))
                }
            }
            else -> {
                // A non-empty message shows the error row and hides the helper row.
                errorTextView.text = error
                errorTextView.visibility = View.VISIBLE
                helperTextView.visibility = View.GONE
                hasError = true
                cardView.also { cardView ->
                    ContextCompat.getColorStateList(context, R.color.text_input_stroke_error)
                        .also { cardView.setStrokeColor(it) }
                    // The error stroke is 2dp. At density 2.75 the result is 5.5, which becomes 5
                    // px.
                    cardView.strokeWidth = (2 * context.resources.displayMetrics.density).toInt()
                    ContextCompat.getColorStateList(context, R.color.text_input_background_error)
                        .also { cardView.setCardBackgroundColor(it) }
                }
            }
        }

        // The error text colour is used only when an error is set and the label is non-empty and
        // visible. An error on a view without a label keeps the normal text colour.
        if (hasError && !labelTextView.text.isNullOrEmpty() && labelTextView.isVisible) {
            val textColor = ContextCompat.getColor(context, R.color.text_input_text_error_color)
            mainTextView.setTextColor(textColor)
        } else {
            val textColor = ContextCompat.getColor(context, R.color.text_input_text_color)
            mainTextView.setTextColor(textColor)
        }
    }

    /**
     * Вспомогательный текст
     * */
    public fun setHelperText(helperText: String?) {
        // Does not check hasError, so helper text set while an error is shown makes the helper row
        // visible next to it.
        when (helperText) {
            null, "" -> {
                helperTextView.text = null
                helperTextView.visibility = View.GONE
            }
            else -> {
                helperTextView.text = helperText
                helperTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Заполняет надпись, текст и иконку из элемента
     * */
    public fun setItem(item: PickerItem) {
        // A null label hides the label row, and null text clears the main value.
        item.label.also { setLabel(it) }
        item.text.also { setText(it) }
        // A non-null resource id takes priority over iconDrawable. When both are null, the start
        // icon and its container are hidden.
        when (val icon = item.iconResId) {
            null -> item.iconDrawable.also { setStartIcon(it) }
            else -> icon.also { setStartIcon(it) }
        }
    }

    public fun setItem(item: PickerTextItem) {
        // Only the label and text are applied here. The start icon keeps whatever was set earlier.
        item.label.also { setLabel(it) }
        item.text.also { setText(it) }
        item.icon
    }

    /**
     * Item shape consumed by setItem. Either icon field may be null, and iconResId takes priority.
     */
    public interface PickerItem {
        public val label: String?

        public val text: String?

        public val iconResId: Int?

        public val iconDrawable: Drawable?
    }

    /**
     * Item shape with a non-null IconSource.
     */
    public interface PickerTextItem {
        public val label: String?

        public val text: String?

        public val icon: IconSource
    }
}
