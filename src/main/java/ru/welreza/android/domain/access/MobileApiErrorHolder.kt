/*
 * Contract for storing and reading a MobileApiException under an integer key; null can be stored.
 */
package ru.welreza.android.domain.access

import ru.welreza.mobileapp.network.api.MobileApiException

interface MobileApiErrorHolder {

    fun setApiException(key: Int, exception: MobileApiException?)

    fun getApiException(key: Int): MobileApiException?
}
