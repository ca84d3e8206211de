/*
 * A rounded service tile that inflates a fixed layout holding a title, a subtitle, a foreground
 * image and a background image, then applies the ServiceCellView XML attributes through its public
 * setters. The child views are looked up lazily on first use, which works only because inflation
 * happens first in init. The children's instance state is packed inside this view's own saved
 * state instead of the window-wide container, so tiles that share child ids keep separate values.
 */
package ru.welreza.mobileapp.widget.custom

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.norroria.welreza.client.android.R
import ru.welreza.mobileapp.widget.ChildrenSavedState
import ru.welreza.mobileapp.widget.restoreChildrenState
import ru.welreza.mobileapp.widget.saveChildrenState

class ServiceCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Each lazy lookup runs findViewById once on first access and caches the result, so no lookup
     * may happen before the layout is inflated in init.
     */
    private val title by lazy(this::findTitleView)
    private val subtitle by lazy(this::findSubtitleView)
    private val image by lazy(this::findImageView)
    private val backgroundImage by lazy(this::findBackgroundImageView)

    init {
        inflate(context, R.layout.custom_service_cell_view, this)
        // During init the view has no parent yet, so rootView is this cell itself; clipping to the
        // outline then trims the children to the shape of the background drawable.
        rootView.setBackgroundResource(R.drawable.bg_home_cell)
        rootView.clipToOutline = true
        minHeight = resources.getDimensionPixelSize(R.dimen.service_cell_min_height)
        // Attributes are applied last because the setters reach the lazily found children, which
        // exist only after the inflate above.
        applyStyleAttributes(context, attrs)
    }

    private fun applyStyleAttributes(context: Context, attrs: AttributeSet?) {
        // Each attribute is applied only when it is present in XML, so absent ones leave the
        // inflated layout's defaults untouched.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ServiceCellView)
        try {
            if (attributes.hasValue(R.styleable.ServiceCellView_scv_title)) {
                this.setTitle(attributes.getString(R.styleable.ServiceCellView_scv_title))
            }
            if (attributes.hasValue(R.styleable.ServiceCellView_scv_subtitle)) {
                this.setSubtitle(attributes.getString(R.styleable.ServiceCellView_scv_subtitle))
            }
            if (attributes.hasValue(R.styleable.ServiceCellView_scv_subtitle)) {
                this.setSubtitle(attributes.getString(R.styleable.ServiceCellView_scv_subtitle))
            }
            if (attributes.hasValue(R.styleable.ServiceCellView_scv_image)) {
                this.setImage(attributes.getResourceId(R.styleable.ServiceCellView_scv_image, 0))
            }
            if (attributes.hasValue(R.styleable.ServiceCellView_scv_bg_image)) {
                this.setBackgroundImage(
                    attributes.getResourceId(R.styleable.ServiceCellView_scv_bg_image, 0)
                )
            }
            if (attributes.hasValue(R.styleable.ServiceCellView_scv_image_gravity)) {
                this.setImageGravity(
                    attributes.getInt(R.styleable.ServiceCellView_scv_image_gravity, BOTTOM_RIGHT_GRAVITY)
                )
            }
            if (attributes.hasValue(R.styleable.ServiceCellView_scv_root_bg_ting_color)) {
                this.setRootBackgroundTintColor(
                    attributes.getColorStateList(R.styleable.ServiceCellView_scv_root_bg_ting_color)
                )
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if one of the setters throws.
            attributes.recycle()
        }
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    fun setSubtitle(text: String?) {
        subtitle.text = text
    }

    fun setImage(@DrawableRes resId: Int) {
        image.setImageResource(resId)
    }

    fun setBackgroundImage(@DrawableRes resId: Int) {
        backgroundImage.setImageResource(resId)
    }

    fun setRootBackgroundTintColor(colorStateList: ColorStateList?) {
        // Tints this view's background, which is the bg_home_cell drawable set in init; passing
        // null removes the tint.
        ViewCompat.setBackgroundTintList(this, colorStateList)
    }

    private fun setImageGravity(gravityType: Int) {
        // A value of 0 moves both images to the top-end corner, and every other value, for example
        // 1, moves them to the bottom-end corner. The casts require both image views to have a
        // FrameLayout parent in the inflated layout; any other parent makes this throw
        // ClassCastException.
        when (gravityType) {
            TOP_RIGHT_GRAVITY -> {
                (image.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.END or Gravity.TOP
                (backgroundImage.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.END or Gravity.TOP
            }

            else -> {
                (image.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.END or Gravity.BOTTOM
                (backgroundImage.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.END or Gravity.BOTTOM
            }
        }
    }

    private fun findTitleView(): TextView {
        return findViewById(R.id.title)
    }

    private fun findSubtitleView(): TextView {
        return findViewById(R.id.subtitle)
    }

    private fun findImageView(): ImageView {
        return findViewById(R.id.image)
    }

    private fun findBackgroundImageView(): ImageView {
        return findViewById(R.id.backgroundImage)
    }

    /**
     * States produced by onSaveInstanceState below arrive as ChildrenSavedState; anything else
     * goes to the superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is ChildrenSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        state.childStates?.let { restoreChildrenState(it) }
    }

    override fun onSaveInstanceState(): Parcelable {
        return ChildrenSavedState(super.onSaveInstanceState())
            .also { it.childStates = saveChildrenState() }
    }

    /**
     * Only this view writes to the shared container keyed by view id. dispatchFreezeSelfOnly still
     * calls onSaveInstanceState, which collects the children into ChildrenSavedState, so identical
     * child ids in several tiles cannot overwrite each other's entries.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Mirrors the save path: only this view is restored from the container, and its
     * onRestoreInstanceState hands the nested child states back.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    companion object {
        private const val TOP_RIGHT_GRAVITY = 0
        private const val BOTTOM_RIGHT_GRAVITY = 1
    }
}
