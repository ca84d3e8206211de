/*
 * Turns a tracked item's unpaid and paid invoices into the rows of an invoice screen. mapInvoices
 * feeds the same inputs to five private builders, one per section, and packs their lists into an
 * InvoiceInfoViewModel. Each builder takes the first invoice of its type found with find, then
 * appends rows in display order through createBodyItem, createLabelItem or a
 * SimpleInvoiceStatusItemViewModel. createItem and formatAmount turn string resources and
 * BigDecimal amounts into styled text with SpanUtils, using the activity as context and the
 * currency formatter for amounts. The class keeps no state between calls besides its injected
 * dependencies, so the sections do not depend on each other or on call order.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentActivity
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.shared.viewmodel.CurrencyFormatter
import java.math.BigDecimal
import javax.inject.Inject
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.utils.text.SpanUtils
import ru.welreza.entities.ti.CustomsPaymentStatus
import ru.welreza.entities.ti.InvoiceType
import ru.welreza.entities.ti.TrackedItemInvoice
import ru.welreza.entities.ti.TrackedItemPayedInvoice

/**
 * Styled rows need the activity as the SpanUtils context, Resources for strings and dimensions,
 * and CurrencyFormatter for amounts, all supplied by injection.
 */
@PerActivity
class InvoiceInfoViewModelMapper @Inject constructor(
    private val mActivity: FragmentActivity,
    private val mResources: Resources,
    private val mCurrencyFormatter: CurrencyFormatter
) : Mapper<List<TrackedItemInvoice>, InvoiceInfoViewModel>() {

    /**
     * Always throws, because a list of invoices alone lacks the paid invoices and customs status
     * the sections need; callers must use mapInvoices instead.
     */
    override fun map(invoices: List<TrackedItemInvoice>): InvoiceInfoViewModel {
        throw IllegalArgumentException("Should use method with CustomsPaymentStatus and PayedInvoices")
    }

    /**
     * Each section is built from the same inputs, so a section whose invoice type is absent gets
     * an empty list. A null customsPaymentStatus matches no status branch, and a null
     * isProcessedByPostman is handled like false.
     */
    fun mapInvoices(
        invoices: List<TrackedItemInvoice>,
        payedInvoices: List<TrackedItemPayedInvoice>,
        customsPaymentStatus: CustomsPaymentStatus?,
        hasDeliveryCost: Boolean,
        isProcessedByPostman: Boolean?
    ) = InvoiceInfoViewModel(
        customsPaymentItems = buildCustomsPaymentItems(invoices, payedInvoices, customsPaymentStatus),
        customsDuty = buildCustomsDutyItems(invoices, payedInvoices),
        cashOnDeliveryItems = buildCashOnDeliveryItems(invoices),
        compulsoryPaymentItems = buildCompulsoryPaymentItems(invoices),
        invoiceItems = buildDeliveryItems(invoices, hasDeliveryCost, isProcessedByPostman)
    )

    /**
     * Gives a header row with the cash-on-delivery cost followed by an explanatory label, or an
     * empty list when no invoice of that type exists; only the first such invoice is used.
     */
    private fun buildCashOnDeliveryItems(invoices: List<TrackedItemInvoice>): ArrayList<InvoiceItemViewModel> {
        val cashOnDeliveryItems = arrayListOf<InvoiceItemViewModel>()
        val cashOnDeliveryInvoice = invoices.find { it.type == InvoiceType.CASH_ON_DELIVERY }
        if (cashOnDeliveryInvoice != null) {
            cashOnDeliveryItems.add(
                createBodyItem(
                    textRes = R.string.cash_on_delivery_header,
                    amount = cashOnDeliveryInvoice.cost,
                    needPayment = false,
                    topPadding = null
                )
            )
            cashOnDeliveryItems.add(
                createLabelItem(
                    textRes = R.string.cash_on_delivery_information,
                    topPadding = null
                )
            )
        }
        return cashOnDeliveryItems
    }

    /**
     * Same shape as the cash-on-delivery section: a header with the cost and a label for the first
     * compulsory-payment invoice, else an empty list.
     */
    private fun buildCompulsoryPaymentItems(invoices: List<TrackedItemInvoice>): ArrayList<InvoiceItemViewModel> {
        val compulsoryItems = arrayListOf<InvoiceItemViewModel>()
        val compulsoryInvoice = invoices.find { it.type == InvoiceType.COMPULSORY_PAYMENT }
        if (compulsoryInvoice != null) {
            compulsoryItems.add(
                createBodyItem(
                    textRes = R.string.compulsory_on_delivery_header,
                    amount = compulsoryInvoice.cost,
                    needPayment = false,
                    topPadding = null
                )
            )
            compulsoryItems.add(
                createLabelItem(
                    textRes = R.string.compulsory_on_delivery_information,
                    topPadding = null
                )
            )
        }
        return compulsoryItems
    }

    /**
     * The section appears when either an unpaid or a paid customs duty invoice exists. The header
     * takes its amount only from the unpaid invoice, so with only a paid one the header shows no
     * amount and is followed by a prepayment status row.
     */
    private fun buildCustomsDutyItems(
        invoices: List<TrackedItemInvoice>,
        payedInvoices: List<TrackedItemPayedInvoice>
    ): ArrayList<InvoiceItemViewModel> {
        val customsDutyItems = arrayListOf<InvoiceItemViewModel>()
        val customsDutyInvoice = invoices.find { it.type == InvoiceType.CUSTOMS_DUTY }
        val customsDutyPayedInvoice = payedInvoices.find { it.type == InvoiceType.CUSTOMS_DUTY }
        if (customsDutyInvoice != null || customsDutyPayedInvoice != null) {
            customsDutyItems.add(
                createBodyItem(
                    textRes = R.string.customs_duty_header,
                    amount = customsDutyInvoice?.cost,
                    needPayment = false,
                    topPadding = null
                )
            )
            // The information label belongs to the unpaid invoice only.
            if (customsDutyInvoice != null) {
                customsDutyItems.add(
                    createLabelItem(
                        textRes = R.string.customs_duty_information,
                        topPadding = null
                    )
                )
            }
            // This status row carries no amount, unlike the customs payment section where the paid
            // cost is shown next to the status.
            if (customsDutyPayedInvoice != null) {
                val statusIcon: DrawableColorRes? = getStatusIcon(STATUS_PREPAYMENT)
                customsDutyItems.add(
                    SimpleInvoiceStatusItemViewModel(
                        getStatusText(STATUS_PREPAYMENT),
                        null,
                        statusIcon?.drawableRes,
                        statusIcon?.colorRes
                    )
                )
            }
        }
        return customsDutyItems
    }

    /**
     * Chooses rows by customsPaymentStatus. Each status is matched by its own if and the values
     * exclude each other, so at most one block runs; NONE, null or any other value yields an empty
     * list.
     */
    private fun buildCustomsPaymentItems(
        invoices: List<TrackedItemInvoice>,
        payedInvoices: List<TrackedItemPayedInvoice>,
        customsPaymentStatus: CustomsPaymentStatus?
    ): ArrayList<InvoiceItemViewModel> {
        val customsPaymentItems = arrayListOf<InvoiceItemViewModel>()

        if (customsPaymentStatus == CustomsPaymentStatus.NONE) {
            return customsPaymentItems
        }

        // Looked up before branching because several statuses use them. Either may be null: the
        // blocks below check before use or pass a null amount on, which shows no amount.
        val customsPaymentInvoice = invoices.find { it.type == InvoiceType.CUSTOMS_OPERATOR_DUTY }
        val payedCustomsPaymentInvoice = payedInvoices.find { it.type == InvoiceType.CUSTOMS_OPERATOR_DUTY }
        // For an uncertain status the header has no amount. A paid invoice adds a prepayment row
        // with its cost and then the information label, spaced by the extra big margin.
        if (customsPaymentStatus == CustomsPaymentStatus.NOT_SURE) {
            customsPaymentItems.add(
                createBodyItem(
                    textRes = R.string.customs_payment_header,
                    amount = null,
                    needPayment = false,
                    topPadding = null
                )
            )
            customsPaymentItems.add(
                createLabelItem(
                    textRes = R.string.customs_payment_not_sure,
                    topPadding = null
                )
            )
            if (payedCustomsPaymentInvoice != null) {
                val statusIcon: DrawableColorRes? = getStatusIcon(STATUS_PREPAYMENT)
                customsPaymentItems.add(
                    SimpleInvoiceStatusItemViewModel(
                        getStatusText(STATUS_PREPAYMENT),
                        formatAmount(payedCustomsPaymentInvoice.cost, R.style.TextAppearance_CaptionMedium_Carbon),
                        statusIcon?.drawableRes,
                        statusIcon?.colorRes
                    )
                )
                customsPaymentItems.add(
                    createLabelItem(
                        textRes = R.string.customs_payment_information,
                        topPadding = getDimension(R.dimen.extra_big_margin)
                    )
                )
            }
        }
        // Nothing is added for NEED_PAYMENT when no unpaid customs invoice exists. Otherwise the
        // order is header with cost, need-payment label, optional prepayment row, optional
        // recalculation note, offline total, online total and information label.
        if (customsPaymentStatus == CustomsPaymentStatus.NEED_PAYMENT) {
            if (customsPaymentInvoice != null) {
                customsPaymentItems.add(
                    createBodyItem(
                        textRes = R.string.customs_payment_header,
                        amount = customsPaymentInvoice.cost,
                        needPayment = false,
                        topPadding = null
                    )
                )
                customsPaymentItems.add(
                    createLabelItem(
                        textRes = R.string.customs_payment_need_customs_payment,
                        topPadding = null
                    )
                )
                if (payedCustomsPaymentInvoice != null) {
                    val statusIcon: DrawableColorRes? = getStatusIcon(STATUS_PREPAYMENT)
                    customsPaymentItems.add(
                        SimpleInvoiceStatusItemViewModel(
                            getStatusText(STATUS_PREPAYMENT),
                            formatAmount(payedCustomsPaymentInvoice.cost, R.style.TextAppearance_CaptionMedium_Carbon),
                            statusIcon?.drawableRes,
                            statusIcon?.colorRes
                        )
                    )
                }
                // The recalculation note sits just above the totals, so the gap before the offline
                // total shrinks to the normal margin; without the note the totals get the extra
                // big margin.
                val topPadding = if (customsPaymentInvoice.isCorrection) R.dimen.normal_margin else R.dimen.extra_big_margin
                if (customsPaymentInvoice.isCorrection) {
                    customsPaymentItems.add(
                        createLabelItem(
                            textRes = R.string.customs_payment_recalculated,
                            topPadding = null
                        )
                    )
                }
                // Tax is compared by value, so a tax of 0.00 also counts as zero here and the
                // header without commission is used.
                val offlinePaymentHeader = if (customsPaymentInvoice.tax.signum() == 0) {
                    R.string.customs_payment_offline_without_commission
                } else {
                    R.string.customs_payment_offline
                }
                // As with the offline header, a taxOnline of zero at any scale picks the header
                // without commission.
                val onlinePaymentHeader = if (customsPaymentInvoice.taxOnline.signum() == 0) {
                    R.string.customs_payment_online_without_commission
                } else {
                    R.string.customs_payment_online
                }
                // Totals are cost plus the matching commission: for cost 100, tax 5 and taxOnline
                // 0 the offline row shows 105 under the commission header and the online row shows
                // 100 under the header without commission.
                customsPaymentItems.add(
                    createBodyItem(
                        textRes = offlinePaymentHeader,
                        amount = customsPaymentInvoice.cost.add(customsPaymentInvoice.tax),
                        needPayment = false,
                        topPadding = getDimension(topPadding)
                    )
                )
                // needPayment true styles only this amount with the Blanc appearance; the row text
                // keeps the body style.
                customsPaymentItems.add(
                    createBodyItem(
                        textRes = onlinePaymentHeader,
                        amount = customsPaymentInvoice.cost.add(customsPaymentInvoice.taxOnline),
                        needPayment = true,
                        topPadding = null
                    )
                )
                customsPaymentItems.add(
                    createLabelItem(
                        textRes = R.string.customs_payment_information,
                        topPadding = null
                    )
                )
            }
        }
        // Awaiting confirmation: header with the unpaid cost, a processed status row with the
        // waiting icon, then the paid prepayment if any, the recalculation note if corrected, and
        // the information label. Skipped entirely without an unpaid invoice.
        if (customsPaymentStatus == CustomsPaymentStatus.NOT_CONFIRMED) {
            if (customsPaymentInvoice != null) {
                customsPaymentItems.add(
                    createBodyItem(
                        textRes = R.string.customs_payment_header,
                        amount = customsPaymentInvoice.cost,
                        needPayment = false,
                        topPadding = null
                    )
                )
                val statusIcon: DrawableColorRes? = getStatusIcon(STATUS_PROCESSED)
                customsPaymentItems.add(
                    SimpleInvoiceStatusItemViewModel(
                        getStatusText(STATUS_PROCESSED),
                        null,
                        statusIcon?.drawableRes,
                        statusIcon?.colorRes
                    )
                )
                if (payedCustomsPaymentInvoice != null) {
                    val payedInvoiceStatusIcon: DrawableColorRes? = getStatusIcon(STATUS_PREPAYMENT)
                    customsPaymentItems.add(
                        SimpleInvoiceStatusItemViewModel(
                            getStatusText(STATUS_PREPAYMENT),
                            formatAmount(payedCustomsPaymentInvoice.cost, R.style.TextAppearance_CaptionMedium_Carbon),
                            payedInvoiceStatusIcon?.drawableRes,
                            payedInvoiceStatusIcon?.colorRes
                        )
                    )
                }
                if (customsPaymentInvoice.isCorrection) {
                    customsPaymentItems.add(
                        createLabelItem(
                            textRes = R.string.customs_payment_recalculated,
                            topPadding = null
                        )
                    )
                }
                customsPaymentItems.add(
                    createLabelItem(
                        textRes = R.string.customs_payment_information,
                        topPadding = getDimension(R.dimen.extra_big_margin)
                    )
                )
            }
        }
        // Once prepayment is confirmed the header shows the paid invoice's cost, or no amount if
        // there is none, followed by a prepayment status row without amount and the information
        // label.
        if (customsPaymentStatus == CustomsPaymentStatus.PREPAYMENT_CONFIRMED) {
            customsPaymentItems.add(
                createBodyItem(
                    textRes = R.string.customs_payment_header,
                    amount = payedCustomsPaymentInvoice?.cost,
                    needPayment = false,
                    topPadding = null
                )
            )
            val statusIcon: DrawableColorRes? = getStatusIcon(STATUS_PREPAYMENT)
            customsPaymentItems.add(
                SimpleInvoiceStatusItemViewModel(
                    getStatusText(STATUS_PREPAYMENT),
                    null,
                    statusIcon?.drawableRes,
                    statusIcon?.colorRes
                )
            )
            customsPaymentItems.add(
                createLabelItem(
                    textRes = R.string.customs_payment_information,
                    topPadding = getDimension(R.dimen.extra_big_margin)
                )
            )
        }
        // Same rows as the prepayment-confirmed case but with the paid caption; both statuses
        // share the same icon and tint.
        if (customsPaymentStatus == CustomsPaymentStatus.PAYMENT_CONFIRMED) {
            customsPaymentItems.add(
                createBodyItem(
                    textRes = R.string.customs_payment_header,
                    amount = payedCustomsPaymentInvoice?.cost,
                    needPayment = false,
                    topPadding = null
                )
            )
            val statusIcon: DrawableColorRes? = getStatusIcon(STATUS_PAYED)
            customsPaymentItems.add(
                SimpleInvoiceStatusItemViewModel(
                    getStatusText(STATUS_PAYED),
                    null,
                    statusIcon?.drawableRes,
                    statusIcon?.colorRes
                )
            )
            customsPaymentItems.add(
                createLabelItem(
                    textRes = R.string.customs_payment_information,
                    topPadding = getDimension(R.dimen.extra_big_margin)
                )
            )
        }
        return customsPaymentItems
    }

    /**
     * Maps a status code to an icon and its tint: processed gets the waiting icon, prepayment and
     * paid share the done icon, and any other code gets null, leaving the row without an icon.
     */
    private fun getStatusIcon(status: Int): DrawableColorRes? {
        return when (status) {
            STATUS_PROCESSED -> {
                DrawableColorRes(
                    drawableRes = R.drawable.ic24_time_waiting,
                    colorRes = R.color.grayscale_plastique
                )
            }
            STATUS_PREPAYMENT, STATUS_PAYED -> {
                DrawableColorRes(
                    drawableRes = R.drawable.ic24_action_done,
                    colorRes = R.color.common_jardin
                )
            }
            else -> null
        }
    }

    /**
     * Resolves the caption from resources on each call, so it follows the current locale of
     * mResources.
     */
    private fun getStatusText(status: Int): String {
        return when (status) {
            STATUS_PROCESSED -> {
                mResources.getString(R.string.customs_payment_processed)
            }
            STATUS_PREPAYMENT -> {
                mResources.getString(R.string.customs_payment_prepayment)
            }
            STATUS_PAYED -> {
                mResources.getString(R.string.customs_payment_payed)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Adds one row each for courier, postman and DELIVERY_POCHTOMAT invoices, in that fixed order.
     * When hasDeliveryCost is set, each freshly added row is swapped for one whose amount becomes
     * a sentence built from tracking_payment_by with the formatted cost, followed by a suffix for
     * that delivery method.
     */
    private fun buildDeliveryItems(
        invoices: List<TrackedItemInvoice>,
        hasDeliveryCost: Boolean,
        isProcessedByPostman: Boolean?
    ): ArrayList<InvoiceItemViewModel> {
        val deliveryItems = arrayListOf<InvoiceItemViewModel>()
        val courierDeliveryInvoice = invoices.find { it.type == InvoiceType.DELIVERY_COURIER }
        val postmanDeliveryInvoice = invoices.find { it.type == InvoiceType.DELIVERY_POSTMAN }
        val pochtomatDeliveryInvoice = invoices.find { it.type == InvoiceType.DELIVERY_POCHTOMAT }
        if (courierDeliveryInvoice != null) {
            deliveryItems.add(
                createBodyItem(
                    textRes = R.string.tracking_invoice_delivery_by_courier_cost,
                    amount = courierDeliveryInvoice.cost,
                    needPayment = false,
                    topPadding = null
                )
            )
            if (hasDeliveryCost) {
                // The cast succeeds because createBodyItem builds a SimpleInvoiceItemViewModel
                // through createItem; if it did not, the row would be left as added.
                val deliveryCostItem = deliveryItems.last() as? SimpleInvoiceItemViewModel
                if (deliveryCostItem != null) {
                    // Replaces the row just added; text, needPayment and padding carry over and
                    // only the amount changes to the caption-styled sentence.
                    deliveryItems.remove(deliveryItems.last())
                    deliveryItems.add(
                        SimpleInvoiceItemViewModel(
                            text = deliveryCostItem.text,
                            amount = SpanUtils.createAppearanceSpan(
                                context = mActivity,
                                str = mResources.getString(R.string.tracking_payment_by, deliveryCostItem.amount) +
                                    mResources.getText(R.string.tracking_payment_by_courier_cost),
                                textAppearance = R.style.TextAppearance_CaptionRegular_Carbon
                            ),
                            needPayment = deliveryCostItem.needPayment,
                            topPadding = deliveryCostItem.topPadding
                        )
                    )
                }
            }
        }
        // The postman wording depends on isProcessedByPostman being exactly true; null and false
        // both pick the cost wording.
        if (postmanDeliveryInvoice != null) {
            deliveryItems.add(
                createBodyItem(
                    textRes = if (isProcessedByPostman == true) {
                        R.string.tracking_invoice_delivery_by_postman_processed
                    } else {
                        R.string.tracking_invoice_delivery_by_postman_cost
                    },
                    amount = postmanDeliveryInvoice.cost,
                    needPayment = false,
                    topPadding = null
                )
            )
            // Same rewrite as for the courier row, with the postman suffix.
            if (hasDeliveryCost) {
                val deliveryCostItem = deliveryItems.last() as? SimpleInvoiceItemViewModel
                if (deliveryCostItem != null) {
                    deliveryItems.remove(deliveryItems.last())
                    deliveryItems.add(
                        SimpleInvoiceItemViewModel(
                            text = deliveryCostItem.text,
                            amount = SpanUtils.createAppearanceSpan(
                                context = mActivity,
                                str = mResources.getString(R.string.tracking_payment_by, deliveryCostItem.amount) +
                                    mResources.getText(R.string.tracking_payment_by_postman_cost),
                                textAppearance = R.style.TextAppearance_CaptionRegular_Carbon
                            ),
                            needPayment = deliveryCostItem.needPayment,
                            topPadding = deliveryCostItem.topPadding
                        )
                    )
                }
            }
        }
        // Same pattern again for DELIVERY_POCHTOMAT, with its own text and suffix.
        if (pochtomatDeliveryInvoice != null) {
            deliveryItems.add(
                createBodyItem(
                    textRes = R.string.tracking_invoice_delivery_to_pochtomat_cost,
                    amount = pochtomatDeliveryInvoice.cost,
                    needPayment = false,
                    topPadding = null
                )
            )
            if (hasDeliveryCost) {
                val deliveryCostItem = deliveryItems.last() as? SimpleInvoiceItemViewModel
                if (deliveryCostItem != null) {
                    deliveryItems.remove(deliveryItems.last())
                    deliveryItems.add(
                        SimpleInvoiceItemViewModel(
                            text = deliveryCostItem.text,
                            amount = SpanUtils.createAppearanceSpan(
                                context = mActivity,
                                str = mResources.getString(R.string.tracking_payment_by, deliveryCostItem.amount) +
                                    mResources.getText(R.string.tracking_payment_by_pochtomat_cost),
                                textAppearance = R.style.TextAppearance_CaptionRegular_Carbon
                            ),
                            needPayment = deliveryCostItem.needPayment,
                            topPadding = deliveryCostItem.topPadding
                        )
                    )
                }
            }
        }
        return deliveryItems
    }

    /**
     * Body rows use the medium body appearance for the text and, unless needPayment is set, for
     * the amount too.
     */
    private fun createBodyItem(
        @StringRes textRes: Int,
        amount: BigDecimal?,
        needPayment: Boolean,
        topPadding: Float?
    ) = createItem(
        textRes = textRes,
        textStyleRes = R.style.TextAppearance_BodyMedium_Carbon,
        amount = amount,
        needPayment = needPayment,
        topPadding = topPadding
    )

    /**
     * Label rows are text-only in the caption style; with no amount, formatAmount gives null.
     */
    private fun createLabelItem(
        @StringRes textRes: Int,
        topPadding: Float?
    ) = createItem(
        textRes = textRes,
        textStyleRes = R.style.TextAppearance_CaptionRegular_Stone,
        amount = null,
        needPayment = false,
        topPadding = topPadding
    )

    /**
     * Builds every SimpleInvoiceItemViewModel in this class: the string resource is styled with
     * textStyleRes, and the amount gets the same style, or the Blanc caption style when
     * needPayment is set. topPadding is passed through unchanged.
     */
    private fun createItem(
        @StringRes textRes: Int,
        @StyleRes textStyleRes: Int,
        amount: BigDecimal?,
        needPayment: Boolean,
        topPadding: Float?
    ): InvoiceItemViewModel {
        val text: CharSequence = SpanUtils.createAppearanceSpan(
            context = mActivity,
            str = mResources.getString(textRes),
            textAppearance = textStyleRes
        )
        val formattedAmount = formatAmount(
            amount = amount,
            textStyleRes = if (needPayment) {
                R.style.TextAppearance_CaptionRegular_Blanc
            } else {
                textStyleRes
            }
        )
        return SimpleInvoiceItemViewModel(
            text = text,
            amount = formattedAmount,
            needPayment = needPayment,
            topPadding = topPadding
        )
    }

    /**
     * Used by createItem and directly for the paid amounts on status rows, which use the medium
     * caption style.
     */
    private fun formatAmount(
        amount: BigDecimal?,
        @StyleRes textStyleRes: Int
    ): CharSequence? {
        // Null and zero both give null, so a zero cost shows no amount at all rather than "0".
        // Zero is compared by value, so 0.00 is hidden as well.
        return if (amount == null || amount.signum() == 0) {
            null
        } else {
            SpanUtils.createAppearanceSpan(
                context = mActivity,
                str = mCurrencyFormatter.format(amount),
                textAppearance = textStyleRes
            )
        }
    }

    /**
     * Resources.getDimension returns the dimension converted to pixels as a Float, the type the
     * topPadding parameters take.
     */
    private fun getDimension(id: Int) =
        mResources.getDimension(id)

    /**
     * Private status codes matched only by getStatusIcon and getStatusText; STATUS_PREPAYMENT and
     * STATUS_PAYED share an icon but differ in caption.
     */
    private companion object {

        // Status codes for the payment status items
        const val STATUS_PROCESSED = 1
        const val STATUS_PREPAYMENT = 3
        const val STATUS_PAYED = 4
    }
}
