/*
 * Keeps tracked items for the current account in local storage (keyed by the account key and name
 * from accountHelper) and reconciles them with several remote APIs. Most public methods start from
 * loadFromStorage(barcode), change the entity in place, then concatenate an immediate emission
 * with a storage save and sometimes a server call. Each result goes through a transformer from
 * transformers before reaching callers. Remote results are merged with the cached copy through
 * mergeHelper and written back by storeItemConsumer, which starts a save on the scheduler without
 * joining the returned stream.
 */
package ru.welreza.android.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.File
import javax.inject.Singleton
import ru.welreza.android.data.provider.api.PaymentMobileApiImpl
import ru.welreza.android.data.provider.api.TrackedItemMobileApi
import ru.welreza.android.data.provider.base.TrackedItemTransformers
import ru.welreza.android.data.storage.impl.TrackedItemAccountHelper
import ru.welreza.android.data.storage.impl.TrackedItemMergeHelper
import ru.welreza.android.domain.model.feedback.HumanRole
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.provider.api.FeedbackMobileApi
import ru.welreza.android.domain.repository.TrackedItemsRepository
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItemArgs
import ru.welreza.android.logger.Logger
import ru.welreza.entities.ti.StatusGroup
import ru.welreza.entities.ti.TrackedItem
import ru.welreza.entities.ti.TrackedItemDetail
import ru.welreza.entities.ti.TrackedItemEntity
import ru.welreza.entities.ti.TrackedItemsGroupEntity
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.storage.TrackedItemDataStorage

