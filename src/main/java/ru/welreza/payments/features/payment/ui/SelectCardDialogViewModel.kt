/*
 * Builds the rows of a card-choice dialog: one row for each saved card, then a closing "another
 * card" row. A check mark goes on the row that matches the card uid stored in the repository, or
 * on the closing row when none is stored. Tapping any row posts that row's data as a result event
 * and then asks to navigate back. The brand-to-logo map is shared through the companion.
 */
package ru.welreza.payments.features.payment.ui

import ru.welreza.mobileapp.design.R as DesignR
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseFieldValue
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.base.ui.DividerFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.payment.PaymentCard
import ru.welreza.payments.features.payment.domain.PaymentCardRepository

class SelectCardDialogViewModel(
    private val cardRepository: PaymentCardRepository,
    appContextProvider: AppContextProvider,
) : BaseViewModel(appContextProvider) {
    fun setStartParams(paymentCards: Array<PaymentCard>) {

        // A null uid means no card is stored, so no card row gets the check mark and the closing
        // row gets it instead.
        val selectedCardUid = cardRepository.getCardData().cardUid

        // Each card adds a cell followed by a zero-height divider, in array order, all before the
        // closing row. A brand missing from brandLogos falls back to drawable 0.
        paymentCards.forEach {
            // Only the last six characters of the card number are shown
            val pan = if (it.pan.length >= 6) it.pan.substring(it.pan.length - 6) else it.pan

            addFields(
                listOf<BaseFieldValue>(
                    CellFieldValue(
                        title = pan,
                        startDrawableRes = brandLogos[it.brand] ?: 0,
                        endDrawableRes = if (it.cardUid == selectedCardUid) DesignR.drawable.ic24_action_done else 0,
                        endDrawableColorRes = DesignR.color.grayscale_carbon,
                        data = it.cardUid,
                        action = ::onSelectCard,
                    ),
                    DividerFieldValue(heightRes = R.dimen.ps_zero_height)
                )
            )
        }

        // The localized text is both the title and the data, so picking this row returns that text
        // rather than a uid.
        val anotherCardText = context.getString(R.string.ps_another_card)

        addField(
            CellFieldValue(
                title = anotherCardText,
                startDrawableRes = DesignR.drawable.ic24_finance_payment,
                endDrawableRes = if (selectedCardUid == null) DesignR.drawable.ic24_action_done else 0,
                endDrawableColorRes = DesignR.color.grayscale_carbon,
                data = anotherCardText,
                action = ::onSelectCard
            )
        )
    }

    /**
     * The row's data is posted cast to String, or null if it is not a String, before the back
     * navigation is requested.
     */
    private fun onSelectCard(value: Any?) {
        resultEvents().value = value as? String
        navigateBack().value = true
    }

    companion object {
        fun getBrandLogos() = brandLogos

        /**
         * Keys must equal PaymentCard.brand exactly, so "VISA", "MASTER" and "MIR" match but
         * "visa" does not.
         */
        private val brandLogos = mapOf(
            "VISA" to R.drawable.ic24_logo_visa_active_bg,
            "MASTER" to R.drawable.ic24_logo_mastercard_active_bg,
            "MIR" to R.drawable.ic24_logo_mir_active_bg
        )
    }
}
