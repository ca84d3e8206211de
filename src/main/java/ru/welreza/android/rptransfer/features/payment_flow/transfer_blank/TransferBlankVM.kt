/*
 * Holds the state of a transfer blank screen as one UiState in a state flow that the screen reads,
 * changed only through copy calls. Two loaders fetch masked transfer data from PersonRepository in
 * viewModelScope and raise a loading flag while they wait. On success they join the private
 * builders' header and value cells into one flat content list; on error they raise the
 * service-unavailable dialog instead. The other methods toggle bottom sheet flags and the public
 * official answer. onContinueClicked reads that answer to choose between showing the acceptance
 * sheet and marking the fields valid.
 */
package ru.welreza.android.rptransfer.features.payment_flow.transfer_blank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.welreza.android.rptransfer.R
import ru.welreza.android.rptransfer.data.Result
import ru.welreza.android.rptransfer.data.repositories.GetC2BMaskedTransferDataBody
import ru.welreza.android.rptransfer.data.repositories.GetC2CMaskedTransferDataBody
import ru.welreza.android.rptransfer.data.repositories.PersonRepository
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.ui.utils.PriceFormatter

class TransferBlankVM : ViewModel() {

    /**
     * Every flag starts false except isSenderPublicOfficial, which starts true, and the content
     * starts with an empty cell list. So onContinueClicked marks the fields valid unless
     * setSenderPublicOfficial(false) was called first.
     */
    data class UiState(
        val isSenderPublicOfficial: Boolean = true,
        val showPubOffInfoBottomSheet: Boolean = false,
        val showPubOffWarningBottomSheet: Boolean = false,
        val showPubOffAcceptanceNeededBottomSheet: Boolean = false,
        val showServiceUnavailableDialog: Boolean = false,
        val areFieldsValid: Boolean = false,
        val loading: Boolean = false,
        val transferBlackContentState: TransferBlackContentState = TransferBlackContentState(
            itemList = persistentListOf()
        )
    )

    private var flowType: FlowType? = null

    /**
     * Exposed only as a StateFlow, so every change goes through update here, which applies each
     * copy to the latest value rather than to a stale snapshot.
     */
    private val uiStateFlow = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState>
        get() = uiStateFlow

    /**
     * Produces exactly two value cells, sum then message. The message is shown as given, even when
     * empty, and the amount text comes from PriceFormatter.
     */
    private fun buildSumAndMessageCells(amount: Int, message: String) =
        listOf(
            TransferBlackContentCell.Value(
                title = R.string.dt_common_sum_title,
                value = PriceFormatter.formatPrice(amount)
            ),
            TransferBlackContentCell.Value(
                title = R.string.dt_transfer_blank_message_title,
                value = message
            )
        )

    /**
     * A header followed by five value cells in fixed order: name, INN, BIK, bank name, account.
     * The C2B loader passes the response's correspondentAccount as the account value.
     */
    private fun buildRecipientCells(
        name: String,
        inn: String,
        bik: String,
        bankName: String,
        account: String
    ) = listOf(
        TransferBlackContentCell.Header(
            title = R.string.dt_common_recipient_info_title
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_transfer_blank_recipient_name,
            value = name
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_common_recipient_inn_title,
            value = inn
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_transfer_blank_bik,
            value = bik
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_common_bank_name_title,
            value = bankName
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_transfer_blank_ras_acc,
            value = account
        )
    )

    /**
     * A header plus four sender values. Unlike the C2C sender builder, every field here is
     * required and always produces a cell.
     */
    private fun buildSenderCells(
        fullName: String,
        phone: String,
        address: String,
        zipCode: String
    ) = listOf(
        TransferBlackContentCell.Header(
            title = R.string.dt_common_sender_info_title
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_transfer_blank_fio,
            value = fullName
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_transfer_blank_phone,
            value = phone
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_transfer_blank_address,
            value = address
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_common_index_title,
            value = zipCode
        )
    )

    /**
     * listOfNotNull drops the optional entries that resolve to null. The message cell is omitted
     * only when the message is null, so an empty message still yields a cell, while each phone
     * cell is omitted when the phone is null or empty. Example: message = null, recipientPhone =
     * "" and a non-empty senderPhone give three cells: sum, keyword, sender phone.
     */
    private fun buildC2cSumCells(
        amount: Int,
        keyword: String,
        message: String?,
        recipientPhone: String?,
        senderPhone: String?
    ) = listOfNotNull(
        TransferBlackContentCell.Value(
            title = R.string.dt_common_sum_title,
            value = PriceFormatter.formatPrice(amount)
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_recipient_info_keyword,
            value = keyword
        ),
        message?.let {
            TransferBlackContentCell.Value(
                title = R.string.dt_transfer_blank_message_title,
                value = message
            )
        },
        recipientPhone?.let { phone ->
            if (phone.isNotEmpty()) {
                TransferBlackContentCell.Value(
                    title = R.string.dt_recipient_phone_blank,
                    value = phone
                )
            } else null
        },
        senderPhone?.let { phone ->
            if (phone.isNotEmpty()) {
                TransferBlackContentCell.Value(
                    title = R.string.dt_sender_phone_blank,
                    value = phone
                )
            } else null
        }
    )

