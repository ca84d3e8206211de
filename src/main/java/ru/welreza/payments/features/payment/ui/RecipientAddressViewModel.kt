package ru.welreza.payments.features.payment.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.payments.PaymentContract
import ru.welreza.payments.R
import ru.welreza.payments.base.di.AssistedSavedStateViewModelFactory
import ru.welreza.payments.base.domain.AddressFormatter
import ru.welreza.payments.base.domain.AddressLengthRangeValidator
import ru.welreza.payments.base.domain.LengthValidator
import ru.welreza.payments.base.ui.BannerFieldValue
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.payment.Address
import ru.welreza.payments.tools.SnackbarParams

/**
 * Form for the recipient's postal address, prefilled from the saved-state "recipientAddress" when
 * present; on continue it passes the entered values on as an Address.
 */
internal class RecipientAddressViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    private var flowType: String? = null

    private fun onButtonContinueClick(@Suppress("UNUSED_PARAMETER") view: Any?) {
        val resources = context.resources
        // Validation comes first, so navigation never happens with an invalid form. An invalid
        // form only shows the error snackbar.
        if (!isValid(resources)) {
            snackbarData.value = SnackbarParams(R.string.ps_error_in_form, style = Snackbar.Style.ERROR)
        } else {
            val city = fieldText(R.id.ps_city)
            val street = fieldText(R.id.ps_street)
            val house = fieldText(R.id.ps_house)
            val housing = fieldText(R.id.ps_housing)
            val flat = fieldText(R.id.ps_flat)
            val index = fieldText(R.id.ps_index)

            // Address takes the index first, then city through flat, which is not the on-screen
            // field order.
            navigationData.value = RecipientAddressFragmentDirections.actionRecipientAddress(
                Address(index, city, street, house, housing, flat)
            )
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Address may be null on first entry. Then every field starts empty unless test mode
        // supplies a sample.
        val address = savedStateHandle.get<Address>("recipientAddress")
        flowType = savedStateHandle.get<String>("flow")
        val resources = context.resources

        val warningBanner = BannerFieldValue(
            iconRes = ru.welreza.mobileapp.design.R.drawable.ic24_sign_warning_circle,
            marginTop = R.dimen.ps_banner_vertical_margin,
            isCloseable = false,
            title = resources.getString(R.string.ps_recipient_address_banner_title),
            body = resources.getString(R.string.ps_recipient_address_banner_text)
        )

        // In test mode the fields are prefilled with sample values
        val city = InputFieldValue(
            viewId = R.id.ps_city,
            label = resources.getString(R.string.ps_recipient_address_city),
            data = MutableLiveData(if (PaymentContract.isTestMode()) "Примерск" else address?.city),
            keyboardType = "text",
            validations = AddressLengthRangeValidator(min = 1, max = 50, optional = false),
            formatter = AddressFormatter()
        )

        // Street is optional (min 0), while city and house each need at least one character.
        val street = InputFieldValue(
            viewId = R.id.ps_street,
            label = resources.getString(R.string.ps_recipient_address_street),
            data = MutableLiveData(if (PaymentContract.isTestMode()) "Образцовая" else address?.street),
            keyboardType = "text",
            validations = AddressLengthRangeValidator(min = 0, max = 100, optional = true),
            formatter = AddressFormatter()
        )

        val house = InputFieldValue(
            viewId = R.id.ps_house,
            label = resources.getString(R.string.ps_recipient_address_house),
            data = MutableLiveData(if (PaymentContract.isTestMode()) "13" else address?.number),
            keyboardType = "text",
            validations = AddressLengthRangeValidator(min = 1, max = 10, optional = false),
            formatter = AddressFormatter()
        )
        // Housing has no test-mode sample, so it stays empty in test mode unless the saved address
        // has a building.
        val housing = InputFieldValue(
            viewId = R.id.ps_housing,
            label = resources.getString(R.string.ps_recipient_address_housing),
            data = MutableLiveData(address?.building),
            keyboardType = "text",
            validations = AddressLengthRangeValidator(0, 10, true),
            formatter = AddressFormatter()
        )
        val flat = InputFieldValue(
            viewId = R.id.ps_flat,
            label = resources.getString(R.string.ps_recipient_address_flat),
            data = MutableLiveData(if (PaymentContract.isTestMode()) "116" else address?.flat),
            keyboardType = "text",
            validations = AddressLengthRangeValidator(0, 10, true),
            formatter = AddressFormatter()
        )

        // The index must be exactly 6 characters; the test sample "123456" meets this.
        val postIndex = InputFieldValue(
            viewId = R.id.ps_index,
            label = resources.getString(R.string.ps_recipient_address_index),
            data = MutableLiveData(if (PaymentContract.isTestMode()) "123456" else address?.index),
            keyboardType = "number",
            validations = LengthValidator(6),
            imeOptions = "actionDone",
            formatter = AddressFormatter()
        )

        // List order is display order: the banner first, then the fields top to bottom.
        setFields(
            listOf(warningBanner, city, street, house, housing, flat, postIndex)
        )

        val buttonFieldValue = ButtonFieldValue(
            title = MutableLiveData(resources.getString(R.string.ps_proceed)),
            paddingHorizontalRes = R.dimen.ps_horizontal_margin,
            onClick = ::onButtonContinueClick
        )

        // The continue button is added after the fields so it sits below them.
        addField(buttonFieldValue, false)
    }

    @AssistedFactory
    internal interface Factory : AssistedSavedStateViewModelFactory<RecipientAddressViewModel>

    /**
     * Clears any pending dialog before the base class tears down.
     */
    override fun onCleared() {
        dialogData.value = null
        super.onCleared()
    }

    companion object
}
