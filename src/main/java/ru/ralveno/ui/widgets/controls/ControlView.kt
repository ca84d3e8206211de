/*
 * A ConstraintLayout row that inflates control_layout and shows a title, a caption, an optional
 * title icon and start icon, and one checkable control, either a RadioButton or a CheckBox chosen
 * by the control_type XML attribute. Construction inflates the layout, passes the styled
 * attributes to the text and icon setters, and attaches caption watching only after the
 * constructor has finished. The checked state lives in the chosen inner control: isChecked,
 * setChecked and toggle delegate to it, and a tap released inside the row goes through the same
 * path. The caption's line count sets the vertical bias of the icon container and the control
 * container.
 */
package ru.ralveno.ui.widgets.controls

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ru.ralveno.sdk.R

open class ControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {
    /**
     * Each child lookup runs once, on first access, and its result is cached, so the first access
     * must come after View.inflate in init.
     */
    val titleTextView by lazy { findViewById<TextView>(R.id.title) }
    val captionTextView by lazy { findViewById<TextView>(R.id.caption) }
    val titleIcon by lazy { findViewById<ImageView>(R.id.title_icon) }
    val startIconContainer by lazy { findViewById<ConstraintLayout>(R.id.start_icon_container) }
    val startIcon by lazy { findViewById<ImageView>(R.id.start_icon) }
    val radioButton by lazy { findViewById<RadioButton>(R.id.radio_button) }
    val checkBox by lazy { findViewById<CheckBox>(R.id.check_box) }

    /**
     * Holds whichever of radioButton or checkBox selectControl picked in init. The checked-state
     * methods and setEnabled all read it, so it must be assigned before any of them runs.
     */
    private lateinit var control: Checkable

    private var checkedChangeListener: OnCheckedChangeListener? = null

