/*
 * Carries one chat history message received from the network.
 */
package ru.welreza.android.data.provider.api.entities.chat

import androidx.annotation.Keep

/**
 * Keep stops minification from stripping or renaming this class and its fields.
 */
@Keep
class ChatHistoryMessageNetwork(
		val id: String,
		val attachment: ChatAttachmentNetwork?,
		val text: String,
		val reply: Boolean,
		val timestamp: Long,
		val score: Int,
		val finishReason: String,
		val messageType: String,
		val dialogId: String,
		val sourceId: String?,
		val operatorName: String?
)
