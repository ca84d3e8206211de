/*
 * TackedItemListAnalytics nests a single empty Target object, nothing more.
 */
package com.norroria.welreza.client.android.base.analytics

object TackedItemListAnalytics {

    object Target
}
