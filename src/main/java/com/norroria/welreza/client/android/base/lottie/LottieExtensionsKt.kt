/*
 * Tints a whole Lottie animation with one colour by registering a color-filter value callback on
 * the wildcard key path, which matches every layer.
 */
package com.norroria.welreza.client.android.base.lottie

import android.graphics.ColorFilter

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo

fun LottieAnimationView.applyTint(color: Int) = addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
    createColorFilter(color, it)
}

private fun createColorFilter(color: Int, frameInfo: LottieFrameInfo<ColorFilter>) : ColorFilter {
    // SRC_ATOP keeps each pixel's alpha and replaces its colour.
    return android.graphics.PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP)
}
