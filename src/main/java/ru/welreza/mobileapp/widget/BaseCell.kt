/*
 * Abstract ConstraintLayout base for cells with a title and an optional subtitle. Subclasses call
 * findViews to bind both text views and then applyStyledAttributes to fill them from XML. The
 * setters, getters and setEnabled all use the lateinit fields, so they throw until findViews has
 * run. Saved state covers only the cell itself.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.norroria.welreza.client.android.R

abstract class BaseCell(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    protected lateinit var titleView: TextView
    private lateinit var subtitleView: TextView

    /**
     * Open so subclasses can bind more views; an override must still call this so that both fields
     * get set.
     */
    protected open fun findViews() {
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
    }

    protected open fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseCell)
        try {
            // String values and string references go to different overloads; attributes of any
            // other type are ignored.
            with(R.styleable.BaseCell_design_title) {
                if (typedArray.hasValue(this)) {
                    when (typedArray.getType(this)) {
                        TypedValue.TYPE_STRING -> setTitle(typedArray.getString(this))
                        TypedValue.TYPE_REFERENCE -> setTitle(typedArray.getResourceId(this, 0))
                    }
                }
            }
            with(R.styleable.BaseCell_design_subtitle) {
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
     * Keeping child state out of the shared container stops cells whose children share the same
     * ids from overwriting each other on restore.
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
     * null hides the subtitle; the title has no such rule and stays visible.
     */
    fun setSubtitle(text: String?) {
        subtitleView.visibility = if (text != null) View.VISIBLE else View.GONE
        subtitleView.text = text
    }

    fun setTitle(text: CharSequence?) {
        titleView.text = text
    }

    /**
     * Unlike the subtitle variant there is no zero check, so titleRes must name a string resource.
     */
    fun setTitle(@StringRes titleRes: Int) {
        titleView.setText(titleRes)
    }

    fun setSubtitle(@StringRes subtitleRes: Int) {
        subtitleView.visibility = if (subtitleRes != 0) View.VISIBLE else View.GONE
        if (subtitleRes != 0) subtitleView.setText(subtitleRes) else subtitleView.text = null
    }
}
