/*
 * Fills a single footer tile with the tracked item's invoices, grouped into paid, expected, error
 * and other sections on a PaymentView. bind() stores the model's invoice info and registers one
 * VIEW_TYPE_INVOICE entry at position 0 in viewTypes only when that info is non-null, so viewTypes
 * holds zero or one entry. bindViewHolder() rebuilds the payment rows from the stored invoiceInfo,
 * but skips the rebuild when the view's tag already holds equal data. A tap on any payable row
 * reaches the registered OnPayListener through one shared click listener.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.util.SparseIntArray
import android.view.View
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.BaseListAdapter
import com.norroria.welreza.client.android.databinding.ListItemTrackingInvoicesFooterBinding
import com.norroria.welreza.client.android.ui.shared.ti.PaymentView
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice.InvoiceInfoViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice.InvoiceItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice.SimpleInvoiceItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice.SimpleInvoiceStatusItemViewModel
import javax.inject.Inject

class TrackedItemDetailFooterInvoicesAdapter @Inject constructor(
) : BaseListAdapter<DetailedTrackedItemViewModel>() {

    // слушатель нажатий на компоненты адаптера
    private var listener: OnPayListener? = null

    // сведения об инвойсах отслеживаемого отправления
    private var invoiceInfo: InvoiceInfoViewModel? = null

    // реестр видов плиток, отображаемых в данном адаптере
    private val viewTypes = SparseIntArray()

    /**
     * One instance is shared by every payable row. It reads listener at click time, so a listener
     * set after binding still receives taps.
     */
    private val clickListener = View.OnClickListener { onPayClicked(it) }

    init {
        // включить стабильные id для плиток
        setHasStableIds(true)
    }

    /**
     * Appends one invoice section to paymentView. The divider is added before the section's rows,
     * so it separates this section from the ones already added.
     */
    private fun bindInvoices(
        paymentView: PaymentView,
        invoices: ArrayList<InvoiceItemViewModel>,
        includeDivider: Boolean
    ) {
        // An empty section adds nothing, not even its divider, so dividers only appear in front of
        // sections that have rows.
        if (invoices.isEmpty()) {
            return
        }

        if (includeDivider) {
            paymentView.addDivider()
        }

        for (invoice in invoices) {
            // Only SimpleInvoiceItemViewModel and SimpleInvoiceStatusItemViewModel produce rows.
            // Any other InvoiceItemViewModel in the list is skipped.
            if (invoice is SimpleInvoiceItemViewModel) {
                val title = invoice.title
                val amount = invoice.amount
                val payable = invoice.isPayable
                val rest: Float? = invoice.rest
                // Payable invoices become tappable rows wired to clickListener. The others are
                // shown with their remaining amount and no status.
                if (payable) {
                    paymentView.addPayableItem(
                        title,
                        amount,
                        clickListener
                    )
                } else {
                    paymentView.addItem(
                        title,
                        amount,
                        null,
                        null,
                        rest,
                        null
                    )
                }
            }
            if (invoice is SimpleInvoiceStatusItemViewModel) {
                // Status invoices are never tappable here. They show status and hint text next to
                // the amount and the rest.
                paymentView.addItem(
                    invoice.title,
                    invoice.amount,
                    invoice.status,
                    invoice.statusHint,
                    invoice.rest,
                    null
                )
            }
        }
    }

    override fun createBinder(viewType: Int): (View) -> ViewBinding {
        return when (viewType) {
            VIEW_TYPE_INVOICE -> ListItemTrackingInvoicesFooterBinding::bind
            else -> throw IllegalStateException("wrong view type: $viewType")
        }
    }

    override fun bindViewHolder(
        item: DetailedTrackedItemViewModel,
        position: Int,
        itemView: View,
        viewHolder: ViewHolder
    ) {
        when (getItemViewType(position)) {
            VIEW_TYPE_INVOICE -> {
                val tag = itemView.tag
                val binder: ListItemTrackingInvoicesFooterBinding =
                    viewHolder.binding as ListItemTrackingInvoicesFooterBinding
                // The tag is compared with equals(), so an equal InvoiceInfoViewModel from a later
                // bind() also skips the rebuild, and the rows from the earlier pass stay on
                // screen.
                if (tag != null && tag == invoiceInfo) {
                    // если данные не менялись, незачем пересоздавать вью
                    return
                }
                // The tag is set before the null check, so a null invoiceInfo is stored as well.
                // The tag != null guard means a null tag never skips a rebuild.
                itemView.tag = invoiceInfo
                // The holder may be reused, so old rows are removed before the sections are
                // appended again.
                binder.payment.clearItems()

                // Example: paid and expected are empty, errors has two rows and others has one.
                // Errors gets no divider because nothing is above it. Others gets a divider
                // because the non-empty errors list makes showOthersBottomDivider true.
                val invoices: InvoiceInfoViewModel? = invoiceInfo
                if (invoices == null) {
                    // инвойсов нет, оставляем пустой лейаут
                    return
                }

                // отображаем инвойсы в порядке:
                // 1. оплаченные
                // 2. ожидающие оплаты
                // 3. ошибочные
                // 4. остальные
                // divider, если выше есть непустая секция инвойсов
                val showExpectedBottomDivider = invoices.paidInvoices.isNotEmpty()
                // divider, если выше есть непустая секция инвойсов
                val showErrorsBottomDivider =
                    showExpectedBottomDivider || invoices.expectedInvoices.isNotEmpty()
                // divider, если выше есть непустая секция инвойсов
                val showOthersBottomDivider =
                    showErrorsBottomDivider || invoices.errorInvoices.isNotEmpty()

                // оплаченные инвойсы
                bindInvoices(binder.payment, invoices.paidInvoices, false)
                // инвойсы, ожидающие оплаты
                bindInvoices(binder.payment, invoices.expectedInvoices, showExpectedBottomDivider)
                // инвойсы, выдавшие ошибку оплаты
                bindInvoices(binder.payment, invoices.errorInvoices, showErrorsBottomDivider)
                // остальные инвойсы
                bindInvoices(binder.payment, invoices.otherInvoices, showOthersBottomDivider)
            }
        }
    }

    // заполнить блок информацией об инвойсах
    fun bind(model: DetailedTrackedItemViewModel?) {
        // invoiceInfo is replaced on every call. It becomes null when the model or its invoice
        // info is absent.
        invoiceInfo = model?.invoiceInfo

        viewTypes.clear()

        // количество видов плиток подсчитывается только по тем плиткам,
        // которые будут отображены (при которых их использование возможно)
        if (invoiceInfo != null) {
            // viewTypes was just cleared, so the key is always 0, and position 0 maps to
            // VIEW_TYPE_INVOICE.
            viewTypes.put(getViewTypeCount(), VIEW_TYPE_INVOICE)
        }

        setItems(model)
        // A full refresh is used because the tile count can switch between 0 and 1.
        notifyDataSetChanged()
    }

    //******************** UTILS ********************

    /**
     * Получить код типа плитки, которая будет отображена для отслеживаемого отправления
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // A position with no entry in viewTypes returns SparseIntArray's default of 0, which
            // matches no case in this adapter.
            isValidViewType(position) -> getViewType(position)
            else -> throw IllegalStateException("ViewType incorrect")
        }
    }

    override val item: DetailedTrackedItemViewModel?
        get() {
            return super.item
        }

    /**
     * Перезаполнить данные для всех плиток
     */
    fun refreshItems() {
        notifyItemRangeChanged(0, getViewTypeCount())
    }

    // возвращает количество плиток
    override fun getItemCount(): Int {
        // When item is null, the count is 0 whatever viewTypes holds.
        return if (item != null) getViewTypeCount() else 0
    }

    /**
     * Зарегистрировать слушатель
     */
    fun setListener(listener: OnPayListener?) {
        this.listener = listener
    }

    override fun getItemId(position: Int): Long {
        return when {
            // The invoice tile always reports id 3, so its identity stays the same across bind()
            // calls, as setHasStableIds(true) requires.
            getItemViewType(position) == VIEW_TYPE_INVOICE -> 3
            else -> 30000L
        }
    }

    interface OnPayListener {
        /**
         * Обработчик запроса на оплату инвойсов
         */
        fun onPayRequested()
    }

    override fun getLayoutId(position: Int): Int {
        // The argument is matched against VIEW_TYPE_INVOICE, not against a row index.
        return when (position) {
            VIEW_TYPE_INVOICE -> R.layout.list_item_tracking_invoices_footer
            else -> throw IllegalStateException("wrong view type")
        }
    }

    /**
     * Получить тип плитки по её позиции
     */
    private fun getViewType(position: Int): Int {
        return viewTypes[position]
    }

    /**
     * Получить общее количество плиток
     */
    private fun getViewTypeCount(): Int {
        return viewTypes.size()
    }

    private fun isValidViewType(position: Int): Boolean {
        return position >= 0
    }

    //******************** ACTIONS ********************

    /**
     * Обработчик нажатия на инвойс, доступный для оплаты
     */
    private fun onPayClicked(view: View) {
        // The pay request carries no invoice data. The listener only learns that some payable row
        // was tapped.
        listener?.onPayRequested()
    }

    companion object {
        private const val VIEW_TYPE_INVOICE = 3
    }
}
