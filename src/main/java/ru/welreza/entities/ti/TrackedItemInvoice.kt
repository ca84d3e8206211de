package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Информация о коммерческом заказе.
 *
 * @property type - тип документа
 * @property cost - общая стоимость заказа
 * @property tax - сумма НДС
 * @property taxOnline - сумма НДС при оплате онлайн
 * @property isCorrection - признак корректирующего документа
 */
data class TrackedItemInvoice(

    @SerializedName("type")
    val type: InvoiceType = InvoiceType.UNKNOWN,

    @SerializedName("cost")
    val cost: BigDecimal = BigDecimal.ZERO,

    @SerializedName("tax")
    val tax: BigDecimal = BigDecimal.ZERO,

    @SerializedName("taxOnline")
    val taxOnline: BigDecimal = BigDecimal.ZERO,

    @SerializedName("correction")
    val isCorrection: Boolean = false
) : Serializable
