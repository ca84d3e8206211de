/*
 * Wraps an archive reply as an untyped map of keys to values.
 */
package ru.welreza.android.data.provider.api.entities.archive

data class ArchiveResponse(
		val response: Map<*, *>
)
