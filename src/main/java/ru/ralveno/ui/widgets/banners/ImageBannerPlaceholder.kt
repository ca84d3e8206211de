/*
 * Shimmer view that inflates the banner's placeholder layout and animates it with a white shimmer,
 * shown while a banner is loading.
 */
package ru.ralveno.ui.widgets.banners

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import io.supercharge.shimmerlayout.ShimmerLayout
import ru.ralveno.sdk.R

class ImageBannerPlaceholder(context: Context, set: AttributeSet?, defStyleAttr: Int)
    : ShimmerLayout(context, set, defStyleAttr) {
    /**
     * Round image that ImageBanner.showPlaceholder shows or hides depending on whether the banner
     * has a top icon.
     */
    val icon by lazy { findViewById<ImageView>(R.id.placeholder_round) }

    init {
        inflate(context, R.layout.image_banner_placeholder_layout, this)
        setShimmerColor(ContextCompat.getColor(context, R.color.white))
        setShimmerAnimationDuration(1500)
    }
}
