/*
 * A keyboard key built from an inflated layout with a background image, an icon and a text label,
 * styled from XML attributes. The constructor copies the attributes into fields and inflates the
 * layout. onFinishInflate then finds the child views and applies those values, so the setters
 * below depend on it having run. dispatchTouchEvent handles every touch itself: down scales the
 * key up and marks it selected, up or cancel leads to the release animation, and only up reports a
 * click to the listener stored by setOnClickListener.
 */
package ru.ralveno.ui.widgets.keyboard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import animators.PressAnimatorListener
import java.util.Locale
import ru.ralveno.sdk.R

class NumericKeyboardButton(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Holds the listener passed to setOnClickListener. Only dispatchTouchEvent invokes it, on
     * ACTION_UP.
     */
    private var clickListener: OnClickListener? = null
    private var buttonImageDrawable: Drawable? = null
    private var buttonTextCharSequence: CharSequence? = null
    private var buttonTextSize: Float = 0F
    private var buttonTextColor: Int = 0
    private var buttonBackgroundDrawable: Drawable? = null
    /**
     * Public flags that the press animation listener can read through this view. isButtonPressed
     * is set on touch down, and isButtonReleased is set when a release arrives while
     * isButtonPressed is set.
     */
    var isButtonReleased: Boolean = false
    var isButtonPressed: Boolean = false

    private lateinit var button: View
    private lateinit var buttonText: TextView
    private lateinit var buttonImage: ImageView
    private lateinit var buttonBackground: ImageView

    init {
        // Passing 0 as both the default style attribute and the default style resource means no
        // default style is applied. Values come only from the tag's attributes and the theme.
        val attributesArray =
            context.obtainStyledAttributes(attrs, R.styleable.NumericKeyboardButton, DEFAULT_ATTR_VALUE, DEFAULT_ATTR_VALUE)
        buttonTextCharSequence = attributesArray.getText(R.styleable.NumericKeyboardButton_android_text)
        buttonTextColor =
            attributesArray.getColor(R.styleable.NumericKeyboardButton_android_textColor, buttonTextColor)
        // Read as whole pixels, with 0 when the attribute is missing, and applied later as a pixel
        // size, so no second density conversion happens.
        buttonTextSize = attributesArray.getDimensionPixelSize(R.styleable.NumericKeyboardButton_android_textSize, 0).toFloat()
        buttonBackgroundDrawable =
            attributesArray.getDrawable(R.styleable.NumericKeyboardButton_NumericKeyboardButton_background)
        buttonImageDrawable = attributesArray.getDrawable(R.styleable.NumericKeyboardButton_android_src)
        // The typed array must be recycled after use, and every value has already been copied into
        // a field.
        attributesArray.recycle()
        // Attaching to this view makes the layout's root views its children.
        LayoutInflater.from(context).inflate(R.layout.numeric_keyboard_button_layout, this, true)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Returning true for every event without calling super means children never receive
        // touches, and this view gets the whole gesture.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isButtonPressed = true
                button.isSelected = true
                // Grows the key to 120% over 50ms. setListener replaces any listener left on the
                // animator by an earlier release.
                button.animate()
                    .scaleY(1.2f)
                    .scaleX(1.2f)
                    .setDuration(50)
                    .setListener(PressAnimatorListener(this, button))
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // While the press animation runs, only mark the release; otherwise animate it now
                if (isButtonPressed) {
                    isButtonReleased = true
                } else {
                    animateRelease(button)
                }
                // ACTION_UP reports a click wherever the finger is lifted, while ACTION_CANCEL
                // only releases.
                if (event.action == MotionEvent.ACTION_UP) {
                    clickListener?.onClick(this)
                }
            }
        }
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // These lateinit fields are assigned only here. Calling setBackground, setImage or getText
        // before this runs throws.
        button = findViewById(R.id.button)
        buttonText = findViewById(R.id.text)
        buttonImage = findViewById(R.id.image)
        buttonBackground = findViewById(R.id.background)
        with(buttonText) {
            text = buttonTextCharSequence
            // buttonTextSize is already in pixels, so the unit is PX.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize)
            setTextColor(buttonTextColor)
        }
        buttonBackground.setImageDrawable(buttonBackgroundDrawable)
        buttonImage.setImageDrawable(buttonImageDrawable)
        // Adds a click action with a spoken label. The label is Russian only when the default
        // locale's display language equals that exact Russian name, and English otherwise.
        buttonText.accessibilityDelegate = object : AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfo?) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        if (Locale.getDefault().displayLanguage == "русский") {
                            "активировать"
                        } else {
                            "activate"
                        }
                    )
                )
            }
        }
    }

    /**
     * Takes a drawable resource id rather than a Drawable, and null clears the background image.
     */
    fun setBackground(drawable: Int?) {
        val background: Drawable? =
            drawable?.let(
                { id -> ResourcesCompat.getDrawable(resources, id, null) }
            )

        buttonBackground.setImageDrawable(background)
    }

    /**
     * Shrinks the view back to normal size over 150ms while it stays selected.
     * DeselectAnimatorListener then clears the selection when the animation ends or is cancelled.
     */
    fun animateRelease(buttonView: View) {
        buttonView.isSelected = true
        buttonView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(150)
            .setListener(
                NumericKeyboardButton.DeselectAnimatorListener(
                    buttonView
                )
            )
    }

    /**
     * Returns the label as currently shown, whether it came from the XML text or was changed
     * since.
     */
    fun getText(): String {
        return buttonText.text.toString()
    }

    fun setImage(@DrawableRes imageRes: Int) {
        buttonImage.setImageDrawable(ResourcesCompat.getDrawable(resources, imageRes, null))
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        clickListener = onClickListener
    }

    /**
     * Clears selection on both end and cancel, so the view ends unselected whichever way the
     * release animation stops.
     */
    internal class DeselectAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            view.isSelected = false
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.isSelected = false
        }
    }

    companion object {
        private const val DEFAULT_ATTR_VALUE = 0
    }
}
