/*
 * Memberless object with one nested, equally empty Target object inside.
 */
package com.norroria.welreza.client.android.base.analytics

object DeliveryMethodsInfoAnalytics {
    object Target
}
