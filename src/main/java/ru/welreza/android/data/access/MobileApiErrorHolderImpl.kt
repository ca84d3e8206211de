/*
 * Keeps at most one MobileApiException per integer type in a concurrent map, so threads can set,
 * clear and read the latest error for each type.
 */
package ru.welreza.android.data.access

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton
import ru.welreza.android.domain.access.MobileApiErrorHolder
import ru.welreza.mobileapp.network.api.MobileApiException

@Singleton
class MobileApiErrorHolderImpl : MobileApiErrorHolder {

    private val errors = ConcurrentHashMap<Int, MobileApiException>()

    override fun getApiException(type: Int): MobileApiException? {
        return errors[type]
    }

    /**
     * A null value removes the entry instead of storing it, because ConcurrentHashMap does not
     * accept null values.
     */
    override fun setApiException(type: Int, value: MobileApiException?) {
        if (value == null) {
            errors.remove(type)
        } else {
            errors.put(type, value)
        }
    }
}
