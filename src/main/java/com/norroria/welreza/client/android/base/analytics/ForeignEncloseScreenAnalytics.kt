/*
 * Declares an empty Target object nested inside ForeignEncloseScreenAnalytics only.
 */
package com.norroria.welreza.client.android.base.analytics

object ForeignEncloseScreenAnalytics {

    object Target
}
