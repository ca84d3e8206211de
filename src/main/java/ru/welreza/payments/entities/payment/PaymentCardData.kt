package ru.welreza.payments.entities.payment

import ru.welreza.android.protocols.auth.ExternalAuthProtocol

/**
 * cardUid - уникальный идентификатор карты
 * authResult - результат внешней авторизации
 */
data class PaymentCardData(
    val cardUid: String? = null,
    val authResult: ExternalAuthProtocol.ExtAuthResult? = null
)
