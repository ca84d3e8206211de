/*
 * Names four banner kinds, each tied to a cancelled payment.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel

enum class BannerType {
    ALIEN_PAY_CANCELED_FOR_ANOTHER_USER,
    ALIEN_PAY_CANCELED_FOR_CREATOR,
    CANCELED_ONLINE_PAY,
    SBP_SUBSCRIPTION_PAY_CANCELLED
}
