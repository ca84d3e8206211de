/*
 * Local store for tracked items identified by barcode. It reads, creates, restores, renames, rates
 * and deletes entries in TrackedItemDiskStorage and exposes the results as RxJava observables.
 * Every storage call is scoped by the device token and the getPochtaIdToken value, both read from
 * AccountDiskStorage at subscription time, so a token change affects later subscriptions too.
 * Entity streams become domain streams through the shared transformers from
 * TrackedItemTransformers. Sync status strings (SYNCED, DELETED, RATING_UPDATED) decide whether an
 * item is restored, removed at once or only marked as deleted.
 */
package ru.welreza.android.data.provider.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.ti.TrackedItemDetailEntity;
import ru.welreza.android.data.entity.ti.TrackedItemEntity;
import ru.welreza.android.data.provider.base.TrackedItemTransformers;
import ru.welreza.android.data.storage.TrackedItemDiskStorage;
import ru.welreza.android.data.storage.impl.AccountDiskStorage;
import ru.welreza.android.domain.model.ti.TrackedItem;
import ru.welreza.android.domain.model.ti.TrackedItemDetail;
import ru.welreza.android.domain.provider.cache.TrackedItemCache;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class TrackedItemCacheImpl implements TrackedItemCache {

    /**
     * Supplies the compose steps that turn entity streams into TrackedItem and TrackedItemDetail
     * streams.
     */
    @NonNull
    private final TrackedItemTransformers mTrackedItemTransformers;

    @NonNull
    private final TrackedItemDiskStorage mTrackedItemDiskStorage;

    /**
     * Source of the two tokens passed to every storage call in this class.
     */
    @NonNull
    private final AccountDiskStorage mAccountDiskStorage;

    @Inject
    public TrackedItemCacheImpl(@NonNull TrackedItemTransformers trackedItemTransformers,
                                @NonNull TrackedItemDiskStorage trackedItemDiskStorage,
                                @NonNull AccountDiskStorage accountDiskStorage) {
        mTrackedItemTransformers = trackedItemTransformers;
        mTrackedItemDiskStorage = trackedItemDiskStorage;
        mAccountDiskStorage = accountDiskStorage;
    }

    @NonNull
    @Override
    public Observable<TrackedItemDetail> getTrackedItem(@NonNull final String barcode) {
        return Observable.create(new Observable.OnSubscribe<TrackedItemDetailEntity>() {
            @Override
            public void call(Subscriber<? super TrackedItemDetailEntity> subscriber) {
                // Passes false as the second argument, as every lookup here does except the one in
                // createTrackedItem.
                TrackedItemDetailEntity trackedItemEntity = mTrackedItemDiskStorage.getByBarcode(
                        barcode,
                        false,
                        mAccountDiskStorage.getDeviceToken(),
                        mAccountDiskStorage.getPochtaIdToken()
                );
                // An unknown barcode completes empty, so subscribers must handle receiving no item
                // at all.
                if (trackedItemEntity != null) {
                    subscriber.onNext(trackedItemEntity);
                }
                subscriber.onCompleted();
            }
        }).compose(mTrackedItemTransformers.<TrackedItemDetail>trackedItemDetailTransformer());
    }

    @NonNull
    @Override
    public Observable<List<TrackedItem>> getAll() {
        return Observable.create(new Observable.OnSubscribe<List<TrackedItemEntity>>() {
            @Override
            public void call(Subscriber<? super List<TrackedItemEntity>> subscriber) {
                // Emits exactly one list per subscription, possibly empty, then completes.
                subscriber.onNext(mTrackedItemDiskStorage.getAll(
                        false,
                        mAccountDiskStorage.getDeviceToken(),
                        mAccountDiskStorage.getPochtaIdToken()
                ));
                subscriber.onCompleted();
            }
        }).compose(mTrackedItemTransformers.<TrackedItem>trackedItemsTransformer());
    }

    @NonNull
    @Override
    public Observable<TrackedItemDetail> createTrackedItem(@NonNull final String barcode) {
        return Observable.create(new Observable.OnSubscribe<TrackedItemDetailEntity>() {
            @Override
            public void call(Subscriber<? super TrackedItemDetailEntity> subscriber) {
                // onCompleted runs in finally unless an error was delivered, so every branch below
                // only emits, including both early returns.
                boolean failed = false;
                // Unlike the other lookups, this getByBarcode call passes true as the second
                // argument. Example: an item found with a status containing DELETED is saved as
                // SYNCED and emitted. A found item without DELETED is emitted unchanged, and
                // nothing is written.
                try {
                    // create item in DB or restore
                    TrackedItemDetailEntity trackedItemEntity = mTrackedItemDiskStorage.getByBarcode(
                            barcode,
                            true,
                            mAccountDiskStorage.getDeviceToken(),
                            mAccountDiskStorage.getPochtaIdToken()
                    );
                    // No row exists for this barcode, so a new one is created with a null name,
                    // and the entity storage returns is emitted.
                    if (trackedItemEntity == null) {
                        trackedItemEntity = mTrackedItemDiskStorage.createOrUpdate(
                                barcode,
                                null,
                                mAccountDiskStorage.getDeviceToken(),
                                mAccountDiskStorage.getPochtaIdToken()
                        );
                        subscriber.onNext(trackedItemEntity);
                        return;
                    }

                    // we have item in DB, but it's deleted, we restore it
                    if (trackedItemEntity.getSyncStatus().contains("DELETED")) {
                        // The whole status is replaced with SYNCED and persisted before emitting,
                        // so storage already holds the restored state when a subscriber sees it.
                        trackedItemEntity.setSyncStatus("SYNCED");
                        mTrackedItemDiskStorage.addOrUpdate(trackedItemEntity);
                        subscriber.onNext(trackedItemEntity);
                        return; // the restored item is emitted with the "SYNCED" status
                    }

                    // we already have a 'normal' and not deleted item with such barcode
                    subscriber.onNext(trackedItemEntity);
                } catch (RuntimeException e) {
                    // Any RuntimeException, whether from storage or from a downstream onNext,
                    // becomes onError. The flag stops finally from also sending onCompleted.
                    failed = true;
                    subscriber.onError(e);
                } finally {
                    if (!failed) {
                        subscriber.onCompleted();
                    }
                }
            }
        }).compose(mTrackedItemTransformers.<TrackedItemDetail>trackedItemDetailTransformer());
    }

    @NonNull
    @Override
    public Observable<TrackedItemDetail> updateTrackedItem(@NonNull final String barcode,
                                                           @Nullable final String itemName) {
        return Observable.create(new Observable.OnSubscribe<TrackedItemDetailEntity>() {
            @Override
            public void call(Subscriber<? super TrackedItemDetailEntity> subscriber) {
                // create item in DB or rename
                TrackedItemDetailEntity trackedItemEntity = mTrackedItemDiskStorage.createOrUpdate(
                        barcode,
                        itemName,
                        mAccountDiskStorage.getDeviceToken(),
                        mAccountDiskStorage.getPochtaIdToken()
                );
                // createOrUpdate inserts a new row or renames the existing one, so the stored
                // entity is emitted in both cases, and a null itemName is passed on as is. There
                // is no try/catch here, so a storage exception is left to RxJava's handling of
                // exceptions thrown from OnSubscribe.
                subscriber.onNext(trackedItemEntity);
                subscriber.onCompleted();
            }
        }).compose(mTrackedItemTransformers.<TrackedItemDetail>trackedItemDetailTransformer());
    }

    @NonNull
    @Override
    public Observable<TrackedItemDetail> updateTrackedItem(@NonNull final String barcode,
                                                           @NonNull final Integer rating,
                                                           @NonNull final Collection<String> complaints) {
        return Observable.create(new Observable.OnSubscribe<TrackedItemDetailEntity>() {
            @Override
            public void call(Subscriber<? super TrackedItemDetailEntity> subscriber) {
                // An unknown barcode stores nothing and completes empty.
                try {
                    // get item to store rating at
                    TrackedItemDetailEntity trackedItemEntity = mTrackedItemDiskStorage.getByBarcode(
                            barcode,
                            false,
                            mAccountDiskStorage.getDeviceToken(),
                            mAccountDiskStorage.getPochtaIdToken()
                    );
                    // Rating, rated flag and complaints are set on the loaded entity in memory.
                    // They reach storage only through the addOrUpdate call below.
                    if (trackedItemEntity != null) {
                        trackedItemEntity.setRating(rating);
                        trackedItemEntity.setRated(true);
                        trackedItemEntity.setComplaintsToUpdate(complaints);
                        // deleteTrackedItems branches on SYNCED, so swapping it for RATING_UPDATED
                        // changes how a later delete of this item is handled.
                        trackedItemEntity.removeSyncStatus("SYNCED");
                        trackedItemEntity.addSyncStatus("RATING_UPDATED");
                        mTrackedItemDiskStorage.addOrUpdate(trackedItemEntity);
                        subscriber.onNext(trackedItemEntity);
                    }
                    subscriber.onCompleted();
                } catch (RuntimeException e) {
                    // Storage failures reach the subscriber as onError instead of escaping call.
                    subscriber.onError(e);
                }
            }
        }).compose(mTrackedItemTransformers.<TrackedItemDetail>trackedItemDetailTransformer());
    }

    @NonNull
    @Override
    public Observable<List<TrackedItem>> deleteTrackedItems(@NonNull final Collection<String> barcodes) {
        return Observable.create(new Observable.OnSubscribe<List<TrackedItemEntity>>() {
            @Override
            public void call(Subscriber<? super List<TrackedItemEntity>> subscriber) {
                // Emits the full list of remaining items, not the ones removed. If storage throws,
                // the error is delivered instead of completion.
                try {
                    // items that carry the "SYNCED" status are only marked as deleted
                    List<TrackedItemEntity> items = mTrackedItemDiskStorage.getByBarcodes(
                            barcodes,
                            false,
                            mAccountDiskStorage.getDeviceToken(),
                            mAccountDiskStorage.getPochtaIdToken()
                    );

                    // Barcodes with no stored item are absent from items and are skipped. The
                    // collected barcodes go to markAsDeleteByRpoIds in one batch after the loop,
                    // and that call runs even when the list is empty.
                    List<String> remoteRpoIdsToMarkAsDeleted = new ArrayList<>();
                    // Example: for barcode A whose status contains SYNCED and barcode B whose
                    // status does not, B's row is deleted at once and A is added to the batch to
                    // be marked.
                    for (TrackedItemEntity item : items) {
                        // let's delete all items that have had no sync at all
                        if (item.getSyncStatus().contains("SYNCED")) {
                            remoteRpoIdsToMarkAsDeleted.add(item.getBarcode());
                        } else {
                            mTrackedItemDiskStorage.delete(item);
                        }
                    }

                    // mark synced items as deleted
                    mTrackedItemDiskStorage.markAsDeleteByRpoIds(
                            remoteRpoIdsToMarkAsDeleted,
                            mAccountDiskStorage.getDeviceToken(),
                            mAccountDiskStorage.getPochtaIdToken()
                    );

                    // load all items from DB
                    subscriber.onNext(mTrackedItemDiskStorage.getAll(
                            false,
                            mAccountDiskStorage.getDeviceToken(),
                            mAccountDiskStorage.getPochtaIdToken()
                    ));
                    // The list is read after all deletes and marks have run, so it reflects the
                    // new state. Whether marked items still appear depends on what getAll returns
                    // when passed false.
                    subscriber.onCompleted();
                } catch (RuntimeException e) {
                    subscriber.onError(e);
                }
            }
        }).compose(mTrackedItemTransformers.<TrackedItem>trackedItemsTransformer());
    }

}
