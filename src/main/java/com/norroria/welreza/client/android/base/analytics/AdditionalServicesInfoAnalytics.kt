/*
 * Declares an object whose only member, the nested Target object, is empty.
 */
package com.norroria.welreza.client.android.base.analytics

object AdditionalServicesInfoAnalytics {
    object Target
}
