/*
 * Builds the document list screen from the charges repository. Each stored INN becomes a tappable
 * cell followed by an indented divider, and an add cell always closes the list. Taps are sent
 * through navigation(): adding has no argument, and editing passes the cell's data as its
 * parameter.
 */
package ru.welreza.payments.features.uid_tax.ui

import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.base.ui.DividerFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.charges.domain.ChargesRepository
import ru.welreza.mobileapp.design.R as DesignR

class UidTaxDocumentsViewModel(
    private val repository: ChargesRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    private fun onAddDocument(@Suppress("UNUSED_PARAMETER") data: Any?) {
        navigation().value = UidTaxDocumentsFragmentDirections.actionAddDocument()
    }

    private fun onEditDocument(data: Any?) {
        // A tapped cell without data does nothing.
        if (data == null) return
        // The cast throws ClassCastException if the cell's data is not a String.
        val id = data as String
        navigation().value = UidTaxDocumentsFragmentDirections.actionEditDocument(id)
    }

    override fun onCreateView() {
        super.onCreateView()
        // Clearing first keeps repeated view creation from appending a second copy of the list.
        clearFields()

        val savedData = repository.getData()
        val resources = context.resources

        // A null inn collection produces no document cells, so only the add cell is shown.
        savedData.inn?.forEach { inn ->
            addFields(
                listOf(
                    CellFieldValue(
                        title = resources.getString(R.string.ps_inn, inn),
                        endDrawableRes = DesignR.drawable.ic24_navigation_chevron_right,
                        endDrawableColorRes = DesignR.color.grayscale_stone,
                        data = inn,
                        action = ::onEditDocument
                    ),
                    DividerFieldValue(paddingStartRes = R.dimen.ps_horizontal_margin),
                )
            )
        }

        // This is added after the loop, so the add cell stays last.
        addField(
            CellFieldValue(
                title = resources.getString(R.string.ps_add_documents),
                titleColorRes = DesignR.color.common_xenon,
                startDrawableRes = DesignR.drawable.ic24_action_add,
                startDrawableColorRes = DesignR.color.common_xenon,
                action = ::onAddDocument
            )
        )
    }
}
