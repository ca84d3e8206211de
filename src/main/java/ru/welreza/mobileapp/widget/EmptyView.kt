/*
 * A cell showing an icon as the top compound drawable of the inherited titleView, plus an action
 * button that can be hidden. The icon tint is kept in a field so it is reapplied whenever the icon
 * changes and survives state saving. Child views are kept out of the framework's per-id state
 * container; instead their states and the tint go into this view's own SavedState. The init block
 * finds the views before reading XML attributes, since the setters use actionView and titleView.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import ru.welreza.mobileapp.design.R
import ru.welreza.mobileapp.utils.restoreChildViewStates
import ru.welreza.mobileapp.utils.saveChildViewStates
import ru.welreza.mobileapp.utils.state.ChildrenSavedState

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCellView(context, attrs, defStyleAttr) {

    private lateinit var actionView: ButtonView

    /**
     * Last tint set, or null; reapplied by setIcon, setIconResource and state restore.
     */
    private var iconTint: ColorStateList? = null

    init {
        findViews()
        applyStyledAttributes(context, attrs)
    }

    override fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        super.applyStyledAttributes(context, attrs)
        val a = context.obtainStyledAttributes(attrs, R.styleable.EmptyView)
        try {
            // Icon is set before the tint, so the tint applies to the drawable from the same XML.
            if (a.hasValue(R.styleable.EmptyView_design_empty_icon)) {
                setIcon(a.getDrawable(R.styleable.EmptyView_design_empty_icon))
            }
            if (a.hasValue(R.styleable.EmptyView_design_empty_iconTint)) {
                setIconTint(a.getColorStateList(R.styleable.EmptyView_design_empty_iconTint))
            }
            if (a.hasValue(R.styleable.EmptyView_design_empty_actionText)) {
                // Without this attribute the button keeps the visibility from the layout.
                setActionText(a.getText(R.styleable.EmptyView_design_empty_actionText))
            }
        } finally {
            a.recycle()
        }
    }

    override fun findViews() {
        super.findViews()
        actionView = findViewById(R.id.action)
    }

    // Child states are kept inside this view's own SavedState
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        // Restores only this view's own entry, so children with the same ids in several EmptyViews
        // do not read each other's state from the container.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    override fun getLayoutRes(): Int {
        return R.layout.design_empty_view
    }

    public override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Null when nothing was saved for the children; then they keep their current state.
            state.childViewStates?.let {
                restoreChildViewStates(it)
            }
            iconTint = state.iconTint
            // A saved null tint clears the field but leaves the tint already on the drawable in
            // place.
            iconTint?.let { setIconTint(it) }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    public override fun onSaveInstanceState(): Parcelable {
        val state = SavedState(super.onSaveInstanceState())
        state.childViewStates = saveChildViewStates()
        state.iconTint = iconTint

        return state
    }

    fun setActionText(text: CharSequence?) {
        // Only null hides the button; an empty string still shows it.
        actionView.visibility = if (text != null) VISIBLE else GONE
        actionView.text = text
    }

    fun setActionText(@StringRes resId: Int) {
        actionView.visibility = VISIBLE
        // Always makes the button visible, even if it was hidden by a null text before.
        actionView.setText(resId)
    }

    fun setIcon(drawable: Drawable?) {
        // Drawable goes into the top slot (start, top, end, bottom), placing the icon above the
        // title text.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(titleView, null, drawable, null, null)
        // Reapplies the remembered tint to the newly set drawable.
        iconTint?.let { setIconTint(it) }
    }

    fun setIconResource(@DrawableRes resId: Int) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(titleView, 0, resId, 0, 0)
        iconTint?.let { setIconTint(it) }
    }

    fun setIconTint(color: ColorStateList?) {
        iconTint = color
        TextViewCompat.setCompoundDrawableTintList(titleView, iconTint)
    }

    fun setIconTintResource(@ColorRes resId: Int) {
        val colorStateList: ColorStateList? = ContextCompat.getColorStateList(context, resId)
        // A null result clears the stored tint.
        setIconTint(colorStateList)
    }

    fun setOnActionClickListener(listener: OnClickListener?) {
        if (listener != null) {
            // Wrapped so the listener receives this EmptyView rather than the inner button.
            actionView.setOnClickListener {
                listener.onClick(
                    this
                )
            }
        } else {
            actionView.setOnClickListener(null)
        }
    }

    class SavedState : ChildrenSavedState {

        var iconTint: ColorStateList? = null

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source) {
            // Read after the parent's data, in the same order writeToParcel writes it; the class
            // loader is needed to rebuild the ColorStateList.
            iconTint =
                source.readParcelable(SavedState::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(iconTint, 0)
        }

        companion object {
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
