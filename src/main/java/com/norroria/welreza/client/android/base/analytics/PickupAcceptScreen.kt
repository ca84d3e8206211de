/*
 * PickupAcceptScreen wraps only an empty nested Target object, no members.
 */
package com.norroria.welreza.client.android.base.analytics

object PickupAcceptScreen {

    object Target
}
