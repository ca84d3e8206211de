package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable
import ru.welreza.entities.sendpackage.BonusPrice
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.WayType

/**
* @property maxDays      Максимальное время доставки
* @property minDays      Минимальное время доставки
* @property money        Стоимость доставки
* @property optionsCost  Стоимость опции которая  предоставлена как доп услуга
*
* */
data class DeliveryEstimation(
    val maxDays: Int,
    val minDays: Int,
    val money: Double,
    val wayType: WayType,
    val optionsCost: OptionCost,
    var service: PaymentMethod,
    val bonus: BonusPrice?,
    val oldPrice: Double?,
) : Serializable
