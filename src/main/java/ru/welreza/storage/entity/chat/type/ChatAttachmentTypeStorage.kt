/*
 * A closed set of chat attachment kinds, where each kind is a singleton with a fixed integer id.
 */
package ru.welreza.storage.entity.chat.type

sealed class ChatAttachmentTypeStorage(
    id: Int
) : StorageType(id) {

    /**
     * Файл
     */
    object File : ChatAttachmentTypeStorage(0)

    /**
     * Картинка
     */
    object Image : ChatAttachmentTypeStorage(1)
}
