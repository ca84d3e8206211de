/*
 * Lists the three animation states a step icon can have.
 */
package com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base

enum class IconAnimationState {
    COMPLETE, PROGRESS, NONE
}
