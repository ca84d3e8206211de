/*
 * Combines a radio button, an info icon, a title and a subtitle in one ConstraintLayout row, with
 * the checked state exposed through isChecked. The layout is inflated into the view at
 * construction, and XML attributes then set the texts, the text appearances and the subtitle
 * visibility. The inner radio button and icon are looked up by id on first access. State saving is
 * done at this level: the children are kept out of the save/restore pass, and the checked flag
 * travels in SavedState instead.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.WidgetRadioButtonWithInfoBinding

class RadioButtonWithInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as parent while the property initialisers run, so binding is ready
     * before the init block uses it.
     */
    val binding = WidgetRadioButtonWithInfoBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Each lookup runs once on first access and is cached. The findViewById result is asserted
     * non-null, so a layout without these ids throws at that point.
     */
    private val checkedViewLazy = lazy { findCheckedView() }
    val checkedView: AppCompatRadioButton get() = checkedViewLazy.value
    private val infoViewLazy = lazy { findInfoView() }
    val infoView: AppCompatImageView get() = infoViewLazy.value

    /**
     * Has no backing field: reads and writes go straight to the inner radio button.
     */
    var isChecked: Boolean
        get() = checkedView.isChecked
        set(value) {
            checkedView.isChecked = value
        }

    init {
        setBackgroundResource(R.drawable.radio_button_with_info_bg)
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        with(
            context.obtainStyledAttributes(attrs, R.styleable.RadioButtonWithInfo),
        ) {
            if (hasValue(R.styleable.RadioButtonWithInfo_rb_title)) {
                // A reference is resolved through setText(resId), and a literal string is set
                // directly; any other type leaves the text as inflated. The subtitle below follows
                // the same rule.
                when (getType(R.styleable.RadioButtonWithInfo_rb_title)) {
                    TypedValue.TYPE_REFERENCE -> binding.title.setText(
                        getResourceId(
                            R.styleable.RadioButtonWithInfo_rb_title,
                            0,
                        ),
                    )

                    TypedValue.TYPE_STRING -> binding.title.text =
                        getString(R.styleable.RadioButtonWithInfo_rb_title)
                }
            }
            if (hasValue(R.styleable.RadioButtonWithInfo_rb_subtitle)) {
                when (getType(R.styleable.RadioButtonWithInfo_rb_subtitle)) {
                    TypedValue.TYPE_REFERENCE -> binding.subtitle.setText(
                        getResourceId(
                            R.styleable.RadioButtonWithInfo_rb_subtitle,
                            0,
                        ),
                    )

                    TypedValue.TYPE_STRING -> binding.subtitle.text =
                        getString(R.styleable.RadioButtonWithInfo_rb_subtitle)
                }
            }
            // Defaults to true, which gives the title BodyMedium and the subtitle CaptionRegular;
            // false swaps the two styles.
            val isBoldTitle = getBoolean(R.styleable.RadioButtonWithInfo_rb_boldTitle, true)
            TextViewCompat.setTextAppearance(
                binding.title,
                if (isBoldTitle) R.style.TextAppearance_WelreZa_BodyMedium else R.style.TextAppearance_WelreZa_CaptionRegular,
            )
            TextViewCompat.setTextAppearance(
                binding.subtitle,
                if (isBoldTitle) R.style.TextAppearance_WelreZa_CaptionRegular else R.style.TextAppearance_WelreZa_BodyMedium,
            )
            // Defaults to visible when the attribute is missing.
            val showSubtitle =
                getBoolean(R.styleable.RadioButtonWithInfo_rb_subtitleVisible, true)
            binding.subtitle.isVisible = showSubtitle
            // Releases the TypedArray, which must not be read after this point.
            recycle()
        }
    }

    private fun findCheckedView(view: RadioButtonWithInfo = this) =
        view.findViewById<AppCompatRadioButton>(R.id.checkedView)!!

    private fun findInfoView(view: RadioButtonWithInfo = this) =
        view.findViewById<AppCompatImageView>(R.id.infoView)!!

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>?) {
        // Restores only this view's own state and skips the children. Every instance holds the
        // same child ids, so several rows on one screen would otherwise overwrite each other's
        // radio state.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable?>?) {
        // Saving mirrors restoring: the children are not frozen, and the checked flag goes into
        // SavedState instead.
        dispatchFreezeSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state type is passed to the parent unchanged.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Goes through isChecked, which sets the inner radio button.
            isChecked = state.checked
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()).also { state ->
            state.checked = isChecked
        }
    }

    fun setSubtitle(text: CharSequence) {
        binding.subtitle.text = text
    }

    class SavedState : BaseSavedState {
        var checked: Boolean = false

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Stored as an int, 1 for checked and 0 otherwise, after the parent's fields; the
            // Parcel constructor reads it back in the same order.
            out.writeInt(if (checked) 1 else 0)
        }

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source) {
            checked = source.readInt() != 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
