/*
 * Payment form and its result URLs, kept intact by @Keep through code shrinking.
 */
package ru.welreza.android.data.provider.api.entities.payment

import androidx.annotation.Keep

@Keep
class PaymentFormNetwork(
    val paymentForm: String,
    val successUrl: String,
    val failedUrl: String,
    val canceledUrl: String
)
