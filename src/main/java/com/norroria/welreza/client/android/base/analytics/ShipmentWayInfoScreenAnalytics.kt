/*
 * Memberless object whose only content is an empty nested Location object.
 */
package com.norroria.welreza.client.android.base.analytics

object ShipmentWayInfoScreenAnalytics {

    object Location
}
