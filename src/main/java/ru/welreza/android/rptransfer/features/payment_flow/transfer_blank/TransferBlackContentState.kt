/*
 * What the transfer blank screen renders: its ordered cells, whether the storage-agreement
 * checkbox appears, and that checkbox's checked value.
 */
package ru.welreza.android.rptransfer.features.payment_flow.transfer_blank

import kotlinx.collections.immutable.ImmutableList

data class TransferBlackContentState(
    val itemList: ImmutableList<TransferBlackContentCell>,
    val showAgreementToProlongingStorage: Boolean = false,
    val hasAgreementToProlongingStorage: Boolean = true,
)