@Singleton
class TrackedItemsRepositoryImpl(
    scheduler: Scheduler,
    private val trackedItemStorage: TrackedItemDataStorage,
    private val api: TrackedItemMobileApi,
    private val feedbackMobileApi: FeedbackMobileApi,
    private val paymentMobileApi: PaymentMobileApiImpl,
    private val mergeHelper: TrackedItemMergeHelper,
    private val accountHelper: TrackedItemAccountHelper,
    private val transformers: TrackedItemTransformers,
    private val crashlyticsManager: CrashlyticsManager
) : BaseRepository(scheduler), TrackedItemsRepository {

    /**
     * Reads every item stored under the current account key and name.
     */
    override fun getAllItems(): Observable<List<TrackedItemEntity>> {
        return trackedItemStorage.getTrackedItems(accountHelper.accountKey, accountHelper.accountName).toObservable()
    }

    /**
     * concatArray subscribes to fetchBarcodes only after the save completes; the save emits no
     * strings, so every emitted string comes from the offline-delete call. Elements are converted
     * with toString, so a null element is saved as "null".
     */
    override fun syncItems(barcodes: List<*>): Observable<String> {
        return Observable.concatArray(saveItemsToStorage(barcodes.map { it.toString() }), fetchBarcodes())
    }

    /**
     * The loaded entity is mutated, then saved before it is emitted. switchMap drops an unfinished
     * save or merge when storage emits again. combineLatest with just(local) emits once per
     * payment emission; if the payment stream completes empty, nothing is emitted. Each merged
     * item is also saved in the background as synced.
     */
    override fun getItem(barcode: String): Observable<TrackedItemDetail> {
        return loadFromStorage(barcode)
            .doOnNext { clearItemFlags(it) }
            .switchMap(::saveAndEmitItem)
            .switchMap { mergeWithRemoteItem(barcode, it) }
            .doOnNext(storeItemConsumer)
            .compose(transformers.detailTransformer)
    }

    override fun deleteItem(barcode: String): Observable<TrackedItemDetail> {
        return loadFromStorage(barcode).compose(transformers.detailTransformer)
    }

    /**
     * The network fetch runs only when storage completes without emitting; isArchived is passed
     * straight to observeItem.
     */
    override fun setItemArchived(barcode: String, isArchived: Boolean): Observable<TrackedItemDetail> {
        return loadFromStorage(barcode)
            .switchIfEmpty(fetchAndMerge(barcode, isArchived))
            .compose(transformers.detailTransformer)
    }

    /**
     * flatMap starts one emit/save/sync chain per storage emission. The updated item reaches the
     * caller before the save and server calls begin.
     */
    override fun updateItem(args: UpdateTrackedItemArgs): Observable<TrackedItemDetail> {
        return loadFromStorage(args.barcode)
            .map { item ->
                applyUpdateArgs(args, item)
            }
            .doOnNext { item ->
                logUpdate(args, item)
            }
            .flatMap(::emitSaveAndSync)
            .compose(transformers.detailTransformer)
    }

    override fun createItem(
        barcode: String,
        rating: Int,
        complaints: Collection<*>,
        isSubscribedToUpdates: Boolean
    ): Observable<TrackedItemDetail> {
        // applyRating throws when commonRate is null, and map turns that into an error on this
        // stream.
        return loadFromStorage(barcode)
            .map { item ->
                applyRating(rating, complaints, item)
            }
            .doOnNext { item ->
                logRating(rating, item)
            }
            .flatMap { item ->
                emitWithOptionalFeedback(isSubscribedToUpdates, item)
            }
            .compose(transformers.detailTransformer)
    }

    /**
     * The upload is subscribed on the injected scheduler.
     */
    override fun exportItemsTo(ezpId: String, file: File): Single<String> {
        return api.uploadFile(ezpId, file)
            .subscribeOn(scheduler)
    }

    /**
     * This is the reverse order of setItemArchived: the network comes first, and storage is read
     * only if the network completes empty.
     */
    override fun setItemNotificationsEnabled(barcode: String, isUpdatesEnabled: Boolean): Observable<TrackedItemDetail> {
        return fetchAndMerge(barcode, isUpdatesEnabled)
            .switchIfEmpty(loadFromStorage(barcode))
            .compose(transformers.detailTransformer)
    }

    /**
     * If storage is empty, a local item is created and a remote one requested instead. Otherwise
     * the local item is emitted first, followed by any network merge, whose errors are dropped.
     */
    override fun markItemDelivered(barcode: String): Observable<TrackedItemDetail> {
        return loadFromStorage(barcode)
            .map { item ->
                clearFlagsIfSet(item)
            }
            .flatMap { item ->
                emitAndQueryRemote(barcode, item)
            }
            .switchIfEmpty(createOrLoadItem(barcode))
            .compose(transformers.detailTransformer)
    }

    /**
     * isViewed is set before the item is emitted and saved.
     */
    override fun unsubscribeItem(barcode: String): Observable<TrackedItemDetail> {
        return loadFromStorage(barcode)
            .doOnNext(::markItemSynced)
            .flatMap(::emitAndSaveItem)
            .compose(transformers.detailTransformer)
    }

    /**
     * The cast plus ofType discards any emitted value that is not a TrackedItemsGroupEntity.
     */
    override fun refreshItem(complexCode: String): Observable<androidx.core.util.Pair<TrackedItemsGroupEntity, List<TrackedItem>>> {
        return (api.observeItemGroup(complexCode) as Observable<*>).ofType(TrackedItemsGroupEntity::class.java)
            .subscribeOn(scheduler)
            .compose(transformers.previewTransformer)
    }

    /**
     * The Completable converted by toObservable emits no items, only completion or an error, so in
     * concat chains it only sets the order and can fail the stream.
     */
    private fun saveToStorage(item: TrackedItemEntity): Observable<TrackedItemEntity> {
        return Completable.concatArray(
            trackedItemStorage.saveTrackedItem(item, accountHelper.accountKey, accountHelper.accountName)
        )
            .toObservable()
    }

    /**
     * Only TrackedItemEntity values from the offline update response pass through.
     */
    private fun updateOnServer(item: TrackedItemEntity): Observable<TrackedItemEntity> {
        return api.observeOfflineUpdate(item.getName()).ofType(TrackedItemEntity::class.java)
    }

    private fun fetchFeedback(item: TrackedItemEntity): Observable<TrackedItemEntity> {
        return (feedbackMobileApi.sendFeedback(item.getName()) as Observable<*>).ofType(TrackedItemEntity::class.java)
    }

    /**
     * concat waits for the local item to be saved and emitted before asking the server to create
     * it.
     */
    private fun createOrLoadItem(barcode: String): Observable<TrackedItemEntity> {
        return Observable.concat(
            createLocalItem(barcode),
            fetchRemoteItem(barcode).doOnNext(storeItemConsumer)
        )
    }

    private fun createLocalItem(barcode: String): Observable<TrackedItemEntity> {
        val item = TrackedItemEntity(barcode = barcode).apply {
            setSyncStatus(isPrivate = true)
        }
        // The same instance is emitted only after the save completes; if the save fails, no item
        // is emitted.
        return trackedItemStorage.saveTrackedItem(item, accountHelper.accountKey, accountHelper.accountName)
            .andThen(Observable.fromCallable { item })
            .doOnNext { logCreate(it) }
    }

    private fun logCreate(item: TrackedItemEntity) {
        Logger.debug { "Create local item = $item" }
    }

    /**
     * When offline this yields no item, so markItemDelivered's fallback emits only the local item.
     */
    private fun fetchRemoteItem(barcode: String): Observable<TrackedItemEntity> {
        return api.observeOfflineCreate(barcode)
            .onErrorResumeNext(connectionErrorHandler)
    }

    /**
     * Only ConnectionException is swallowed; any other error still reaches the subscriber.
     */
    private val connectionErrorHandler = Function<Throwable, Observable<TrackedItemEntity>> { throwable ->
        if (throwable is ConnectionException) {
            Observable.empty()
        } else {
            Observable.error(throwable)
        }
    }

    private fun saveItemsToStorage(barcodes: List<String>): Observable<String> {
        return Completable.concatArray(
            trackedItemStorage.saveTrackedItems(barcodes, accountHelper.accountKey, accountHelper.accountName)
        )
            .toObservable()
    }

    /**
     * Keeps only String values from the offline-delete call.
     */
    private fun fetchBarcodes(): Observable<String> {
        return api.observeOfflineDelete().ofType(String::class.java)
    }

    /**
     * An empty result for a missing barcode is what the switchIfEmpty fallbacks rely on.
     */
    private fun loadFromStorage(barcode: String): Observable<TrackedItemEntity> {
        return trackedItemStorage.getTrackedItems(barcode, accountHelper.accountKey, accountHelper.accountName)
    }

    /**
     * The local side takes the first stored value, or a placeholder entity when storage has none,
     * so combineLatest can still fire. It then emits one merge for each remote emission, with the
     * remote item passed first.
     */
    private fun fetchAndMerge(barcode: String, isArchived: Boolean): Observable<TrackedItemEntity> {
        return Observable.combineLatest(
            (api.observeItem(barcode, isArchived) as Observable<*>).ofType(TrackedItemEntity::class.java),
            loadFromStorage(barcode).first(TrackedItemEntity(barcode = "")).toObservable()
        ) { remote, local ->
            mergeRemoteItem(remote, local)
        }
            .doOnNext { item ->
                Logger.debug { "Find and merge network item = $item" }
            }
            .doOnNext(storeItemConsumer)
    }

    // Saves the item in the background without waiting for the result
    private val storeItemConsumer = Consumer<TrackedItemEntity> { item ->
        trackedItemStorage.saveTrackedItem(
            item.copy(isSynced = true),
            accountHelper.accountKey,
            accountHelper.accountName
        )
            .subscribeOn(this.scheduler)
            .subscribe()
    }

    /**
     * Merges the customs-payment result into the given local item, with the web item passed first.
     */
    private fun mergeWithRemoteItem(barcode: String, local: TrackedItemEntity): Observable<TrackedItemEntity> {
        return Observable.combineLatest(
            paymentMobileApi.observeCustomsPaymentDone(barcode),
            Observable.just(local)
        ) { web, item ->
            mergeWebItem(web, item)
        }
    }

    /**
     * Same delegation as mergeRemoteItem; both reach mergeHelper.
     */
    private fun mergeWebItem(web: TrackedItemEntity, item: TrackedItemEntity): TrackedItemEntity {
        return this.mergeItems(web, item)
    }

    /**
     * The caller gets the item before the save, and a save error arrives after that.
     */
    private fun emitAndSaveItem(item: TrackedItemEntity): Observable<TrackedItemEntity> {
        return Observable.concat(Observable.just(item), saveToStorage(item))
    }

    /**
     * The item is emitted only after the save completes, so a save error means no item.
     */
    private fun saveAndEmitItem(item: TrackedItemEntity): Observable<TrackedItemEntity> {
        return Observable.concat(saveToStorage(item), Observable.just(item))
    }

    /**
     * This mutates the entity in place, so later steps see the changed flags.
     */
    private fun clearItemFlags(item: TrackedItemEntity) {
        item.setHidden(false)
        item.setNotified(true)
    }

    /**
     * The server update is subscribed only after the save completes.
     */
    private fun emitSaveAndSync(item: TrackedItemEntity): Observable<TrackedItemEntity> {
        return Observable.concat(
            Observable.just(item),
            saveToStorage(item),
            updateOnServer(item)
        )
    }

    private fun applyUpdateArgs(
        args: UpdateTrackedItemArgs,
        item: TrackedItemEntity
    ): TrackedItemEntity {
        // Each null argument leaves its field unchanged.
        args.name?.let { item.itemName = it }
        args.sortOrderWeight?.let { item.sortOrderWeight = it }
        // An unknown name makes valueOf throw IllegalArgumentException; it is recorded, and the
        // old statusGroup is kept.
        args.statusGroup?.let { name ->
            try {
                item.statusGroup = StatusGroup.valueOf(name)
            } catch (e: Exception) {
                crashlyticsManager.recordException(e)
            }
        }
        args.forcedArchive?.let { item.isForcedArchive = it }
        args.actualStatusGroup?.let {
            // An empty string clears the field to null instead of storing it.
            item.actualStatusGroup = it.ifEmpty { null }
        }
        // Items that are not finished get their sync status set before saving.
        if (!item.isFinished()) {
            item.setSyncStatus(isInsured = true)
        }
        return item
    }

    private fun logUpdate(args: UpdateTrackedItemArgs, item: TrackedItemEntity) {
        Logger.debug { "Update local item with name = ${args.name} and sortOrderWeight = ${args.sortOrderWeight} and statusGroup ${args.statusGroup} item = $item" }
    }

    private fun applyRating(
        rating: Int,
        complaints: Collection<*>,
        item: TrackedItemEntity
    ): TrackedItemEntity {
        // Precondition: the item must still carry commonRate, since humanRole is derived from it.
        if (item.commonRate == null) {
            throw IllegalStateException("don 't use this method if item.getCommonRate == null")
        }
        item.isRated = true
        item.rating = rating
        // Complaints are deduplicated by their string form, e.g. [1, "1"] becomes {"1"}.
        item.complaintsToUpdate = complaints.mapTo(HashSet()) { it.toString() }
        item.setHidden(false)
        item.setSubscribed(true)
        // The role is read from the recipient and sender flags before commonRate is cleared two
        // lines below.
        item.humanRole = HumanRole.roleFromFlags(item.commonRate!!.recipient, item.commonRate!!.sender)
            .name
        item.commonRate = null
        item.commonRatingLight = null
        return item
    }

    private fun logRating(rating: Int, item: TrackedItemEntity) {
        Logger.debug { "Update local item with rating = $rating item = $item" }
    }

    private fun emitWithOptionalFeedback(
        sendFeedback: Boolean,
        item: TrackedItemEntity
    ): Observable<TrackedItemEntity> {
        val emit = Observable.just(item)
        // Feedback is sent only after the save completes, and only when the caller asked for
        // updates.
        val saveFeedback = if (sendFeedback) {
            Observable.concat(saveToStorage(item), fetchFeedback(item))
        } else {
            saveToStorage(item)
        }
        return Observable.concat(emit, saveFeedback)
    }

    /**
     * Only paused items are changed; all others pass through untouched.
     */
    private fun clearFlagsIfSet(item: TrackedItemEntity): TrackedItemEntity {
        if (item.isPaused()) {
            item.setSyncStatus(isInsured = true)
        }
        return item
    }

    private fun emitAndQueryRemote(
        barcode: String,
        item: TrackedItemEntity
    ): Observable<TrackedItemEntity> {
        // fromCallable emits the item at subscription time, before the network merge, which is
        // requested with false for the second argument.
        return Observable.concat(
            Observable.fromCallable { item },
            fetchAndMerge(barcode, false)
                .onErrorResumeNext(Observable.empty())
                .doOnNext(storeItemConsumer)
        )
    }

    private fun mergeRemoteItem(web: TrackedItemEntity, item: TrackedItemEntity): TrackedItemEntity {
        return mergeItems(web, item)
    }

    private fun markItemSynced(item: TrackedItemEntity) {
        item.isViewed = true
    }

    /**
     * All merges go through mergeWithCached, with the remote or web item first and the cached item
     * second.
     */
    private fun mergeItems(
        first: TrackedItemEntity,
        second: TrackedItemEntity
    ): TrackedItemEntity {
        return mergeHelper.mergeWithCached(first, second)
    }

}
