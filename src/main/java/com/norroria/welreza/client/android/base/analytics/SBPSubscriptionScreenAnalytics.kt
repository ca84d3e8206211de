/*
 * Declares SBPSubscriptionScreenAnalytics holding only an empty nested Target object.
 */
package com.norroria.welreza.client.android.base.analytics

object SBPSubscriptionScreenAnalytics {

    object Target
}
