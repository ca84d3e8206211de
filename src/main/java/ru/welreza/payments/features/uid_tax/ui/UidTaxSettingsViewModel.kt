/*
 * Builds the settings screen as a single tappable documents row and turns a tap on it into a
 * navigation event toward the documents screen.
 */
package ru.welreza.payments.features.uid_tax.ui

import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.entities.AppContextProvider

class UidTaxSettingsViewModel(appContextProvider: AppContextProvider) :BaseViewModel(appContextProvider){
override fun onCreate(){super.onCreate()
// Both icons share the stone gray tint, and the end chevron marks the row as leading to another
// screen.
addField(CellFieldValue(title = context.resources.getString(R.string.ps_documents),startDrawableRes = ru.welreza.mobileapp.design.R.drawable.ic24_user_passport,startDrawableColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,endDrawableRes = ru.welreza.mobileapp.design.R.drawable.ic24_navigation_chevron_right,endDrawableColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,
action = this::onShowDocuments)
)
}
/**
 * The item argument is unused; the method only has to fit the field's action signature.
 */
private fun onShowDocuments(item: Any?) {
val direction =UidTaxSettingsFragmentDirections.actionToUidTaxDocuments()
navigation().setValue(direction)}
}
