package ru.welreza.android.domain.model.sendpackage

/**
* Услуга «Наложенный платеж»
*
* @param enabled Включена ли услуга
* @param cost    Сумма наложенного платежа
**/
class CashOnDeliveryService(
    enabled: Boolean = false,
    val cost: Double = 0.0
) : AdditionalService(enabled)
