/*
 * Holds just one empty nested Target object with no members.
 */
package com.norroria.welreza.client.android.base.analytics

object TnVadCodeSearchScreenAnalytics {

    object Target
}
