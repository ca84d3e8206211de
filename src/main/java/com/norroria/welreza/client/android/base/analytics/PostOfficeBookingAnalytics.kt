/*
 * Groups two empty nested objects, Param and Target, without members.
 */
package com.norroria.welreza.client.android.base.analytics

object PostOfficeBookingAnalytics {

    object Param

    object Target
}
