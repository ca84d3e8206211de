/*
 * Loads the requisite for the region and service group held in the ZAGS temp data and builds the
 * recipient screen from it. onCreate starts the lookup through processNetworkCall, passing
 * updateData as the success callback and the service-unavailable dialog as the error callback.
 * updateData writes the requisite into both the ZAGS and transfer temp data, then adds value cells
 * and a proceed button that navigates to the ESIA screen.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import androidx.lifecycle.MutableLiveData
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.gosposhlina.zags.Requisite
import ru.welreza.payments.entities.gosposhlina.zags.ServiceGroup
import ru.welreza.payments.features.gosposhlina.zags.domain.ZagsRepository
import ru.welreza.payments.features.payment.domain.TransferRepository

class ZagsRecipientViewModel(
    private val transferRepository: TransferRepository,
    private val zagsRepository: ZagsRepository,
    appContextProvider: AppContextProvider,
) : BaseViewModel(appContextProvider) {

    /**
     * Runs only from the proceed button's action; setting navigation()'s value is how this view
     * model requests the move.
     */
    private fun openEsiaFragment() {
        navigation().value = ZagsRecipientFragmentDirections.toZagsEsiaFragmentAction()
    }

    // Stores the chosen requisite in both repositories and shows the recipient's details.
    private fun updateData(requisite: Requisite) {
        // Copying the current temp data keeps every field except the three replaced below.
        val zagsData = zagsRepository.getTempData()
        // Positional arguments fill the first three constructor properties in declaration order,
        // so reordering those properties would misplace these values.
        zagsRepository.saveTempData(
            zagsData.copy(
                requisite.id,
                requisite.serviceGroup.name,
                requisite.regionCode
            )
        )
        // Named arguments replace nine recipient fields, and copy keeps all other transfer temp
        // data as it was.
        val transferData = transferRepository.getTempData()
        transferRepository.saveTempData(
            transferData.copy(
                companyName = requisite.companyName,
                inn = requisite.inn,
                kpp = requisite.kpp,
                bankName = requisite.bankName,
                bankBik = requisite.bankBik,
                accountKs = requisite.accountKs,
                accountRs = requisite.accountRs,
                kbk = requisite.kbk,
                oktmo = requisite.oktmo,
            )
        )
        with(context.resources) {
            // Four value cells show companyName, bankName, accountKs and accountRs, each wrapped
            // in its own MutableLiveData.
            addFields(
                listOf(
                    CellFieldValue(
                        title = getString(R.string.ps_recipient),
                        subtitle = MutableLiveData(requisite.companyName),
                        isValueCell = true
                    ),
                    CellFieldValue(
                        title = getString(R.string.ps_zags_recipient_bank),
                        subtitle = MutableLiveData(requisite.bankName),
                        isValueCell = true
                    ),
                    CellFieldValue(
                        title = getString(R.string.ps_zags_recipient_kor),
                        subtitle = MutableLiveData(requisite.accountKs),
                        isValueCell = true
                    ),
                    CellFieldValue(
                        title = getString(R.string.ps_zags_recipient_acc),
                        subtitle = MutableLiveData(requisite.accountRs),
                        isValueCell = true
                    )
                )
            )
            addField(
                ButtonFieldValue(
                    text = MutableLiveData(getString(R.string.ps_proceed)),
                    horizontalMarginRes = R.dimen.ps_horizontal_margin,
                    action = { openEsiaFragment() }
                ),
                false
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        val zagsData = zagsRepository.getTempData()
        // valueOf throws IllegalArgumentException unless serviceGroupName exactly matches a
        // constant name, so an earlier step must store that name first.
        val serviceGroup = ServiceGroup.valueOf(zagsData.serviceGroupName)
        // The success callback casts the result to Requisite, which throws ClassCastException if
        // observeZagsByRegion yields anything else.
        processNetworkCall(
            {
                zagsRepository.observeZagsByRegion(
                    region = zagsData.regionCode,
                    serviceGroup = serviceGroup
                )
            },
            onSuccess = { updateData(it as Requisite) },
            onError = { showServiceUnavailableDialog() }
        )
    }
}
