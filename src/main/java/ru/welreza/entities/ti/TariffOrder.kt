package ru.welreza.entities.ti

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Информация для загрузки формы оплаты (ССТП)
 *
 * @param barcode штрихкод отправления
 * @param paymentURL ссылка на оплату
 * @param cancelURL ссылка для возврата в мобильное приложение
 * @param failedURL ссылка для возврата в мобильное приложение
 * @param successURL ссылка для возврата в мобильное приложение
 * @param oneClickStatus OneClickStatus
 * @param sharedUrl Ссылка на форму ССТП. null либо строка
 * @param paymentKind DeliveryPaymentKindType
 * @param id номер заказа, null пока заказа нет
 */
data class TariffOrder(
    @SerializedName("barcode")
    val barcode: String?,
    @SerializedName("paymentUrl")
    val paymentURL: String?,
        @SerializedName("canceledUrl")
        val cancelURL: String?,
        @SerializedName("failedUrl")
        val failedURL: String?,
        @SerializedName("successUrl")
        val successURL: String?,
        @SerializedName("oneclickStatus")
        val oneClickStatus: OneClickStatus?,
        @SerializedName("sharedUrl")
        val sharedUrl: String?,
        @SerializedName("paymentKind")
        val paymentKind: DeliveryPaymentKindType?,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("paymentResult")
        val paymentResult: String? = null
    ) : Serializable
