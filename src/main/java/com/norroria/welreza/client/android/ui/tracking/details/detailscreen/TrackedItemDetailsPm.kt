package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import com.norroria.welreza.client.android.R
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.payment.PaymentCallbackUrl
import ru.welreza.entities.ti.CurrentDelivery
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TariffOrder

fun CurrentDelivery.formatDeliveryDateTime(
    stringProvider: StringProvider
): String {
    // A yyyy-MM-dd date becomes the day without a leading zero followed by the full month name.
    val formattedDate = DateTimeUtils.convertDateFormat(
        date,
        "yyyy-MM-dd",
        "d MMMM"
    )

    // The receiver's time is checked here. A blank time gets a placeholder only for courier and
    // postman types; any other type gets just the date.
    val time = when {
        time.isNullOrBlank() -> when {
            type == DeliveryType.COURIER -> {
                stringProvider.getString(R.string.delivery_courier_time_empty)
            }

            type == DeliveryType.POSTMAN || type == DeliveryType.OMS_POSTMAN -> {
                stringProvider.getString(R.string.delivery_postman_time_empty)
            }

            else -> null
        }
        else -> time
    } ?: return formattedDate

    return "$formattedDate $time"
}

fun resolvePaymentCallback(
    paymentUrl: PaymentCallbackUrl?,
    order: TariffOrder?
): PaymentCallback {
    // Without an order there are no URLs to match, so the result is UNKNOWN.
    if (order == null) {
        return PaymentCallback.UNKNOWN
    }

    val callback = paymentUrl?.callbackUrl

    // Exact equality, checked top-down, so if two order URLs are equal the first branch wins.
    // Anything unmatched is UNKNOWN.
    return when (callback) {
        order.successURL -> PaymentCallback.SUCCESS
        order.cancelURL -> PaymentCallback.CANCEL
        order.failedURL -> PaymentCallback.FAILED
        null -> PaymentCallback.UNKNOWN
        else -> PaymentCallback.UNKNOWN
    }
}
