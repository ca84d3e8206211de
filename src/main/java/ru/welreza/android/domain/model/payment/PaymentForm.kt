package ru.welreza.android.domain.model.payment

/**
 * Электронная форма оплаты.
 * @property paymentUrl ссылка на электронную форму
 * @property successCallbackUrl ссылка при успешном переходе
 * @property failedCallbackUrl ссылка при ошибке
 * @property canceledCallbackUrl ссылка при отмене операции
 */
class PaymentForm(
    val paymentUrl: String,
    val successCallbackUrl: String,
    val failedCallbackUrl: String,
    val canceledCallbackUrl: String
)
