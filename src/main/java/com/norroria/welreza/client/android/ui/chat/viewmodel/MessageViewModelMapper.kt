/*
 * Converts a domain ChatMessage into a MessageViewModel for display. map first resolves the
 * display type, so it throws for any message type other than Message or ConnectedOperator. It then
 * builds the text model, a day label, an HH:mm time, the bubble drawable and the attachment
 * string. The day label and the operator-name fallback come from the StringProvider.
 */
package com.norroria.welreza.client.android.ui.chat.viewmodel

import android.net.Uri
import androidx.annotation.DrawableRes
import com.norroria.welreza.client.android.R
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.chat.ChatAttachment
import ru.welreza.android.domain.model.chat.ChatMessage
import ru.welreza.android.domain.model.chat.ChatMessageType
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.DateTimeUtils

class MessageViewModelMapper(
    private val stringProvider: StringProvider
) : Mapper<ChatMessage, MessageViewModel>() {

    override fun map(message: ChatMessage): MessageViewModel {
        val type = mapType(
            type = message.type,
            isReply = message.isReply,
        )
        val textViewModel = buildMessageText(
            text = message.text,
            type = message.type,
            isReply = message.isReply,
            operatorName = message.operatorName
        )
        return MessageViewModel(
            id = message.id.hashCode().toLong(),
            timestamp = message.timestamp,
            mDate = formatDate(message.timestamp),
            mDateTime = DateTimeUtils.formatLocal(
                date = LocalDateTime(message.timestamp),
                pattern = "HH:mm"
            ),
            mTextViewModel = textViewModel,
            mType = type,
            mBubbleRes = bubbleDrawable(message.isReply),
            mAttachment = resolveAttachmentUri(message.attachment)
        )
    }

    /**
     * Both the current day and the message day come from Joda's LocalDate in the default time
     * zone. In the current year the label is "today", "yesterday" or the day and month name; in
     * any other year the year is appended.
     */
    private fun formatDate(timestamp: Long): String {
        return buildString {
            val today = LocalDate.now()
            val dateForFormat = LocalDate(timestamp)
            if (today.year == dateForFormat.year) {
                when {
                    today.isEqual(dateForFormat) -> {
                        append(stringProvider.getString(R.string.today))
                    }
                    today.minusDays(1).isEqual(dateForFormat) -> {
                        append(stringProvider.getString(R.string.yesterday))
                    }
                    else -> {
                        append(
                            DateTimeUtils.formatLocal(
                                date = LocalDateTime(timestamp),
                                pattern = "d\u00A0MMMM"
                            )
                        )
                    }
                }
            } else {
                append(
                    DateTimeUtils.formatLocal(
                        date = LocalDateTime(timestamp),
                        pattern = "d MMMM yyyy"
                    )
                )
            }
        }
    }

    private fun buildMessageText(
        text: String?,
        type: ChatMessageType,
        isReply: Boolean,
        operatorName: String?
    ): MessageTextViewModel {
        // Only a reply of type Message gets an operator name, falling back to the stub string when
        // the name is null. The other three branches build the same model, with a null name and
        // the original text.
        return when {
            type == ChatMessageType.Message && isReply -> {
                MessageTextViewModel(
                    operatorName = operatorName ?: stringProvider.getString(R.string.chat_operator_name_stub),
                    text = text
                )
            }
            type == ChatMessageType.Message && !isReply -> {
                MessageTextViewModel(
                    operatorName = null,
                    text = text
                )
            }
            type == ChatMessageType.ConnectedOperator -> {
                MessageTextViewModel(
                    operatorName = null,
                    text = text
                )
            }
            else -> {
                MessageTextViewModel(
                    operatorName = null,
                    text = text
                )
            }
        }
    }

    /**
     * A Message maps to Visitor or Operator depending on isReply, and ConnectedOperator maps
     * directly. Any other type throws IllegalArgumentException.
     */
    private fun mapType(type: ChatMessageType, isReply: Boolean): MessageViewModel.Type {
        return when {
            type == ChatMessageType.Message && !isReply -> MessageViewModel.Type.Visitor
            type == ChatMessageType.Message && isReply -> MessageViewModel.Type.Operator
            type == ChatMessageType.ConnectedOperator -> MessageViewModel.Type.ConnectedOperator
            else -> throw IllegalArgumentException("Can not map type: $type")
        }
    }

    private fun resolveAttachmentUri(attachment: ChatAttachment?): String? {
        // Returns null when there is no attachment or its uri is null.
        val uri = attachment?.uri ?: return null
        return if (Uri.parse(uri).authority == null) {
            "file://$uri"
        } else {
            uri
        }
    }

    @DrawableRes
    private fun bubbleDrawable(isReply: Boolean): Int {
        // The drawable depends only on isReply, whatever the message type.
        return if (isReply) {
            R.drawable.bg_message_item_operator
        } else {
            R.drawable.bg_message_item_visitor
        }
    }

}
