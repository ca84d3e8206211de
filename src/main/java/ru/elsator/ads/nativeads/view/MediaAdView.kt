package ru.elsator.ads.nativeads.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.Keep

import kotlin.jvm.JvmOverloads

/**
 * View, which can display promo image for static ad.
 */
@Keep
class MediaAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
