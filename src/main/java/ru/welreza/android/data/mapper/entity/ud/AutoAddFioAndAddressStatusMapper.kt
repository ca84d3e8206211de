/*
 * Turns an auto-add status string into an AutoAddFioAndAddressStatus by exact, case-sensitive
 * comparison with three constants.
 */
package ru.welreza.android.data.mapper.entity.ud

import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ns.AutoAddFioAndAddressStatus

@Singleton
class AutoAddFioAndAddressStatusMapper : Mapper<String, AutoAddFioAndAddressStatus>() {
    override fun map(from: String): AutoAddFioAndAddressStatus {
        // Any string other than ENABLED, DISABLED or NOT_SUPPORTED, including a lowercase variant,
        // throws IllegalArgumentException instead of falling back to a default.
        return when (from) {
            STATUS_ENABLED -> AutoAddFioAndAddressStatus.Enabled
            STATUS_DISABLED -> AutoAddFioAndAddressStatus.Disabled
            STATUS_NOT_SUPPORTED -> AutoAddFioAndAddressStatus.NotSupported
            else -> throw IllegalArgumentException("Can not find AutoAddStatus with status: $from")
        }
    }

    companion object {
        private const val STATUS_ENABLED = "ENABLED"
        private const val STATUS_DISABLED = "DISABLED"
        private const val STATUS_NOT_SUPPORTED = "NOT_SUPPORTED"
    }
}
