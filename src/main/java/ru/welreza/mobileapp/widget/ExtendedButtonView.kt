/*
 * A compound button: a clickable primary area with a label and an optional subtitle, an optional
 * icon area set off by a divider, and a progress bar that replaces both areas while shown.
 * Progress can be toggled at once or scheduled: a scheduled show appears only after 1500 ms, and a
 * scheduled hide keeps the progress up for at least 2000 ms after it appeared. Both click
 * listeners ignore taps while a show is pending. Pending show and hide tasks are cancelled and
 * their flags cleared whenever the view is attached to or detached from a window.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import ru.welreza.mobileapp.design.R

public open class ExtendedButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var progressView: ProgressBar
    private lateinit var primaryView: LinearLayoutCompat
    private lateinit var labelView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var dividerView: View
    private lateinit var iconView: ImageView

    private var progressVisible: Boolean = false
    private var hasIcon: Boolean = false
    /**
     * Set in showProgress and read by scheduleHide to enforce the minimum display time; it stays 0
     * until progress is first shown.
     */
    private var progressStartTime: Long = 0L

    /**
     * The pending flags stop a second post of the same task and let the click wrappers tell that a
     * show is scheduled.
     */
    private var progressShowPending = false
    private var progressHidePending = false

    private val showProgressTask = Runnable { showProgress() }
    private val hideProgressTask = Runnable { hideProgress() }

    init {
        // The order matters: the layout must be inflated before bindViews fills the lateinit
        // views, and applyAttributes needs those views already bound.
        View.inflate(context, R.layout.design_extnded_button, this)
        bindViews()
        applyAttributes(context, attrs)
    }

    val iconTint: ColorStateList?
        get() = iconView.imageTintList

    /**
     * Passing the state on lets each child's state-dependent colours and drawables reflect it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        primaryView.isEnabled = enabled
        labelView.isEnabled = enabled
        subtitleView.isEnabled = enabled
        dividerView.isEnabled = enabled
        iconView.isEnabled = enabled
    }

    @Deprecated("Use setIconResource")
    public fun setIcon(@DrawableRes resId: Int) {
        setIconResource(resId)
    }

    public fun setIconResource(@DrawableRes resId: Int) {
        // A resId of 0 gives a null drawable, which clears the icon.
        val indicesToIndices = resId.takeIf { it != 0 }?.let { ContextCompat.getDrawable(context, it) }
        setIcon(indicesToIndices)
    }

    public fun setIconTint(tintList: ColorStateList?) {
        ImageViewCompat.setImageTintList(iconView, tintList)
    }

    public fun setLabel(@StringRes textResId: Int) {
        labelView.setText(textResId)
    }

    /**
     * The listener goes on the inner primary area, and the callback reports this view as the
     * source. Passing null also makes the area non-clickable.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        if (listener != null) {
            primaryView.setOnClickListener {
                if (!progressShowPending) {
                    listener.onClick(this)
                }
            }
        } else {
            primaryView.setOnClickListener(null)
            primaryView.isClickable = false
        }
    }

    public fun setOnIconClickListener(listener: View.OnClickListener?) {
        if (listener != null) {
            iconView.setOnClickListener {
                if (!progressShowPending) {
                    listener.onClick(this)
                }
            }
        } else {
            iconView.setOnClickListener(null)
            iconView.isClickable = false
        }
    }

    /**
     * With immediate = false the change goes through the delayed show or minimum-time hide logic
     * instead.
     */
    public fun setProgress(show: Boolean, immediate: Boolean = true) {
        if (immediate) {
            if (show) showProgress() else hideProgress()
        } else if (show) {
            scheduleShow()
        } else {
            scheduleHide()
        }
    }

    public fun setSubtitle(@StringRes resId: Int) {
        // A resId of 0 hides the subtitle and clears its text.
        subtitleView.visibility = if (resId != 0) VISIBLE else GONE
        if (resId != 0) {
            subtitleView.setText(resId)
        } else {
            subtitleView.text = null
        }
    }

    public fun setSubtitle(text: CharSequence?) {
        // Only null hides the subtitle; an empty string leaves it visible.
        subtitleView.visibility = if (text != null) VISIBLE else GONE
        subtitleView.text = text
    }

    public fun setIcon(drawable: Drawable?) {
        hasIcon = drawable != null
        // The icon and divider stay hidden while progress is showing; setStateProgress brings them
        // back using hasIcon.
        dividerView.visibility = if (hasIcon && !progressVisible) VISIBLE else GONE
        iconView.visibility = if (hasIcon && !progressVisible) VISIBLE else GONE
        // mutate lets the tint set on this icon change this drawable without altering other
        // drawables that share its state.
        iconView.setImageDrawable(drawable?.mutate())
    }

    public fun setLabel(text: CharSequence?) {
        labelView.text = text
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ExtendedButtonView)
        try {
            val backgroundIndex = R.styleable.ExtendedButtonView_design_button_background
            if (attributes.hasValue(backgroundIndex)) {
                // Each of the three targets gets the result of its own getDrawable call rather
                // than one shared object.
                background = attributes.getDrawable(backgroundIndex)
                primaryView.background = attributes.getDrawable(backgroundIndex)
                iconView.background = attributes.getDrawable(backgroundIndex)
            }
            attributes.getResourceId(R.styleable.ExtendedButtonView_design_button_label, 0)
                .takeIf { it != 0 }?.let { setLabel(it) }

            attributes.getResourceId(R.styleable.ExtendedButtonView_design_button_subtitle, 0)
                .takeIf { it != 0 }?.let { setSubtitle(it) }

            val labelTintIndex = R.styleable.ExtendedButtonView_design_button_labelTint
            if (attributes.hasValue(labelTintIndex)) {
                setLabelTintList(attributes.getColorStateList(labelTintIndex))
                ViewCompat.setBackgroundTintList(dividerView, attributes.getColorStateList(labelTintIndex))
            }
            val iconIndex = R.styleable.ExtendedButtonView_design_button_icon
            // The resource id goes through setIconResource, so an id of 0 clears the icon.
            if (attributes.hasValue(iconIndex)) setIcon(attributes.getResourceId(iconIndex, 0))

            val iconTintIndex = R.styleable.ExtendedButtonView_design_button_iconTint
            if (attributes.hasValue(iconTintIndex)) setIconTint(attributes.getColorStateList(iconTintIndex))
        } finally {
            // The styled attributes are recycled in finally, even if reading one of them throws.
            attributes.recycle()
        }
    }

    private fun bindViews() {
        primaryView = findViewById(R.id.primary)
        labelView = findViewById(R.id.label)
        subtitleView = findViewById(R.id.subtitle)
        dividerView = findViewById(R.id.divider)
        iconView = findViewById(R.id.secondary)
        progressView = findViewById(R.id.progress)
        // The frame itself is not clickable, so taps reach the primary and icon children that
        // carry the listeners.
        isClickable = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        cancelPendingTasks()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelPendingTasks()
    }

    private fun cancelPendingTasks() {
        removeCallbacks(showProgressTask)
        removeCallbacks(hideProgressTask)
        progressShowPending = false
        progressHidePending = false
    }

    private fun setLabelTintList(tintList: ColorStateList?) {
        labelView.setTextColor(tintList)
        subtitleView.setTextColor(tintList)
        dividerView.backgroundTintList = tintList
        progressView.indeterminateTintList = tintList
    }

    /**
     * While visible, the progress bar replaces both areas; when not, the divider and icon return
     * only if an icon is set.
     */
    private fun setStateProgress(visible: Boolean) {
        progressVisible = visible
        progressView.visibility = if (visible) VISIBLE else GONE
        primaryView.visibility = if (visible) GONE else VISIBLE
        dividerView.visibility = if (!visible && this.hasIcon) VISIBLE else GONE
        iconView.visibility = if (visible || !this.hasIcon) GONE else VISIBLE
    }

    /**
     * Cancels any pending show, then hides now or after the rest of the 2000 ms. Example: shown at
     * t = 0 and hide requested at 500 ms, the hide is posted for 1500 ms later. If progress was
     * never shown, progressStartTime is 0, so elapsed is large and the hide is immediate. A hide
     * that is already pending is not posted again.
     */
    @Synchronized
    private fun scheduleHide() {
        this.removeCallbacks(this.showProgressTask)
        this.progressShowPending = false
        val elapsed = System.currentTimeMillis() - this.progressStartTime
        if (elapsed >= 2000L) {
            setStateProgress(false)
        } else if (!this.progressHidePending) {
            this.postDelayed(this.hideProgressTask, 2000L - elapsed)
            this.progressHidePending = true
        }
    }

    @Synchronized
    private fun hideProgress() {
        this.removeCallbacks(this.showProgressTask)
        this.progressShowPending = false
        this.progressHidePending = false
        setStateProgress(false)
    }

    @Synchronized
    private fun scheduleShow() {
        this.removeCallbacks(this.hideProgressTask)
        this.progressHidePending = false
        if (!this.progressShowPending) {
            this.postDelayed(this.showProgressTask, 1500L)
            this.progressShowPending = true
        }
    }

    @Synchronized
    private fun showProgress() {
        this.progressShowPending = false
        this.progressStartTime = System.currentTimeMillis()
        setStateProgress(true)
    }
}
