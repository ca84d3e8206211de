/*
 * Kinds of rows shown in order on the transfer blank screen: a section header, a titled value, or
 * a value in which a mask substring is replaced by a string resource.
 */
package ru.welreza.android.rptransfer.features.payment_flow.transfer_blank

import androidx.annotation.StringRes

sealed class TransferBlackContentCell {

    data class Header(
        @StringRes val title: Int,
    ) : TransferBlackContentCell()

    data class Value(
        @StringRes val title: Int,
        val value: String,
    ) : TransferBlackContentCell()

    data class ValueMasked(
        @StringRes val title: Int,
        val value: String,
        val replaceInValueMask: String,
        @StringRes val replaceInValueResId: Int,
    ) : TransferBlackContentCell()
}
