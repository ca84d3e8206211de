/*
 * Supplies the data-binding adapters that map layout attributes onto the design-system widgets,
 * spinners, recycler views, images and web views. One-way adapters push bound values into views.
 * The `@InverseBindingAdapter` readers and their matching listener adapters work as pairs: the
 * listener calls `InverseBindingListener.onChange`, and binding then calls the reader to pull the
 * view's value back. For an `InputView`, this loop runs through `bindTextWatcher`, `readText` and
 * `setValidValue`, where validation, formatting and cursor placement happen. Some attribute names,
 * such as `label`, `iconTint` and `enabled`, are declared more than once, and data binding picks
 * the adapter by the view's type.
 */
package ru.welreza.payments.base.databinding

import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest
import ru.welreza.mobileapp.design.R
import ru.welreza.mobileapp.widget.BannerView
import ru.welreza.mobileapp.widget.BaseCellView
import ru.welreza.mobileapp.widget.CellView
import ru.welreza.mobileapp.widget.CompoundButtonView
import ru.welreza.mobileapp.widget.EmptyView
import ru.welreza.mobileapp.widget.ExtendedButtonView
import ru.welreza.mobileapp.widget.InputView
import ru.welreza.payments.base.ui.BaseFieldValue
import ru.welreza.payments.base.ui.CheckboxFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.data.network.imageLoader
import ru.welreza.payments.tools.CustomSpinnerAdapter

@BindingAdapter("cellTitle")
internal fun setCellTitle(view: BaseCellView, title: String?) {
    view.setTitle(title)
}

@BindingAdapter("cellSubtitle")
internal fun setCellSubtitle(view: BaseCellView, subtitle: String?) {
    view.setSubtitle(subtitle)
}

@BindingAdapter("cellDrawableStart", "cellDrawableEnd")
internal fun setCellDrawables(view: CellView, drawableStart: Int, drawableEnd: Int) {
    view.setDrawableStart(drawableStart)
    view.setDrawableEnd(drawableEnd)
}

/**
 * A tint of 0 means "leave this drawable's tint alone". Any other value is read as a color
 * resource and turned into a single-color state list.
 */
@BindingAdapter("cellDrawableStartTint", "cellDrawableEndTint")
internal fun setCellDrawableTints(view: CellView, drawableStartTint: Int, drawableEndTint: Int) {
    if (drawableStartTint != 0) {
        view.setDrawableStartTint(
            ColorStateList.valueOf(
                ContextCompat.getColor(view.context, drawableStartTint)
            )
        )
    }
    if (drawableEndTint != 0) {
        view.setDrawableEndTint(
            ColorStateList.valueOf(
                ContextCompat.getColor(view.context, drawableEndTint)
            )
        )
    }
}

/**
 * Both a zero id and a null result from `getColorStateList` leave the current title color in
 * place.
 */
@BindingAdapter("cellTitleColor")
internal fun setCellTitleColor(view: CellView, color: Int) {
    val colorStateList = if (color != 0) ContextCompat.getColorStateList(view.context, color) else null
    if (colorStateList != null) {
        view.setTitleColor(colorStateList)
    }
}

@BindingAdapter("iconResId")
internal fun setIconResId(view: InputView, res: Int) {
    view.setIconResource(res)
}

@BindingAdapter("iconTint")
internal fun setIconTint(view: InputView, tint: Int) {
    if (tint != 0) {
        ContextCompat.getColorStateList(view.context, tint)?.let { view.setIconTint(it) }
    }
}

@BindingAdapter("imageUrl")
internal fun setImageUrl(view: ImageView, url: String?) {
    // With `placeholder(null)`, `onStart` receives null, so the previous image is cleared while
    // the new one loads. With `error(null)`, a failed load also leaves the view empty.
    val request = ImageRequest.Builder(view.context)
        .data(url)
        .placeholder(null)
        .error(null)
        .target(
            onStart = { placeholder -> view.setImageDrawable(placeholder) },
            onSuccess = { result -> view.setImageDrawable(result) },
            onError = { error -> view.setImageDrawable(error) }
        )
        .build()
    imageLoader(view.context).enqueue(request)
}

@BindingAdapter("bannerStyle")
internal fun setStyle(view: BannerView, style: BannerView.Style?) {
    style?.let { view.style = it }
}

@BindingAdapter("bannerIcon")
internal fun setIcon(view: BannerView, iconId: Int?) {
    // A null id passes a null drawable through to the banner.
    view.setIcon(iconId?.let { ContextCompat.getDrawable(view.context, it) })
}

@BindingAdapter("bannerTextHeader")
internal fun setTextHeader(view: BannerView, headerText: CharSequence?) {
    view.setTextHeader(headerText)
}

