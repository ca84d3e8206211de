/*
 * Immutable snapshot that SenderInfoContent renders: field values, which error hints show, whether
 * the phone field is visible, and the SMS checkbox.
 */
package ru.welreza.android.rptransfer.features.payment_flow.sender_info

data class SenderInfoState(
    val emailValue: String,
    val showEmailEmptyErr: Boolean,
    val showEmailFormatErr: Boolean,
    val showPhone: Boolean,
    val phoneValue: String,
    val showPhoneEmptyErr: Boolean,
    val showPhoneFormatErr: Boolean,
    val smsNotificationChecked: Boolean
)
