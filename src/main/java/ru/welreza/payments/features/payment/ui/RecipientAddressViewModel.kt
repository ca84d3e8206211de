/*
 * Builds a form for the recipient's postal address and turns it into an Address for the
 * confirmation step. onCreate reads a saved address and a flow value from the SavedStateHandle,
 * creates a warning banner and six input fields seeded from that address, then adds a continue
 * button wired to onButtonContinueClick. The click handler validates the fields through the base
 * class. It then either shows an error snackbar or reads the field texts back by id and posts a
 * navigation action carrying the new Address.
 */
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

class RecipientAddressViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    /**
     * Set from the "flow" argument in onCreate, and null until onCreate runs or when that argument
     * is absent.
     */
    private var flowType: String? = null

    /**
     * Bound as the button's action. The view argument is ignored, so the outcome depends only on
     * the current field texts.
     */
    private fun onButtonContinueClick(@Suppress("UNUSED_PARAMETER") view: Any?) {
        val resources = context.resources
        // When validation fails nothing is read and no navigation is posted, only the error
        // snackbar, so the user stays on this screen.
        if (!validateInputs(resources)) {
            snackbar().value = SnackbarParams(R.string.ps_error_in_form, style = Snackbar.Style.ERROR)
        } else {
            // Each text is fetched by the same id its InputFieldValue was created with in
            // onCreate, so changing an id in one place requires changing it in the other.
            val city = getFieldText(R.id.ps_city)
            val street = getFieldText(R.id.ps_street)
            val house = getFieldText(R.id.ps_house)
            val housing = getFieldText(R.id.ps_housing)
            val flat = getFieldText(R.id.ps_flat)
            val index = getFieldText(R.id.ps_index)

            // Address takes its values positionally with the index first, so this argument order
            // must follow its constructor, not the order of the form fields.
            navigation().value = RecipientAddressFragmentDirections.toConfirmationActionFromAddress(
                Address(index, city, street, house, housing, flat)
            )
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Either key may be missing. A null address leaves each field empty unless test mode
        // supplies a sample value.
        val address = savedStateHandle.get<Address>("recipientAddress")
        flowType = savedStateHandle.get<String>("flow")
        val resources = context.resources

        val warningBanner = BannerFieldValue(
            icon = ru.welreza.mobileapp.design.R.drawable.ic24_sign_warning_circle,
            verticalMarginRes = R.dimen.ps_banner_vertical_margin,
            isCloseButtonVisible = false,
            headerText = resources.getString(R.string.ps_recipient_address_banner_title),
            bodyText1 = resources.getString(R.string.ps_recipient_address_banner_text)
        )

        // In test mode the fields are prefilled with sample values
        val city = InputFieldValue(
            id = R.id.ps_city,
            title = resources.getString(R.string.ps_recipient_address_city),
            text = MutableLiveData(if (PaymentContract.isTestMode()) "Примерск" else address?.city),
            inputType = "text",
            validator = AddressLengthRangeValidator(minLength = 1, maxLength = 50, emptyAllowed = false),
            formatter = AddressFormatter()
        )

        // Street passes minLength 0 and emptyAllowed true, while city passes 1 and false.
        val street = InputFieldValue(
            id = R.id.ps_street,
            title = resources.getString(R.string.ps_recipient_address_street),
            text = MutableLiveData(if (PaymentContract.isTestMode()) "Образцовая" else address?.street),
            inputType = "text",
            validator = AddressLengthRangeValidator(minLength = 0, maxLength = 100, emptyAllowed = true),
            formatter = AddressFormatter()
        )

        // House passes minLength 1, maxLength 10 and emptyAllowed false, the same emptyAllowed
        // setting as city.
        val house = InputFieldValue(
            id = R.id.ps_house,
            title = resources.getString(R.string.ps_recipient_address_house),
            text = MutableLiveData(if (PaymentContract.isTestMode()) "13" else address?.number),
            inputType = "text",
            validator = AddressLengthRangeValidator(minLength = 1, maxLength = 10, emptyAllowed = false),
            formatter = AddressFormatter()
        )
        // Housing has no test-mode sample and starts from the saved building value. Its validator
        // gets the arguments 0, 10 and true positionally, the same as flat.
        val housing = InputFieldValue(
            id = R.id.ps_housing,
            title = resources.getString(R.string.ps_recipient_address_housing),
            text = MutableLiveData(address?.building),
            inputType = "text",
            validator = AddressLengthRangeValidator(0, 10, true),
            formatter = AddressFormatter()
        )
        val flat = InputFieldValue(
            id = R.id.ps_flat,
            title = resources.getString(R.string.ps_recipient_address_flat),
            text = MutableLiveData(if (PaymentContract.isTestMode()) "116" else address?.flat),
            inputType = "text",
            validator = AddressLengthRangeValidator(0, 10, true),
            formatter = AddressFormatter()
        )

        // Postal index is the only field using LengthValidator, passed 6, and the only one with
        // the number input type and imeOptions actionDone.
        val postIndex = InputFieldValue(
            id = R.id.ps_index,
            title = resources.getString(R.string.ps_recipient_address_index),
            text = MutableLiveData(if (PaymentContract.isTestMode()) "123456" else address?.index),
            inputType = "number",
            validator = LengthValidator(6),
            imeOptions = "actionDone",
            formatter = AddressFormatter()
        )

        // The banner and the six inputs are passed as one list in display order. The button is
        // added separately afterwards with a second argument of false.
        addFields(
            listOf(warningBanner, city, street, house, housing, flat, postIndex)
        )

        val buttonFieldValue = ButtonFieldValue(
            text = MutableLiveData(resources.getString(R.string.ps_proceed)),
            horizontalMarginRes = R.dimen.ps_horizontal_margin,
            action = ::onButtonContinueClick
        )

        addField(buttonFieldValue, false)
    }

    /**
     * Produces this view model with the SavedStateHandle supplied at creation, while
     * AppContextProvider is injected.
     */
    @AssistedFactory
    internal interface Factory : AssistedSavedStateViewModelFactory<RecipientAddressViewModel>

    override fun onCleared() {
        /**
         * Clears any dialog value held in the base class LiveData before the base class tears
         * down.
         */
        dialog().value = null
        super.onCleared()
    }

    companion object
}
