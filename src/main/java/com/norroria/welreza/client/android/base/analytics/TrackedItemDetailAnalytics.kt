/*
 * Declares TrackedItemDetailAnalytics containing only an empty nested Target object.
 */
package com.norroria.welreza.client.android.base.analytics

object TrackedItemDetailAnalytics {

    object Target
}