    /**
     * A header and one name cell; the C2C loader appends these last, after the document cells.
     */
    private fun buildRecipientNameCells(name: String) = listOf(
        TransferBlackContentCell.Header(
            title = R.string.dt_common_recipient_info_title
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_transfer_blank_recipient_name,
            value = name
        )
    )

    /**
     * The address and zip code cells are skipped only when null; empty strings still make cells,
     * and the header and full name are always present.
     */
    private fun buildC2cSenderCells(
        fullName: String,
        address: String?,
        zipCode: String?
    ) = listOfNotNull(
        TransferBlackContentCell.Header(
            title = R.string.dt_common_sender_info_title
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_transfer_blank_fio,
            value = fullName
        ),
        address?.let {
            TransferBlackContentCell.Value(
                title = R.string.dt_transfer_blank_address,
                value = it
            )
        },
        zipCode?.let {
            TransferBlackContentCell.Value(
                title = R.string.dt_common_index_title,
                value = it
            )
        }
    )

    /**
     * A header and six cells, where the header and the first value share the same title resource.
     * Citizenship is a ValueMasked cell that carries the mask text "RUS" and a replacement string
     * resource alongside the raw value; the other five are plain value cells.
     */
    private fun buildDocumentCells(
        documentType: String,
        document: String,
        date: String,
        by: String,
        citizenship: String,
        birthDate: String
    ) = listOf(
        TransferBlackContentCell.Header(
            title = R.string.dt_transfer_blank_sender_id
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_transfer_blank_sender_id,
            value = documentType
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_transfer_blank_series_number,
            value = document
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_transfer_blank_issue_date,
            value = date
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_transfer_blank_issued_by,
            value = by
        ),
        TransferBlackContentCell.ValueMasked(
            title = R.string.dt_transfer_blank_citizenship,
            value = citizenship,
            replaceInValueMask = "RUS",
            replaceInValueResId = R.string.dt_transfer_blank_rus
        ),
        TransferBlackContentCell.Value(
            title = R.string.dt_transfer_blank_date_of_birth,
            value = birthDate
        )
    )

    /**
     * Sets the answer and ties the warning sheet to it in one update: answering false opens the
     * warning sheet, and answering true closes it.
     */
    fun setSenderPublicOfficial(value: Boolean) {
        uiStateFlow.update {
            it.copy(
                isSenderPublicOfficial = value,
                showPubOffWarningBottomSheet = !value,
            )
        }
    }

    /**
     * Opening and closing the info sheet touch only its own flag, so the other sheets and the
     * answer keep their state.
     */
    fun showInfoBottomSheet() {
        uiStateFlow.update {
            it.copy(showPubOffInfoBottomSheet = true)
        }
    }

    fun hideInfoBottomSheet() {
        uiStateFlow.update {
            it.copy(showPubOffInfoBottomSheet = false)
        }
    }

    fun hideWarningBottomSheet() {
        uiStateFlow.update {
            it.copy(showPubOffWarningBottomSheet = false)
        }
    }

    /**
     * Stores the type and changes nothing in the UI state.
     */
    fun setFlowType(flowType: FlowType) {
        this.flowType = flowType
    }

