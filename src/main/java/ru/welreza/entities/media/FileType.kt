/*
 * Enumerates three file kinds; it is Serializable, so values pass through Java serialization.
 */
package ru.welreza.entities.media

import java.io.Serializable

enum class FileType : Serializable {
    PDF,
    JPG,
    RAW,
}
