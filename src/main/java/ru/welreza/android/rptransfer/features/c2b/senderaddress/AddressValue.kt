package ru.welreza.android.rptransfer.features.c2b.senderaddress

/**
 * Sender address as entered on the sender address screen, in the screen's field order.
 */
data class AddressValue(
    val city: String,
    val street: String,
    val number: String,
    val building: String,
    val flat: String,
    val index: String
)
