/*
 * Chat history repository that layers an in-memory cache and persistent storage over two network
 * APIs. Local history is read from the cache first; when the cache is empty it falls back to
 * storage, which then refills the cache. Network history is merged with local history through
 * loaderHelper, local messages are deleted or cleared based on the merge result, and new messages
 * are written to storage and then to the cache. These writes start with bare subscribe() calls
 * inside operators, so they run as side effects of whichever stream the caller subscribes to.
 */
package ru.welreza.android.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.File
import java.util.TreeSet
import javax.inject.Singleton
import ru.welreza.android.data.mapper.entity.chat.ChatAttachmentTypeEntityMapper
import ru.welreza.android.data.mapper.entity.chat.ChatMessageMapper
import ru.welreza.android.data.provider.api.ChatApi
import ru.welreza.android.data.provider.api.ChatMobileApi
import ru.welreza.android.data.storage.impl.ChatLoaderHelper
import ru.welreza.android.data.storage.impl.ChatMemoryCache
import ru.welreza.android.domain.exception.NoChatHistoryException
import ru.welreza.android.domain.model.chat.ChatAttachment
import ru.welreza.android.domain.model.chat.ChatCreationResultEntity
import ru.welreza.android.domain.repository.ChatRepository
import ru.welreza.entities.chat.ChatAttachmentTypeEntity
import ru.welreza.entities.chat.ChatHistoryMessageEntity
import ru.welreza.storage.ChatDataStorage