@BindingAdapter("bannerTextBody1")
internal fun setTextBody1(view: BannerView, text: CharSequence?) {
    view.setTextBody1(text)
}

@BindingAdapter("bannerTextBody2")
internal fun setTextBody2(view: BannerView, text: CharSequence?) {
    view.setTextBody2(text)
}

@BindingAdapter("bannerCloseButtonVisibility")
internal fun setCloseButtonVisibility(view: BannerView, isVisible: Boolean) {
    view.setCloseButtonVisibility(isVisible)
}

/**
 * The click listener is installed even when `function` is null, and the inner field is always made
 * clickable.
 */
@BindingAdapter("clickAction")
internal fun setInputClickAction(view: InputView, function: (() -> Unit)?) {
    view.inputView.setOnClickListener { function?.invoke() }
    view.inputView.isClickable = true
}

@BindingAdapter("readOnly")
internal fun setInputReadOnly(view: InputView, isReadOnly: Boolean) {
    view.setReadOnly(isReadOnly)
}

@BindingAdapter("android:hint")
internal fun setInputHint(view: InputView, hint: String?) {
    view.setHint(hint)
}

@BindingAdapter("assistiveText")
internal fun setInputAssistiveText(view: InputView, text: String?) {
    view.setAssistiveText(text)
}

@BindingAdapter("errorText")
internal fun setInputErrorText(view: InputView, text: String?) {
    view.setErrorText(text)
}

@BindingAdapter("label")
internal fun setInputLabel(view: InputView, text: String?) {
    view.setLabel(text)
}

@BindingAdapter("label")
internal fun setCheckboxTitle(view: CompoundButtonView, text: String?) {
    view.setTitle(text)
}

@BindingAdapter("textLabel")
internal fun setIconResource(view: EmptyView, res: Int) {
    view.setIconResource(res)
}

@BindingAdapter("iconTint")
internal fun setIconTintResource(view: EmptyView, tint: Int) {
    if (tint != 0) {
        view.setIconTintResource(tint)
    }
}

@BindingAdapter("clickListener")
internal fun setIconClickListener(view: EmptyView, listener: View.OnClickListener?) {
    view.setOnActionClickListener(listener)
}

@BindingAdapter("actionTextLabel")
internal fun setActionTextResource(view: EmptyView, text: String?) {
    view.setActionText(text)
}

/**
 * The recycler must already hold a `ListAdapter`, for example one set through `recyclerAdapter`.
 * Otherwise the cast throws. A null list is forwarded to `submitList` unchanged.
 */
@BindingAdapter("app:dataProvider")
internal fun submitRecyclerItems(recyclerView: RecyclerView, items: List<BaseFieldValue>?) {
    (recyclerView.adapter as ListAdapter<BaseFieldValue, *>).submitList(items)
}

@InverseBindingAdapter(
    attribute = "selectedValue",
    event = "valueChangeListener"
)
/**
 * Read back after `bindCheckedChangeListener` reports a change through the `valueChangeListener`
 * event.
 */
internal fun readCheckboxValue(view: CompoundButtonView): Boolean {
    return view.isChecked
}

@InverseBindingAdapter(
    attribute = "validValue",
    event = "clickActionChange"
)
/**
 * Read back after `bindTextWatcher` fires the `clickActionChange` event on an edit or a focus
 * change.
 */
internal fun readText(view: InputView): String {
    return view.inputView.text.toString()
}

/**
 * The `color` argument is a color resource id. A value of 0 falls back to `grayscale_carbon`.
 */
@BindingAdapter("textAppearance", "colorAppearance")
internal fun setTextAppearanceAndColor(view: AppCompatTextView, textAppearance: Int, color: Int) {
    view.setTextAppearance(textAppearance)
    view.setTextColor(
        ContextCompat.getColor(
            view.context, when (color) {
                0 -> R.color.grayscale_carbon
                else -> color
            }
        )
    )
}