    /**
     * Runs in viewModelScope, so the request is cancelled together with the ViewModel. Every cell
     * comes from the response, in the order sum and message, recipient, sender, documents.
     */
    fun loadC2BMaskedTransferData(body: GetC2BMaskedTransferDataBody) {
        viewModelScope.launch {
            // Loading is raised before the suspending repository call so the screen can show
            // progress while it runs.
            uiStateFlow.update {
                it.copy(loading = true)
            }
            // Each branch below clears loading, so the flag does not stay raised after either
            // outcome.
            when (val result = PersonRepository.fetchC2BMaskedTransferData(body)) {
                is Result.Ok -> {
                    val response = result.data
                    // Replaces the whole content state, passing true as its second constructor
                    // argument. Any earlier cell list, and any value set earlier through
                    // setContentVisible, is discarded.
                    uiStateFlow.update {
                        it.copy(
                            loading = false,
                            transferBlackContentState = TransferBlackContentState(
                                itemList = (
                                    buildSumAndMessageCells(
                                        amount = response.amount,
                                        message = response.message
                                    ) +
                                        buildRecipientCells(
                                            name = response.entityName,
                                            inn = response.inn,
                                            bik = response.bik,
                                            bankName = response.bankName,
                                            account = response.correspondentAccount
                                        ) +
                                        buildSenderCells(
                                            fullName = response.senderFullName,
                                            phone = response.senderPhoneNumber,
                                            address = response.address,
                                            zipCode = response.zipCode
                                        ) +
                                        buildDocumentCells(
                                            documentType = response.documentType,
                                            document = response.document,
                                            date = response.documentDate,
                                            by = response.documentBy,
                                            citizenship = response.citizenship,
                                            birthDate = response.birthDate
                                        )
                                    ).toPersistentList(),
                                true
                            )
                        )
                    }
                }
                is Result.Err -> {
                    // On failure the previous content state stays as it was; only the dialog flag
                    // and loading change.
                    uiStateFlow.update {
                        it.copy(showServiceUnavailableDialog = true, loading = false)
                    }
                }
            }
        }
    }

    /**
     * Unlike the C2B loader, amount, keyword and message come from the request body. The phones,
     * sender details, documents and recipient name come from the response.
     */
    fun loadC2CMaskedTransferData(body: GetC2CMaskedTransferDataBody) {
        viewModelScope.launch {
            uiStateFlow.update {
                it.copy(loading = true)
            }
            when (val result = PersonRepository.fetchC2CMaskedTransferData(body)) {
                is Result.Ok -> {
                    val response = result.data
                    // Order here is sum cells, sender, documents, then the recipient name block
                    // last, so the recipient header appears after the documents.
                    uiStateFlow.update {
                        it.copy(
                            loading = false,
                            transferBlackContentState = TransferBlackContentState(
                                itemList = (
                                    buildC2cSumCells(
                                        amount = body.amount,
                                        keyword = body.keyword,
                                        message = body.message,
                                        recipientPhone = response.recipientPhoneNumber,
                                        senderPhone = response.senderPhoneNumber
                                    ) +
                                        buildC2cSenderCells(
                                            fullName = response.senderFullName,
                                            address = response.address,
                                            zipCode = response.zipCode
                                        ) +
                                        buildDocumentCells(
                                            documentType = response.documentType,
                                            document = response.document,
                                            date = response.documentDate,
                                            by = response.documentBy,
                                            citizenship = response.citizenship,
                                            birthDate = response.birthDate
                                        ) +
                                        buildRecipientNameCells(
                                            name = response.recipientFullName,
                                        )
                                    ).toPersistentList(),
                                true
                            )
                        )
                    }
                }
                is Result.Err -> {
                    // As in the C2B loader, an error shows the dialog and leaves the old content
                    // and cells in place.
                    uiStateFlow.update {
                        it.copy(showServiceUnavailableDialog = true, loading = false)
                    }
                }
            }
        }
    }

    /**
     * Changes only hasAgreementToProlongingStorage inside the content state and keeps the loaded
     * cells. A later successful load builds a new content state, replacing this value.
     */
    fun setContentVisible(value: Boolean) {
        uiStateFlow.update {
            it.copy(
                transferBlackContentState = it.transferBlackContentState.copy(
                    hasAgreementToProlongingStorage = value
                )
            )
        }
    }

    /**
     * Reads the current value before updating, so the choice uses the answer at click time. With
     * isSenderPublicOfficial false it opens the acceptance sheet and leaves areFieldsValid
     * untouched; with true it sets areFieldsValid to true. Nothing in this class sets
     * areFieldsValid back to false.
     */
    fun onContinueClicked() {
        // Public officials must confirm acceptance before continuing
        if (!uiStateFlow.value.isSenderPublicOfficial) {
            uiStateFlow.update {
                it.copy(
                    showPubOffAcceptanceNeededBottomSheet = true
                )
            }
        } else {
            uiStateFlow.update {
                it.copy(
                    areFieldsValid = true
                )
            }
        }
    }

    /**
     * Closes the acceptance sheet only; the public official answer and areFieldsValid stay as they
     * were, so pressing continue again repeats the same check.
     */
    fun hideAcceptanceBottomSheet() {
        uiStateFlow.update {
            it.copy(
                showPubOffAcceptanceNeededBottomSheet = false
            )
        }
    }
}
