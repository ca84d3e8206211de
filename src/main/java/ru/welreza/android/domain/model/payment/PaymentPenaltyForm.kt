package ru.welreza.android.domain.model.payment

import ru.welreza.entities.ti.DeliveryPaymentKindType

/**
 * Электронная форма оплаты.
 * @property paymentUrl ссылка на электронную форму
 * @property successCallbackUrl ссылка при успешном переходе
 * @property canceledCallbackUrl ссылка при отмене операции
 * @property paymentKind тип оплаты
 */
data class PaymentPenaltyForm(
    val paymentUrl: String,
    val successCallbackUrl: String,
    val canceledCallbackUrl: String,
    val paymentKind: DeliveryPaymentKindType
)
