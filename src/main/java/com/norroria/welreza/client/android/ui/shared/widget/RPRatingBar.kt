/*
 * Draws the rating stars as one horizontally repeating tile instead of a stretched image. At
 * construction, tileDrawable rebuilds the progress drawable: vectors are rasterised to bitmaps,
 * and bitmaps get a repeating shader. The progress layers are also wrapped in clips, so only the
 * filled share shows. The width of the first tile is remembered, and onMeasure sizes the bar to
 * one tile per star.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.core.graphics.drawable.toBitmap

class RPRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AnimatedRatingBar(context, attrs, defStyleAttr) {

    /**
     * Intrinsic width of the first bitmap tile found; 0 means none was found, and onMeasure keeps
     * the parent's measured width.
     */
    private var tileWidth: Int = 0

    init {
        progressDrawable = tileDrawable(progressDrawable, false)
    }

    private fun tileDrawable(drawable: Drawable, clip: Boolean): Drawable = when (drawable) {
        is LayerDrawable -> {
            // Rebuilds each layer recursively, then copies the ids back so the progress and
            // secondaryProgress layers can still be found by id.
            Array(drawable.numberOfLayers) { i ->
                val layerId = drawable.getId(i)
                val isProgressLayer =
                    layerId == android.R.id.progress || layerId == android.R.id.secondaryProgress
                tileDrawable(drawable.getDrawable(i), isProgressLayer)
            }.let(::LayerDrawable).apply {
                (0 until numberOfLayers).forEach { i -> setId(i, drawable.getId(i)) }
            }
        }
        is BitmapDrawable -> {
            val tileDrawable = (drawable.constantState!!.newDrawable(resources) as BitmapDrawable)
                .apply {
                    // REPEAT along x draws one star per tile width, while CLAMP along y stops
                    // vertical repetition.
                    setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                }
            if (tileWidth <= 0) {
                tileWidth = tileDrawable.intrinsicWidth
            }
            if (clip) {
                // The clip follows the drawable level, so only progress layers are cut, and the
                // unclipped background layer shows beyond them.
                ClipDrawable(tileDrawable, Gravity.START, ClipDrawable.HORIZONTAL)
            } else {
                tileDrawable
            }
        }
        is VectorDrawable,
        is VectorDrawableCompat -> {
            // Vectors are rendered to a bitmap at their intrinsic size, then handled like any
            // bitmap tile.
            tileDrawable(BitmapDrawable(resources, drawable.toBitmap()), clip)
        }
        else -> drawable
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (tileWidth > 0) {
            // A 24px tile and 5 stars request 120px, which resolveSizeAndState then limits to the
            // width spec.
            setMeasuredDimension(resolveSizeAndState(tileWidth * numStars, widthMeasureSpec, 0), measuredHeight)
        }
    }
}
