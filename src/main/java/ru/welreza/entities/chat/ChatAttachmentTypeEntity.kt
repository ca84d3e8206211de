/*
 * Closed set of attachment kinds, each holding its string code.
 */
package ru.welreza.entities.chat

sealed class ChatAttachmentTypeEntity(val code: String) {
    object File : ChatAttachmentTypeEntity("FILE")
    object Image : ChatAttachmentTypeEntity("IMAGE")
}
