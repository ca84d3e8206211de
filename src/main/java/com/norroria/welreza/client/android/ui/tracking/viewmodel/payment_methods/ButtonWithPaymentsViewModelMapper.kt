package com.norroria.welreza.client.android.ui.tracking.viewmodel.payment_methods

import android.content.res.Resources
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter.PaymentMethodItem
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter.ShowPromoInfo
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import ru.welreza.entities.sendpackage.PaymentMethod

/**
 * The payment block of an item's details (TrackedItemDetailsPresenter): the entry with no card that
 * closes the list of the user's cards, and the fast payment button for the chosen method.
 */
@PerActivity
class ButtonWithPaymentsViewModelMapper(private val resources: Resources) {

    /** Online payment with no card, never preselected (as PaymentMethodChoiceAdapter.createItems ends its list). */
    fun createNoCardItem() = PaymentMethodItem(
        FullPaymentMethod(method = PaymentMethod.PAYONLINE, available = true, card = null),
        false,
        ShowPromoInfo(false, "")
    )

    /**
     * The button names and shows the chosen method (online payment when none is chosen) and is
     * enabled while that method is available; triParcelState is FullPaymentMethod.paymentText's.
     */
    fun map(selected: PaymentMethodItem?, triParcelState: Boolean?): ButtonWithPaymentMethodsViewModel {
        val method = selected?.paymentMethod ?: FullPaymentMethod(PaymentMethod.PAYONLINE)
        val icon = method.paymentIcon(R.color.selector_enabled_black)
        return ButtonWithPaymentMethodsViewModel(
            buttonText = method.paymentText(resources, triParcelState == true),
            iconRes = icon.drawableRes,
            iconTintRes = icon.colorRes,
            isEnabled = method.available
        )
    }
}
