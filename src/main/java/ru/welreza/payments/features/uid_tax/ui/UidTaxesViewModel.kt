/*
 * Builds a screen listing tax charges found by the taxpayer number kept in ChargesRepository. On
 * start it adds a "searching" text and requests charges. On resume it repeats the request only
 * when the repository's updateDocuments flag is set. addCharges replaces the searching text with
 * one charge row and divider per charge, then adds a documents cell. Clicking a charge stores its
 * bill ID and payer identifier in the repository before opening its detail screen.
 */
package ru.welreza.payments.features.uid_tax.ui

import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.strikeThrough
import androidx.lifecycle.SavedStateHandle
import dagger.assisted.AssistedFactory
import java.text.SimpleDateFormat
import java.util.Locale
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
import ru.welreza.payments.tools.parseDate
import ru.welreza.payments.tools.toYearString

class UidTaxesViewModel(
    private val savedState: SavedStateHandle,
    private val chargesRepository: ChargesRepository,
    appContextProvider: AppContextProvider,
) : BaseMenuViewModel(appContextProvider) {

    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<UidTaxesViewModel>

    /**
     * Stays 0 until onStart resolves the accent color. Discounted amounts read it, so rows must be
     * built after onStart.
     */
    private var accentColor: Int = 0

    override fun onStart() {
        super.onStart()
        accentColor = ContextCompat.getColor(context, ru.welreza.mobileapp.design.R.color.common_jardin)
        showSearching()
        makeNetworkCall()
    }

    override fun onResume() {
        super.onResume()
        // Fields are cleared first so the refetched rows don't stack on the old ones. The flag is
        // then reset so later resumes don't fetch again.
        val cd = chargesRepository.getData()
        if (cd.updateDocuments) {
            clearFields()
            showSearching()
            makeNetworkCall()
            chargesRepository.saveData(cd.copy(updateDocuments = false))
        }
    }

    override fun onMenuItem1Selected() {
        navigation().setValue(UidTaxesFragmentDirections.actionSettings())
    }

    /**
     * A null number and an empty string both count as empty.
     */
    private fun isInnEmpty(): Boolean {
        val inn = chargesRepository.getData().inn
        return inn == null || inn.isEmpty()
    }

    private fun showSearching() {
        val resources = context.resources
        addField(
            TextFieldValue(
                id = R.id.ps_uid_search,
                text = resources.getString(R.string.ps_uid_tax_searching),
                textColorRes = ru.welreza.mobileapp.design.R.color.grayscale_carbon,
                horizontalMarginRes = R.dimen.ps_horizontal_margin,
                verticalMarginRes = R.dimen.ps_text_vertical_margin,
            )
        )
    }

    private fun makeNetworkCall() {
        var cd = chargesRepository.getData()
        // With no number and the flag set, the "not found" text and documents cell appear without
        // any request. With no number and no flag, the "params" ChargesData from saved state is
        // used, falling back to the repository.
        if (isInnEmpty()) {
            if (cd.updateDocuments) {
                addCharges(emptyList())
                return
            }
            cd = savedState.get<ChargesData>("params") ?: chargesRepository.getData()
        }
        // The request carries only the taxpayer number; every other ChargesData field keeps its
        // default.
        val newcd = ChargesData(inn = cd.inn)
        processNetworkCall({ chargesRepository.updateDataFlow(newcd, true) },
            {
                // The success result is cast to List<Charge> without checking.
                @Suppress("UNCHECKED_CAST")
                addCharges(it as List<Charge>)
            },
            {
                // Any failure still shows the "not found" state. A ResponseException shows the
                // server's code, title and message. Other errors show the unavailable dialog only
                // when a number is present.
                addCharges(emptyList())
                if (it is ResponseException) {
                    showServerErrorDialog(it.errorCode, it.errorTitle, it.errorMessage)
                } else if (!isInnEmpty()) {
                    showServiceUnavailableDialog()
                }
            }
        )
    }

    private fun addCharges(charges: List<Charge>) {
        setVisibility(R.id.ps_uid_search, false)
        // The repository is cleared before the rows are built, so the later isInnEmpty checks read
        // the cleared data.
        chargesRepository.clearData()
        if (charges.isEmpty()) {
            val resources = context.resources
            addField(
                TextFieldValue(
                    text = resources.getString(R.string.ps_uid_tax_not_found),
                    textColorRes = ru.welreza.mobileapp.design.R.color.grayscale_carbon,
                    horizontalMarginRes = R.dimen.ps_horizontal_margin,
                    verticalMarginRes = R.dimen.ps_text_vertical_margin,
                )
            )
        }
        // Charges without a bill ID ("0") come first
        charges.sortedBy { if (it.supplierBillID == "0") 0 else 1 }.forEach {
            // sortedBy is stable, so charges with bill ID "0" move to the front and keep their
            // relative order. Those rows get a blank date. The detail flag depends only on whether
            // a discount exists.
            addFields(listOf(
                ChargeFieldValue(
                    violation = it.purpose,
                    date = if (it.supplierBillID == "0") "" else formatBillDate(it.billDate),
                    sum = formatChargeAmount(it),
                    details = "",
                    isDetailVisible = it.discount != null,
                    data = it,
                    action = ::onChargeClick
                ),
                DividerFieldValue(paddingStartRes = R.dimen.ps_horizontal_margin),
            ))
        }

        val resources = context.resources
        addFields(listOf(CellFieldValue(
            title = resources.getString(
                if (isInnEmpty()) R.string.ps_add_documents else R.string.ps_my_documents
                ),
            startDrawableRes = if (isInnEmpty()) ru.welreza.mobileapp.design.R.drawable.ic24_action_add else ru.welreza.mobileapp.design.R.drawable.ic24_user_passport,
            startDrawableColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,
            action = { navigateToDocuments() },
        )))

    }

    /**
     * Returns an empty string when the bill date can't be parsed with the given pattern. Otherwise
     * the year taken from the raw string is put into the "for" text.
     */
    private fun formatBillDate(billDate:String?): String {
        val date = parseDate(billDate, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()))
        return date?.let { context.getString(R.string.ps_uid_tax_for, toYearString(billDate)) } ?: ""
    }

    private fun formatChargeAmount(charge:Charge): CharSequence {
        // Both prices appear only when less is due than the total. For example, amountToPay 500
        // and totalAmount 1000 show the accented 500 price, then a struck-through 1000 price.
        return if (charge.amountToPay < charge.totalAmount) {
            formatAmountWithDiscount(formatPrice(charge.amountToPay), formatPrice(charge.totalAmount))
        } else {
            formatPrice(charge.totalAmount)
        }
    }


    /**
     * Either price may be null and is then skipped, leaving just the separating space next to the
     * other.
     */
    private fun formatAmountWithDiscount(paymentAmount:String?, totalAmount:String?) : Spanned {
        return buildSpannedString {
            if (paymentAmount != null) {
                color(accentColor) {
                    append(paymentAmount)
                }
            }
            append(" ")
            if (totalAmount != null) {
                strikeThrough {
                    append(totalAmount)
                }
            }
            trim()
        }
    }

    private fun onChargeClick(charge:Any?) {
        // The row action passes its data as Any?. A non-null value is cast to Charge. Bill ID "0"
        // is saved as a null uin.
        if (charge != null) {
            val ch = charge as Charge
            val cd = chargesRepository.getData()
            val supplierBillID = ch.supplierBillID
            chargesRepository.saveData(
                cd.copy(
                    uin = if (supplierBillID == "0") null else supplierBillID,
                    payerIdentifier = ch.payerIdentifier
                )
            )
            navigation().setValue(UidTaxesFragmentDirections.actionTaxDetail(ch))
        }
    }

    private fun navigateToDocuments() {
        // The target is chosen from the repository's number at click time, not when the cell was
        // built.
        navigation().setValue(
            if (isInnEmpty()) {
                UidTaxesFragmentDirections.actionAddDocument()
            } else {
                UidTaxesFragmentDirections.actionDocuments()
            }
        )
    }
}
