/*
 * Helps combine locally created chat messages with messages from the network. A message made by
 * createMessage has the same value in id, dialogId and sourceId, and findKey uses that to tell
 * local messages from network ones. The timestamp helpers scan a list around the local messages to
 * pick a paging boundary, and they throw ChatMessageLoadingException when none fits. mergeDialogs
 * and containsLatestNetwork rely on the ordering that TreeSet applies to the entities.
 */
package ru.welreza.android.data.storage.impl

import java.util.TreeSet
import java.util.UUID

import javax.inject.Singleton

import ru.welreza.android.domain.exception.ChatMessageLoadingException
import ru.welreza.entities.chat.ChatAttachmentEntity
import ru.welreza.entities.chat.ChatAttachmentTypeEntity
import ru.welreza.entities.chat.ChatFinishReasonEntity
import ru.welreza.entities.chat.ChatHistoryMessageEntity
import ru.welreza.entities.chat.ChatMessageTypeEntity

@Singleton
class ChatLoaderHelper {

    fun createMessage(
        id: String,
        date: Long,
        text: String?,
        attachmentUrl: String?,
        mineType: ChatAttachmentTypeEntity?
    ): ChatHistoryMessageEntity {
        // Copying id into dialogId and sourceId is what makes findKey treat this message as local.
        return ChatHistoryMessageEntity(
            id = id,
            dialogId = id,
            attachment = createAttachment(attachmentUrl, mineType),
            text = text,
            isReply = false,
            timestamp = date,
            score = 0,
            finishReason = ChatFinishReasonEntity.NotFinished,
            messageType = ChatMessageTypeEntity.Message,
            sourceId = id,
            operatorName = null
        )
    }

    fun keepLocalInNetwork(
        local: List<ChatHistoryMessageEntity>,
        network: List<ChatHistoryMessageEntity>
    ): List<ChatHistoryMessageEntity> {
        // Keeps only local messages whose sourceId also appears in network; each item is a linear
        // search, so the cost is local size times network size.
        return local.filter {
            findKey(it)
        }.filter { localItem ->
            network.find { networkItem ->
                networkItem.sourceId == localItem.sourceId
            } != null
        }
    }

    fun generateId() = UUID.randomUUID().toString()

    fun now() = System.currentTimeMillis()

    fun getLatestTimestamp(dialogs: List<ChatHistoryMessageEntity>): Long {
        return if (dialogs.isNotEmpty()) {
            // Throws when the list is empty or when every message is local.
            if (dialogs.firstOrNull { !findKey(it) } != null) {
                val oldestUserMessageIndex =
                    dialogs.indexOfFirst { findKey(it) }
                if (oldestUserMessageIndex == -1) {
                    dialogs.last().timestamp
                } else if (oldestUserMessageIndex - 1 > 0) {
                    dialogs[oldestUserMessageIndex - 1].timestamp
                } else {
                    throw ChatMessageLoadingException()
                }
            } else {
                throw ChatMessageLoadingException()
            }
        } else {
            throw ChatMessageLoadingException()
        }
    }

    fun getPreviousTimestamp(dialogs: List<ChatHistoryMessageEntity>): Long {
        return if (dialogs.isNotEmpty()) {
            if (dialogs.firstOrNull { !findKey(it) } != null) {
                val oldestUserMessageIndex = dialogs.indexOfLast {
                    findKey(it)
                }
                // With no local message, the second item's timestamp is used; a single-item list
                // throws.
                if (oldestUserMessageIndex == -1) {
                    if (dialogs.size >= 2) {
                        dialogs[1].timestamp
                    } else {
                        throw ChatMessageLoadingException()
                    }
                } else if (oldestUserMessageIndex + 2 < dialogs.size) {
                    dialogs[oldestUserMessageIndex + 2].timestamp
                } else {
                    throw ChatMessageLoadingException()
                }
            } else {
                throw ChatMessageLoadingException()
            }
        } else {
            throw ChatMessageLoadingException()
        }
    }

    private fun createAttachment(
        attachmentUrl: String?,
        mineType: ChatAttachmentTypeEntity?
    ): ChatAttachmentEntity? {
        // An attachment is built only when both the URL and the type are present; if either is
        // null there is none.
        return if (mineType != null && attachmentUrl != null) {
            ChatAttachmentEntity(
                url = attachmentUrl,
                type = mineType
            )
        } else null
    }

    fun containsLatestNetwork(
        local: List<ChatHistoryMessageEntity>,
        network: List<ChatHistoryMessageEntity>
    ): Boolean {
        val latestNetwork = if (network.isNotEmpty()) {
            // The sorted set's last element is the greatest by the entity ordering. An empty
            // network list counts as already contained.
            network.toSortedSet().last()
        } else {
            return true
        }

        // A match is a non-null equal sourceId, or else equal dialogId and id together.
        return local.find { localItem ->
            (localItem.sourceId != null && localItem.sourceId == latestNetwork.sourceId) || (localItem.dialogId == latestNetwork.dialogId && localItem.id == latestNetwork.id)
        } != null
    }

    // id, dialogId и sourceId совпадают у сообщения, созданного через createMessage
    private fun findKey(value: ChatHistoryMessageEntity): Boolean {
        return value.id == value.dialogId && value.id == value.sourceId
    }

    fun mergeDialogs(
        local: List<ChatHistoryMessageEntity>,
        network: List<ChatHistoryMessageEntity>
    ): List<ChatHistoryMessageEntity> {
        // TreeSet sorts the union and keeps the first of any entries that compare equal, so on a
        // tie the local copy stays.
        return TreeSet<ChatHistoryMessageEntity>().apply {
            addAll(local)
            addAll(network)
        }.toList()
    }

    companion object
}
