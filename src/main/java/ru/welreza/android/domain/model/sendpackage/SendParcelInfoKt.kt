@file:JvmName("SendParcelInfoKt")

package ru.welreza.android.domain.model.sendpackage

fun SendParcelInfo.IndexAddress.getAddressForAnalytics(shouldContainIndex: Boolean = true): String {
    // An index of -1, or shouldContainIndex false, drops the index; displayAddress takes
    // precedence over address.
    val index = if (shouldContainIndex && this.index != -1) this.index else null
    return if (displayAddress != null) {
        listOfNotNull(index, displayAddress).joinToString(", ")
    } else {
        listOfNotNull(index, address).joinToString(", ")
    }
}

/**
 * The address line of a form, as the sender's section builds it: the index goes in front of the
 * short address only for a full address with a known index ("101000, Main St 1"); with no short
 * address, the address alone.
 */
fun SendParcelInfo.IndexAddress.formatAddress(isFullAddress: Boolean): String =
    if (displayAddress != null) {
        listOfNotNull(index.takeIf { isFullAddress && it != -1 }, displayAddress).joinToString(", ")
    } else {
        address
    }
