/*
 * Holds a single empty nested Target object and nothing more.
 */
package com.norroria.welreza.client.android.base.analytics

object PackageSizeAnalytics {

    object Target
}
