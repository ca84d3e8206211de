/*
 * Offers two choices, adding a VRC or a DL, as cells separated by a divider. A tap navigates to
 * the fine document form with the matching AutoFineType.
 */
package ru.welreza.payments.features.auto_fines.ui

import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.base.ui.DividerFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.auto_fines.AutoFineType

class FineAddDocumentDialogViewModel(appContextProvider: AppContextProvider) : BaseViewModel(appContextProvider) {

    /**
     * The click id is ignored, so only the fixed type DL decides which form opens. onAddVrc works
     * the same way with VRC.
     */
    private fun onAddDl(id: Any?) {
        navigation().setValue(
            FineAddDocumentDialogFragmentDirections.toFineAddDocument(AutoFineType.DL)
        )
    }

    private fun onAddVrc(id: Any?) {
        navigation().setValue(
            FineAddDocumentDialogFragmentDirections.toFineAddDocument(AutoFineType.VRC)
        )
    }

    /**
     * Fields are added in display order: the VRC cell, then a divider indented by the horizontal
     * margin, then the DL cell.
     */
    override fun onCreate() {
        super.onCreate()
        val resources = context.resources
        addFields(
            listOf(
                CellFieldValue(
                    title = resources.getString(R.string.ps_add_vrc),
                    action = { onAddVrc(it) }
                ),
                DividerFieldValue(paddingStartRes = R.dimen.ps_horizontal_margin),
                CellFieldValue(
                    title = resources.getString(R.string.ps_add_dl),
                    action = { onAddDl(it) }
                )
            )
        )
    }
}
