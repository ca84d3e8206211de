/*
 * Serves tracked-item reads and writes as RxJava Observables that emit domain models. Each method
 * first runs the offline request queue through mTrackedItemOfflineRequestExecutor. The two reads
 * then send their own request through the inherited execute and parse the JSON reply, while
 * create, update and delete only search the queue's results for a matching request. Emitted
 * entities get the account's device token and getPochtaIdToken value written into them, are merged
 * with disk storage using those same values, and are turned into domain objects by the
 * TrackedItemTransformers. Nothing runs until an Observable is subscribed, and each subscription
 * repeats the whole sequence.
 */
package ru.welreza.android.data.provider.api;

import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.ti.TrackedItemDetailEntity;
import ru.welreza.android.data.entity.ti.TrackedItemEntity;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.OfflineRequestExecutor;
import ru.welreza.android.data.http.TrackedItemOfflineRequestExecutor;
import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.StringNameValuePair;
import ru.welreza.android.data.http.request.factory.TrackedItemRequestFactory;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.provider.base.TrackedItemTransformers;
import ru.welreza.android.data.storage.TrackedItemDiskStorage;
import ru.welreza.android.data.storage.impl.AccountDiskStorage;
import ru.welreza.android.domain.model.ti.TrackedItem;
import ru.welreza.android.domain.model.ti.TrackedItemDetail;
import ru.welreza.android.domain.provider.api.TrackedItemMobileApi;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

@Singleton
public class TrackedItemMobileApiImpl extends BaseApi implements TrackedItemMobileApi {

    /**
     * Runs the queued offline requests on demand; executeRequests returns a list of Result
     * objects, each carrying its request, response and throwable, which the write methods search.
     */
    @NonNull
    private final TrackedItemOfflineRequestExecutor mTrackedItemOfflineRequestExecutor;

    @NonNull
    private final JsonMapper<TrackedItemEntity> mTrackedItemJsonMapper;

    @NonNull
    private final JsonMapper<TrackedItemDetailEntity> mTrackedItemDetailJsonMapper;

    @NonNull
    private final TrackedItemRequestFactory mTrackedItemRequestFactory;

    @NonNull
    private final TrackedItemTransformers mTrackedItemTransformers;

    @NonNull
    private final TrackedItemDiskStorage mTrackedItemDiskStorage;

    /**
     * Source of the device token and getPochtaIdToken value; both are read again each time an
     * entity is stamped or merged, so a value changed in storage appears on the next emission.
     */
    @NonNull
    private final AccountDiskStorage mAccountDiskStorage;

    @Inject
    public TrackedItemMobileApiImpl(@NonNull final MobileApiRequestExecutor mobileApiRequestExecutor,
                                    @NonNull final TrackedItemOfflineRequestExecutor trackedItemOfflineRequestExecutor,
                                    @NonNull final JsonMapper<TrackedItemEntity> trackedItemJsonMapper,
                                    @NonNull final JsonMapper<TrackedItemDetailEntity> trackedItemDetailJsonMapper,
                                    @NonNull final TrackedItemRequestFactory trackedItemRequestFactory,
                                    @NonNull final TrackedItemTransformers trackedItemTransformers,
                                    @NonNull final TrackedItemDiskStorage trackedItemDiskStorage,
                                    @NonNull final AccountDiskStorage accountDiskStorage) {
        // The mobile executor goes to BaseApi, whose execute(request) the two read methods use;
        // this class keeps no field of its own for it.
        super(mobileApiRequestExecutor);

        mTrackedItemOfflineRequestExecutor = trackedItemOfflineRequestExecutor;
        mTrackedItemJsonMapper = trackedItemJsonMapper;
        mTrackedItemDetailJsonMapper = trackedItemDetailJsonMapper;
        mTrackedItemRequestFactory = trackedItemRequestFactory;
        mTrackedItemTransformers = trackedItemTransformers;
        mTrackedItemDiskStorage = trackedItemDiskStorage;
        mAccountDiskStorage = accountDiskStorage;
    }

    @Override
    @NonNull
    public Observable<TrackedItemDetail> getTrackedItem(@NonNull final String barcode) {
        // On subscribe, runs the queue, then fetches one item by barcode and parses it; that
        // entity is stamped with tokens, merged with disk storage and mapped to TrackedItemDetail.
        return Observable.create(new Observable.OnSubscribe<TrackedItemDetailEntity>() {
                    @Override
                    public void call(Subscriber<? super TrackedItemDetailEntity> subscriber) {
                        // Pending offline requests run before the fresh read, on the subscribing
                        // thread, and their results are ignored here; this call sits outside the
                        // try, so only request building and execution reach the onError below.
                        mTrackedItemOfflineRequestExecutor.executeRequests();

                        try {
                            final Request request = mTrackedItemRequestFactory.createGetTrackedItemRequest(barcode);
                            // execute emits the reply text; subscribing the outer subscriber to
                            // the mapped stream hands it the parsed entity and the completion or
                            // error directly.
                            execute(request).map(mParseTrackedItemDetail).subscribe(subscriber);
                        } catch (final Throwable throwable) {
                            // Failures thrown while building the request or while subscribing are
                            // reported to the same subscriber rather than escaping call.
                            subscriber.onError(throwable);
                        }
                    }
                })
                .map(mAppendAccessToken)
                .map(mMerge)
                .compose(mTrackedItemTransformers.<TrackedItemDetailEntity>trackedItemDetailTransformer());
    }

