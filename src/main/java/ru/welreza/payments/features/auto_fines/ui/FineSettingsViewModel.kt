/*
 * Builds the fine settings form. On creation it adds one tappable row titled with the documents
 * string, with a passport icon at the start and a chevron at the end, both in stone gray. Tapping
 * the row assigns the documents action to the value of navigation(), which is inherited from
 * BaseViewModel.
 */
package ru.welreza.payments.features.auto_fines.ui

import ru.welreza.mobileapp.design.R as DsR
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.entities.AppContextProvider

class FineSettingsViewModel(
	appContextProvider: AppContextProvider,
) : BaseViewModel(appContextProvider) {

	override fun onCreate() {
		super.onCreate()

		addField(
			CellFieldValue(
				title = context.resources.getString(R.string.ps_documents),
				startDrawableRes = DsR.drawable.ic24_user_passport,
				startDrawableColorRes = DsR.color.grayscale_stone,
				endDrawableRes = DsR.drawable.ic24_navigation_chevron_right,
				endDrawableColorRes = DsR.color.grayscale_stone,
				action = ::onShowDocuments
			)
		)
	}

	private fun onShowDocuments(value: Any?) {
		navigation().value = FineSettingsFragmentDirections.toFineDocuments()
	}
}
