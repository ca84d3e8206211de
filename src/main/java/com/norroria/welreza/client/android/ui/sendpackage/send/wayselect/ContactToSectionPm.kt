/*
 * Derives from the selected payment method which address types the contact section should hide,
 * and exposes the result as state.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.sendpackage.PaymentMethod

class ContactToSectionPm(
    selectedPaymentMethodObservable: Observable<FullPaymentMethod>
) : SugaredPresentationModel() {

    data class UiData(
        val hiddenAddressTypes: Set<AddressType>
    )

    // action
    val action = Action<Unit>()

    // state
    val state = selectedPaymentMethodObservable.toState {
        UiData(
            hiddenAddressTypes = if (it.method == PaymentMethod.PAYMENT_UPON_RECEIPT) {
                setOf(AddressType.POSTBOX)
            } else {
                emptySet()
            }
        )
    }
}
