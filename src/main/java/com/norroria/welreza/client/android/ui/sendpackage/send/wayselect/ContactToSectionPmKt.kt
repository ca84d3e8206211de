/*
 * Builds a ContactToSectionPm from the payment-method stream and attaches it to the receiving
 * SendPackagePm.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import io.reactivex.Observable

fun SendPackagePm.createContactToSectionPm(selectedPaymentMethodObservable: Observable<FullPaymentMethod>) = ContactToSectionPm(
    selectedPaymentMethodObservable
).also {
    it.attachToParent(this)
}
