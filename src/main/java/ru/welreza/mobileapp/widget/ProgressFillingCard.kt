/*
 * Shows a title, a subtitle with an optional start icon and a TopThumbProgressBarView in one card,
 * with setters that write straight into those child views. init inflates the layout into the card,
 * binds the children, then applies XML attributes. That order matters because every setter touches
 * lateinit views assigned only in bindViews. Title and subtitle attributes may be a literal string
 * or a string reference, and the subtitle and its icon hide themselves for null or resource 0.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import ru.welreza.mobileapp.widget.custom.TopThumbProgressBarView

class ProgressFillingCard @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, set, defStyleAttr) {

    var title: CharSequence?
        get() {
            return titleView.text
        }
        set(value) {
            titleView.text = value
        }

    fun setMaxValue(value: Int) {
        progress.maxValue = value
    }

    fun setProgress(value: Int) {
        progress.currentValue = value
    }

    var subtitle: CharSequence?
        get() {
            return subtitleView.text
        }
        set(value) {
            with(subtitleView) {
                // Only null hides the subtitle; any non-null text keeps it shown, whatever its
                // length.
                isVisible = value != null
                text = value
            }
        }

    fun setSubtitle(@StringRes resId: Int) {
        with(subtitleView) {
            // Resource 0 hides the view and skips setText, so the previous text stays in the
            // hidden view.
            isVisible = resId != 0
            if (resId != 0) setText(resId)
        }
    }

    fun setSubtitleTextColor(color: Int) {
        subtitleView.setTextColor(color)
    }

    private lateinit var subtitleStartDrawable: ImageView

    fun setSubtitleStartDrawable(@DrawableRes resId: Int) {
        with(subtitleStartDrawable) {
            isVisible = resId != 0
            setImageResource(resId)
        }
    }

    private lateinit var titleView: TextView
    private lateinit var progress: TopThumbProgressBarView
    private lateinit var subtitleView: TextView


    init {
        // Passing this as root attaches the inflated children to the card, which is what lets
        // findViewById in bindViews find them.
        View.inflate(context, R.layout.design_progress_filling_card_view, this)

        bindViews()
        // Must follow bindViews: the setters it calls read lateinit views and would throw if they
        // were still unassigned.
        applyAttributes(context, set)
    }

    private fun applyAttributes(context: Context, set: AttributeSet?) {
        context.obtainStyledAttributes(set, R.styleable.ProgressFillingCard).apply {
            try {
                // Absent attributes are skipped, so the views keep whatever the layout gave them.
                if (hasValue(R.styleable.ProgressFillingCard_design_progress_filling_card_subtitleIcon)) {
                    setSubtitleStartDrawable(
                        getResourceId(
                            R.styleable.ProgressFillingCard_design_progress_filling_card_subtitleIcon,
                            0
                        )
                    )
                }

                // Any type other than these two, including an absent attribute, leaves the title
                // untouched.
                when (getType(R.styleable.ProgressFillingCard_design_progress_filling_card_title)) {
                    TypedValue.TYPE_STRING ->
                        title =
                            getString(R.styleable.ProgressFillingCard_design_progress_filling_card_title)
                    TypedValue.TYPE_REFERENCE ->
                        setTitle(getResourceId(R.styleable.ProgressFillingCard_design_progress_filling_card_title, 0))
                }

                when (getType(R.styleable.ProgressFillingCard_design_progress_filling_card_subtitle)) {
                    TypedValue.TYPE_STRING ->
                        subtitle =
                            getString(R.styleable.ProgressFillingCard_design_progress_filling_card_subtitle)
                    TypedValue.TYPE_REFERENCE ->
                        setSubtitle(getResourceId(R.styleable.ProgressFillingCard_design_progress_filling_card_subtitle, 0))
                }

                // Max is applied before progress, so the bar has its bound by the time the current
                // value arrives.
                if (hasValue(R.styleable.ProgressFillingCard_design_progress_filling_card_maxValue)) {
                    setMaxValue(getInt(R.styleable.ProgressFillingCard_design_progress_filling_card_maxValue, 1000))
                }

                if (hasValue(R.styleable.ProgressFillingCard_design_progress_filling_card_progressValue)) {
                    setProgress(getInt(R.styleable.ProgressFillingCard_design_progress_filling_card_progressValue, 0))
                }

            } finally {
                // Recycling in finally returns the array even if a setter throws.
                recycle()
            }
        }
    }

    private fun bindViews() {
        titleView = findViewById(R.id.tvTitle)
        progress = findViewById(R.id.topThumbProgress)
        subtitleView = findViewById(R.id.tvSubtitle)
        subtitleStartDrawable = findViewById(R.id.ivSubtitleStartDrawable)
    }

    fun setTitle(@StringRes stringResId: Int) {
        titleView.setText(stringResId)
    }

    companion object
}