    @Override
    @NonNull
    public Observable<List<TrackedItem>> getTrackedItems() {
        // Fetches the whole list, stamps each entity, merges the list with disk storage as one
        // unit and maps it to domain items. For example, a reply parsed into 3 entities becomes 3
        // emissions after flatMap, each is stamped, and toList gathers them back into one
        // 3-element list in reply order; a reply of 0 entities still yields an empty list once the
        // source completes, so mMergeAll runs even then.
        return Observable.create(new Observable.OnSubscribe<List<TrackedItemEntity>>() {
                    @Override
                    public void call(Subscriber<? super List<TrackedItemEntity>> subscriber) {
                        mTrackedItemOfflineRequestExecutor.executeRequests();

                        try {
                            final Request request = mTrackedItemRequestFactory.createGetTrackedItemsRequest();
                            execute(request).map(mParseTrackedItems).subscribe(subscriber);
                        } catch (final Throwable throwable) {
                            subscriber.onError(throwable);
                        }
                    }
                })
                .flatMap(new Func1<List<TrackedItemEntity>, Observable<TrackedItemEntity>>() {
                    @Override
                    public Observable<TrackedItemEntity> call(List<TrackedItemEntity> trackedItemEntities) {
                        return Observable.from(trackedItemEntities);
                    }
                })
                .map(mAppendAccessToken2)
                .toList()
                .map(mMergeAll)
                .compose(mTrackedItemTransformers.<TrackedItemEntity>trackedItemsTransformer());
    }

    /**
     * Parses reply JSON into one detail entity; createTrackedItem reuses it on a queued response.
     * Like the other Func1 fields, it reads the mapper fields only when called, so it works even
     * though field initializers run before the constructor body assigns them.
     */
    private final Func1<? super String, ? extends TrackedItemDetailEntity> mParseTrackedItemDetail = new Func1<String, TrackedItemDetailEntity>() {
        @Override
        public TrackedItemDetailEntity call(final String response) {
            return mTrackedItemDetailJsonMapper.parse(response);
        }
    };

    /**
     * Parses reply JSON into a list of item entities with the list form of the mapper.
     */
    private final Func1<? super String, ? extends List<TrackedItemEntity>> mParseTrackedItems = new Func1<String, List<TrackedItemEntity>>() {
        @Override
        public List<TrackedItemEntity> call(final String response) {
            return mTrackedItemJsonMapper.parseList(response);
        }
    };

    /**
     * Hands one entity to disk storage with the current tokens and passes on the entity that merge
     * returns, not its input.
     */
    private final Func1<TrackedItemDetailEntity, TrackedItemDetailEntity> mMerge = new Func1<TrackedItemDetailEntity, TrackedItemDetailEntity>() {
        @Override
        public TrackedItemDetailEntity call(final TrackedItemDetailEntity trackedItemDetailEntity) {
            return mTrackedItemDiskStorage.merge(trackedItemDetailEntity,
                    mAccountDiskStorage.getDeviceToken(),
                    mAccountDiskStorage.getPochtaIdToken());
        }
    };

    /**
     * List form of mMerge: the whole stamped list goes to mergeAll in one call, with the tokens
     * read at that moment.
     */
    private final Func1<List<TrackedItemEntity>, List<TrackedItemEntity>> mMergeAll = new Func1<List<TrackedItemEntity>, List<TrackedItemEntity>>() {
        @Override
        public List<TrackedItemEntity> call(final List<TrackedItemEntity> trackedItemEntities) {
            return mTrackedItemDiskStorage.mergeAll(trackedItemEntities,
                    mAccountDiskStorage.getDeviceToken(),
                    mAccountDiskStorage.getPochtaIdToken());
        }
    };

