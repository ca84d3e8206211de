/*
 * Wraps a payment method with an optional card, an optional coupon and an availability flag, and
 * maps it to the icons, background drawables, tint colors and display strings shown when choosing
 * how to pay. A present card or coupon usually decides the result before the method's own case is
 * consulted, though SBP and unavailable online payment are checked first in some mappings.
 * paymentIcon falls back to paymentMethodIcon, which hands cards to the cardIcon extension, and
 * describePayment falls back to the private paymentLabel. Several mappings throw for FAKE_EMS, so
 * it must not reach these calls.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import android.content.res.Resources
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes
import java.io.Serializable
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.entities.sendpackage.CreditCard
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.PromoCoupon

/**
 * Java serialization of an instance also serializes its card and coupon, so those types must be
 * Serializable too or writing fails.
 */
data class FullPaymentMethod(
    val method: PaymentMethod,
    val available: Boolean = true,
    val card: CreditCard? = null,
    val coupon: PromoCoupon? = null
) : Serializable {

    fun hasCard() = card != null
    fun hasCoupon() = coupon != null

    /**
     * Both SBP variants count as SBP here and in backgroundRes.
     */
    fun isSbp(): Boolean {
        return method == PaymentMethod.SBP || method == PaymentMethod.SBP_SUBSCRIPTION
    }

    /**
     * SBP is checked before the card, so an SBP method that also carries a card still shows the
     * SBP logo, with no tint.
     */
    fun paymentMethodIcon(colorRes: Int): DrawableColorRes {
        if (isSbp()) {
            return DrawableColorRes(R.drawable.ic24_logo_sbp, null)
        }
        return when {
            // The `!!` cannot fail because hasCard just checked the card. The color reaches the
            // result only for a card whose payment system is not MIR, MASTERCARD or VISA.
            hasCard() -> card!!.cardIcon(colorRes = colorRes)

            hasCoupon() ->
                DrawableColorRes(R.drawable.ic24_commerce_coupon, colorRes)

            else -> {
                val iconRes = when (method) {
                    PaymentMethod.RECIPIENT_PAY,
                    PaymentMethod.PAYONLINE -> R.drawable.state_payment_method_payonline
                    PaymentMethod.PAYMENT_UPON_RECEIPT -> R.drawable.ic24_gestures_extradition
                    PaymentMethod.FORMLESS -> R.drawable.ic24_map_postoffice_inscreen
                    PaymentMethod.COURIER -> R.drawable.ic24_postal_vehicle
                    PaymentMethod.PROMO -> R.drawable.ic24_commerce_coupon
                    PaymentMethod.CASH -> R.drawable.ic24_finance_cash
                    PaymentMethod.ADD_CARD -> R.drawable.ic24_finance_payment_add_v2
                    // This is a raw Lottie resource rather than a drawable, which is why
                    // isAnimated is set below for this one method.
                    PaymentMethod.PENDING_BIND_CARD -> R.raw.lottie24_finance_payment_process
                    PaymentMethod.FAKE_EMS -> throw NotImplementedError("Fake ems used for tariff courier service ")
                    // Reaching this is impossible because isSbp returned earlier; the branch only
                    // keeps the when exhaustive.
                    PaymentMethod.SBP, PaymentMethod.SBP_SUBSCRIPTION -> throw IllegalStateException("This case should not be unattainable")
                }
                DrawableColorRes(
                    drawableRes = iconRes,
                    colorRes = colorRes,
                    isAnimated = method == PaymentMethod.PENDING_BIND_CARD
                )
            }
        }
    }

    /**
     * `&&` binds tighter than `||`, so this means a card without a payment system, or no card with
     * PAYONLINE. For example, a VISA card falls through to paymentMethodIcon and then to
     * card_visa_bg.
     */
    fun paymentIcon(colorRes: Int): DrawableColorRes {
        return when {
            card != null && card.paymentSystem == null || card == null && method == PaymentMethod.PAYONLINE ->
                DrawableColorRes(
                    drawableRes = R.drawable.ic24_finance_payment,
                    colorRes = colorRes
                )

            else -> paymentMethodIcon(colorRes = colorRes)
        }
    }

    /**
     * @triParcelState параметр который показывает что нужно ли включить еще другую карту в способы оплаты
     */
    fun describePayment(resources: Resources, triParcelState: Boolean): String {
        return when {
            // Unavailable online payment wins over everything, including a bound card or coupon.
            method == PaymentMethod.PAYONLINE && !available ->
                resources.getString(R.string.send_package_pay_method_online_unavailable)

            // Here a coupon beats a card, unlike in paymentLabel: with both set, the coupon string
            // is returned.
            hasCoupon() -> resources.getString(R.string.send_package_pay_method_by_coupon)

            else -> paymentLabel(resources, triParcelState)
        }
    }

    /**
     * Сигнатура метода такая же как [paymentLabel]
     */
    fun paymentText(resources: Resources, triParcelState: Boolean): String =
        when {
            // по карте -> "Карта *1234"
            hasCard() -> resources.getString(R.string.card_digits_with_prefix, card!!.visibleDigits.take(4))
            // по купону -> "Купоном"
            hasCoupon() -> resources.getString(R.string.send_package_pay_method_coupon)
            else -> resources.getString(
                when (method) {
                    // This block matches paymentLabel except for RECIPIENT_PAY, which uses
                    // send_payment_online here instead of pay_by_recipient.
                    PaymentMethod.RECIPIENT_PAY -> R.string.send_payment_online
                    // The "another card" text needs both triParcelState and available to be true;
                    // otherwise the plain online text is used.
                    PaymentMethod.PAYONLINE -> if (triParcelState && available) {
                        R.string.send_package_pay_method_another_card
                    } else {
                        R.string.send_package_pay_method_online
                    }
                    PaymentMethod.PAYMENT_UPON_RECEIPT -> R.string.send_package_pay_method_receiver
                    PaymentMethod.FORMLESS -> R.string.send_package_pay_method_in_office
                    PaymentMethod.COURIER -> R.string.send_package_pay_method_to_courier
                    PaymentMethod.PROMO -> R.string.send_package_pay_method_coupon
                    PaymentMethod.FAKE_EMS -> throw NotImplementedError("Fake ems used for tariff courier service ")
                    PaymentMethod.CASH -> R.string.combined_delivery_postman_payment_method_cash_title
                    PaymentMethod.ADD_CARD -> R.string.add_payment_card
                    PaymentMethod.PENDING_BIND_CARD -> R.string.pending_bind_card
                    PaymentMethod.SBP -> R.string.combined_delivery_payment_method_sbp
                    PaymentMethod.SBP_SUBSCRIPTION -> R.string.sbp_subscription
                }
            )
        }

    /**
     * @triParcelState параметр который показывает что нужно ли включить еще другую карту в способы оплаты
     */
    private fun paymentLabel(resources: Resources, triParcelState: Boolean): String =
        when {
            // take(4) keeps the first four characters of visibleDigits, or all of them if there
            // are fewer.
            hasCard() -> resources.getString(R.string.card_digits_with_prefix, card!!.visibleDigits.take(4))
            hasCoupon() -> resources.getString(R.string.send_package_pay_method_coupon)
            else -> resources.getString(
                when (method) {
                    // This is the only string that differs from paymentText.
                    PaymentMethod.RECIPIENT_PAY -> R.string.pay_by_recipient
                    PaymentMethod.PAYONLINE -> if (triParcelState && available) {
                        R.string.send_package_pay_method_another_card
                    } else {
                        R.string.send_package_pay_method_online
                    }
                    PaymentMethod.PAYMENT_UPON_RECEIPT -> R.string.send_package_pay_method_receiver
                    PaymentMethod.FORMLESS -> R.string.send_package_pay_method_in_office
                    PaymentMethod.COURIER -> R.string.send_package_pay_method_to_courier
                    PaymentMethod.PROMO -> R.string.send_package_pay_method_coupon
                    PaymentMethod.FAKE_EMS -> throw NotImplementedError("Fake ems used for tariff courier service ")
                    PaymentMethod.CASH -> R.string.combined_delivery_postman_payment_method_cash_title
                    PaymentMethod.ADD_CARD -> R.string.add_payment_card
                    PaymentMethod.PENDING_BIND_CARD -> R.string.pending_bind_card
                    PaymentMethod.SBP -> R.string.combined_delivery_payment_method_sbp
                    PaymentMethod.SBP_SUBSCRIPTION -> R.string.sbp_subscription
                }
            )
        }

    /**
     * Unlike paymentLabel, this takes a StringProvider, has no triParcelState, and checks card and
     * coupon directly. PAYONLINE and PENDING_BIND_CARD share payment_by_card, and both recipient
     * methods get their own recipient strings.
     */
    fun paymentLabelFrom(stringProvider: StringProvider): String =
        when {
            // The card digits go through getFormattedString as a format argument, as with
            // card_digits_with_prefix in the Resources-based methods.
            card != null -> stringProvider.getFormattedString(R.string.card_digits_with_prefix, card.visibleDigits.take(4))
            coupon != null -> stringProvider.getString(R.string.send_package_pay_method_coupon)
            else -> stringProvider.getString(
                when (method) {
                    PaymentMethod.RECIPIENT_PAY -> R.string.pay_recipient_by_online
                    PaymentMethod.PAYONLINE -> R.string.payment_by_card
                    PaymentMethod.PAYMENT_UPON_RECEIPT -> R.string.pay_recipient_by_delivery
                    PaymentMethod.FORMLESS -> R.string.send_package_pay_method_in_office
                    PaymentMethod.COURIER -> R.string.send_package_pay_method_to_courier
                    PaymentMethod.PROMO -> R.string.send_package_pay_method_coupon
                    PaymentMethod.CASH -> R.string.combined_delivery_postman_payment_method_cash_title
                    PaymentMethod.SBP -> R.string.combined_delivery_payment_method_sbp
                    PaymentMethod.ADD_CARD -> R.string.add_payment_card
                    PaymentMethod.PENDING_BIND_CARD -> R.string.payment_by_card
                    PaymentMethod.SBP_SUBSCRIPTION -> R.string.sbp_subscription
                    PaymentMethod.FAKE_EMS -> throw NotImplementedError("Fake ems used for tariff courier service ")
                    else -> throw IllegalStateException("This case should not be unattainable")
                }
            )
        }

    /**
     * The checks run in order: SBP first, then a card by payment system, then a card with no
     * system, then coupon or PROMO, then the remaining methods one by one.
     */
    fun backgroundRes(): Int =
        when {
            method == PaymentMethod.SBP || method == PaymentMethod.SBP_SUBSCRIPTION -> {
                R.drawable.ic24_logo_sbp
            }

            card?.paymentSystem == CreditCard.PaymentSystem.MIR ->
                R.drawable.card_mir_bg

            card?.paymentSystem == CreditCard.PaymentSystem.MASTERCARD ->
                R.drawable.card_mastercard_bg

            card?.paymentSystem == CreditCard.PaymentSystem.VISA ->
                R.drawable.card_visa_bg

            // A card with no payment system gets the same generic drawable as online payment.
            card != null && card.paymentSystem == null -> R.drawable.state_payment_method_payonline

            // A coupon takes this branch whatever the method is.
            coupon != null || method == PaymentMethod.PROMO ->
                R.drawable.ic24_commerce_coupon

            method == PaymentMethod.PAYMENT_UPON_RECEIPT ->
                R.drawable.ic24_gestures_extradition

            method == PaymentMethod.PAYONLINE || method == PaymentMethod.RECIPIENT_PAY ->
                R.drawable.state_payment_method_payonline

            method == PaymentMethod.FORMLESS -> R.drawable.ic24_map_postoffice_inscreen

            method == PaymentMethod.COURIER -> R.drawable.ic24_postal_vehicle

            method == PaymentMethod.CASH -> R.drawable.ic24_finance_cash

            method == PaymentMethod.FAKE_EMS ->
                throw NotImplementedError("Fake ems used for tariff courier service ")

            else -> throw IllegalStateException("This case should not be unattainable")
        }

    /**
     * A null result means no tint. Cards with a known payment system get null so their branded art
     * keeps its own colors, matching the null color in cardIcon.
     */
    fun colorRes(): Int? =
        when {
            // A card with an unknown payment system is tinted black, like the generic drawable it
            // is shown with.
            card != null && card.paymentSystem == null -> R.color.selector_enabled_black

            card != null -> null

            // When this is reached the card is already known to be null, so any PAYONLINE stops
            // here.
            card == null && method == PaymentMethod.PAYONLINE ->
                R.color.selector_enabled_black

            coupon != null || method == PaymentMethod.PROMO ->
                R.color.selector_enabled_black

            method == PaymentMethod.PAYMENT_UPON_RECEIPT ->
                R.color.selector_enabled_black

            method == PaymentMethod.PAYONLINE || method == PaymentMethod.RECIPIENT_PAY ->
                R.color.selector_enabled_black

            method == PaymentMethod.FORMLESS -> R.color.selector_enabled_black

            method == PaymentMethod.COURIER -> R.color.selector_enabled_black

            method == PaymentMethod.CASH -> R.color.selector_enabled_black

            else -> null
        }
}
