/*
 * Memberless object; its only nested Target object is empty too.
 */
package com.norroria.welreza.client.android.base.analytics

object NotificationCenterScreenAnalytics {

    object Target
}
