/*
 * Builds the payer details form from the tax details held in the repository, and handles its
 * proceed button. onCreate fills each field's text or selection from repository.data, then
 * registers the input fields and the button with the base view model. On a click, the inputs are
 * validated first. Valid values are read back by field id and merged into a copy of
 * repository.data. That copy is saved, and a navigation event to the tax payment screen is posted.
 */
package ru.welreza.payments.features.tax.ui

import androidx.lifecycle.MutableLiveData
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.payments.R
import ru.welreza.payments.base.domain.BaseInputFieldFormatter
import ru.welreza.payments.base.domain.BaseInputFieldValidator
import ru.welreza.payments.base.domain.EmptyFieldValidator
import ru.welreza.payments.base.domain.TextOnlyFieldFormatter
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.base.ui.SpinnerFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.tax.domain.TaxDetailsRepository
import ru.welreza.payments.tools.CustomSpinnerAdapter
import ru.welreza.payments.tools.SnackbarParams

/**
 * ВьюМодель для ввода данных о плательщике
 */

class TaxPayerInfoViewModel(
    private val repository: TaxDetailsRepository,
    appContextProvider: AppContextProvider
): BaseViewModel(appContextProvider) {
    /**
     * repository.data is read only once here, so each field starts from the values saved earlier.
     * Later changes to the repository do not update these fields.
     */
    override fun onCreate() {
        super.onCreate()

        val data = repository.data

        // The same limit of 12 is passed to both the formatter and the validator, so change them
        // together to keep the two in step.
        val textTaxIdPayer = InputFieldValue(
            id = R.id.ps_tax_id_number_payer,
            title = context.resources.getString(R.string.ps_tax_id_number_payer),
            text = MutableLiveData(data.payerIndividualTaxNumber),
            hint = context.resources.getString(R.string.ps_tax_id_number_payer_hint),
            formatter = BaseInputFieldFormatter(12),
            validator = BaseInputFieldValidator(12)
        )

        // If no status was saved, orEmpty turns the null payerStatus into an empty selection. The
        // items come from a string array resource, while enables always supplies the same two
        // flags.
        val itemPayerStatus = SpinnerFieldValue(
            id = R.id.ps_status_payer,
            title = context.resources.getString(R.string.ps_status_payer),
            adapter = CustomSpinnerAdapter(
                context = context,
                resource = R.layout.ps_spinner_dropdown_item
            ),
            items = context.resources.getStringArray(R.array.ps_status_payers).toList(),
            enables = listOf(true, false),
            selected = MutableLiveData(data.payerStatus.orEmpty())
        )

        val textFirstName = InputFieldValue(
            id = R.id.ps_first_name,
            title = context.resources.getString(R.string.ps_first_name),
            text = MutableLiveData(data.firstName),
            inputType = "text",
            hint = context.resources.getString(R.string.ps_first_name_hint),
            formatter = TextOnlyFieldFormatter(),
            validator = BaseInputFieldValidator()
        )

        // Unlike the first and last name fields, the patronymic uses EmptyFieldValidator rather
        // than BaseInputFieldValidator, and it also carries assistive text.
        val textPatronymic = InputFieldValue(
            id = R.id.ps_patronymic,
            title = context.resources.getString(R.string.ps_patronymic),
            assistive = context.resources.getString(R.string.ps_patronymic_assistive),
            text = MutableLiveData(data.patronymic),
            inputType = "text",
            hint = context.resources.getString(R.string.ps_patronymic_hint),
            formatter = TextOnlyFieldFormatter(),
            validator = EmptyFieldValidator()
        )

        val textLastName = InputFieldValue(
            id = R.id.ps_last_name,
            title = context.resources.getString(R.string.ps_last_name),
            text = MutableLiveData(data.lastName),
            inputType = "text",
            hint = context.resources.getString(R.string.ps_last_name_hint),
            formatter = TextOnlyFieldFormatter(),
            validator = BaseInputFieldValidator()
        )

        val textAddress = InputFieldValue(
            id = R.id.ps_address,
            title = context.resources.getString(R.string.ps_address),
            text = MutableLiveData(data.payerAddress),
            hint = context.resources.getString(R.string.ps_address_hint),
            formatter = BaseInputFieldFormatter(),
            validator = BaseInputFieldValidator()
        )


        // onButtonClick uses getFieldText to look up each field id registered here, so an id
        // changed in one place must also change in the other.
        addFields(
            listOf(
                textTaxIdPayer,
                itemPayerStatus,
                textFirstName,
                textPatronymic,
                textLastName,
                textAddress,
            )
        )

        // The button is added separately from the input fields, and its click reaches
        // onButtonClick through a function reference.
        val buttonNext = ButtonFieldValue(
            text = MutableLiveData(context.resources.getString(R.string.ps_proceed)),
            horizontalMarginRes = R.dimen.ps_horizontal_margin,
            action = ::onButtonClick,
        )
        addField(buttonNext, false)
    }

    /**
     * Обработка нажатия на кнопку
     */
    private fun onButtonClick(button: Any?) {
        //Проверка полей на валидность
        val resources = context.resources
        // If validation fails, an error snackbar is posted and the method returns before anything
        // is saved or any navigation happens. Otherwise the field texts replace only the payer
        // properties in a copy of repository.data, and the other properties are kept. The copy is
        // saved before the navigation event is posted.
        if (!validateInputs(resources)) {
            snackbar().value = SnackbarParams(
                R.string.ps_error_in_form,
                style = Snackbar.Style.ERROR
            )
            return
        }
        //Формируем объект TaxDetails с введенными данными
        val taxDetails = repository.data.copy(
            payerIndividualTaxNumber = getFieldText(R.id.ps_tax_id_number_payer),
            payerStatus = getFieldText(R.id.ps_status_payer),
            firstName = getFieldText(R.id.ps_first_name),
            patronymic = getFieldText(R.id.ps_patronymic),
            lastName = getFieldText(R.id.ps_last_name),
            payerAddress = getFieldText(R.id.ps_address),
        )
        //Сохраняем объект
        repository.saveTaxDetails(taxDetails)
        //Переходим на следующий экран
        navigation().value = TaxPayerInfoFragmentDirections.toTaxPaymentAction()
    }

}
