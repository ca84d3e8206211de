/*
 * Groups email status, auto-add state and the signed-in flag in private fields, which outside code
 * reaches only through the generated equals, hashCode, toString and copy.
 */
package ru.welreza.android.domain.model.ns

import ru.welreza.android.domain.model.ud.AutoAddState

data class NotificationState(
    private var mEmailStatus: EmailStatus,
    private var mAutoAddState: AutoAddState,
    private var mIsUserSignedIn: Boolean
)