    @Override
    @NonNull
    public Observable<TrackedItemDetail> createTrackedItem(@NonNull final String barcode) {
        // Sends no request of its own: it runs the offline queue, looks for the result of a queued
        // track.item.create request for this barcode, and emits the detail parsed from that
        // result's response.
        return Observable.create(new Observable.OnSubscribe<TrackedItemDetailEntity>() {
                    @Override
                    public void call(Subscriber<? super TrackedItemDetailEntity> subscriber) {
                        final List<OfflineRequestExecutor.Result> results = mTrackedItemOfflineRequestExecutor.executeRequests();

                        OfflineRequestExecutor.Result resultForThisRequest = null;

                        for (final OfflineRequestExecutor.Result result : results) {
                            final Request request = result.getRequest();

                            final StringNameValuePair nameValuePair = new StringNameValuePair("rpoId", barcode);

                            // A result matches when its API method is track.item.create and its
                            // data contains an rpoId pair equal to the barcode, so the match
                            // depends on how StringNameValuePair compares. For example, if three
                            // results come back and the second matches, the loop stops there and
                            // the third is never examined.
                            if ("track.item.create".equals(request.getApiMethod())
                                    && request.getData().contains(nameValuePair)) {
                                resultForThisRequest = result;
                                break;
                            }
                        }

                        // With no matching result the Observable completes without emitting, so
                        // the maps below never run; a matching result with a throwable becomes
                        // onError; otherwise its response is parsed and emitted once.
                        if (resultForThisRequest == null) {
                            subscriber.onCompleted();
                        } else if (resultForThisRequest.getThrowable() != null) {
                            subscriber.onError(resultForThisRequest.getThrowable());
                        } else {
                            subscriber.onNext(mParseTrackedItemDetail.call(resultForThisRequest.getResponse()));
                            subscriber.onCompleted();
                        }
                    }
                })
                .map(mAppendAccessToken)
                .map(mMerge)
                .compose(mTrackedItemTransformers.<TrackedItemDetailEntity>trackedItemDetailTransformer());
    }

    @Override
    @NonNull
    public Observable<TrackedItemDetail> updateTrackedItem(@NonNull final String barcode) {
        // Same search as createTrackedItem but for track.item.update; no item is ever emitted, so
        // the stamping, merge and transformer stages pass on only completion or an error.
        return Observable.create(new Observable.OnSubscribe<TrackedItemDetailEntity>() {
                    @Override
                    public void call(Subscriber<? super TrackedItemDetailEntity> subscriber) {
                        final List<OfflineRequestExecutor.Result> results = mTrackedItemOfflineRequestExecutor.executeRequests();

                        Throwable throwable = null;

                        for (final OfflineRequestExecutor.Result result : results) {
                            final Request request = result.getRequest();

                            final StringNameValuePair nameValuePair = new StringNameValuePair("rpoId", barcode);

                            if ("track.item.update".equals(request.getApiMethod())
                                    && request.getData().contains(nameValuePair)) {
                                throwable = result.getThrowable();
                                break;
                            }
                        }

                        // Completes both when no matching update result exists and when the match
                        // has no throwable; only a failed matching update reaches onError.
                        if (throwable == null) {
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(throwable);
                        }
                    }
                })
                .map(mAppendAccessToken)
                .map(mMerge)
                .compose(mTrackedItemTransformers.<TrackedItemDetailEntity>trackedItemDetailTransformer());
    }

    @Override
    @NonNull
    public Observable<List<TrackedItem>> deleteTrackedItems() {
        // Runs the queue and reports only the outcome of the first track.items.delete result; no
        // list is ever emitted, so subscribers see just completion or an error.
        return Observable.create(new Observable.OnSubscribe<List<TrackedItemEntity>>() {
                    @Override
                    public void call(Subscriber<? super List<TrackedItemEntity>> subscriber) {
                        final List<OfflineRequestExecutor.Result> results = mTrackedItemOfflineRequestExecutor.executeRequests();

                        Throwable throwable = null;

                        for (final OfflineRequestExecutor.Result result : results) {
                            final Request request = result.getRequest();

                            // Matched by API method alone, with no check of request data; the
                            // first such result decides the outcome.
                            if ("track.items.delete".equals(request.getApiMethod())) {
                                throwable = result.getThrowable();
                                break;
                            }
                        }

                        if (throwable == null) {
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(throwable);
                        }
                    }
                })
                .compose(mTrackedItemTransformers.<TrackedItemEntity>trackedItemsTransformer());
    }

    /**
     * Writes the current device token and getPochtaIdToken value into the entity in place and
     * returns the same object, so the entity handed to mMerge already carries the tokens that
     * merge also receives.
     */
    private Func1<TrackedItemDetailEntity, TrackedItemDetailEntity> mAppendAccessToken = new Func1<TrackedItemDetailEntity, TrackedItemDetailEntity>() {
        @Override
        public TrackedItemDetailEntity call(TrackedItemDetailEntity trackedItemDetailEntity) {
            trackedItemDetailEntity.setDeviceToken(mAccountDiskStorage.getDeviceToken());
            trackedItemDetailEntity.setPochtaIdToken(mAccountDiskStorage.getPochtaIdToken());

            return trackedItemDetailEntity;
        }
    };

    /**
     * Per-item counterpart of mAppendAccessToken for list entities, applied to each element
     * between flatMap and toList.
     */
    private Func1<TrackedItemEntity, TrackedItemEntity> mAppendAccessToken2 = new Func1<TrackedItemEntity, TrackedItemEntity>() {
        @Override
        public TrackedItemEntity call(TrackedItemEntity trackedItemDetailEntity) {
            trackedItemDetailEntity.setDeviceToken(mAccountDiskStorage.getDeviceToken());
            trackedItemDetailEntity.setPochtaIdToken(mAccountDiskStorage.getPochtaIdToken());

            return trackedItemDetailEntity;
        }
    };
}
