/*
 * One status step, with optional icon resources and an animation state.
 */
package com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base

/**
 * Only iconDeliveryState is required. The animation state defaults to NONE.
 */
data class StatusStep(
    val staticIconResId: Int? = null,
    val animateIconResId: Int? = null,
    val completeIconResId: Int? = null,
    val iconAnimationState: IconAnimationState = IconAnimationState.NONE,
    val iconDeliveryState: BaseDeliveryStatusView.State
)
