/*
 * Holds a fixed, read-only set of navigation destination ids, including the auth dialog's.
 */
package ru.welreza.payments.base.ui

import ru.welreza.payments.R

val doneFragmentIds = setOf(
    R.id.paymentCardFragment,
    R.id.taxPaymentDoneFragment,
    R.id.uidTaxPaymentDoneFragment,
    R.id.finePaymentDoneFragment,
    R.id.authDialogFragment,
    R.id.zagsPaymentDoneFragment
)
