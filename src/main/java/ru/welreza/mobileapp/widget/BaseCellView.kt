/*
 * The same title-and-subtitle cell base, except that it inflates its own layout during
 * construction and can make either text clickable for links. Construction only inflates the
 * layout; subclasses still call findViews and then applyStyledAttributes. Every accessor needs
 * findViews to have run first. Saved state covers only the cell itself.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import ru.welreza.mobileapp.design.R

abstract class BaseCellView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Called from the base init before subclass properties are initialised, so it must return a
     * value that depends on no subclass field.
     */
    protected abstract fun getLayoutRes(): Int

    internal lateinit var titleView: TextView
    internal lateinit var subtitleView: TextView

    init {
        // The layout's views are attached to this cell, so findViews can look them up afterwards.
        inflate(context, getLayoutRes(), this)
    }

    protected open fun findViews() {
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
    }

    protected open fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseCellView)
        try {
            with(R.styleable.BaseCellView_design_title) {
                if (typedArray.hasValue(this)) {
                    // Only string and reference values are applied; values of other types are
                    // skipped.
                    when (typedArray.getType(this)) {
                        TypedValue.TYPE_STRING -> setTitle(typedArray.getString(this))
                        TypedValue.TYPE_REFERENCE -> setTitle(typedArray.getResourceId(this, 0))
                    }
                }
            }
            with(R.styleable.BaseCellView_design_subtitle) {
                if (typedArray.hasValue(this)) {
                    when (typedArray.getType(this)) {
                        TypedValue.TYPE_STRING -> setSubtitle(typedArray.getString(this))
                        TypedValue.TYPE_REFERENCE -> setSubtitle(typedArray.getResourceId(this, 0))
                    }
                }
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Saves and restores only this view's own state, not the state of its children.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) =
        dispatchThawSelfOnly(container)

    /**
     * Keeping child state out of the shared container stops cells whose children share ids from
     * overwriting one another's saved state.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) =
        dispatchFreezeSelfOnly(container)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        titleView.isEnabled = enabled
        subtitleView.isEnabled = enabled
    }

    fun getSubtitle(): CharSequence? = subtitleView.text

    fun getTitle(): CharSequence? = titleView.text

    /**
     * null hides the subtitle, while the title setters never change the title's visibility.
     */
    fun setSubtitle(text: CharSequence?) {
        subtitleView.visibility = if (text != null) View.VISIBLE else View.GONE
        subtitleView.text = text
    }

    /**
     * LinkMovementMethod routes taps to link spans in the subtitle; false removes it.
     */
    fun setSubtitleHasLinks(isEnabled: Boolean) {
        subtitleView.movementMethod = if (isEnabled) {
            LinkMovementMethod.getInstance()
        } else {
            null
        }
    }

    fun setTitle(text: CharSequence?) {
        titleView.text = text
    }

    fun setTitleHasLinks(isEnabled: Boolean) {
        titleView.movementMethod = if (isEnabled) {
            LinkMovementMethod.getInstance()
        } else {
            null
        }
    }

    /**
     * There is no zero check here, so the id must name a string resource; the subtitle variant
     * treats 0 as clear and hide.
     */
    fun setTitle(@StringRes titleTextRes: Int) {
        titleView.setText(titleTextRes)
    }

    fun setSubtitle(@StringRes subtitleTextRes: Int) {
        subtitleView.visibility = if (subtitleTextRes != 0) View.VISIBLE else View.GONE
        if (subtitleTextRes != 0) subtitleView.setText(subtitleTextRes) else subtitleView.text = null
    }
}
