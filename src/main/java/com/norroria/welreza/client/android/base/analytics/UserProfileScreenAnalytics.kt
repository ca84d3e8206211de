/*
 * Memberless object wrapping a single empty nested Target object, nothing else.
 */
package com.norroria.welreza.client.android.base.analytics

object UserProfileScreenAnalytics {

    object Target
}
