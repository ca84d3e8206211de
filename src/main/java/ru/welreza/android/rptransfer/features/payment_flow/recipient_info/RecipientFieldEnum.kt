/*
 * Keys that identify modifiable and checkbox recipient fields through their id property.
 */
package ru.welreza.android.rptransfer.features.payment_flow.recipient_info

enum class RecipientFieldEnum {
    HAS_SURNAME,
    FIRST_NAME,
    LAST_NAME,
    SURNAME,
    RAS_ACCOUNT,
    PHONE,
    KEYWORD,
    MESSAGE,
    SMS_NOTIFICATION
}
