/*
 * Adapts a Play services Status to the domain StatusResult type; create builds the same object as
 * the constructor.
 */
package ru.welreza.android.data.provider.account.manager

import com.google.android.gms.common.api.Status
import ru.welreza.android.domain.provider.StatusResult

class StatusWrapper(private val status: Status) : StatusResult {
    companion object {
        private val TAG = StatusWrapper::class.java.simpleName

        fun create(status: Status) =
            StatusWrapper(status)
    }
}
