package com.norroria.welreza.client.android.ui.order_courier

import java.io.Serializable
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Элемент списка заказов курьера
 */
data class CourierOrderItem(
    val orderNumber: String,
    val date: LocalDate?,
    val beginTime: LocalTime?,
    val endTime: LocalTime?
) : Serializable
