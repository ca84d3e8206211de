/*
 * Builds the fines screen as a list of field values. On start it shows a search text and asks the
 * charges repository for charges for the stored documents, or for documents passed in as "params"
 * when none are stored. Each charge becomes a row with a formatted date, an amount and an optional
 * discount note, and a closing cell leads to the documents screens. The repository data is shared
 * state: the load reads it, rendering clears it, and a charge tap writes the chosen bill ID into
 * it. onResume reloads only when that data has updateDocuments set.
 */
package ru.welreza.payments.features.auto_fines.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.core.text.strikeThrough
import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import java.util.Locale
import ru.welreza.mobileapp.design.R as DesignR
import ru.welreza.payments.R
import ru.welreza.payments.base.di.AssistedSavedStateViewModelFactory
import ru.welreza.payments.base.ui.BaseMenuViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.base.ui.ChargeFieldValue
import ru.welreza.payments.base.ui.DividerFieldValue
import ru.welreza.payments.base.ui.TextFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.ResponseException
import ru.welreza.payments.entities.charges.Charge
import ru.welreza.payments.entities.charges.ChargesData
import ru.welreza.payments.features.charges.domain.ChargesRepository
import ru.welreza.payments.tools.isNotTodayAfterDays
import ru.welreza.payments.tools.isToday
import ru.welreza.payments.tools.parseDate
import ru.welreza.payments.tools.toDotDate
import ru.welreza.payments.tools.toTimeOfDay
import ru.welreza.payments.tools.toWeekdayName

class FinesViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val repository: ChargesRepository,
    appContextProvider: AppContextProvider
) : BaseMenuViewModel(appContextProvider) {
    /**
     * Resolved in onStart before any load begins, and read by buildPriceText for the current-price
     * span.
     */
    private var accentColor = 0

    override fun onStart() {
        super.onStart()
        // The colour is set before makeNetworkCall so that discounted prices built from the result
        // use the resolved accent.
        accentColor = ContextCompat.getColor(context, DesignR.color.common_jardin)
        addSearchField()
        makeNetworkCall()
    }

    override fun onResume() {
        super.onResume()
        val data = repository.getData()
        // On a documents update the list is rebuilt: the toast is cleared, the search text is
        // shown again and the request repeats. The flag is then written back as false from the
        // snapshot taken above, so the next resume does not reload again.
        if (data.updateDocuments) {
            toastMessage.value = null
            addSearchField()
            makeNetworkCall()
            val newData = data.copy(updateDocuments = false)
            repository.saveData(newData)
        }
    }

    override fun onMenuItem1Selected() {
        navigation().value = FinesFragmentDirections.toFineSettingsAction()
    }

    private fun addSearchField() {
        addField(
            TextFieldValue(
                R.id.ps_fines_search,
                context.resources.getString(R.string.ps_fine_search),
                textColorRes = DesignR.color.grayscale_carbon,
                horizontalMarginRes = R.dimen.ps_horizontal_margin,
                verticalMarginRes = R.dimen.ps_text_vertical_margin
            )
        )
    }

    // True when neither vehicle registration certificates nor driver licenses are stored
    private fun isDocumentsEmpty(): Boolean {
        val hasCertificates = !repository.getData().vehicleRegistrationCertificates.isNullOrEmpty()
        val hasLicenses = !repository.getData().driverLicenses.isNullOrEmpty()
        return !(hasCertificates || hasLicenses)
    }

    private fun makeNetworkCall() {
        var chargesData = repository.getData()
        // With no stored documents and updateDocuments set, no request is made, and the empty
        // result produces the "documents empty" text.
        if (isDocumentsEmpty()) {
            if (chargesData.updateDocuments) {
                addCharges(emptyList())
                return
            }
            // Fall back to the documents passed in through the navigation arguments
            savedStateHandle.get<ChargesData>("params")?.let { chargesData = it }
        }
        // Only the two document lists are copied into the request object, and every other field
        // keeps its default.
        val tmpChargesData = ChargesData(
            vehicleRegistrationCertificates = chargesData.vehicleRegistrationCertificates,
            driverLicenses = chargesData.driverLicenses
        )
        processNetworkCall(
            {
                repository.updateDataFlow(tmpChargesData, false)
            },
            onSuccess = { requestList ->
                @Suppress("UNCHECKED_CAST")
                addCharges(requestList as List<Charge>)
            },
            onError = { error ->
                addCharges(emptyList())
                if (error is ResponseException) {
                    // Server-side failures show a dialog with the code, title and message from the
                    // exception.
                    showServerErrorDialog(
                        code = error.errorCode,
                        title = error.errorTitle,
                        text = error.errorMessage
                    )
                } else {
                    // Other failures show the unavailable dialog only when documents exist, so an
                    // empty document set just shows the empty list.
                    if (!isDocumentsEmpty()) showServiceUnavailableDialog()
                }
            }
        )
    }

    private fun addCharges(data: List<Charge>) {
        // The data is read before clearData so that updateDocuments is still available for
        // choosing the empty-state text.
        val chargesData = repository.getData()
        repository.clearData()

        // The search text added before the request is hidden once a result or an error arrives.
        setVisibility(R.id.ps_fines_search, false)
        if (data.isEmpty()) {
            addField(
                TextFieldValue(
                    text = if (isDocumentsEmpty() && chargesData.updateDocuments) {
                        context.resources.getString(R.string.ps_documents_empty)
                    } else {
                        context.resources.getString(R.string.ps_fines_not_found)
                    },
                    textColorRes = DesignR.color.grayscale_carbon,
                    horizontalMarginRes = R.dimen.ps_horizontal_margin,
                    verticalMarginRes = R.dimen.ps_text_vertical_margin
                )
            )
        }

        // Each charge adds a charge row followed by an inset divider, and the discount detail is
        // shown only when discount is non-null.
        data.forEach { charge ->
            addFields(
                listOf(
                    ChargeFieldValue(
                        violation = charge.purpose,
                        date = formatOffenseDate(charge.offenseDate),
                        sum = buildAmountText(charge),
                        details = buildDiscountMessage(charge),
                        isDetailVisible = charge.discount != null,
                        data = charge,
                        action = ::onChargeClick
                    ),
                    DividerFieldValue(paddingStartRes = R.dimen.ps_horizontal_margin)
                )
            )
        }
        // The closing cell offers to add documents when none exist, or to open the saved ones, and
        // its tap goes through openDocuments.
        addFields(
            listOf(
                CellFieldValue(
                    title = context.resources.getString(
                        if (isDocumentsEmpty()) {
                            R.string.ps_add_documents
                        } else {
                            R.string.ps_my_documents
                        }
                    ),
                    startDrawableRes = if (isDocumentsEmpty()) {
                        DesignR.drawable.ic24_action_add
                    } else {
                        DesignR.drawable.ic24_user_passport
                    },
                    startDrawableColorRes = DesignR.color.grayscale_stone,
                    action = { openDocuments() }
                )
            )
        )
    }

    private fun buildAmountText(charge: Charge): CharSequence {
        // For example, amountToPay 500 and totalAmount 1000 give the accented 500 followed by a
        // struck-through 1000. When the two amounts are equal, or the amount to pay is higher,
        // only the total is shown.
        return if (charge.amountToPay < charge.totalAmount) {
            buildPriceText(formatPrice(charge.amountToPay), formatPrice(charge.totalAmount))
        } else {
            formatPrice(charge.totalAmount)
        }
    }

    private fun buildDiscountMessage(charge: Charge): String {
        // The message fills the resource with the discount amount and the discount expiry in dot
        // format. It is empty when there is no discount, which matches the row's hidden detail.
        charge.discount?.let { discount ->
            context.resources.getString(
                R.string.ps_discount_msg,
                formatPrice(discount),
                toDotDate(charge.discountExpiry)
            ).let {
                return it
            }
        }
        return ""
    }

    private fun formatOffenseDate(dateStr: String?): String {
        // The offense date is parsed with a fixed ISO-like pattern, and a null or unparseable
        // value yields an empty string.
        val date = parseDate(dateStr, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()))
        if (date != null) {
            val formatResource = when {
                // Today's offenses show the time of day, and dates for which isNotTodayAfterDays
                // with 2 holds show the weekday name. All other dates fall back to the dot date.
                isToday(date.time) -> toTimeOfDay(dateStr)
                isNotTodayAfterDays(date.time, 2) -> toWeekdayName(dateStr)
                else -> toDotDate(dateStr)
            }
            return formatResource
        }
        return ""
    }

    // Accent-coloured current price followed by the struck-through full price
    private fun buildPriceText(value: String?, secondaryValue: String?): Spanned {
        val priceText = SpannableStringBuilder()
        if (value != null) {
            priceText
                .color(accentColor) {
                    append(value)
                }
        }
        // The separating space is always appended, even when one of the values is null.
        priceText.append(" ")
        if (secondaryValue != null) {
            priceText
                .strikeThrough {
                    append(secondaryValue)
                }
        }
        // The builder is copied into an immutable Spanned before it is returned.
        return SpannedString(priceText)
    }

    private fun openDocuments() {
        navigation().value =
            if (isDocumentsEmpty()) {
                // With no stored documents the add-document dialog opens; otherwise the documents
                // list opens.
                FinesFragmentDirections.toFineAddDocumentDialogAction()
            } else {
                FinesFragmentDirections.toFineDocumentsAction()
            }
    }

    private fun onChargeClick(item: Any?) {
        // A null item is ignored, and any non-null item is cast to Charge.
        item?.let {
            item as Charge
            // The bill ID is stored as uin in the repository before navigating, and the charge
            // itself travels as the navigation params.
            val data = repository.getData().copy(uin = item.supplierBillID)
            repository.saveData(data)
            navigation().value = FinesFragmentDirections.toFineAction(params = item)
        }
    }

    /**
     * Assisted factory through which the SavedStateHandle is supplied when the view model is
     * created.
     */
    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<FinesViewModel>
}
