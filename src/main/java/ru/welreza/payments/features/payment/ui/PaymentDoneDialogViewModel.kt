/*
 * Supplies the dialog's rows: on creation it adds a save-check cell, an indented divider and a
 * send-check cell, in that order. Tapping a cell runs its action, which assigns a payment-done
 * direction carrying SAVE_CHECK or SEND_CHECK to the value returned by navigation().
 */
package ru.welreza.payments.features.payment.ui

import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.base.ui.DividerFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.payment.PaymentDoneParams

class PaymentDoneDialogViewModel(
    appContextProvider: AppContextProvider,
) : BaseViewModel(appContextProvider) {

    /**
     * The argument is not used; which method runs alone decides the parameter sent.
     */
    private fun onSaveCheck(obj: Any?) {
        navigation().value = PaymentDoneDialogFragmentDirections.toPaymentDoneAction(PaymentDoneParams.SAVE_CHECK)
    }

    private fun onSendCheck(obj: Any?) {
        navigation().value = PaymentDoneDialogFragmentDirections.toPaymentDoneAction(PaymentDoneParams.SEND_CHECK)
    }

    override fun onCreate() {
        super.onCreate()
        // Both cells share the stone grey icon tint and differ only in title, icon and action; the
        // divider's start padding comes from the horizontal margin dimension.
        addFields(listOf(
            CellFieldValue(
                title = context.resources.getString(R.string.ps_save_check),
                startDrawableRes = ru.welreza.mobileapp.design.R.drawable.ic24_action_download,
                startDrawableColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,
                action = this::onSaveCheck
            ),
            DividerFieldValue(paddingStartRes = R.dimen.ps_horizontal_margin),
            CellFieldValue(
                title = context.resources.getString(R.string.ps_send_check),
                startDrawableRes = ru.welreza.mobileapp.design.R.drawable.ic24_action_share_v2,
                startDrawableColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,
                action = this::onSendCheck
            )
        ))
    }
}
