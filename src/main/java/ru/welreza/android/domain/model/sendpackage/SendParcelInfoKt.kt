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
