/*
 * Maps a status string to Status, recognising ACTIVE, NONE and NOT_SUPPORTED by exact match.
 */
package ru.welreza.android.data.mapper.entity.ud

import javax.inject.Singleton
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ns.Status

@Singleton
class StatusMapper : Mapper<String, Status>() {
    override fun map(from: String): Status {
        // Unrecognised strings become Status.Unknown instead of throwing, so a new or misspelled
        // value still maps.
        return when (from) {
            STATUS_NONE -> Status.None
            STATUS_NOT_SUPPORTED -> Status.NotSupported
            STATUS_ACTIVE -> Status.Active
            else -> Status.Unknown
        }
    }

    companion object {
        private const val STATUS_ACTIVE = "ACTIVE"
        private const val STATUS_NONE = "NONE"
        private const val STATUS_NOT_SUPPORTED = "NOT_SUPPORTED"
    }
}