@BindingAdapter("child_mutable")
internal fun bindVisibility(
    view: View,
    visible: Boolean
) {
    // A false value gives `GONE`, so the view also stops taking layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

// All values are dimension resource ids; the start margin falls back to the horizontal one.
@BindingAdapter("marginHorizontal", "marginVertical", "marginStart", "layoutHeight", requireAll = false)
internal fun setMargins(
    view: View,
    horizontalMarginRes: Int,
    verticalMarginRes: Int,
    startMarginRes: Int,
    heightRes: Int
) {
    // When no attribute is set, the existing layout params stay untouched.
    if (horizontalMarginRes == 0 && verticalMarginRes == 0 && startMarginRes == 0 && heightRes == 0) {
        return
    }
    val horizontalMargin =
        if (horizontalMarginRes != 0) view.resources.getDimensionPixelSize(horizontalMarginRes) else 0
    val verticalMargin =
        if (verticalMarginRes != 0) view.resources.getDimensionPixelSize(verticalMarginRes) else 0
    val startMargin =
        if (startMarginRes != 0) view.resources.getDimensionPixelSize(startMarginRes) else horizontalMargin
    val height = if (heightRes != 0) view.resources.getDimensionPixelSize(heightRes) else 0
    // The view's layout params must be `MarginLayoutParams`, or the cast throws. The height is
    // only overwritten for a non-zero resource, and the vertical margin goes to both top and
    // bottom. For example, horizontal = 16px with no start resource gives margins (16, v, 16, v).
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    if (height != 0) {
        params.height = height
    }
    params.setMargins(startMargin, verticalMargin, horizontalMargin, verticalMargin)
    view.layoutParams = params
}

@BindingAdapter("clickActionChange")
internal fun bindTextWatcher(view: InputView, attrChange: InverseBindingListener) {
    view.inputView.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            attrChange.onChange()
        }
    })
    view.inputView.setOnFocusChangeListener { _, _ -> attrChange.onChange() }
}

@BindingAdapter("inputFieldImeOptions")
internal fun setImeOptions(view: InputView, imeOptions: String?) {
    // Only the two listed names are recognised. Null or any other string gives `IME_ACTION_NONE`.
    view.inputView.imeOptions = when (imeOptions) {
        "actionNext" -> EditorInfo.IME_ACTION_NEXT
        "actionDone" -> EditorInfo.IME_ACTION_DONE
        else -> EditorInfo.IME_ACTION_NONE
    }
}

@BindingAdapter("inputFieldType")
internal fun setInputType(view: InputView, type: String?) {
    with(view.inputView) {
        inputType = getInputType(type)
    }
}

@BindingAdapter("inputType")
internal fun setInputText(view: TextView, type: String?) {
    view.inputType = getInputType(type)
}

/**
 * Maps a type name to `InputType` flags. For example, "numberDecimal" gives `TYPE_CLASS_NUMBER |
 * TYPE_NUMBER_FLAG_DECIMAL`, and null or an unknown name gives plain text.
 */
private fun getInputType(type: String?): Int {
    return when (type) {
        "numberDecimal" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        "numberPassword" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        "number" -> InputType.TYPE_CLASS_NUMBER
        else -> InputType.TYPE_CLASS_TEXT
    }
}

/**
 * Binding passes both the previous and the new value for each attribute. With an owner, the
 * owner's validator and formatter decide the error and the displayed text. Without one, the raw
 * value is copied in only when it differs from the previous one.
 */
@BindingAdapter("validValue", "valueOwner")
internal fun setValidValue(
    view: InputView,
    oldValue: String?,
    oldValueOwner: InputFieldValue?,
    newValue: String?,
    newValueOwner: InputFieldValue?
) {
    if (newValueOwner != null) {
        val validator = newValueOwner.validator
        val formatter = newValueOwner.formatter
        // While focused, the error is hidden and required is set. Once focus leaves, the error
        // is computed first, while required still holds the focused pass's setting, and only
        // then cleared.
        if (view.inputView.hasFocus()) {
            validator.required = true
            view.setErrorText("")
        } else {
            view.setErrorText(validator.validate(view.resources, newValue))
            validator.required = false
        }
        // The formatted text is compared with what is on screen, and `setText` is skipped when
        // they match. `setText` fires the watcher from `bindTextWatcher`, which starts another
        // read and bind pass, so skipping it ends that loop once the text is stable.
        val currentText = view.inputView.text.toString()
        val formattedText = formatter.format(newValue)
        val isTextChanged = formattedText != currentText

        if (isTextChanged) {
            val isEnabled = view.inputView.isEnabled
            // The cursor moves by the length change that formatting caused. For example, with
            // "1234" on screen, the cursor at 4, and "1 234" after formatting, it goes to 4 + 1 =
            // 5. A disabled field puts the cursor at 0, and the result is clamped to 0..length.
            val lastCursorPos =
                if (isEnabled) view.inputView.selectionStart + (formattedText.length - currentText.length) else 0
            val cursorPosition = if (lastCursorPos >= 0) lastCursorPos else 0
            val selection =
                if (cursorPosition > formattedText.length) formattedText.length else cursorPosition
            view.inputView.setText(formattedText)
            view.inputView.setSelection(selection)
        }

        // The owner's action runs with its id on every pass that has an owner, whether or not the
        // text changed.
        newValueOwner.action?.invoke(newValueOwner.id)
    } else if (oldValue != newValue) {
        view.inputView.setText(newValue)
    }
}

