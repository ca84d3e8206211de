/*
 * Saves the fragment's phone field to the instance-state bundle under one key and restores it; a
 * null bundle leaves the field unchanged.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering

import android.os.Bundle

private const val KEY_INSERTED_PHONE = "insertedPhone"

fun DeliveryOrderingFragment<*, *, *, *>.restorePhone(bundle: Bundle?) {
    bundle ?: return
    phone = bundle.getString(KEY_INSERTED_PHONE)
}

fun DeliveryOrderingFragment<*, *, *, *>.savePhone(
    saveInstanceState: Bundle
) {
    saveInstanceState.putString(KEY_INSERTED_PHONE, phone)
}
