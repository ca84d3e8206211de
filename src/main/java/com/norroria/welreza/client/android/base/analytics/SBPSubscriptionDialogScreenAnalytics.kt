/*
 * Memberless object containing just one empty nested Target object.
 */
package com.norroria.welreza.client.android.base.analytics

object SBPSubscriptionDialogScreenAnalytics {

    object Target
}
