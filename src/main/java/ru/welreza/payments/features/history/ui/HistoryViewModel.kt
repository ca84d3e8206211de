package ru.welreza.payments.features.history.ui

import androidx.navigation.ActionOnlyNavDirections
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.welreza.mobileapp.design.R as DesignR
import ru.welreza.payments.R
import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.base.ui.BaseMenuViewModel
import ru.welreza.payments.base.ui.HistoryFieldValue
import ru.welreza.payments.base.ui.TextFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.history.History
import ru.welreza.payments.entities.history.HistoryData
import ru.welreza.payments.entities.history.PaymentType
import ru.welreza.payments.features.history.domain.HistoryRepository
import ru.welreza.payments.tools.parseDate
import ru.welreza.payments.tools.toDotDateTime

/**
 * The payment history screen's view model: the payer's payments, newest first, as the filter that
 * the history repository keeps narrows them. Built from its factory; the screen hands it the
 * repository.
 */
class HistoryViewModel(
    private val paymentStartParamsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider
) : BaseMenuViewModel(appContextProvider) {

    fun showHistory(repository: HistoryRepository) {
        val lets = repository.getData().filter()
        processNetworkCall(
            repository::getHistory,
            onSuccess = {
                @Suppress("UNCHECKED_CAST")
                showPayments((it as List<History>).filter(lets))
            },
            onError = { showServiceUnavailableDialog() }
        )
    }

    private fun showPayments(payments: List<History>) {
        val resources = context.resources
        clearFields()
        if (payments.isEmpty()) {
            addField(
                TextFieldValue(
                    text = resources.getString(R.string.ps_history_not_found),
                    textColorRes = DesignR.color.grayscale_carbon,
                    horizontalMarginRes = R.dimen.ps_horizontal_margin,
                    verticalMarginRes = R.dimen.ps_text_vertical_margin
                )
            )
        }
        addFields(payments.sortedByDescending { it.createdAt }.map {
            HistoryFieldValue(
                date = toDotDateTime(it.createdAt),
                title = it.purpose,
                details = when (it.type) {
                    PaymentType.FINE_PAYMENT.name -> resources.getString(R.string.ps_history_fine_title)
                    PaymentType.TAX_PAYMENT.name -> resources.getString(R.string.ps_history_tax_title)
                    else -> null
                },
                sum = formatPrice(it.totalAmount)
            )
        })
    }

    /** A payment passes of a chosen category (any, when none is chosen) and within the period. */
    private fun HistoryData.filter(): (History) -> Boolean {
        val types = listOfNotNull(PaymentType.TAX_PAYMENT.takeIf { taxFilter }, PaymentType.FINE_PAYMENT.takeIf { fineFilter })
        val period = periodOf(period)
        val createdFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        return { history ->
            val created = parseDate(history.createdAt, createdFormat)
            (types.isEmpty() || types.any { it.name == history.type }) && created != null && created in period
        }
    }

    /**
     * The filter's period: a week, month or year back from now (the period is its button's label),
     * or the days of a custom "dd.MM.yyyy - dd.MM.yyyy" range; none is all time.
     */
    private fun periodOf(period: String?): ClosedRange<Date> {
        val resources = context.resources
        val start = Calendar.getInstance()
        when (period) {
            null, "" -> return Date(0)..Date(Long.MAX_VALUE)
            resources.getString(R.string.ps_week) -> start.add(Calendar.WEEK_OF_YEAR, -1)
            resources.getString(R.string.ps_month) -> start.add(Calendar.MONTH, -1)
            resources.getString(R.string.ps_year) -> start.add(Calendar.YEAR, -1)
            else -> {
                val (from, to) = period.split(" - ").map { parseDate(it, SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())) ?: Date(0) }
                start.time = to
                start.add(Calendar.DAY_OF_YEAR, 1)
                return from..Date(start.timeInMillis - 1)
            }
        }
        return start.time..Date(Long.MAX_VALUE)
    }

    override fun onMenuItem1Selected() {
        // followed once: the history shown again when the filter goes back doesn't open the filter again
        navigation().value = ActionOnlyNavDirections(R.id.historyFilterFragmentAction)
        navigation().value = null
    }
}