@Singleton
class ChatRepositoryImpl(
    private val api: ChatApi,
    private val oldApi: ChatMobileApi,
    private val storage: ChatDataStorage,
    private val cache: ChatMemoryCache,
    private val loaderHelper: ChatLoaderHelper,
    private val attachmentTypeMapper: ChatAttachmentTypeEntityMapper,
    private val messageMapper: ChatMessageMapper,
) : ChatRepository {

    /**
     * Wraps the save methods as Rx consumers so they can be passed directly to doOnNext.
     */
    private val cacheSaver = Consumer<List<ChatHistoryMessageEntity>> { saveToCache(it) }
    private val storageSaver = Consumer<List<ChatHistoryMessageEntity>> { saveToStorage(it) }
    private val chainSaver = Consumer<List<ChatHistoryMessageEntity>> { saveAll(it) }
    private val mergeFunction =
        BiFunction<List<ChatHistoryMessageEntity>, List<ChatHistoryMessageEntity>, Pair<List<ChatHistoryMessageEntity>?, List<ChatHistoryMessageEntity>>> { local, network ->
            mergeLocalAndNetwork(local, network)
        }

    // Drops the messages that are already in the local history
    private val removeInsertedMessages =
        Function<List<ChatHistoryMessageEntity>, List<ChatHistoryMessageEntity>> { items ->
            val local = getCombinedLocalHistory().blockingFirst(emptyList())
            // TreeSet orders and compares entities by their natural ordering, so removal and
            // duplicate collapsing go by compareTo; blockingFirst blocks the calling thread until
            // local history emits, or falls back to an empty list if it completes without
            // emitting.
            TreeSet(items).apply { removeAll(local) }.toList()
        }

    private fun buildAttachmentMessage(
        timestamp: Long,
        text: String?,
        attachmentUri: String?,
        typeEntity: ChatAttachmentTypeEntity?,
        it: ChatCreationResultEntity,
    ) = loaderHelper.createMessage(it.id, timestamp, text, attachmentUri, typeEntity)

    /**
     * Storage is cleared first, and the cache is cleared only after that succeeds.
     */
    private fun deleteAllLocalInternal(): Completable {
        return storage.clearAll()
            .andThen(cache.clearAll())
    }

    /**
     * The message is marked read in storage and then dropped from the cache.
     */
    private fun deleteMessage(entity: ChatHistoryMessageEntity) =
        storage.markRead(entity.dialogId, entity.id)
            .andThen(cache.removeMessages(entity.dialogId, entity.id))

    /**
     * concat runs the deletions one after another; an empty list completes at once.
     */
    private fun deleteMessages(removeAll: List<ChatHistoryMessageEntity>) =
        Completable.concat(
            removeAll.map(::deleteMessage),
        )

    /**
     * The fallback runs only when the cache observable completes without emitting. If storage is
     * also empty, a single empty list is emitted so that combineLatest in combineHistory still
     * receives a value.
     */
    private fun getCombinedLocalHistory(): Observable<List<ChatHistoryMessageEntity>> {
        return cache.observeMessages()
            .switchIfEmpty(
                storage.getAll()
                    .doOnNext(cacheSaver)
                    .switchIfEmpty(Observable.just(emptyList())),
            )
    }

    private fun getNetworkHistoryInternal(timestamp: Long): Observable<List<ChatHistoryMessageEntity>> {
        // An empty response is turned into a NoChatHistoryException error, which ends the stream.
        return oldApi.requestHistoryDialogs(timestamp, 15)
            .map {
                if (it.isEmpty()) {
                    throw NoChatHistoryException()
                }
                it
            }
    }

    private fun saveAndReturn(list: List<ChatHistoryMessageEntity>) {
        // Messages already in local history are filtered out, and only the remainder is saved.
        removeInsertedMessages.apply(list).let {
            chainSaver.accept(it)
        }
    }

    private fun combineHistory(
        local: Observable<List<ChatHistoryMessageEntity>>,
        network: Observable<List<ChatHistoryMessageEntity>>,
        withCleanup: Boolean = true,
    ): Observable<List<ChatHistoryMessageEntity>> {
        // combineLatest emits only after both sources have emitted once. After that, every new
        // value from either source re-runs the merge and the local deletions.
        return Observable.combineLatest(
            local,
            network,
            mergeFunction,
        ).map { syncWithNetwork(withCleanup, it) }
    }

    // Deletes the messages listed first in the pair, or all local data when there are none and cleanup is requested
    private fun syncWithNetwork(
        withCleanup: Boolean,
        it: Pair<List<ChatHistoryMessageEntity>?, List<ChatHistoryMessageEntity>>,
    ): List<ChatHistoryMessageEntity> {
        val obsoleteMessages = it.first
        if (!obsoleteMessages.isNullOrEmpty()) {
            deleteMessages(obsoleteMessages).subscribe()
        } else if (withCleanup) {
            // When withCleanup is false, as in loadNewHistory, a null or empty first list leaves
            // local data untouched.
            deleteAllLocalInternal().subscribe()
        }
        return it.second
    }

    private fun mergeLocalAndNetwork(
        local: List<ChatHistoryMessageEntity>,
        network: List<ChatHistoryMessageEntity>,
    ): Pair<List<ChatHistoryMessageEntity>?, List<ChatHistoryMessageEntity>> {
        // When the helper's check fails, first is null. With cleanup enabled, syncWithNetwork then
        // wipes all local data and returns the network list unchanged.
        return if (loaderHelper.containsLatestNetwork(local, network)) {
            val toKeep = loaderHelper.keepLocalInNetwork(local, network)

            // toDelete holds the local messages not in toKeep, and mergeDialogs combines them with
            // the network list.
            val toDelete = TreeSet(local).apply {
                removeAll(toKeep)
            }.toList()
            val merged = loaderHelper.mergeDialogs(toDelete, network)
            toKeep to merged
        } else {
            null to network
        }
    }

    private fun saveToCache(list: List<ChatHistoryMessageEntity>) {
        cache.addMessages(list).subscribe()
    }

    private fun saveAll(list: List<ChatHistoryMessageEntity>) {
        // Each list is written to storage before it is added to the cache.
        Observable.just(list)
            .doOnNext(storageSaver)
            .doOnNext(cacheSaver)
            .subscribe()
    }

    private fun saveToStorage(list: List<ChatHistoryMessageEntity>) {
        storage.saveAll(list).subscribe()
    }

    private fun fetchNewerHistory(it: Long) =
        oldApi.requestNewDialogMessages(it, 15)

    override fun clearChat(): Completable {
        return deleteAllLocalInternal()
    }

    override fun loadNewHistory(): Completable {
        // Each call builds a separate stream, so cache and storage are read independently for the
        // merge and for the timestamp lookup.
        val localHistory = getCombinedLocalHistory()
        return getCombinedLocalHistory()
            .map { loaderHelper.getLatestTimestamp(it) }
            .flatMap {
                // For every local emission, messages newer than the latest local timestamp are
                // requested.
                fetchNewerHistory(it)
            }
            .let {
                combineHistory(localHistory, it, withCleanup = false)
            }
            .map(removeInsertedMessages)
            .doOnNext(chainSaver)
            .ignoreElements()
    }

    /**
     * Local and network history are merged with cleanup enabled, new messages are saved as a side
     * effect, and the result is mapped to domain models.
     */
    override fun getRecentHistory() =
        combineHistory(getCombinedLocalHistory(), getNetworkHistoryInternal(loaderHelper.now()))
            .doOnNext(::saveAndReturn)
            .map(messageMapper::mapList)

    override fun rateChat(rating: Float): Single<*> {
        return oldApi.chatScore(
            rating,
            loaderHelper.generateId(),
            loaderHelper.now(),
        )
    }

    override fun getLocalHistory() =
        getCombinedLocalHistory()
            .map(messageMapper::mapList)

    override fun getChatSession() = api.initWebChat()

    override fun observeUnread() = oldApi.initChat(
        loaderHelper.generateId(),
        loaderHelper.now(),
    )

    override fun sendAttachment(
        text: String?,
        chatAttachment: ChatAttachment?,
    ): Completable {
        // This check throws at call time rather than returning a failed Completable.
        if (text == null && chatAttachment == null) {
            throw IllegalArgumentException("Both arguments can not be null")
        }
        val now = loaderHelper.now()
        val attachmentTypeEntity = chatAttachment?.let {
            attachmentTypeMapper.map(it)
        }
        val uri = chatAttachment?.uri
        return oldApi.sendMessage(
            loaderHelper.generateId(),
            now,
            text,
            attachmentTypeEntity?.code,
            uri?.let { File(it) },
        )
            .map {
                // Every result is built with the same captured timestamp, and toList gathers them
                // so chainSaver saves one batch.
                buildAttachmentMessage(now, text, uri, attachmentTypeEntity, it)
            }
            .toList()
            .toObservable()
            .doOnNext(chainSaver)
            .ignoreElements()
    }

    override fun loadHistory(): Completable {
        // Older messages are requested from before the previous timestamp and saved without
        // deduplication or merging.
        return getCombinedLocalHistory()
            .map { loaderHelper.getPreviousTimestamp(it) }
            .flatMap {
                getNetworkHistoryInternal(it)
            }
            .doOnNext(chainSaver)
            .ignoreElements()
    }
}
