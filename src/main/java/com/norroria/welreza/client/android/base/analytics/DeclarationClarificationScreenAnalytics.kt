/*
 * Holds only an empty nested Target object; no fields or functions.
 */
package com.norroria.welreza.client.android.base.analytics

object DeclarationClarificationScreenAnalytics {

    object Target
}
