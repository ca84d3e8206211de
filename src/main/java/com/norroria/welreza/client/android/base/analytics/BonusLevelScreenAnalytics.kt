/*
 * Memberless object holding an empty nested Target object, nothing else inside.
 */
package com.norroria.welreza.client.android.base.analytics

object BonusLevelScreenAnalytics {

    object Target
}
