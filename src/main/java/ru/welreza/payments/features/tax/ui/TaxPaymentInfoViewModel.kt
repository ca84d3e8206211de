/*
 * Backs the tax payment details form: on creation it builds a field list from the stored tax
 * details and the temporary transfer data, and on button press it validates the form, writes the
 * edited values back and sends them. The tax period makes a round trip through a fixed prefix:
 * onCreate drops the first six characters so only the year is shown, and onButtonClick puts the
 * prefix back. Field ids link the two halves, since onButtonClick reads every value back by id
 * through getFieldText. The email lives in the transfer repository, not in the tax details, so it
 * is read and saved separately.
 */
package ru.welreza.payments.features.tax.ui

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.payments.R
import ru.welreza.payments.base.domain.BaseInputFieldFormatter
import ru.welreza.payments.base.domain.BaseInputFieldValidator
import ru.welreza.payments.base.domain.DecimalNumberFormatter
import ru.welreza.payments.base.domain.EmailFormatter
import ru.welreza.payments.base.domain.EmailValidator
import ru.welreza.payments.base.domain.NonZeroNumberValidator
import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.base.domain.YearFieldValidator
import ru.welreza.payments.base.ui.BaseFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.base.ui.SpinnerFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.payment.PaymentCard
import ru.welreza.payments.features.payment.domain.PaymentCardRepository
import ru.welreza.payments.features.payment.domain.TransferRepository
import ru.welreza.payments.features.payment.ui.BaseCardWorkViewModel
import ru.welreza.payments.features.tax.domain.TaxDetailsRepository
import ru.welreza.payments.tools.CustomSpinnerAdapter
import ru.welreza.payments.tools.SnackbarParams
import ru.welreza.payments.tools.parseFloatOrDefault

/**
 * Two repositories are kept as properties because the view model reads and writes them after
 * creation; the other three are only passed up to BaseCardWorkViewModel.
 */
