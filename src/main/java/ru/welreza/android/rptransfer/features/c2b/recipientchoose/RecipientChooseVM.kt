/*
 * The view model loads recipients for an INN and BIK pair from RecipientRepository and folds the
 * response into one UiState exposed as a StateFlow. setQuery stores the pair and calls
 * loadRecipients, which runs in viewModelScope, marks loading, then either hands the data to
 * updateState or raises the service-unavailable flag. updateState chooses between the not-found
 * dialog, the corporate dialog and instant navigation, and lastClientName carries over between
 * loads. The remaining public methods each flip a single flag, and instantNavigation stays true
 * until resetInstantNavigation is called.
 */
package ru.welreza.android.rptransfer.features.c2b.recipientchoose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.welreza.android.rptransfer.data.Result
import ru.welreza.android.rptransfer.data.repositories.GetEntityBody
import ru.welreza.android.rptransfer.data.repositories.GetEntityResponse
import ru.welreza.android.rptransfer.data.repositories.RecipientRepository
import ru.welreza.android.rptransfer.features.c2b.common.C2BRecipient

/**
 * ВМ, отвечающая за экран "Выбор получателя".
 */
class RecipientChooseVM : ViewModel() {

    private var inn: String = ""
    private var bik: String = ""

    /**
     * Only changed when a response has exactly one client name, and read by the next updateState
     * call.
     */
    private var lastClientName: String = ""

    private val _uiState = MutableStateFlow(UiState())

    /**
     * Стейт, хранящий информацию о модальных поп-апах.
     */
    val uiState: StateFlow<UiState>
        get() = _uiState;

    private fun updateState(data: GetEntityResponse) {
        // The dialog needs both exactly one name and a true flag, with a null flag counting as
        // false; with two names and a true flag this is false, yet hasCorporateTariff in the state
        // is still set true below.
        val hasCorporateTariffVal =
            data.clientNames.size == 1 && data.hasCorporateTariff == true

        // For example, two loads that each return the single name A: the first sets
        // instantNavigation true and stores A, the second sees the same name and yields false.
        val mustRedirectWithoutDialog =
            data.clientNames.isNotEmpty() &&
                    data.bankInfos.isNotEmpty() &&
                    lastClientName != (data.clientNames.firstOrNull()?.name ?: "") &&
                    data.clientNames.size == 1 &&
                    !hasCorporateTariffVal

        // Either list being empty shows the not-found dialog and leaves recipientList and the
        // other flags as they were.
        if (data.clientNames.isEmpty() || data.bankInfos.isEmpty()) {
            _uiState.update {
                it.copy(
                    showInnOrBikNotFoundDialog = true,
                    loading = false,
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    showCorpDialog = hasCorporateTariffVal,
                    recipientList = data.clientNames.map { clientName ->
                        val bankInfo = data.bankInfos.getOrNull(0)
                        C2BRecipient(
                            name = clientName.name,
                            bankName = bankInfo?.name ?: "",
                            bik = bankInfo?.bik ?: "",
                            correspondentAccount = bankInfo?.correspondentAccount ?: "",
                        )
                    },
                    hasCorporateTariff = data.hasCorporateTariff == true,
                    loading = false,
                    instantNavigation = mustRedirectWithoutDialog,
                )
            }
        }

        // Runs after the state update, so the comparison above used the value stored by the
        // previous load.
        if (data.clientNames.size == 1)
            lastClientName = data.clientNames.firstOrNull()?.name ?: ""
    }

    private fun loadRecipients() {
        viewModelScope.launch {
            // Set before the request; both result branches clear it again.
            _uiState.update { it.copy(loading = true) }
            when (val result = RecipientRepository.getEntity(
                GetEntityBody(
                    inn,
                    bik,
                    false
                )
            )) {
                is Result.Ok -> {
                    updateState(result.data)
                }

                is Result.Err -> {
                    // On error the previous recipient list is kept and only the dialog flag and
                    // loading change.
                    _uiState.update {
                        it.copy(
                            showServiceUnavailableDialog = true,
                            loading = false,
                        )
                    }
                }
            }
        }
    }

    /**
     * Скрыть поп-ап для юр. клиентов.
     */
    fun clearState() {
        _uiState.update { it.copy(showCorpDialog = false) }
    }

    /**
     * Показать поп-ап для юр. клиентов.
     */
    fun showCorpDialog() {
        _uiState.update { it.copy(showCorpDialog = true) }
    }

    /**
     * Clears the flag that updateState sets when one recipient can be opened without a dialog.
     */
    fun resetInstantNavigation() {
        _uiState.update { it.copy(instantNavigation = false) }
    }

    /**
     * Установить[inn] и [bik] для дальнейшей загрузки списка получателей из Репозитория.
     */
    fun setQuery(inn: String, bik: String) {
        // The fields are assigned before loading because loadRecipients reads them; each call
        // starts a new request even for unchanged values.
        this.inn = inn
        this.bik = bik
        loadRecipients()
    }

    /**
     * "Стейт" экрана, передающий информацию о видимости модальных поп-апов и списке получателей [recipientList].
     * @property showCorpDialog Модальное окно "для юр. клиентов".
     * @property showServiceUnavailableDialog Модальное окно "сервис недоступен".
     * @property showInnOrBikNotFoundDialog Модальное окно "не нашли БИК или ИНН".
     * @property recipientList Список получателей
     */
    data class UiState(
        val showCorpDialog: Boolean = false,
        val showServiceUnavailableDialog: Boolean = false,
        val showInnOrBikNotFoundDialog: Boolean = false,
        val recipientList: List<C2BRecipient> = listOf(),
        val hasCorporateTariff: Boolean = false,
        val loading: Boolean = false,
        val instantNavigation: Boolean = false,
    )
}
