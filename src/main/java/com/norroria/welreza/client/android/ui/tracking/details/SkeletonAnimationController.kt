/*
 * Single-method contract for starting a skeleton animation.
 */
package com.norroria.welreza.client.android.ui.tracking.details

interface SkeletonAnimationController {

    fun startAnimation()
}
