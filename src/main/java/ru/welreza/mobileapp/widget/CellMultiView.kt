/*
 * A list cell that inflates a fixed layout into this ConstraintLayout: a title, up to five
 * subtitle lines, a meta line and a start icon that can carry a badge. The init block first finds
 * the child views and builds the badge, then reads XML attributes through the same public setters
 * callers use later, so the views and the badge must exist before any attribute is applied.
 * Setters that take nullable content hide the target view on null or resource 0 and show it
 * otherwise. Saved state holds the children's states and whether the badge was attached, so a
 * restored cell reattaches its badge.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import ru.welreza.mobileapp.design.R
import ru.welreza.mobileapp.utils.restoreChildViewStates
import ru.welreza.mobileapp.utils.saveChildViewStates

class CellMultiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    /**
     * Indexed 0 to 4 in layout order, subtitle1 to subtitle5; the index passed to setSubtitle and
     * setSubtitleColor selects from this list.
     */
    private val subtitleViews: List<TextView>
    private val metaView: TextView
    private val drawableStartView: ImageView
    private val badgeDrawable: BadgeDrawable

    /**
     * Guards attachBadge against attaching the same drawable twice, and is written into SavedState
     * so the badge comes back after a restore.
     */
    private var badgeAttached: Boolean = false

    init {
        // The inflated children are attached to this view, so the findViewById calls below find
        // them among this cell's own children.
        inflate(context, R.layout.design_cell_multi_view, this)

        titleView = findViewById(R.id.title)
        subtitleViews = listOf(
            findViewById(R.id.subtitle1),
            findViewById(R.id.subtitle2),
            findViewById(R.id.subtitle3),
            findViewById(R.id.subtitle4),
            findViewById(R.id.subtitle5)
        )
        metaView = findViewById(R.id.meta)
        drawableStartView = findViewById(R.id.drawableStart)

        // The badge starts with the mandarin background and is marked visible, but it only appears
        // once attachBadge anchors it to the start icon.
        badgeDrawable = BadgeDrawable.create(getContext()).apply {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_mandarin))
            val verticalOffset = resources.getDimensionPixelOffset(R.dimen.icon_badge_offset)
            setHorizontalOffset(verticalOffset)
            setVerticalOffset(verticalOffset)
            setVisible(true)
        }

        // Each attribute is applied only when present, so absent ones leave the layout's defaults;
        // recycle in finally releases the TypedArray even if a setter throws.
        context.obtainStyledAttributes(attrs, R.styleable.CellMultiView).run {
            try {
                if (hasValue(R.styleable.CellMultiView_design_CellMulti_drawableStart)) {
                    // A reference that does not resolve gives 0, which setDrawableStart treats as
                    // no icon and hides the view.
                    setDrawableStart(getResourceId(R.styleable.CellMultiView_design_CellMulti_drawableStart, 0))
                }
                if (hasValue(R.styleable.CellMultiView_design_CellMulti_drawableStartTint)) {
                    setDrawableStartTint(getColorStateList(R.styleable.CellMultiView_design_CellMulti_drawableStartTint))
                }
                if (hasValue(R.styleable.CellMultiView_design_CellMulti_title)) {
                    setTitle(getText(R.styleable.CellMultiView_design_CellMulti_title))
                }
                if (hasValue(R.styleable.CellMultiView_design_CellMulti_subtitle1)) {
                    setSubtitle(0, getText(R.styleable.CellMultiView_design_CellMulti_subtitle1))
                }
                if (hasValue(R.styleable.CellMultiView_design_CellMulti_subtitle2)) {
                    setSubtitle(1, getText(R.styleable.CellMultiView_design_CellMulti_subtitle2))
                }
                if (hasValue(R.styleable.CellMultiView_design_CellMulti_subtitle3)) {
                    setSubtitle(2, getText(R.styleable.CellMultiView_design_CellMulti_subtitle3))
                }
                if (hasValue(R.styleable.CellMultiView_design_CellMulti_subtitle4)) {
                    setSubtitle(3, getText(R.styleable.CellMultiView_design_CellMulti_subtitle4))
                }
                if (hasValue(R.styleable.CellMultiView_design_CellMulti_subtitle5)) {
                    setSubtitle(4, getText(R.styleable.CellMultiView_design_CellMulti_subtitle5))
                }
                if (hasValue(R.styleable.CellMultiView_design_CellMulti_meta)) {
                    setMeta(getText(R.styleable.CellMultiView_design_CellMulti_meta))
                }
                // Runs whether or not the attribute is set; without it the fallback is the same
                // mandarin colour the badge was created with.
                setBadgeColor(
                    getColor(
                        R.styleable.CellMultiView_design_CellMulti_badgeColor,
                        ContextCompat.getColor(context, R.color.common_mandarin)
                    )
                )
            } finally {
                recycle()
            }
        }
    }

    /**
     * The index must be 0 to 4, or the list lookup throws IndexOutOfBoundsException. Null hides
     * the line with GONE so it takes no space, and other text shows it; for example setSubtitle(2,
     * null) collapses the third line.
     */
    fun setSubtitle(index: Int, subtitle: CharSequence?) {
        subtitleViews[index].visibility = if (subtitle != null) View.VISIBLE else View.GONE
        subtitleViews[index].text = subtitle
    }

    fun setSubtitleColor(index: Int, tintList: ColorStateList) {
        subtitleViews[index].setTextColor(tintList)
    }

    /**
     * A second call does nothing because of the badgeAttached guard. No method here detaches the
     * badge, so the flag only ever goes from false to true.
     */
    fun attachBadge() {
        if (!badgeAttached) {
            BadgeUtils.attachBadgeDrawable(badgeDrawable, drawableStartView)
            badgeAttached = true
        }
    }

    fun setBadgeColor(@ColorInt color: Int) {
        badgeDrawable.setBackgroundColor(color)
    }

    fun setDrawableStart(@DrawableRes resId: Int) {
        // Resource 0 hides the icon, and setImageResource(0) clears the image, so
        // setDrawableStart(0) removes an icon that was set before.
        drawableStartView.visibility = if (resId != 0) View.VISIBLE else View.GONE
        drawableStartView.setImageResource(resId)
    }

    fun setDrawableStart(drawable: Drawable?) {
        drawableStartView.visibility = if (drawable != null) View.VISIBLE else View.GONE
        drawableStartView.setImageDrawable(drawable)
    }

    fun setDrawableStartTint(colorStateList: ColorStateList?) {
        ImageViewCompat.setImageTintList(drawableStartView, colorStateList)
    }

    /**
     * Passes the state to the title, subtitles and start icon so their state-dependent colours and
     * drawables follow the cell.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        titleView.isEnabled = enabled
        subtitleViews.forEach { it.isEnabled = enabled }
        drawableStartView.isEnabled = enabled
    }

    fun getMeta(): CharSequence? {
        return metaView.text
    }

    fun setMeta(text: CharSequence?) {
        metaView.visibility = if (text != null) View.VISIBLE else View.GONE
        metaView.text = text
    }

    fun getTitle(): CharSequence? {
        return titleView.text
    }

    fun setTitle(text: CharSequence?) {
        titleView.text = text
    }

    /**
     * Unlike the CharSequence overload, this one always makes the meta line visible, whatever id
     * is passed.
     */
    fun setMeta(@StringRes resId: Int) {
        metaView.visibility = View.VISIBLE
        metaView.setText(resId)
    }

    fun setTitle(@StringRes resId: Int) {
        titleView.setText(resId)
    }

    /**
     * A state not built by this class's onSaveInstanceState goes straight to the superclass.
     * Otherwise the wrapped super state is restored first, then the children, and the badge is
     * reattached only if it was attached when the state was saved; the guard in attachBadge stops
     * a double attach if it is already on.
     */
    public override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.getSuperState())

        state.childViewStates?.run { restoreChildViewStates(this) }

        if (state.badgeAttached) {
            attachBadge()
        }
    }

    /**
     * Wraps the superclass state and stores the children's states and the badge flag next to it;
     * onRestoreInstanceState unwraps them in the reverse order.
     */
    public override fun onSaveInstanceState(): Parcelable {
        val baseState = super.onSaveInstanceState()
        return SavedState(baseState).also {
            it.childViewStates = saveChildViewStates()
            it.badgeAttached = badgeAttached
        }
    }

    // Child states are kept in SavedState instead of the shared container
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        // Several cells inflated from this layout share child ids such as R.id.title, so saving
        // the children into the shared container by id would let one cell's entries overwrite
        // another's; only this view's own state is frozen here.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Adds the badge flag after the fields written by its ChildrenSavedState superclass; the
     * Parcel constructor must read in the same order that writeToParcel writes.
     */
    class SavedState : ru.welreza.mobileapp.utils.state.ChildrenSavedState {

        var badgeAttached: Boolean = false

        constructor(superState: Parcelable?) : super(superState)
        constructor(source: Parcel) : super(source) {
            // writeToParcel writes 1 or 0, and any non-zero int reads back as true.
            badgeAttached = source.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (badgeAttached) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }
}
