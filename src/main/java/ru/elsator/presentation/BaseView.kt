/*
 * Base frame layout that tracks whether it is both shown and fully opaque. It recomputes that flag
 * after every visibility or alpha change and calls onShownChanged only when the flag flips. clean
 * invokes the previously stored unregister callback, stores the new one, removes the click
 * listener and empties any adMedia child.
 */
package ru.elsator.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.elsator.R
import ru.elsator.ads.nativeads.view.MediaAdView

abstract class BaseView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // True while the view is shown and fully opaque
    internal var isFullyShown: Boolean = isShown && alpha == 1f
    internal var onShownChanged: ((fullyShown: Boolean) -> Unit)? = null
    /**
     * Invoked and then replaced by each clean call, so only the latest registration is kept
     * pending.
     */
    private var unregister: (() -> Unit)? = null

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        val isFullyShown = this.isFullyShown
        this.isFullyShown = isShown && alpha == 1f
        // Comparing with the saved value keeps the callback from firing when the flag stays the
        // same, e.g. alpha going from 0.5 to 0.8.
        if (this.isFullyShown != isFullyShown) {
            onShownChanged?.invoke(this.isFullyShown)
        }
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        val isFullyShown = this.isFullyShown
        this.isFullyShown = isShown && this.alpha == 1f
        if (this.isFullyShown != isFullyShown) {
            onShownChanged?.invoke(this.isFullyShown)
        }
    }

    internal fun clean(unregister: (() -> Unit)? = null) {
        this.unregister?.invoke()
        this.unregister = unregister
        this.setOnClickListener(null)
        val adMedia = this.findViewById<MediaAdView>(R.id.adMedia)
        adMedia?.also {
            it.setBackgroundResource(0)
            it.removeAllViews()
        }
    }
}
