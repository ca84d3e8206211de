/*
 * Holds everything a delivery status view shows as one immutable value: its state, whether it can
 * be cancelled, the delivery type, optional texts, cost and payment flags. Being Serializable, an
 * instance can be written out with Java serialization.
 */
package com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base

import java.io.Serializable
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.DeliveryType

/**
 * Only the first three fields are required. The rest default to null or false, except
 * isRegisteredUser, which defaults to true. isWaitPay and isStatusPayInProgress are nullable, so
 * null differs from false.
 */
data class DeliveryStatusViewModel(
    val state: BaseDeliveryStatusView.State,
    val isCanCanceled: Boolean,
    val deliveryType: DeliveryType,
    val executorPhone: String? = null,
    val deliveryAddress: String? = null,
    val courierName: String? = null,
    val titlePayload: String? = null,
    val subtitlePayload: String? = null,
    val subtitle2Payload: CharSequence? = null,
    val subtitle2ColorRes: Int? = null,
    val costIconRes: Int? = null,
    val costTitle: String? = null,
    val costAmount: String? = null,
    val isPaymentInfoVisible: Boolean = false,
    val isPaymentButtonVisible: Boolean = false,
    val supportPhoneNumber: CharSequence? = null,
    val isRegisteredUser: Boolean = true,
    val canOpenHatch: Boolean = false,
    val isWaitPay: Boolean? = null,
    val isPaymentMethodVisible: Boolean = false,
    val selectedPaymentMethod: PaymentMethod? = null,
    val isPaymentMethodEndDrawableVisible: Boolean = false,
    val isStatusPayInProgress: Boolean? = null,
    val isAgreementVisible: Boolean = false,
    val isReturnToSender: Boolean = false,
    val canRecipientPayChange: String? = null
) : Serializable
