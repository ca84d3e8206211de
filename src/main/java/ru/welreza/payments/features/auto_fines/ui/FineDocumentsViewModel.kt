/*
 * Builds the rows of the fine documents form from the repository's data and sends row taps to
 * navigation. onCreateView empties the field list, adds a tappable cell and a divider for each
 * vehicle registration certificate, does the same for each driver license, and ends with an
 * add-documents cell. Each document cell carries an AutoFineEditDocumentParam holding its type and
 * number, which onEditDocument passes to the edit destination. The add cell leads to the
 * add-document dialog.
 */
package ru.welreza.payments.features.auto_fines.ui

import ru.welreza.mobileapp.design.R as DesignR
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.base.ui.DividerFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.auto_fines.AutoFineEditDocumentParam
import ru.welreza.payments.entities.auto_fines.AutoFineType
import ru.welreza.payments.features.charges.domain.ChargesRepository

class FineDocumentsViewModel(
    private val repository: ChargesRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider = appContextProvider) {

    override fun onCreateView() {
        super.onCreateView()
        // The rows below are rebuilt on every onCreateView, starting from a cleared field list.
        clearFields()
        val data = repository.getData()
        val res = context.resources
        // A null list adds no rows. For example, two certificates and one license give three cells
        // and three dividers, then the add cell: seven rows in all.
        data.vehicleRegistrationCertificates?.forEach {
            addFields(
                listOf(
                    CellFieldValue(
                        title = res.getString(R.string.ps_vrc, it),
                        endDrawableRes = DesignR.drawable.ic24_navigation_chevron_right,
                        endDrawableColorRes = DesignR.color.grayscale_stone,
                        data = AutoFineEditDocumentParam(AutoFineType.VRC, it),
                        action = ::onEditDocument
                    ),
                    DividerFieldValue(paddingStartRes = R.dimen.ps_horizontal_margin)
                )
            )
        }
        data.driverLicenses?.forEach {
            addFields(
                listOf(
                    CellFieldValue(
                        title = res.getString(R.string.ps_dl, it),
                        endDrawableRes = DesignR.drawable.ic24_navigation_chevron_right,
                        endDrawableColorRes = DesignR.color.grayscale_stone,
                        data = AutoFineEditDocumentParam(AutoFineType.DL, it),
                        action = ::onEditDocument
                    ),
                    DividerFieldValue(paddingStartRes = R.dimen.ps_horizontal_margin)
                )
            )
        }
        addField(
            CellFieldValue(
                title = res.getString(R.string.ps_add_documents),
                titleColorRes = DesignR.color.common_xenon,
                startDrawableRes = DesignR.drawable.ic24_action_add,
                startDrawableColorRes = DesignR.color.common_xenon,
                action = ::onAddDocument
            )
        )
    }

    private fun onAddDocument(any: Any?) {
        navigation().value = FineDocumentsFragmentDirections.toFineAddDocumentDialog()
    }

    /**
     * A tap without data does nothing. Any non-null value is cast to AutoFineEditDocumentParam,
     * which is the type the document cells supply.
     */
    private fun onEditDocument(any: Any?) {
        any?.let {
            navigation().value = FineDocumentsFragmentDirections.toFineEditDocument(it as AutoFineEditDocumentParam)
        }
    }
}
