/*
 * MyBonusScreenAnalytics contains nothing except an empty nested Target object.
 */
package com.norroria.welreza.client.android.base.analytics

object MyBonusScreenAnalytics {

    object Target
}
