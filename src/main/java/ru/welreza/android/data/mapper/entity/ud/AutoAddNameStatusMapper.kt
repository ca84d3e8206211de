/*
 * Turns an auto-add name status string into an AutoAddNameStatus using the same three strings as
 * the FIO and address status mapper.
 */
package ru.welreza.android.data.mapper.entity.ud

import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ns.AutoAddNameStatus

@Singleton
class AutoAddNameStatusMapper : Mapper<String, AutoAddNameStatus>() {
    override fun map(from: String): AutoAddNameStatus {
        // Matching is exact and case-sensitive; any other string throws IllegalArgumentException,
        // so callers must handle or avoid unknown values.
        return when (from) {
            STATUS_ENABLED -> AutoAddNameStatus.Enabled
            STATUS_DISABLED -> AutoAddNameStatus.Disabled
            STATUS_NOT_SUPPORTED -> AutoAddNameStatus.NotSupported
            else -> throw IllegalArgumentException("Can not find AutoAddNameStatus with status: $from")
        }
    }

    companion object {
        private const val STATUS_ENABLED = "ENABLED"
        private const val STATUS_DISABLED = "DISABLED"
        private const val STATUS_NOT_SUPPORTED = "NOT_SUPPORTED"
    }
}
