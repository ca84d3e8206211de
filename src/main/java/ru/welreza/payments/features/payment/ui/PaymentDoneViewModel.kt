/*
 * The view model behind the screen shown once a payment is done. onCreate resets both LiveData
 * values and builds a success banner and a button that goes back to the main screen. The save and
 * share actions fetch a check PDF through TransferRepository and report the result by snackbar or
 * LiveData. onFailurePrepare repeats the save or share step named by the "params" entry in
 * SavedStateHandle. Subclasses use transferRepository and getPaymentStartId.
 */
package ru.welreza.payments.features.payment.ui

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import ru.welreza.mobileapp.widget.BannerView
import ru.welreza.payments.MainNavGraphDirections
import ru.welreza.payments.R
import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.base.ui.BannerFieldValue
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.DividerFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.payment.PaymentDoneParams
import ru.welreza.payments.features.payment.domain.TransferRepository
import ru.welreza.payments.tools.SnackbarParams

abstract class PaymentDoneViewModel(
    private val savedStateHandle: SavedStateHandle,
    protected val transferRepository: TransferRepository,
    private val paramsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider,
) : BaseViewModel(appContextProvider) {

    /**
     * onCreate resets this to false; only onSaveCheck sets it to true, when it skips the download,
     * for example isGranted false on API 28.
     */
    val isSavedLocally = MutableLiveData<Boolean>()
    /**
     * Null after onCreate; it takes the String from observeTransferFile once sharing succeeds.
     */
    val shareResult = MutableLiveData<String?>()

    private fun onShareCheck(@Suppress("UNUSED_PARAMETER") data: Any? = null) {
        shareCheck { shareResult.value = it }
    }

    private fun shareCheck(action: (uri: String) -> Unit) {
        processNetworkCall({
            transferRepository.observeTransferFile(context, "check.pdf")
        }, { action(it as String) }, {
            snackbar().value = SnackbarParams(R.string.ps_error_check_saved)
        })
    }

    private fun onButtonClick(@Suppress("UNUSED_PARAMETER") data: Any?) {
        navigation().value = MainNavGraphDirections.toMainFragmentAction()
    }

    fun onSaveCheck(@Suppress("UNUSED_PARAMETER") data: Any? = null, isGranted: Boolean = false) {
        // From API 29 (Q) the download runs whether or not isGranted was passed.
        if (isGranted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            processNetworkCall({
                transferRepository.observeReceiptFile(context, "check.pdf")
            }, {
                snackbar().value = SnackbarParams(R.string.ps_check_saved)
            }, {
                snackbar().value = SnackbarParams(R.string.ps_error_check_saved)
            })
        } else isSavedLocally.value = true
    }

    override fun onCreate() {
        super.onCreate()
        isSavedLocally.value = false
        shareResult.value = null
        val resources = context.resources
        addFields(
            listOf(
                DividerFieldValue(heightRes = R.dimen.ps_zero_height),
                BannerFieldValue(
                    id = R.id.ps_payment_done,
                    style = BannerView.Style.AFFIRMATIVE,
                    icon = ru.welreza.mobileapp.design.R.drawable.ic24_action_done,
                    verticalMarginRes = R.dimen.ps_banner_vertical_margin,
                    headerText = resources.getString(R.string.ps_payment_done),
                    bodyText1 = resources.getString(R.string.ps_payment_done_add)
                )
            )
        )
        addField(
            ButtonFieldValue(
                text = MutableLiveData(resources.getString(R.string.ps_back_main)),
                horizontalMarginRes = R.dimen.ps_horizontal_margin,
                action = ::onButtonClick
            ), false)
    }

    fun onFailurePrepare() {
        // If the params entry is missing or has no match, nothing happens.
        when (savedStateHandle.get<PaymentDoneParams>("params")) {
            // This call uses the defaults, so isGranted is false, and below API 29 it only sets
            // isSavedLocally.
            PaymentDoneParams.SAVE_CHECK -> onSaveCheck()
            PaymentDoneParams.SEND_CHECK -> onShareCheck()
            else -> return
        }
    }

    /**
     * Reads the stored start params, stores back a copy whose first property is null, and returns
     * the id of the params read before that reset.
     */
    protected fun getPaymentStartId(): String? = with(paramsRepository) {
        val params = getData()
        setData(params.copy(null))
        params.id
    }
}
