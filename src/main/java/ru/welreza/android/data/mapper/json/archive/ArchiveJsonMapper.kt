/*
 * Declares an empty class whose companion object lets extension members be attached to it.
 */
package ru.welreza.android.data.mapper.json.archive

class ArchiveJsonMapper {
    companion object
}
