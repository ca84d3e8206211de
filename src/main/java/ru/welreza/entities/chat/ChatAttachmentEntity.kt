/*
 * Pairs an attachment URL with its kind, file or image.
 */
package ru.welreza.entities.chat

data class ChatAttachmentEntity(val url: String, val type: ChatAttachmentTypeEntity)
