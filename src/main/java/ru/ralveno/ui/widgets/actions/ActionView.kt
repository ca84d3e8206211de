/*
 * Builds a reusable row widget that inflates a card-based layout into itself. The row shows a
 * title, caption, additional text and up to three icons, and each of these is hidden (GONE) when
 * set to null or empty. Construction inflates the layout first, then reads the XML attributes and
 * passes them through the same public setters that code calls, so XML setup and code setup behave
 * alike. Once the layout is inflated, elevation, clickability and click listeners go to the root
 * card. A text watcher on the caption, attached in a post after construction, reruns adjustBias so
 * the side containers move to the top when the caption wraps and back to the center when it fits
 * on one line.
 */
package ru.ralveno.ui.widgets.actions

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.card.MaterialCardView
import ru.ralveno.sdk.R
import ru.ralveno.utils.DimensionUtils

/**
 * Inflates R.layout.action_layout into itself, so the visible card is a child of this layout.
 * JvmOverloads generates the one-, two- and three-argument constructors that code and XML
 * inflation call.
 */
open class ActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each set*Attributes helper reads one group of ActionView styleable attributes from the array
     * obtained in init. They run only from setupAttributes, inside the try block, so the array is
     * still valid and not yet recycled.
     */
    private fun setCaptionAttributes(typedArray: TypedArray) {
        setCaption(typedArray.getString(R.styleable.ActionView_actionView_caption))

        val captionStyle =
            typedArray.getResourceId(R.styleable.ActionView_actionView_caption_style, R.style.Text_P3)
        // The appearance is applied after the text, so it changes only the styling. Text_P3 is
        // used when the attribute is absent.
        captionView.setTextAppearance(context, captionStyle)

        // An absent alpha defaults to 0.6, which dims the caption compared with the title, whose
        // default alpha is 1.0.
        val captionAlpha = typedArray.getFloat(R.styleable.ActionView_actionView_caption_alpha, 0.6f)
        captionView.alpha = captionAlpha
    }

    private fun setTitleAttributes(typedArray: TypedArray) {
        setTitle(typedArray.getString(R.styleable.ActionView_actionView_title))

        val titleStyle =
            typedArray.getResourceId(R.styleable.ActionView_actionView_title_style, R.style.Text_P2)
        titleView.setTextAppearance(context, titleStyle)

        val titleAlpha = typedArray.getFloat(R.styleable.ActionView_actionView_title_alpha, 1.0f)
        titleView.alpha = titleAlpha
    }

    private fun setStartIconAttributes(typedArray: TypedArray) {
        setStartIcon(typedArray.getDrawable(R.styleable.ActionView_actionView_start_icon))
        // -1 marks a missing color and leaves the icon untinted. Because -1 is also opaque white
        // (0xFFFFFFFF), a white tint given in XML is skipped in the same way.
        val color = typedArray.getColor(R.styleable.ActionView_actionView_start_icon_color, -1)
        if (color != -1) {
            setStartIconColor(color)
        }
    }

    private fun setEndIconAttributes(typedArray: TypedArray) {
        setEndIcon(typedArray.getDrawable(R.styleable.ActionView_actionView_end_icon))
        val color = typedArray.getColor(R.styleable.ActionView_actionView_end_icon_color, -1)
        if (color != -1) {
            setEndIconColor(color)
        }
    }

    private fun setAdditionalIconAttributes(typedArray: TypedArray) {
        setAdditionalIcon(typedArray.getDrawable(R.styleable.ActionView_actionView_additional_icon))
        typedArray.getColor(R.styleable.ActionView_actionView_additional_icon_color, -1).let {
            if (it != -1) {
                setAdditionalIconColor(it)
            }
        }
    }

    private fun setAdditionalTextAttributes(typedArray: TypedArray) {
        setAdditionalText(typedArray.getString(R.styleable.ActionView_actionView_additional_text))

        val additionalTextStyle =
            typedArray.getResourceId(
                R.styleable.ActionView_actionView_additional_text_style,
                R.style.Text_I1
            )
        // The appearance is applied before the explicit color below, so an XML text color
        // overrides any color the style carries.
        additionalTextView.setTextAppearance(context, additionalTextStyle)

        val additionalTextColor =
            typedArray.getColor(R.styleable.ActionView_actionView_additional_text_color, -1)

        if (additionalTextColor != -1) {
            setAdditionalTextColor(additionalTextColor)
        }
    }

    /**
     * A missing radius or elevation still sets 0 on the card. The background color is changed only
     * when a color state list was given.
     */
    private fun setBackgroundAttributes(typedArray: TypedArray) {
        val cornerRadius =
            typedArray.getDimension(R.styleable.ActionView_actionView_background_corner_radius, 0f)
        setCornerRadius(cornerRadius)
        typedArray.getColorStateList(R.styleable.ActionView_actionView_background_color)?.let {
            setBackgroundColor(it)
        }
        // By this point inflated is true, so this call reaches the overridden setElevation and
        // lands on the root card rather than on this layout.
        setElevation(typedArray.getDimension(R.styleable.ActionView_actionView_background_elevation, 0f))
    }

    /**
     * Hiding the container together with the icon, as GONE, removes the start slot from the
     * constraint layout. The null branch also drops the previous drawable.
     */
    fun setStartIcon(drawable: Drawable?) {
        if (drawable != null) {
            startIcon.setImageDrawable(drawable)
            startIcon.visibility = View.VISIBLE
            startContainer.visibility = View.VISIBLE
        } else {
            startIcon.setImageDrawable(null)
            startIcon.visibility = View.GONE
            startContainer.visibility = View.GONE
        }
    }

    /**
     * Resolves the drawable through ContextCompat with this view's context, then reuses the
     * show/hide logic of the Drawable overload.
     */
    fun setStartIcon(resId: Int) {
        setStartIcon(ContextCompat.getDrawable(context, resId))
    }

    /**
     * Null and empty strings are handled the same way: the text is cleared and the view becomes
     * GONE, so caption then returns an empty sequence. Once the watcher is attached, any change
     * here also re-checks the alignment of the side containers.
     */
    fun setCaption(value: String?) {
        if (!value.isNullOrEmpty()) {
            captionView.text = value
            captionView.visibility = View.VISIBLE
        } else {
            captionView.text = ""
            captionView.visibility = View.GONE
        }
    }

    fun setCaption(resId: Int) {
        setCaption(context.getString(resId))
    }

    fun setTitle(value: String?) {
        if (!value.isNullOrEmpty()) {
            titleView.text = value
            titleView.visibility = View.VISIBLE
        } else {
            titleView.text = ""
            titleView.visibility = View.GONE
        }
    }

    fun setTitle(resId: Int) {
        setTitle(context.getString(resId))
    }

    /**
     * Open so subclasses can change how the end slot behaves. It is also called from init through
     * setEndIconAttributes, and at that point a subclass's own properties are not yet initialized.
     */
    open fun setEndIcon(drawable: Drawable?) {
        if (drawable != null) {
            endIcon.setImageDrawable(drawable)
            endIcon.visibility = View.VISIBLE
            endContainer.visibility = View.VISIBLE
        } else {
            endIcon.setImageDrawable(null)
            endIcon.visibility = View.GONE
            endContainer.visibility = View.GONE
        }
    }

    fun setEndIcon(resId: Int) {
        setEndIcon(ContextCompat.getDrawable(context, resId))
    }

    /**
     * Unlike the start and end setters, this hides only the icon; additionalContainer keeps its
     * current visibility.
     */
    fun setAdditionalIcon(drawable: Drawable?) {
        if (drawable != null) {
            additionalIcon.setImageDrawable(drawable)
            additionalIcon.visibility = View.VISIBLE
        } else {
            additionalIcon.setImageDrawable(null)
            additionalIcon.visibility = View.GONE
        }
    }

    fun setAdditionalIcon(resId: Int) {
        setAdditionalIcon(ContextCompat.getDrawable(context, resId))
    }

    fun setAdditionalText(value: String?) {
        if (!value.isNullOrEmpty()) {
            additionalTextView.text = value
            additionalTextView.visibility = View.VISIBLE
        } else {
            additionalTextView.text = ""
            additionalTextView.visibility = View.GONE
        }
    }

    fun setAdditionalText(resId: Int) {
        setAdditionalText(context.getString(resId))
    }

    /**
     * The view properties are lazy lookups into the inflated layout, and each lookup runs once and
     * is then cached. They are declared above init, so their delegates exist when init first reads
     * them. None of them may be read before the inflate call, because findViewById would find
     * nothing for a non-null type.
     */
    val root: MaterialCardView by lazy {
        findViewById(R.id.rootCardView)
    }

    val mainContainer: ConstraintLayout by lazy {
        findViewById(R.id.main_container)
    }

    val mainTextContainer: ConstraintLayout by lazy {
        findViewById(R.id.main_text_container)
    }
    private val textContainer: ConstraintLayout by lazy {
        findViewById(R.id.main_text_container)
    }
    private val startContainer: ConstraintLayout by lazy {
        findViewById(R.id.start_container)
    }

    val endContainer: ConstraintLayout by lazy {
        findViewById(R.id.end_container)
    }

    val additionalContainer: ConstraintLayout by lazy {
        findViewById(R.id.additional_container)
    }
    val titleView: TextView by lazy {
        findViewById(R.id.title)
    }
    val captionView: TextView by lazy {
        findViewById(R.id.caption)
    }

    val additionalTextView: TextView by lazy {
        findViewById(R.id.additional_text)
    }
    val startIcon: ImageView by lazy {
        findViewById(R.id.start_icon)
    }
    val endIcon: ImageView by lazy {
        findViewById(R.id.end_icon)
    }
    val additionalIcon: ImageView by lazy {
        findViewById(R.id.additional_icon)
    }
    /**
     * Built in code rather than looked up in the inflated layout. On first access it gets a
     * generated id and the Text_P3 appearance.
     */
    val statusTextView: TextView by lazy {
        TextView(context).apply {
            id = generateViewId()
            setTextAppearance(context, R.style.Text_P3)
        }
    }

    /**
     * Reads back the current text. After setTitle is given null or empty, this is "" rather than
     * null.
     */
    val title: CharSequence
        get() = titleView.text

    val caption: CharSequence
        get() = captionView.text

    val status: CharSequence
        get() = statusTextView.text

    /**
     * While the base View constructor runs, it may call the overridden setters from XML
     * attributes. At that time this field still holds the JVM default false, so those calls fall
     * back to super instead of touching root, whose lazy delegate does not exist yet.
     */
    private var inflated: Boolean = false

    /**
     * The order here matters: the layout is inflated before the attributes are read because every
     * setter used by setupAttributes looks up child views.
     */
    init {
        // Inflation attaches the layout's views to this instance, after which the lazy lookups
        // succeed. The flag is set right afterwards so later elevation and click calls are sent to
        // the card.
        inflate(context, R.layout.action_layout, this)
        inflated = true

        // Posting delays both steps until after the constructor returns. This matters because
        // textWatcher is declared below init and is still unassigned while init runs. It also
        // means lineCount is read later instead of during construction.
        captionView.post {
            captionView.addTextChangedListener(textWatcher)
            adjustBias(this)
        }

        // The default style attribute and default style resource are both 0. As a result, the
        // defStyleAttr passed to the constructor does not feed these values; only the
        // AttributeSet, including any style it names, and the theme apply.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ActionView, 0, 0)
        try {
            setupAttributes(typedArray)
        } finally {
            // The array is recycled even when one of the setters throws.
            typedArray.recycle()
        }
    }

    /**
     * Only afterTextChanged does work: after any change to the caption it re-checks the line count
     * and re-aligns the side containers.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            adjustBias(this@ActionView)
        }
    }

    fun setTitleColorRes(@ColorRes colorRes: Int) {
        setTitleColor(ContextCompat.getColor(context, colorRes))
    }

    fun setCaptionColorRes(@ColorRes colorRes: Int) {
        setCaptionColor(ContextCompat.getColor(context, colorRes))
    }

    fun setStartIconColorRes(@ColorRes colorRes: Int) {
        setStartIconColor(ContextCompat.getColor(context, colorRes))
    }

    fun setEndIconColorRes(@ColorRes colorRes: Int) {
        setEndIconColor(ContextCompat.getColor(context, colorRes))
    }

    fun setAdditionalIconColorRes(@ColorRes colorRes: Int) {
        setAdditionalIconColor(ContextCompat.getColor(context, colorRes))
    }

    fun setAdditionalTextColorRes(@ColorRes colorRes: Int) {
        setAdditionalTextColor(ContextCompat.getColor(context, colorRes))
    }

    private fun setStatusText(text: String) {
        statusTextView.text = text
    }

    fun setCornerRadius(radius: Float) {
        root.radius = radius
    }

    /**
     * This overloads View.setBackgroundColor(Int) by parameter type rather than overriding it.
     * This version colors the card, while the Int version still paints this layout's own
     * background.
     */
    fun setBackgroundColor(colorStateList: ColorStateList?) {
        root.setCardBackgroundColor(colorStateList)
    }

    /**
     * Elevation, clickability and click listeners go to the root card rather than this layout, so
     * touch feedback and shadow come from the card. What the base constructor sets from XML
     * before the card is inflated stays on this layout.
     */
    override fun setElevation(elevation: Float) {
        if (!inflated) {
            super.setElevation(elevation)
            return
        }
        root.elevation = elevation
    }

    /**
     * After inflation this reports the card's state, so it agrees with what setClickable stored
     * there.
     */
    override fun isClickable(): Boolean = if (inflated) root.isClickable else super.isClickable()

    override fun setClickable(clickable: Boolean) {
        if (!inflated) {
            super.setClickable(clickable)
            return
        }
        root.isClickable = clickable
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        if (!inflated) {
            super.setOnClickListener(listener)
            return
        }
        root.setOnClickListener(listener)
    }

    fun setTitleColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
    }

    fun setTitleColor(colorStateList: ColorStateList?) {
        titleView.setTextColor(colorStateList)
    }

    fun setCaptionColor(@ColorInt color: Int) {
        captionView.setTextColor(color)
    }

    fun setCaptionColor(colorStateList: ColorStateList?) {
        captionView.setTextColor(colorStateList)
    }

    /**
     * SRC_ATOP paints the color only over the icon's opaque pixels, so the icon keeps its shape. A
     * null color removes any tint.
     */
    fun setStartIconColor(@ColorInt color: Int?) {
        if (color != null) {
            startIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        } else {
            startIcon.clearColorFilter()
        }
    }

    fun setEndIconColor(@ColorInt color: Int?) {
        if (color != null) {
            endIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        } else {
            endIcon.clearColorFilter()
        }
    }

    /**
     * The tint applies to the compound drawables set by setStatusIcon. A null color clears the
     * tint list.
     */
    fun setStatusIconColor(@ColorInt color: Int?) {
        val colorStateList = if (color != null) ColorStateList.valueOf(color) else null
        TextViewCompat.setCompoundDrawableTintList(statusTextView, colorStateList)
    }

    fun setStatusTextColor(@ColorInt color: Int) {
        statusTextView.setTextColor(color)
    }

    fun setAdditionalIconColor(@ColorInt color: Int?) {
        if (color != null) {
            additionalIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        } else {
            additionalIcon.clearColorFilter()
        }
    }

    fun setAdditionalTextColor(@ColorInt color: Int) {
        additionalTextView.setTextColor(color)
    }

    fun setAdditionalTextColor(colorStateList: ColorStateList?) {
        additionalTextView.setTextColor(colorStateList)
    }

    /**
     * Applies only to the title, caption and additional text; the status text keeps its own color.
     */
    fun setTextColor(@ColorInt color: Int) {
        setTitleColor(color)
        setCaptionColor(color)
        setAdditionalTextColor(color)
    }

    fun setTextColor(color: ColorStateList?) {
        setTitleColor(color)
        setCaptionColor(color)
        setAdditionalTextColor(color)
    }

    fun setTextColorRes(@ColorRes color: Int) {
        setTitleColorRes(color)
        setCaptionColorRes(color)
        setAdditionalTextColorRes(color)
    }


    /**
     * The text and the icon get the same color, so the status line reads as one unit.
     */
    private fun setStatusColor(@ColorInt color: Int) {
        setStatusTextColor(color)
        setStatusIconColor(color)
    }

    /**
     * setCompoundDrawablesRelative draws a drawable at its existing bounds, so the bounds are set
     * first. A null icon removes the start drawable.
     */
    private fun setStatusIcon(icon: Drawable?) {
        icon?.setBounds(0, 0, DimensionUtils.dp(16), DimensionUtils.dp(16))
        statusTextView.setCompoundDrawablesRelative(icon, null, null, null)
        statusTextView.compoundDrawablePadding = DimensionUtils.dp(8)
    }

    /**
     * Runs once from init after inflation. Each helper calls public setters, so an absent title,
     * caption or text attribute hides that view, and an absent start or end icon hides its whole
     * slot.
     */
    private fun setupAttributes(typedArray: TypedArray) {
        setBackgroundAttributes(typedArray)
        setTitleAttributes(typedArray)
        setCaptionAttributes(typedArray)
        setAdditionalTextAttributes(typedArray)
        setStartIconAttributes(typedArray)
        setEndIconAttributes(typedArray)
        setAdditionalIconAttributes(typedArray)
    }

    companion object {
        // Aligns the side containers to the top when the caption wraps, centers them otherwise
        @JvmStatic
        fun adjustBias(view: ActionView) {
            // A caption with no text layout yet reports 0 lines. It is then treated as
            // single-line, so the containers are centered.
            val lineCount = view.captionView.lineCount
            val endContainerVBias =
                (view.endContainer.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias
            val startContainerVBias =
                (view.startContainer.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias
            val additionalContainerVBias =
                (view.additionalContainer.layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias

            // Each flag requires all three biases to match. Any mix of values, or a null from
            // params that are not ConstraintLayout.LayoutParams, makes the flag false and forces
            // the biases to be rewritten.
            val isDefaultTopAligned =
                endContainerVBias == 0f && startContainerVBias == 0f && additionalContainerVBias == 0f
            val isDefaultCentered =
                endContainerVBias == 0.5f && startContainerVBias == 0.5f && additionalContainerVBias == 0.5f

            // Example: the caption wraps to 2 lines while the biases are 0.5, 0.5 and 0.5.
            // isDefaultTopAligned is then false, so all three become 0f. If the caption later fits
            // on 1 line, isDefaultCentered is false and they return to 0.5f. When the containers
            // are already in the target state, nothing is reassigned, which avoids extra layout
            // passes.
            if (lineCount > 1 && !isDefaultTopAligned) {
                // These casts require ConstraintLayout.LayoutParams; params of any other type
                // throw a ClassCastException here.
                with(view.startContainer.layoutParams as ConstraintLayout.LayoutParams) {
                    verticalBias = 0f
                    // Assigning layoutParams back, rather than only changing the bias in place,
                    // makes the container request a new layout, so the change takes effect on
                    // screen.
                    view.startContainer.layoutParams = this
                }
                with(view.endContainer.layoutParams as ConstraintLayout.LayoutParams) {
                    verticalBias = 0f
                    view.endContainer.layoutParams = this
                }
                with(view.additionalContainer.layoutParams as ConstraintLayout.LayoutParams) {
                    verticalBias = 0f
                    view.additionalContainer.layoutParams = this
                }


            } else if (lineCount <= 1 && !isDefaultCentered) {
                with(view.startContainer.layoutParams as ConstraintLayout.LayoutParams) {
                    verticalBias = 0.5f
                    view.startContainer.layoutParams = this
                }
                with(view.endContainer.layoutParams as ConstraintLayout.LayoutParams) {
                    verticalBias = 0.5f
                    view.endContainer.layoutParams = this
                }
                with(view.additionalContainer.layoutParams as ConstraintLayout.LayoutParams) {
                    verticalBias = 0.5f
                    view.additionalContainer.layoutParams = this
                }
            }
        }
    }
}
