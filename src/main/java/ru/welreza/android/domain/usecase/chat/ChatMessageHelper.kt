/*
 * Prepares chat messages for sending and filters received ones: text and image URIs become a list
 * of outgoing Message values, emitted once.
 */
package ru.welreza.android.domain.usecase.chat

import io.reactivex.Observable
import io.reactivex.functions.Function
import javax.inject.Singleton
import ru.welreza.android.domain.model.chat.ChatAttachment
import ru.welreza.android.domain.model.chat.ChatMessage
import ru.welreza.android.domain.model.chat.ChatMessageType

@Singleton
class ChatMessageHelper {

    /**
     * Keeps only entries of type Message, dropping other chat message types.
     */
    val messageFilter = Function<List<ChatMessage>, List<ChatMessage>> { messages ->
        messages.filter { it.type == ChatMessageType.Message }
    }

    /**
     * Text alone gives one message, and text with exactly one image gives one combined message.
     * Otherwise the text, if present, comes first, followed by one message per image. Example:
     * text with two images gives three messages, and no text with no images gives an empty list.
     */
    fun buildMessagesObservable(
        message: String?,
        imagesUri: List<String>
    ): Observable<List<Message>> {
        val messages = mutableListOf<Message>()
        when {
            message != null && imagesUri.isEmpty() -> {
                messages.add(
                    Message(message, null)
                )
            }
            message != null && imagesUri.size == 1 -> {
                val imageUri = imagesUri.first()
                messages.add(
                    Message(
                        message,
                        ChatAttachment.Image(imageUri)
                    )
                )
            }
            else -> {
                if (message != null) {
                    messages.add(Message(message, null))
                }

                val imagesMessages = imagesUri.map { imageUri -> Message(null, ChatAttachment.Image(imageUri)) }
                messages.addAll(imagesMessages)
            }
        }
        return Observable.just(messages)
    }

    data class Message(val message: String?, val attachment: ChatAttachment?)
}
