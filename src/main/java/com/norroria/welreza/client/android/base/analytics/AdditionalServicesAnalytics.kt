/*
 * Declares an empty object that nests an empty Target object; neither holds any members.
 */
package com.norroria.welreza.client.android.base.analytics

object AdditionalServicesAnalytics {
    object Target {
    }
}
