/*
 * Builds a card banner from an inflated content layout with a top row (icon, top title, top-right
 * text and icon), a title and a caption, plus a shimmering placeholder layered over it. The
 * constructor inflates the content, adds the placeholder, then reads the ImageBanner styled
 * attributes and sends each value through the same public setters callers use later. The text and
 * icon setters hide their view when the value is null or empty and recompute the top container's
 * visibility and the top title's padding. The top title's placement is switched by rebuilding the
 * top container's ConstraintSet, and the chosen position is kept in topTitlePosition for padding
 * decisions.
 */
package ru.ralveno.ui.widgets.banners

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import ru.ralveno.utils.extensions.setTextIfChanged
import ru.ralveno.utils.toPixels
import ru.ralveno.sdk.R

@Suppress("MemberVisibilityCanBePrivate", "unused")
class ImageBanner @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0
) : ImageCardView(context, set, defStyle) {
    /**
     * Each view is looked up once on first access and the result is cached, so no view property
     * may be read before addContentView has inflated the layout.
     */
    val contentRoot by lazy { findViewById<ConstraintLayout>(R.id.content_root) }
    val topContainer by lazy { findViewById<ConstraintLayout>(R.id.top_container) }
    val titleView by lazy { findViewById<TextView>(R.id.title) }
    val titleTopView by lazy { findViewById<TextView>(R.id.title_top) }
    val iconView by lazy { findViewById<ImageView>(R.id.icon) }
    val captionView by lazy { findViewById<TextView>(R.id.caption) }
    /**
     * Created on first use with a generated id so that it can be added to the card
     * programmatically.
     */
    private val placeholderLayout by lazy {
        ImageBannerPlaceholder(context, null, 0).apply {
            id = generateViewId()
        }
    }
    val topRightContainer by lazy { findViewById<ConstraintLayout>(R.id.top_right_container) }
    val topRightText by lazy { findViewById<TextView>(R.id.top_right_text) }
    val topRightIcon by lazy { findViewById<ImageView>(R.id.top_right_icon) }

    /**
     * Stays null until setTopTitlePosition first finishes; updateTitlePadding treats null like any
     * position other than 0 and adds no gap.
     */
    private var topTitlePosition: Int? = null

    /**
     * The content must be inflated before the attributes are applied, because every attribute
     * setter goes through the lazy view lookups.
     */
    init {
        addContentView()
        addPlaceholderView()

        val typedArray = context.theme.obtainStyledAttributes(
            set, R.styleable.ImageBanner, 0, 0
        )

        // The finally block recycles the TypedArray even if one of the setters throws.
        try {
            setupAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    private fun setCaptionAttributes(array: TypedArray) {
        setCaption(array.getString(R.styleable.ImageBanner_imageBanner_caption))

        val captionStyle = array.getResourceId(
            R.styleable.ImageBanner_imageBanner_caption_style, R.style.Text_P3
        )
        TextViewCompat.setTextAppearance(captionView, captionStyle)

        setCaptionColor(
            array.getColor(
                R.styleable.ImageBanner_imageBanner_caption_color,
                ContextCompat.getColor(context, R.color.text_main)
            )
        )

        // Unless the attribute overrides it, the caption is drawn at 60% opacity.
        captionView.alpha = array.getFloat(
            R.styleable.ImageBanner_imageBanner_caption_alpha, 0.6f
        )
    }

    private fun setContentSizeAttributes(array: TypedArray) {
        // The default of -1 equals MATCH_PARENT, so a missing width or height makes the content
        // fill the card on that axis.
        setContentSize(
            array.getDimensionPixelSize(R.styleable.ImageBanner_imageBanner_content_width, -1),
            array.getDimensionPixelSize(R.styleable.ImageBanner_imageBanner_content_height, -1)
        )
    }

    private fun setPlaceholderAttributes(array: TypedArray) {
        setPlaceholderVisibility(
            array.getBoolean(
                R.styleable.ImageBanner_imageBanner_is_placeholder_visible, false
            )
        )
    }

    private fun setTitleAttributes(array: TypedArray) {
        setTitle(array.getString(R.styleable.ImageBanner_imageBanner_title))

        val titleStyle = array.getResourceId(
            R.styleable.ImageBanner_imageBanner_title_style, R.style.Text_I2
        )
        TextViewCompat.setTextAppearance(titleView, titleStyle)

        setTitleColor(
            array.getColor(
                R.styleable.ImageBanner_imageBanner_title_color,
                ContextCompat.getColor(context, R.color.text_main)
            )
        )

        titleView.alpha = array.getFloat(
            R.styleable.ImageBanner_imageBanner_title_alpha, 1f
        )
    }

    private fun setTopIconAttributes(array: TypedArray) {
        val iconDrawable = array.getDrawable(R.styleable.ImageBanner_imageBanner_top_icon)
        setTopIcon(iconDrawable)
        val iconColorIndex = R.styleable.ImageBanner_imageBanner_top_icon_color
        // A tint is applied only when the attribute is actually present; otherwise the drawable
        // keeps its own colors.
        val iconColor = if (array.hasValue(iconColorIndex)) {
            array.getColor(iconColorIndex, ContextCompat.getColor(context, R.color.white))
        } else {
            null
        }
        iconColor?.let {
            setTopIconColor(it)
        }
    }

    private fun setTopTitleAttributes(array: TypedArray) {
        setTopTitle(array.getString(R.styleable.ImageBanner_imageBanner_title_top))

        val titleTopStyle = array.getResourceId(
            R.styleable.ImageBanner_imageBanner_title_top_style, R.style.Text_I2
        )
        TextViewCompat.setTextAppearance(titleTopView, titleTopStyle)

        setTopTitleColor(
            array.getColor(
                R.styleable.ImageBanner_imageBanner_title_top_color,
                ContextCompat.getColor(context, R.color.text_main)
            )
        )
        titleTopView.alpha = array.getFloat(
            R.styleable.ImageBanner_imageBanner_title_top_alpha, 1f
        )
        // The default of 0 selects the layout with the title to the right of the icon.
        setTopTitlePosition(
            array.getInt(R.styleable.ImageBanner_imageBanner_top_title_position, 0)
        )
    }

    /**
     * The top title must be set up before the icon: setTopTitlePosition stores topTitlePosition,
     * and setTopIcon then calls updateTitlePadding, which reads it. With the default position 0
     * and an icon attribute, the title ends up with an 8 start padding; if the order were
     * reversed, the padding would be computed while the position is still null and would stay 0.
     */
    private fun setupAttributes(array: TypedArray) {
        setTopTitleAttributes(array)
        setTopIconAttributes(array)
        setTitleAttributes(array)
        setCaptionAttributes(array)
        setContentSizeAttributes(array)
        setPlaceholderAttributes(array)
    }

    /**
     * The cast requires contentRoot to sit in a FrameLayout; assigning the params back is what
     * makes the view lay itself out again.
     */
    fun setContentGravity(gravity: Int) {
        (contentRoot.layoutParams as FrameLayout.LayoutParams).apply {
            this.gravity = gravity
            contentRoot.layoutParams = this
        }
    }

    fun setContentSize(width: Int, height: Int) {
        (contentRoot.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = width
            this.height = height
            contentRoot.layoutParams = this
        }
    }

    fun setPlaceholderVisibility(isVisible: Boolean) {
        when {
            isVisible -> showPlaceholder()
            else -> hidePlaceholder()
        }
    }

    // Caption
    fun setCaption(sequence: CharSequence?) {
        captionView.text = sequence
        // A null or empty caption is GONE, so it takes up no space in the layout.
        captionView.visibility = if (sequence.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setCaption(@StringRes stringRes: Int) {
        setCaption(context.getText(stringRes))
    }

    fun setCaptionColor(@ColorInt color: Int) {
        captionView.setTextColor(color)
    }

    fun setCaptionColorRes(@ColorRes colorRes: Int) {
        setCaptionColor(ContextCompat.getColor(context, colorRes))
    }

    // Title
    fun setTitle(sequence: CharSequence?) {
        titleView.text = sequence
        titleView.visibility = if (sequence.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setTitle(@StringRes stringRes: Int) {
        setTitle(context.getText(stringRes))
    }

    fun setTitleColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
    }

    fun setTitleColorRes(@ColorRes color: Int) {
        setTitleColor(ContextCompat.getColor(context, color))
    }

    fun setTopTitle(sequence: CharSequence?) {
        titleTopView.text = sequence
        titleTopView.visibility = if (sequence.isNullOrEmpty()) GONE else VISIBLE
        // Adding or removing top title text can change whether the top row should show at all.
        updateTopContainerVisibility()
    }

    fun setTopTitle(@StringRes stringRes: Int) {
        setTopTitle(context.getText(stringRes))
    }

    fun setTopTitleColor(@ColorInt color: Int) {
        titleTopView.setTextColor(color)
    }

    fun setTopTitleColorRes(@ColorRes color: Int) {
        setTopTitleColor(ContextCompat.getColor(context, color))
    }

    fun setTopIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
        iconView.visibility = if (drawable != null) VISIBLE else GONE

        // Both the title gap and the top row's visibility depend on whether an icon is present, so
        // both are recomputed.
        updateTitlePadding()
        updateTopContainerVisibility()
    }

    fun setTopIcon(@DrawableRes drawableRes: Int) {
        val drawable = ContextCompat.getDrawable(context, drawableRes)
        setTopIcon(drawable)
    }

    fun setTopIconColor(colors: ColorStateList?) {
        // Passing null removes any tint set before.
        ImageViewCompat.setImageTintList(iconView, colors)
    }

    fun setTopIconColor(@ColorInt color: Int) {
        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(color))
    }

    fun setTopIconColorRes(@ColorRes colorRes: Int) {
        setTopIconColor(ContextCompat.getColorStateList(context, colorRes))
    }

    // Top-Right container
    fun setTopRightText(sequence: CharSequence?) {
        // Only the text changes here; the top-right container's visibility is left as it is.
        topRightText.setTextIfChanged(sequence)
    }

    fun setTopRightIcon(drawable: Drawable?) {
        topRightIcon.setImageDrawable(drawable)
        topRightIcon.visibility = if (drawable != null) VISIBLE else GONE
    }

    fun setTopRightIcon(@DrawableRes drawableRes: Int) {
        val drawable = ContextCompat.getDrawable(context, drawableRes)
        setTopRightIcon(drawable)
    }

    /**
     * Any value other than 1 falls back to the default layout with the title beside the icon.
     */
    fun setTopTitlePosition(position: Int) {
        when (position) {
            // Top title below the icon
            1 -> {
                val constraintSet = ConstraintSet()
                constraintSet.clone(topContainer)
                // The existing TOP anchors are cleared before new ones are connected, so that none
                // are left over from the previous position.
                constraintSet.clear(titleTopView.id, TOP)
                constraintSet.clear(topRightContainer.id, TOP)
                // Places the title under the icon, with a margin of 8 converted by toPixels, and
                // stretches it between the container's start and end.
                constraintSet.connect(titleTopView.id, TOP, iconView.id, BOTTOM, 8.toPixels())
                constraintSet.connect(titleTopView.id, START, topContainer.id, START)
                constraintSet.connect(titleTopView.id, END, topContainer.id, END)
                // With the title moved to the second row, the top-right group stays level with the
                // icon instead.
                constraintSet.connect(topRightContainer.id, TOP, iconView.id, TOP)
                constraintSet.applyTo(topContainer)

                // The title no longer sits beside the icon, so the start gap is removed.
                titleTopView.setPadding(0, 0, 0, 0)
            }
            // Top title to the right of the icon
            else -> applyDefaultTitleConstraints()
        }

        // The position is stored only after the constraints have been applied.
        topTitlePosition = position
    }

    fun addContentView() {
        val contentView = View.inflate(context, R.layout.image_banner_content, null)
        addView(contentView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    fun addPlaceholderView() {
        val params = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        addViewToCard(placeholderLayout, -1, params)
    }

    fun showPlaceholder() {
        placeholderLayout.visibility = VISIBLE
        placeholderLayout.startShimmerAnimation()
        // The banner cannot be clicked while the placeholder is showing.
        isClickable = false
        // The round placeholder icon follows whether a top icon is set at this moment; a later
        // setTopIcon does not update it.
        placeholderLayout.icon.visibility = if (iconView.drawable != null) VISIBLE else GONE
    }

    fun hidePlaceholder() {
        placeholderLayout.visibility = GONE
        placeholderLayout.stopShimmerAnimation()
        isClickable = true
    }

    fun updateTopContainerVisibility() {
        // The top row is hidden only when it has neither top title text nor an icon.
        topContainer.visibility = if (titleTopView.text.isNullOrEmpty() && iconView.drawable == null) {
            GONE
        } else {
            VISIBLE
        }
    }

    fun updateTitlePadding() {
        // Only the title placed to the right of the icon needs a gap
        val paddingStar = if (iconView.drawable != null && topTitlePosition == 0) {
            8.toPixels()
        } else {
            0
        }
        titleTopView.setPadding(paddingStar, 0, 0, 0)
    }

    fun applyDefaultTitleConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(topContainer)
        constraintSet.clear(titleTopView.id, TOP)
        constraintSet.clear(topRightContainer.id, TOP)
        constraintSet.connect(titleTopView.id, TOP, topContainer.id, TOP)
        // The title's start is tied to the icon's end, which replaces the container-start anchor
        // set by position 1.
        constraintSet.connect(titleTopView.id, START, iconView.id, END)
        // The top-right group stays level with the title, which now sits in the first row.
        constraintSet.connect(topRightContainer.id, TOP, titleTopView.id, TOP)
        constraintSet.applyTo(topContainer)

        // The padding is recomputed from topTitlePosition as it is stored at this point.
        updateTitlePadding()
    }
}
