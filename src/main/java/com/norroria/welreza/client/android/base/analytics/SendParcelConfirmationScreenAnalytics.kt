/*
 * Holds an empty nested Target object; nothing else is declared here.
 */
package com.norroria.welreza.client.android.base.analytics

object SendParcelConfirmationScreenAnalytics {

    object Target
}