    /**
     * Handles taps itself. Only an ACTION_UP whose coordinates fall inside the view's bounds acts,
     * so a finger dragged off the row and then lifted does nothing. Returning true consumes every
     * event, so the view's own onTouchEvent never runs and performClick is called by hand to keep
     * click listeners firing. Android skips this listener while the view is disabled.
     */
    private val touchListener = OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP &&
            event.x >= 0 && event.x < width && event.y >= 0 && event.y < height
        ) {
            // Tapping only ever sets a radio button and never clears it, while a check box flips
            // on each tap.
            if (control is RadioButton) {
                isChecked = true
            } else
                this.toggle()
            performClick()
        }
        true
    }

    init {
        // Inflating with this as the parent attaches the layout's children to this view, and the
        // lazy lookups above depend on that.
        View.inflate(context, R.layout.control_layout, this)
        setOnTouchListener(touchListener)
        // Posting defers the body until construction has finished. captionWatcher is declared
        // below this block and is still unset while init runs, so it is read only once it has been
        // initialised. TextView.lineCount is 0 until the text has a layout.
        captionTextView.post {
            captionTextView.addTextChangedListener(captionWatcher)
            updateIconAlignment()
        }

        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ControlView, 0, 0)
        try {
            // control must be assigned here, before anything reads it. An absent control_type
            // attribute reads as 0, which gives a radio button.
            control = typedArray.selectControl()
            typedArray.setupAttributes()
        } finally {
            // Recycling in finally returns the TypedArray to the framework even if one of the
            // attribute setters throws.
            typedArray.recycle()
        }
    }

    /**
     * Top-aligns the start icon container and the control container when the caption wraps, and
     * centres them otherwise. For example, a caption that wraps to 3 lines while both biases are
     * 0.5 sets both to 0, and a single-line or empty caption while both biases are 0 sets both
     * back to 0.5. When the biases already match, nothing is reassigned, so no extra layout
     * request is made. Both containers must have ConstraintLayout layout params.
     */
    private fun updateIconAlignment() {
        val controlLayout = findViewById<ConstraintLayout>(R.id.control_container)
        val captionLines = captionTextView.lineCount
        val controlContainerLayoutParams =
            controlLayout.layoutParams as? LayoutParams
        val controlContainerVertical = controlContainerLayoutParams?.verticalBias
        val iconContainerLayoutParams =
            startIconContainer.layoutParams as? LayoutParams
        val iconContainerVertical = iconContainerLayoutParams?.verticalBias
        val topLinesAlignment = controlContainerVertical == 0f && iconContainerVertical == 0f
        val centerLinesAlignment = controlContainerVertical == 0.5f && iconContainerVertical == 0.5f
        // Mixed biases, such as 0 on one container and 0.5 on the other, count as neither
        // alignment and are overwritten on both.
        if (captionLines > 1 && !topLinesAlignment) {
            startIconContainer.layoutParams =
                (startIconContainer.layoutParams as LayoutParams).apply {
                    verticalBias = 0f
                }
            controlLayout.layoutParams =
                (controlLayout.layoutParams as LayoutParams).apply {
                    verticalBias = 0f
                }
        } else if (captionLines <= 1 && !centerLinesAlignment) {
            startIconContainer.layoutParams =
                (startIconContainer.layoutParams as LayoutParams).apply {
                    verticalBias = 0.5f
                }
            controlLayout.layoutParams =
                (controlLayout.layoutParams as LayoutParams).apply {
                    verticalBias = 0.5f
                }
        }
    }

    /**
     * Recomputes the alignment after every caption edit, including edits made through setCaption.
     */
    private val captionWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            updateIconAlignment()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Maps control_type to the control: 1 gives the check box, while 0 and any other value give
     * the radio button. The unchosen control is set to GONE so it takes no space.
     */
    fun TypedArray.selectControl(): Checkable {
        return when (this.getInt(R.styleable.ControlView_control_type, 0)) {
            0 -> {
                radioButton.visibility = VISIBLE
                checkBox.visibility = GONE
                radioButton
            }
            1 -> {
                radioButton.visibility = GONE
                checkBox.visibility = VISIBLE
                checkBox
            }
            else -> {
                radioButton.visibility = VISIBLE
                checkBox.visibility = GONE
                radioButton
            }
        }
    }

    /**
     * Passes the enabled state to the inner control and to the start icon container. While
     * disabled, the row is dimmed to 60% opacity and clicks are blocked. super.setEnabled runs
     * last and also sets the enabled flag that Android checks before calling the touch listener.
     */
    override fun setEnabled(enabled: Boolean) {
        (control as? View)?.isEnabled = enabled
        startIconContainer.isEnabled = enabled
        if (!enabled) {
            alpha = .6f
            isClickable = false
            (control as? View)?.isClickable = false
        } else {
            alpha = 1f
            isClickable = true
            (control as? View)?.isClickable = true
        }
        super.setEnabled(enabled)
    }

    /**
     * Applies the text style first, then the title and caption, then the start icon and title
     * icon. The title and caption are hidden when their attributes are absent.
     */
    private fun TypedArray.setupAttributes() {
        setTextAttributes()
        setStartIconAttributes()
        setTitleIconAttributes()
    }

    private fun TypedArray.setTitleIconAttributes() {
        setTitleIcon(getDrawable(R.styleable.ControlView_control_title_icon))
    }

    /**
     * Unlike setStartIcon, this changes only the container's visibility, not startIcon's own.
     */
    private fun TypedArray.setStartIconAttributes() {
        val startDrawable = getDrawable(R.styleable.ControlView_control_icon)
        if (startDrawable != null) {
            startIconContainer.visibility = VISIBLE
            startIcon.setImageDrawable(startDrawable)
        } else {
            startIconContainer.visibility = GONE
            startIcon.setImageDrawable(null)
        }
    }

    private fun TypedArray.setTextAttributes() {
        setTextStyle(getInt(R.styleable.ControlView_control_text_style, 0))
        setTitle(getString(R.styleable.ControlView_control_title))
        setCaption(getString(R.styleable.ControlView_control_caption))
    }

    /**
     * A value of 1 emphasises the title with Subtitle1 at full opacity and shows the caption as
     * Caption at 60%. A value of 0, and every other value, falls back to applyDefaultTextStyle,
     * which swaps those two looks.
     */
    fun setTextStyle(value: Int) {
        when (value) {
            0 -> applyDefaultTextStyle()
            1 -> {
                titleTextView.setTextAppearance(context, R.style.TextStyle_Subtitle1)
                titleTextView.alpha = 1f
                titleIcon.alpha = 1f
                captionTextView.setTextAppearance(context, R.style.TextStyle_Caption)
                captionTextView.alpha = 0.6F
            }
            else -> applyDefaultTextStyle()
        }
    }

    /**
     * Null or empty text hides the title with GONE, so no blank line takes up space; any other
     * text shows it.
     */
    fun setTitle(value: CharSequence?) {
        if (value.isNullOrEmpty()) {
            titleTextView.text = null
            titleTextView.visibility = GONE
        } else {
            titleTextView.text = value
            titleTextView.visibility = VISIBLE
        }
    }

    fun setTitle(@StringRes resId: Int) {
        setTitle(context.getString(resId))
    }

    /**
     * Follows the same rule as setTitle. Once captionWatcher is attached, a text change here also
     * reaches it, and it re-aligns the icons.
     */
    fun setCaption(value: CharSequence?) {
        if (value.isNullOrEmpty()) {
            captionTextView.text = null
            captionTextView.visibility = GONE
        } else {
            captionTextView.text = value
            captionTextView.visibility = VISIBLE
        }
    }

    fun setCaption(@StringRes resId: Int) {
        setCaption(context.getString(resId))
    }

    fun setTitleIcon(value: Drawable?) {
        if (value != null) {
            titleIcon.visibility = VISIBLE
            titleIcon.setImageDrawable(value)
        } else {
            titleIcon.visibility = GONE
            titleIcon.setImageDrawable(null)
        }
    }

    fun setTitleIcon(@DrawableRes resId: Int) {
        setTitleIcon(ContextCompat.getDrawable(context, resId))
    }

    /**
     * Sets both startIcon and its container to visible or GONE, so an icon hidden by the
     * attributes or by an earlier null call can be shown again.
     */
    fun setStartIcon(value: Drawable?) {
        startIcon.setImageDrawable(value)
        if (value != null) {
            startIcon.visibility = VISIBLE
            startIconContainer.visibility = VISIBLE
        } else {
            startIcon.visibility = GONE
            startIconContainer.visibility = GONE
        }
    }

    fun setStartIcon(@DrawableRes resId: Int) {
        setStartIcon(ContextCompat.getDrawable(context, resId))
    }

    /**
     * Gives the title and title icon the small Caption look at 60% opacity and the caption the
     * Subtitle1 look at full opacity.
     */
    fun applyDefaultTextStyle() {
        titleTextView.setTextAppearance(context, R.style.TextStyle_Caption)
        titleTextView.alpha = 0.6F
        titleIcon.alpha = 0.6F
        captionTextView.setTextAppearance(context, R.style.TextStyle_Subtitle1)
        captionTextView.alpha = 1f
    }

    override fun isChecked(): Boolean {
        return control.isChecked
    }

    /**
     * Writes the state to the inner control and then notifies the listener on every call, even
     * when the state did not change. Taps and toggle also go through here, so they notify as well.
     * The listener receives this ControlView, not the inner control.
     */
    override fun setChecked(checked: Boolean) {
        control.isChecked = checked
        checkedChangeListener?.onCheckedChanged(this, checked)
    }

    fun setOnCheckedChangeListener(
        listener: OnCheckedChangeListener?
    ) {
        // Holds a single listener: a new call replaces the old one, and null removes it.
        this.checkedChangeListener = listener
    }

    override fun toggle() {
        // Reads and writes through isChecked, so a toggle notifies the listener just as a direct
        // setChecked does.
        isChecked = !isChecked
    }

    interface OnCheckedChangeListener {
        /**
         * Called when the checked state of the control has changed.
         *
         * @param controlView The control view whose state has changed.
         * @param isChecked  The new checked state of controlView.
         */
        fun onCheckedChanged(controlView: ControlView, isChecked: Boolean)
    }
}
