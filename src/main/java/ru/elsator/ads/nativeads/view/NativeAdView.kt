/*
 * Inflates an optional layout, named by the view's layout_res styleable attribute, into itself at
 * construction. It then starts hidden outside the editor, so its content shows only after
 * something sets it visible.
 */
package ru.elsator.ads.nativeads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.Keep

import kotlin.jvm.JvmOverloads

import ru.elsator.R
import ru.elsator.presentation.BaseView

/**
 * Base class for any NativeAd-based view.
 */
@Keep
class NativeAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {
    init {
        create(context, attrs)
    }

    private fun create(context: Context, attrs: AttributeSet?) {
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.NativeAdView, 0, 0)
        val layoutId = arr.getResourceId(R.styleable.NativeAdView_layout_res, 0)
        arr.recycle()

        // A resource id of 0 means the attribute was absent, so nothing is inflated.
        if (layoutId != 0)
            LayoutInflater.from(context).inflate(layoutId, this)

        // Hidden only at runtime, so layout previews still show the inflated content.
        if (!isInEditMode) {
            visibility = GONE
        }
    }
}
