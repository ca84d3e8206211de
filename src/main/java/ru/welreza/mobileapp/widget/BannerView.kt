/*
 * Inflates a banner layout into a FrameLayout and drives its header, three body texts, two
 * buttons, icon and close button from XML attributes and public setters. The constructor reads the
 * attributes and pushes each value through the same setters that callers use. It sets the style
 * last, so the style's colours land on views that are already filled in. Each text setter ties
 * content to visibility, hiding a view when given null or a zero resource id. The icon tint
 * depends on two pieces of state, the tint flag and the style's icon colour, and is recomputed
 * whenever either one changes.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import ru.welreza.mobileapp.design.R

class BannerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Visual variants that can be chosen from XML; nativeInt is the integer stored in the style
     * attribute, e.g. 3 selects ATTENTION.
     */
    enum class Style(private val nativeInt: Int) {
        DEFAULT(0), DESTRUCTIVE(1), AFFIRMATIVE(2), ATTENTION(3), WHITE(4);

        fun getNativeInt(): Int = nativeInt

        companion object {
            /**
             * Scans the variants for a matching integer and throws IllegalArgumentException for
             * any other value, so an unknown value such as 5 in XML makes construction fail.
             */
            fun fromNativeInt(i: Int) =
                Style.values().firstOrNull { it.getNativeInt() == i } ?: throw IllegalArgumentException()
        }
    }

    private val headerView: TextView
    private val body1View: TextView
    private val body2View: TextView
    private val body3View: TextView
    private val mainButton: ButtonView
    private val secondaryButton: ButtonView
    private val iconView: ImageView
    private val closeButton: ImageView
    private val buttonsContainer: ViewGroup
    private val backgroundLayout: LinearLayout

    /**
     * Starts false, so the constructor's call with the default true counts as a change and applies
     * the tint at once.
     */
    private var iconTinted: Boolean = false
    /**
     * Icon colour of the current style; it stays 0 until the first style is applied.
     */
    private var styledIconColor: Int = 0

    // Starts unset so that the first assigned style is always applied
    private var currentStyle: Style? = null
    /**
     * The getter throws if read before any style is set; the constructor always assigns one, so it
     * is set once construction finishes.
     */
    var style: Style
        get() = currentStyle!!
        set(value) {
            // Assigning the current style again does nothing, so repeated calls don't reload
            // drawables and colour lists.
            if (currentStyle != value) {
                currentStyle = value
                setStyleHelperFun(value)
            }
        }

    init {
        // Inflating with this as the root attaches the layout's views as children, so every lookup
        // below runs against the banner itself.
        val view = LayoutInflater.from(context).inflate(R.layout.design_banner, this)
        headerView = view.findViewById(R.id.tv_text_header)
        body1View = view.findViewById(R.id.tv_text_body_1)
        body2View = view.findViewById(R.id.tv_text_body_2)
        body3View = view.findViewById(R.id.tv_text_body_3)
        mainButton = view.findViewById(R.id.bvButtonMain)
        secondaryButton = view.findViewById(R.id.bvButtonSecondary)
        iconView = view.findViewById(R.id.iv_icon)
        closeButton = view.findViewById(R.id.iv_close)
        buttonsContainer = view.findViewById(R.id.ll_buttons)
        backgroundLayout = view.findViewById(R.id.ll_parent_background)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerView)

        // A failed lookup is logged and treated as no icon, which leaves whatever the layout
        // already shows.
        var iconResId = 0
        try {
            iconResId = typedArray.getResourceId(R.styleable.BannerView_design_banner_icon, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (iconResId != 0) {
            val drawable = ContextCompat.getDrawable(context, iconResId)
            setIcon(drawable)
        }

        val textHeader = typedArray.getString(R.styleable.BannerView_design_banner_headerText)
        val text1 = typedArray.getString(R.styleable.BannerView_design_banner_bodyText1)
        val text2 = typedArray.getString(R.styleable.BannerView_design_banner_bodyText2)
        val text3 = typedArray.getString(R.styleable.BannerView_design_banner_bodyText3)
        val mainButtonText = typedArray.getString(R.styleable.BannerView_design_banner_mainButtonText)
        val secondaryButtonText = typedArray.getString(R.styleable.BannerView_design_banner_secondaryButtonText)
        // This runs before the style is set, so the tint first uses colour 0 and is replaced once
        // the style supplies its icon colour.
        setIconTinted(typedArray.getBoolean(R.styleable.BannerView_design_banner_icon_isTinted, true))
        setTextHeader(textHeader)
        setTextBody1(text1)
        setTextBody2(text2)
        setTextBody3(text3)
        setTextButtonMain(mainButtonText)
        setTextButtonSecondary(secondaryButtonText)

        // Any value other than View.VISIBLE, including invisible, hides the close button with
        // GONE; an absent attribute keeps it visible.
        val isVisibleCloseButton = typedArray.getInt(
            R.styleable.BannerView_design_banner_closeButtonVisibility,
            View.VISIBLE
        ) == View.VISIBLE
        setCloseButtonVisibility(isVisibleCloseButton)

        // An explicit style attribute wins, and only without it does the accent flag choose
        // between DESTRUCTIVE and DEFAULT. Example: style 2 gives AFFIRMATIVE whatever the accent
        // flag says.
        style = if (typedArray.hasValue(R.styleable.BannerView_design_banner_style)) {
            Style.fromNativeInt(
                typedArray.getInt(
                    R.styleable.BannerView_design_banner_style,
                    Style.DEFAULT.getNativeInt()
                )
            )
        } else {
            if (typedArray.getBoolean(R.styleable.BannerView_design_banner_accentTheme, false)) {
                Style.DESTRUCTIVE
            } else {
                Style.DEFAULT
            }
        }

        // Recycling returns the attribute array, so it must not be read after this point.
        typedArray.recycle()
    }

    /**
     * Serves callers of the two-state API; it maps onto the same two styles that the accent
     * attribute picks.
     */
    @Deprecated("")
    fun setAccentTheme(isAccent: Boolean) {
        style = if (isAccent) {
            Style.DESTRUCTIVE
        } else {
            Style.DEFAULT
        }
    }

    fun setBannerVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden banner takes no space in its parent.
        visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The listener receives the banner itself, not the pressed button, because this refers to the
     * enclosing view; null removes the listener. The two setters below work the same way.
     */
    fun setButtonMainClickListener(clickListener: ((View) -> Unit)?) {
        if (clickListener != null) {
            mainButton.setOnClickListener { clickListener(this) }
        } else {
            mainButton.setOnClickListener(null)
        }
    }

    fun setButtonSecondaryClickListener(clickListener: ((View) -> Unit)?) {
        if (clickListener != null) {
            secondaryButton.setOnClickListener { clickListener(this) }
        } else {
            secondaryButton.setOnClickListener(null)
        }
    }

    fun setCloseButtonClickListener(clickListener: ((View) -> Unit)?) {
        if (clickListener != null) {
            closeButton.setOnClickListener { clickListener(this) }
        } else {
            closeButton.setOnClickListener(null)
        }
    }

    fun setCloseButtonVisibility(isVisible: Boolean) {
        closeButton.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * A null drawable clears the icon; the current colour filter stays on the view and also
     * applies to the next drawable.
     */
    fun setIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
    }

    /**
     * Skips unchanged values; turning the tint off clears the filter, so the icon shows its own
     * colours.
     */
    fun setIconTinted(tinted: Boolean) {
        if (iconTinted != tinted) {
            iconTinted = tinted
            updateIconTint()
        }
    }

    /**
     * Only null hides the body line; any non-null text shows it. The other text setters follow the
     * same rule.
     */
    fun setTextBody1(text: CharSequence?) {
        body1View.text = text
        body1View.visibility = if (text != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Only the first body line can have clickable links; LinkMovementMethod lets taps reach link
     * spans, and null turns that off.
     */
    fun setTextBody1HasLinks(hasLinks: Boolean) {
        body1View.movementMethod = if (hasLinks) {
            LinkMovementMethod.getInstance()
        } else {
            null
        }
    }

    fun setTextBody2(text: CharSequence?) {
        body2View.text = text
        body2View.visibility = if (text != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setTextBody3(text: CharSequence?) {
        body3View.text = text
        body3View.visibility = if (text != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The main button text controls the whole buttons container, so null hides the secondary
     * button as well. The secondary setter hides only its own button.
     */
    fun setTextButtonMain(text: CharSequence?) {
        mainButton.text = text
        buttonsContainer.visibility = if (text != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setTextButtonSecondary(text: CharSequence?) {
        secondaryButton.text = text
        secondaryButton.visibility = if (text != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setTextHeader(text: CharSequence?) {
        headerView.text = text
        headerView.visibility = if (text != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Resource-id variant: 0 means no text, so the view is cleared and hidden; any other id is
     * resolved through the view's resources.
     */
    fun setTextBody1(@StringRes textRes: Int) {
        if (textRes != 0) body1View.setText(textRes) else body1View.text = null
        body1View.visibility = if (textRes != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setTextBody2(@StringRes textRes: Int) {
        if (textRes != 0) body2View.setText(textRes) else body2View.text = null
        body2View.visibility = if (textRes != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setTextBody3(@StringRes textRes: Int) {
        if (textRes != 0) body3View.setText(textRes) else body3View.text = null
        body3View.visibility = if (textRes != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setTextButtonMain(@StringRes textRes: Int) {
        if (textRes != 0) mainButton.setText(textRes) else mainButton.text = null
        buttonsContainer.visibility = if (textRes != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setTextButtonSecondary(@StringRes textRes: Int) {
        if (textRes != 0) secondaryButton.setText(textRes) else secondaryButton.text = null
        secondaryButton.visibility = if (textRes != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setTextHeader(@StringRes textRes: Int) {
        if (textRes != 0) headerView.setText(textRes) else headerView.text = null
        headerView.visibility = if (textRes != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * SRC_IN paints every visible pixel of the icon in styledIconColor while keeping its shape and
     * alpha.
     */
    private fun updateIconTint() {
        if (iconTinted) {
            iconView.setColorFilter(styledIconColor, PorterDuff.Mode.SRC_IN)
        } else {
            iconView.clearColorFilter();
        }
    }

    /**
     * Skips unchanged colours, so switching between styles with the same icon colour, such as
     * DEFAULT and WHITE, does not reapply the filter.
     */
    private fun setStyledIconColor(color: Int) {
        if (styledIconColor == color) return
        styledIconColor = color
        updateIconTint()
    }

    /**
     * Every branch sets the same seven properties, so a style switch fully overwrites the previous
     * look: background, icon colour, the main button's tint, ripple and text colours, and the
     * secondary button's ripple and text colours.
     */
    private fun setStyleHelperFun(style: Style) {
        when (style) {
            Style.DESTRUCTIVE -> {
                backgroundLayout.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.design_banner_view_parent_background_accent
                )
                setStyledIconColor(ContextCompat.getColor(context, R.color.common_cabernet))
                mainButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.design_button_cabernet_background)
                mainButton.setRippleColorResource(R.color.design_cabernet_ripple)
                mainButton.setTextColor(ContextCompat.getColorStateList(context, R.color.design_button_cabernet_label_tint_selector))
                secondaryButton.setRippleColorResource(R.color.design_ghost_destructive_ripple)
                secondaryButton.setTextColor(ContextCompat.getColorStateList(context, R.color.design_button_ghost_destructive_label_tint_selector))
            }

            Style.AFFIRMATIVE -> {
                backgroundLayout.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.design_banner_view_parent_background_affirmative
                )
                setStyledIconColor(ContextCompat.getColor(context, R.color.common_citron))
                mainButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.design_button_affirmative_background)
                mainButton.setRippleColorResource(R.color.design_citron_ripple)
                mainButton.setTextColor(ContextCompat.getColorStateList(context, R.color.design_button_affirmative_label_tint_selector))
                secondaryButton.setRippleColorResource(R.color.design_ghost_affirmative_ripple)
                secondaryButton.setTextColor(ContextCompat.getColorStateList(context, R.color.design_button_ghost_affirmative_label_tint_selector))
            }

            Style.ATTENTION -> {
                backgroundLayout.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.design_banner_view_parent_background_attention
                )
                setStyledIconColor(ContextCompat.getColor(context, R.color.common_mandarin))
                mainButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.design_button_small_attention_background)
                mainButton.setRippleColorResource(R.color.design_mandarin_ripple)
                mainButton.setTextColor(ContextCompat.getColorStateList(context, R.color.design_button_small_attention_label_tint_selector))
                secondaryButton.setRippleColorResource(R.color.design_ghost_attention_ripple)
                secondaryButton.setTextColor(ContextCompat.getColorStateList(context, R.color.design_button_ghost_attention_label_tint_selector))
            }

            Style.DEFAULT -> {
                backgroundLayout.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.design_banner_view_parent_background_default
                )
                setStyledIconColor(ContextCompat.getColor(context, R.color.common_sky))
                mainButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.design_button_sky_background)
                mainButton.setRippleColorResource(R.color.design_sky_ripple)
                mainButton.setTextColor(ContextCompat.getColorStateList(context, R.color.design_button_sky_label_tint_selector))
                secondaryButton.setRippleColorResource(R.color.design_ghost_secondary_ripple)
                secondaryButton.setTextColor(ContextCompat.getColorStateList(context, R.color.design_button_ghost_secondary_label_tint_selector))
            }

            // Differs from DEFAULT only in the background drawable; the icon and button colours
            // are the same.
            Style.WHITE -> {
                backgroundLayout.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.design_banner_view_parent_background_white
                )
                setStyledIconColor(ContextCompat.getColor(context, R.color.common_sky))
                mainButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.design_button_sky_background)
                mainButton.setRippleColorResource(R.color.design_sky_ripple)
                mainButton.setTextColor(ContextCompat.getColorStateList(context, R.color.design_button_sky_label_tint_selector))
                secondaryButton.setRippleColorResource(R.color.design_ghost_secondary_ripple)
                secondaryButton.setTextColor(ContextCompat.getColorStateList(context, R.color.design_button_ghost_secondary_label_tint_selector))
            }
        }
    }
}
