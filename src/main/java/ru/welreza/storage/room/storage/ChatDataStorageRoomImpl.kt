/*
 * Stores chat history messages through the Room chat DAO, encrypting message text on the way in
 * and decrypting it on the way out. saveAll maps entities to rows with storageMapper and encrypts
 * each row before one batch insert. getAll reads all rows, decrypts each one and maps them back
 * with entityMapper. Every operation is a cold Rx source, so the DAO runs only on subscribe.
 */
package ru.welreza.storage.room.storage

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function
import javax.inject.Singleton
import ru.welreza.entities.chat.ChatHistoryMessageEntity
import ru.welreza.storage.ChatDataStorage
import ru.welreza.storage.encryption.encryptors.ChatHistoryMessageStorageEncryptor
import ru.welreza.storage.entity.chat.ChatMessageWithAttachment
import ru.welreza.storage.mapper.chat.entities.ChatHistoryMessageEntityMapper
import ru.welreza.storage.mapper.chat.storage.ChatHistoryMessageStorageMapper
import ru.welreza.storage.room.Database

@Singleton
internal class ChatDataStorageRoomImpl(
    private val database: Database,
    private val encryptor: ChatHistoryMessageStorageEncryptor,
    private val storageMapper: ChatHistoryMessageStorageMapper,
    private val entityMapper: ChatHistoryMessageEntityMapper
): ChatDataStorage {

    /**
     * Runs chatDao.deleteAll on subscribe; fromCallable drops its return value, and success or
     * failure is only logged.
     */
    override fun clearAll(): Completable {
        return Completable
            .fromCallable {database.chatDao.deleteAll()}
            .doOnComplete {logInfo("Deleted all history messages")}
            .doOnError {logError("Failed to deleteMessage history messages",it)}
    }

    override fun saveAll(dialogs: List<ChatHistoryMessageEntity>): Completable {
        // The batch is flattened so each message is encrypted on its own, then collected back so
        // insertMessagesWithAttachments runs once for all rows; an error on any message skips the insert.
        return Observable
            .fromCallable { dialogs }
            .map { storageMapper.mapAll(dialogs) }
            .flatMapIterable { it }
            .map(decryptAttachment)
            .toList()
            .toObservable()
            .map(database.chatDao::insertMessagesWithAttachments)
            .doOnNext { logInfo("Insert all history items: $dialogs") }
            .doOnError { logError("Failed to insert history items: $dialogs", it) }
            .ignoreElements()
    }

    /**
     * An empty table is dropped by the filter, so the Observable completes without emitting
     * anything rather than emitting an empty list. Otherwise it emits exactly one list. The log
     * line shows the decrypted rows before entityMapper converts them.
     */
    override fun getAll(): Observable<List<ChatHistoryMessageEntity>> {
        return Observable
            .fromCallable { database.chatDao.getAllMessages() }
            .filter { it.isNotEmpty() }
            .flatMapIterable { it }
            .map(encryptAttachment)
            .toList()
            .toObservable()
            .doOnNext {logInfo("Get all chat history: $it")}
            .doOnError {logError("Failed to get all chat history", it)}
            .map { entityMapper.mapAll(it) }

    }

    /**
     * Runs chatDao.updateAttachmentPath for this dialog and message id pair when subscribed.
     */
    override fun markRead(dialogId: String, messageId: String): Completable {
        return Completable
            .fromCallable { database.chatDao.updateAttachmentPath(dialogId, messageId) }
            .doOnComplete { logInfo("Deleted message with dialogId: $dialogId, id: $messageId") }
            .doOnError { logError("Failed to delete message with dialogId: $dialogId, id: $messageId\"",it) }

    }


    /**
     * Builds a new row instead of changing the input. The message goes through encryptor.decrypt
     * and the attachment is copied as is. getAll applies this on read.
     */
    private val encryptAttachment = Function<ChatMessageWithAttachment, ChatMessageWithAttachment> { attachment ->
        ChatMessageWithAttachment().also {
            it.message = encryptor.decrypt(attachment.message)
            it.attachment = attachment.attachment
        }
    }

    /**
     * Used by saveAll. It copies the row with its message passed through encryptor.encrypt and
     * keeps the same attachment.
     */
    private val decryptAttachment = Function<ChatMessageWithAttachment, ChatMessageWithAttachment> { attachment ->
        ChatMessageWithAttachment().also {
            it.message = encryptor.encrypt(attachment.message)
            it.attachment = attachment.attachment
        }
    }
}
