/*
 * Builds the Gosposhlina form: on creation it adds one cell whose title comes from string
 * resources, with a chevron at its end, and tapping that cell posts the ZAGS region navigation
 * action to navigation().
 */
package ru.welreza.payments.features.gosposhlina.main.ui

import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.entities.AppContextProvider

class GosposhlinaViewModel(appContextProvider: AppContextProvider) :
	BaseViewModel(appContextProvider) {

	override fun onCreate() {
		super.onCreate()
		with(context.resources) {
			addField(
				CellFieldValue(
					title = getString(R.string.ps_gosposhlina_zags),
					endDrawableRes = ru.welreza.mobileapp.design.R.drawable.ic24_navigation_chevron_right,
					endDrawableColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,
					action = ::onZagsCLick,
				)
			)
		}
	}

	/**
	 * The click argument is ignored, so every tap sends the same action.
	 */
	private fun onZagsCLick(any: Any?) {
		navigation().value = GosposhlinaFragmentDirections.zagsRegionAction()
	}
}
