/*
 * A shimmering skeleton for a banner. It inflates its own layout into itself, sets a white shimmer
 * with a 1000 ms cycle, and resets the child views to a default look. resetPlaceholders restores
 * three visible 200×12 dp bars and hides both round icons. It also gives the start icon its
 * placeholder drawable at 36 dp.
 */
package ru.ralveno.ui.widgets.banners

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ru.ralveno.utils.dp
import io.supercharge.shimmerlayout.ShimmerLayout
import ru.ralveno.sdk.R

internal class SolidBannerPlaceholder @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShimmerLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access. That first access is resetPlaceholders in init, after
     * inflate has added the views.
     */
    val placeholder1 by lazy { findViewById<ImageView>(R.id.placeholder1) }
    val placeholder2 by lazy { findViewById<ImageView>(R.id.placeholder2) }
    val placeholder3 by lazy { findViewById<ImageView>(R.id.placeholder3) }
    val iconStart by lazy { findViewById<ImageView>(R.id.placeholder_round_start) }
    val iconEnd by lazy { findViewById<ImageView>(R.id.placeholder_round_end) }

    init {
        inflate(context, R.layout.solid_banner_placeholder_layout, this)
        setShimmerColor(ContextCompat.getColor(context, R.color.white))
        setShimmerAnimationDuration(1000)
        resetPlaceholders()
    }

    /**
     * Can be called again to undo changes made to the bars or icons. The start icon is set up
     * while still hidden, so showing it later displays the default. The end icon's drawable and
     * size are not touched.
     */
    fun resetPlaceholders() {
        placeholder1.isVisible = true
        placeholder2.isVisible = true
        placeholder3.isVisible = true
        iconEnd.isVisible = false
        iconStart.isVisible = false
        placeholder1.updateLayoutParams {
            width = 200.dp
            height = 12.dp
        }
        placeholder2.updateLayoutParams {
            width = 200.dp
            height = 12.dp
        }
        placeholder3.updateLayoutParams {
            width = 200.dp
            height = 12.dp
        }
        iconStart.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.img_placeholder
            )
        )
        iconStart.updateLayoutParams {
            width = 36.dp
            height = 36.dp
        }
    }
}
