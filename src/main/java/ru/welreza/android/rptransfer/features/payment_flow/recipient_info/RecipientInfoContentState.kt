/*
 * Holds the recipient screen's toolbar title resource and its ordered field list, and reports
 * whether any editable field currently shows an error.
 */
package ru.welreza.android.rptransfer.features.payment_flow.recipient_info

import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList

data class RecipientInfoContentState(
    @StringRes val toolbarTitle: Int,
    val fieldList: ImmutableList<RecipientInfoFieldState>,
) {
    /**
     * Only modifiable fields are checked; if there are none, takeIf yields null and the result is
     * false.
     */
    fun hasErrorText(): Boolean {
        return fieldList.filterIsInstance<RecipientInfoFieldState.RecipientInfoFieldStateModifiable>()
            .takeIf {
                it.isNotEmpty()
            }?.any {
                it.errorText != null
            } ?: false
    }
}
