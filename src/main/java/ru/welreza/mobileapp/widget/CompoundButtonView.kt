/*
 * Wraps an inner CompoundButton (the child with id checked) in a cell and exposes it as Checkable,
 * with the button as the only store of the checked state. Clicks anywhere on the cell call the
 * caller's click listener and then toggle the button, and every change of the button is passed to
 * a public and an internal listener, both receiving the cell. findViews must run before
 * applyStyledAttributes or any checked access, because both reach the lateinit checkedView. The
 * checked flag is written into a SavedState parcel after the parent's state and read back on
 * restore.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.CompoundButton
import ru.welreza.mobileapp.design.R

abstract class CompoundButtonView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseCellView(context, attrs, defStyleAttr), Checkable {

    /**
     * Holds the real checked state; isChecked and setChecked read and write it directly.
     */
    lateinit var checkedView: CompoundButton
    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: CompoundButtonView, isChecked: Boolean)
    }

    private var checkedChangeListener: OnCheckedChangeListener? = null
    /**
     * Called after the public listener for the same change.
     */
    internal var onCheckedChangeWidgetListener: OnCheckedChangeListener? = null

    /**
     * Kept here because setOnClickListener below only stores the listener; the real View click
     * listener is set once in findViews.
     */
    private var clickListener: OnClickListener? = null

    override fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        super.applyStyledAttributes(context, attrs)
        // design_checked is applied only when present, otherwise the button keeps its layout
        // default; setting it goes through setChecked, so checkedView must already be found.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CompoundButtonView)
        try {
            if (a.hasValue(R.styleable.CompoundButtonView_design_checked)) {
                isChecked = a.getBoolean(R.styleable.CompoundButtonView_design_checked, false)
            }
        } finally {
            a.recycle()
        }
    }

    override fun findViews() {
        super.findViews()
        checkedView = findViewById(R.id.checked)
        // Runs for changes from toggle, setChecked and state restore as well as direct taps;
        // CompoundButton does not report a set to the same value.
        checkedView.setOnCheckedChangeListener { _, isChecked ->
            checkedChangeListener?.onCheckedChanged(this, isChecked)
            onCheckedChangeWidgetListener?.onCheckedChanged(this, isChecked)
        }
        // A click on the whole cell notifies the external listener and toggles the state
        super.setOnClickListener {
            clickListener?.onClick(this)
            toggle()
        }
    }

    override fun isChecked(): Boolean {
        return checkedView.isChecked
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Restoring writes to the button, so both change listeners fire if the value differs.
            isChecked = state.checked
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = SavedState(super.onSaveInstanceState())
        state.checked = isChecked

        return state
    }

    override fun setChecked(checked: Boolean) {
        checkedView.isChecked = checked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Keeps the inner button's enabled state in step with the cell.
        checkedView.isEnabled = enabled
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.checkedChangeListener = listener
    }

    override fun toggle() {
        isChecked = !isChecked
    }

    class SavedState : BaseSavedState {

        var checked: Boolean = false

        constructor(source: Parcel) : super(source) {
            // Reads the int written by writeToParcel, at the same position after the parent's
            // data: 0 gives false, any other value true.
            checked = source.readInt() != 0
        }

        constructor(superState: Parcelable?) : super(superState) {}

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            /**
             * The static CREATOR field is what the Parcelable framework uses to rebuild SavedState
             * from a parcel.
             */
            @JvmField val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState {
                        return SavedState(source)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
