/*
 * Memberless object whose single nested Target object is also empty.
 */
package com.norroria.welreza.client.android.base.analytics

object ConsolidateDeliveryAnalytics {

    object Target
}