class TaxPaymentInfoViewModel constructor(
    private val repository: TaxDetailsRepository,
    private val transferRepository: TransferRepository,
    paymentCardRepository: PaymentCardRepository,
    paramsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider,
) : BaseCardWorkViewModel(paramsRepository, paymentCardRepository, appContextProvider) {

    override fun onCreate() {
        super.onCreate()

        // Both sources are read once here; later edits live in the fields' LiveData until
        // onButtonClick copies them back into new objects.
        val paymentDetails = repository.data
        val transferData = transferRepository.getTempData()

        // context.run makes resources, and the context itself (passed as this to the spinner
        // adapter), the receiver for building every field.
        context.run {
            // Each id here must match the one onButtonClick reads back. Null payment basis and tax
            // period become empty strings through orEmpty, and the sum is shown through
            // Float.toString, so a stored 1500f starts as "1500.0" in the field.
            val fields = listOf<BaseFieldValue>(

                SpinnerFieldValue(
                    id = R.id.ps_payment_basis,
                    title = resources.getString(R.string.ps_payment_basis),
                    adapter = CustomSpinnerAdapter(
                        this,
                        R.layout.ps_spinner_dropdown_item
                    ),
                    items = resources.getStringArray(R.array.ps_payment_basises).toList(),
                    selected = MutableLiveData(paymentDetails.paymentBasis.orEmpty())
                ),

                InputFieldValue(
                    id = R.id.ps_tax_period,
                    title = resources.getString(R.string.ps_tax_period),
                    hint = resources.getString(R.string.ps_tax_period_hint),
                    assistive = resources.getString(R.string.ps_tax_period_assistive),
                    formatter = BaseInputFieldFormatter(maxLength = 4),
                    validator = YearFieldValidator(),
                    // keep only the year after the "ГД.00." prefix
                    text = MutableLiveData(paymentDetails.taxPeriod.orEmpty().drop(6))
                ),

                InputFieldValue(
                    id = R.id.ps_charges_uid_document,
                    title = resources.getString(R.string.ps_charges_uid_document),
                    hint = resources.getString(R.string.ps_charges_uid_document_hint),
                    assistive = resources.getString(R.string.ps_charges_uid_document_assistive),
                    formatter = BaseInputFieldFormatter(),
                    validator = BaseInputFieldValidator(),
                    text = MutableLiveData(paymentDetails.paymentAccrualUniqueIdentifier)
                ),

                InputFieldValue(
                    id = R.id.ps_payment_purpose,
                    title = resources.getString(R.string.ps_payment_purpose),
                    hint = resources.getString(R.string.ps_payment_purpose_hint),
                    inputType = "text",
                    formatter = BaseInputFieldFormatter(),
                    validator = BaseInputFieldValidator(),
                    text = MutableLiveData(paymentDetails.paymentPurpose)
                ),

                InputFieldValue(
                    id = R.id.ps_payment_sum,
                    title = resources.getString(R.string.ps_payment_sum),
                    hint = resources.getString(R.string.ps_payment_sum_hint),
                    inputType = "numberDecimal",
                    formatter = DecimalNumberFormatter(2, 7),
                    validator = NonZeroNumberValidator(),
                    text = MutableLiveData(paymentDetails.sum.toString())
                ),

                InputFieldValue(
                    id = R.id.ps_email,
                    title = resources.getString(R.string.ps_email),
                    hint = resources.getString(R.string.ps_email_hint),
                    inputType = "text",
                    imeOptions = "actionDone",
                    formatter = EmailFormatter(),
                    validator = EmailValidator(),
                    text = MutableLiveData(transferData.email)
                )
            )

            addFields(fields)
        }
    }

    /**
     * Wraps the card array into the selectCard action from this screen's generated directions.
     */
    override fun buildPaymentNavDirections(param: Array<PaymentCard>): NavDirections =
        TaxPaymentInfoFragmentDirections.selectCard(param)

    override fun showAdvice(value: Any?) {
        // don't show
    }

    /**
     * Steps run in a fixed order: validate the fields, stop with an error snackbar if validation
     * returns false, save the email, build the updated details, then send them.
     */
    override fun onButtonClick(value: Any?) {
        val validationResult = validateInputs(context.resources)
        if (!validationResult) {
            snackbar().value =
                SnackbarParams(R.string.ps_error_in_form, style = Snackbar.Style.ERROR)
            return
        }

        // The email is stored before the network call, so it is kept even when sending the details
        // fails.
        val email = getFieldText(R.id.ps_email)
        transferRepository.saveTempData(
            transferRepository.getTempData().copy(
                email = email
            )
        )

        // Builds a copy of the stored details holding the form values. The sum goes through
        // parseFloatOrDefault with 0f as the default, and the typed year is appended after the
        // same prefix that onCreate's drop(6) removes, so the period survives a round trip.
        val data =
            repository.data.copy(
                paymentBasis = getFieldText(R.id.ps_payment_basis),
                taxPeriod = "ГД.00.${getFieldText(R.id.ps_tax_period)}",
                paymentAccrualUniqueIdentifier = getFieldText(
                    R.id.ps_charges_uid_document
                ),
                paymentPurpose = getFieldText(R.id.ps_payment_purpose),
                sum = getFieldText(R.id.ps_payment_sum).parseFloatOrDefault(0f)
            )

        // On success the returned value is cast to String, so it must be one, and becomes the id
        // before the details are saved locally and navigation moves to the auth dialog; any error
        // shows the service unavailable dialog instead.
        processNetworkCall(
            action = {
                repository.updateTaxDetails(data)
            },
            onSuccess = {
                snackbar().value =
                    SnackbarParams(R.string.ps_data_sent)

                data.id = it as String
                repository.saveTaxDetails(data)
                navigation().value =
                    TaxPaymentInfoFragmentDirections.toAuthDialog()
            },
            onError = {
                showServiceUnavailableDialog()
            }
        )
    }
}