@BindingAdapter("inputFieldWebUrl")
internal fun setWebUrl(view: WebView, url: String?) {
    // A null URL leaves the current page loaded.
    url?.let(view::loadUrl)
}

@InverseBindingAdapter(
    attribute = "selectedItem",
    event = "selectedItemListener"
)
internal fun readSpinnerSelectedItem(view: AppCompatSpinner): String {
    // The spinner's items must be strings, or the cast throws.
    return view.selectedItem as String
}

@BindingAdapter("selectedItem")
internal fun setSelectedItem(view: AppCompatSpinner, selectedValue: String?) {
    // Without an `ArrayAdapter`, the selection falls back to position 0. The selection call passes
    // `true` to animate.
    val spinnerAdapter = view.adapter as? ArrayAdapter<String>
    val selectedPosition = spinnerAdapter?.getPosition(selectedValue)
    view.setSelection(selectedPosition ?: 0, true)
}

@BindingAdapter("selectedItemListener")
internal fun setOnItemSelectedListener(view: AppCompatSpinner, attrChange: InverseBindingListener) {
    val newListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
            attrChange.onChange()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
    view.setOnItemSelectedListener(newListener)
}

@BindingAdapter("spinnerItems", "enabledItems", requireAll = false)
internal fun setSpinnerData(view: AppCompatSpinner, listString: List<String>?, listEnabled: List<Boolean>?) {
    // A null list leaves the adapter's items as they are. Enabled flags are copied into a mutable
    // list and only reach an adapter that is a `CustomSpinnerAdapter`. A null flag list is passed
    // on as null.
    if (listString != null) {
        (view.adapter as ArrayAdapter<String>).clear()
        (view.adapter as ArrayAdapter<String>).addAll(listString)
        (view.adapter as? CustomSpinnerAdapter)?.setEnabledFlags(listEnabled?.toMutableList())
    }
}

@BindingAdapter("spinnerAdapter")
internal fun setAdapter(view: AppCompatSpinner, adapter: ArrayAdapter<String>?) {
    view.setAdapter(adapter)
}

@BindingAdapter("recyclerAdapter")
internal fun setAdapter(recyclerView: RecyclerView, adapter: ListAdapter<BaseFieldValue, *>) {
    recyclerView.setAdapter(adapter)
}

@BindingAdapter("spinnerLabel")
internal fun submitDropDownItems(view: AppCompatAutoCompleteTextView, items: List<BaseFieldValue>?) {
    // A null list keeps whatever adapter is already attached. Each item is shown through
    // `ArrayAdapter`, which uses the item's `toString`.
    if (items != null) {
        view.setAdapter(
            ArrayAdapter(
                view.context,
                ru.welreza.payments.R.layout.ps_spinner_dropdown_item,
                items
            )
        )
    }
}

@BindingAdapter("bindBackground")
internal fun bindBackground(view: View, drawableId: Int) {
    view.setBackgroundResource(drawableId)
}

@BindingAdapter("valueChangeListener")
internal fun bindCheckedChangeListener(view: CompoundButtonView, attrChange: InverseBindingListener) {
    view.setOnCheckedChangeListener(object : CompoundButtonView.OnCheckedChangeListener {
        override fun onCheckedChanged(
            buttonView: CompoundButtonView,
            isChecked: Boolean
        ) {
            attrChange.onChange()
        }
    })
}

@BindingAdapter("selectedValue", "allStates")
internal fun setCheckedChangeListener(view: CompoundButtonView, checked: Boolean, value: CheckboxFieldValue?) {
    // action receives value.selected's value, not the checked argument, and runs on every binding pass.
    view.setChecked(checked)
    if (value != null) {
        value.action?.invoke(value.selected.value)
    }
}

@BindingAdapter("enabled")
internal fun setButtonEnabled(view: ExtendedButtonView, enabled: Boolean) {
    // The bound flag goes to `setProgress`, not to the view's enabled state.
    view.setProgress(enabled)
}

@BindingAdapter("buttonIcon")
internal fun setButtonIcon(view: ExtendedButtonView, icon: Int) {
    view.setIconResource(icon)
    // The icon tint is reset to null after every icon change.
    view.setIconTint(null)
}

@BindingAdapter("label")
internal fun setButtonLabel(view: ExtendedButtonView, label: String?) {
    view.setLabel(label)
}

@BindingAdapter("enabled")
internal fun setEnabled(view: InputView, enabled: Boolean) {
    // Only the inner field is toggled. `setValidValue` reads this flag when it places the cursor.
    view.inputView.isEnabled = enabled
}
