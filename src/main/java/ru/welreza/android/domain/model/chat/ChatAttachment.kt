/*
 * Wraps an attachment's uri string, tagged as either image or file.
 */
package ru.welreza.android.domain.model.chat

sealed class ChatAttachment(val uri: String) {
    class Image(uri: String) : ChatAttachment(uri)
    class File(uri: String) : ChatAttachment(uri)
}
