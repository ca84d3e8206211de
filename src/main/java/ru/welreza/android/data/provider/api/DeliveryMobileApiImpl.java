/*
 * Wraps delivery-related network calls as RxJava Observables: each public method returns an
 * Observable.create whose lambda calls a private helper, and that helper sends a request built by
 * deliveryRequestFactory through BaseApi's execute methods and forwards onNext, onError and
 * onComplete to the emitter. Because the request starts inside the create lambda, nothing is sent
 * until subscription, and each new subscriber sends it again. Tracked-item lookups parse the JSON
 * into a TrackedItemEntity, merge it with the stored copy and then apply the detail transformer.
 * The status lookup instead passes the raw body through and writes it to deliveryCache first,
 * while the phone calls pass the body through as a String.
 */
package ru.welreza.android.data.provider.api;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Function;

import javax.inject.Singleton;

import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.DeliveryRequestFactory;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.provider.base.TrackedItemTransformers;
import ru.welreza.android.data.storage.impl.AccountDiskStorage;
import ru.welreza.android.data.storage.impl.TrackedItemMergeHelper;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.provider.cache.DeliveryCache;
import ru.welreza.android.logger.Logger;
import ru.welreza.entities.sms.SmsHashVersion;
import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.entities.ti.TrackedItemEntity;
import ru.welreza.storage.TrackedItemDataStorage;

@Singleton
public class DeliveryMobileApiImpl extends BaseApi implements DeliveryMobileApi {
    private static final String TAG = DeliveryMobileApiImpl.class.getSimpleName();
    /**
     * Parses one response body; the cast means a mapper result of another type makes map fail, so
     * the error reaches the subscriber through onError.
     */
    private final Function<String, TrackedItemEntity> itemFetchFunction = new Function<String, TrackedItemEntity>() {
        @Override
        public TrackedItemEntity apply(String jsonStr) {
            return (TrackedItemEntity) jsonMapper.parse(jsonStr);
        }
    };
    /**
     * Runs on whichever thread emits the fetched item and blocks it until storage yields its first
     * value, looked up by the fetched item's name and the device and access tokens read at that
     * moment.
     */
    private final Function<TrackedItemEntity, TrackedItemEntity> itemMergeFunction = new Function<TrackedItemEntity, TrackedItemEntity>() {
        @Override
        public TrackedItemEntity apply(TrackedItemEntity tiFetched) {
            // An empty item stands in when nothing is stored yet
            TrackedItemEntity tiInStorage = (TrackedItemEntity) trackedItemDataStorage.getTrackedItems(
                    tiFetched.getName(), accountDiskStorage.getDeviceToken(), accountDiskStorage.getAccessToken()
            ).blockingFirst(new TrackedItemEntity());
            // The fetched item is the first argument and the stored one the second, so the helper
            // decides which fields win.
            return trackedItemMergeHelper.mergeWithCached(tiFetched, tiInStorage);
        }
    };
    private final DeliveryRequestFactory deliveryRequestFactory;
    private final JsonMapper jsonMapper;
    private final TrackedItemTransformers trackedItemTransformers;
    private final TrackedItemDataStorage trackedItemDataStorage;
    private final TrackedItemMergeHelper trackedItemMergeHelper;
    private final DeliveryCache deliveryCache;
    private final AccountDiskStorage accountDiskStorage;

    /**
     * The executor goes to BaseApi, which runs the requests; every other dependency is kept for
     * this class's own helpers.
     */
    public DeliveryMobileApiImpl(MobileApiRequestExecutor executor, DeliveryRequestFactory deliveryRequestFactory,
                                 JsonMapper jsonMapper, TrackedItemTransformers trackedItemTransformers,
                                 TrackedItemDataStorage trackedItemDataStorage, TrackedItemMergeHelper trackedItemMergeHelper,
                                 DeliveryCache deliveryCache, AccountDiskStorage accountDiskStorage) {
        super(executor);

        this.deliveryRequestFactory = deliveryRequestFactory;
        this.jsonMapper = jsonMapper;
        this.trackedItemTransformers = trackedItemTransformers;
        this.trackedItemDataStorage = trackedItemDataStorage;
        this.trackedItemMergeHelper = trackedItemMergeHelper;
        this.deliveryCache = deliveryCache;
        this.accountDiskStorage = accountDiskStorage;
    }

    @Override
    public Observable<String> sendSmsCode(final String phone, final SmsHashVersion smsHashVersion) {
        // The phone and hash version go unchanged into the confirmation-code request; the emitted
        // value is the response body as a String.
        return Observable.create(emitter -> sendPhoneConfirmationRequest(phone, smsHashVersion, emitter));
    }

    @Override
    public Observable<TrackedItemDetail> getDeliveryInfo(String barcode, String firstName,
                                                         String lastName, String email) {
        // The courier lookup takes the barcode plus the recipient's first name, last name and
        // email.
        Observable<TrackedItemEntity> observable =
                Observable.create(emitter -> requestTrackedItemsByDetails(barcode, firstName, lastName,
                        email, emitter));
        // Merging comes before the detail transformer, so the detail is built from fetched data
        // combined with what storage already holds.
        return observable
                .map(itemMergeFunction)
                .compose(trackedItemTransformers.getDetailTransformer());
    }

    @Override
    public Observable<String> getDeliveryStatus(final String barcode) {
        Observable<String> observable =
                Observable.create(emitter -> requestTrackedItem(barcode, emitter));
        // doOnNext writes each body to the cache before the subscriber sees it, so a value that
        // reaches the caller has already been passed to deliveryCache.
        return observable
                .doOnNext(responseBody ->
                        saveTrackedItemToCache(barcode, responseBody)
                );
    }

    @Override
    public Observable<String> confirmDelivery(String phone, String code) {
        // The phone and code are sent as given; the result is the response body cast to String.
        return Observable.create(emitter -> confirmPhoneRequest(phone, code, emitter));
    }

    @Override
    public Observable<TrackedItemDetail> requestDelivery(String barcode, String postalCode) {
        Observable<TrackedItemEntity> observable =
                Observable.create(emitter -> requestTrackedItemsByPair(barcode, postalCode, emitter));
        // Same merge-then-transform chain as getDeliveryInfo, but the item is found by barcode and
        // postal code.
        return observable
                .map(itemMergeFunction)
                .compose(trackedItemTransformers.getDetailTransformer());
    }

    private void confirmPhoneRequest(final String phone, String code, final ObservableEmitter<String> emitter) {
        Logger.info(TAG, () -> "Confirm phone network request");
        try {
            // cast turns a non-String body into a ClassCastException delivered through onError
            // instead of a wrong-typed value.
            executeResponseObservable(deliveryRequestFactory.createPhoneConfirmRequest(phone, code))
                    .cast(String.class)
                    .subscribe(emitter::onNext, emitter::onError, emitter::onComplete);
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    /**
     * sendSmsCode passes its phone number in as accountId.
     */
    private void sendPhoneConfirmationRequest(String accountId, SmsHashVersion smsHashVersion,
                                              final ObservableEmitter<String> emitter) {
        Logger.info(TAG, () -> "Send phone confirmation code network request");
        try {
            executeResponseObservable(deliveryRequestFactory.createPhoneConfirmationRequest(accountId, smsHashVersion))
                    .cast(String.class)
                    .subscribe(emitter::onNext, emitter::onError, emitter::onComplete);
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    private void requestTrackedItemsByDetails(String barcode, String firstName, String lastName, String email,
                                              final ObservableEmitter<TrackedItemEntity> emitter) {
        try {
            // Uses executeObservable rather than executeResponseObservable, and each body is
            // parsed by itemFetchFunction before it reaches the emitter.
            executeObservable(deliveryRequestFactory.createCourierRequest(barcode, firstName, lastName, email))
                    .map(itemFetchFunction)
                    .subscribe(emitter::onNext, emitter::onError, emitter::onComplete);
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    private void requestTrackedItemsByPair(String barcode, String postalCode,
                                           final ObservableEmitter<TrackedItemEntity> emitter) {
        try {
            // Same parse-and-forward path as the courier lookup, built with createPochtomatRequest
            // from the barcode and postal code.
            executeObservable(deliveryRequestFactory.createPochtomatRequest(barcode, postalCode))
                    .map(itemFetchFunction)
                    .subscribe(emitter::onNext, emitter::onError, emitter::onComplete);
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    /**
     * Writes the raw body to deliveryCache under the barcode, on the calling thread.
     */
    private void saveTrackedItemToCache(String barcode, String deliveryJson) {
        // The values from the returned Observable are discarded; subscribing only makes the write
        // run.
        deliveryCache.getDeliveries(barcode, deliveryJson).subscribe();
    }

    private void requestTrackedItem(String barcode, final ObservableEmitter<String> emitter) {
        try {
            // The body is forwarded without parsing, so getDeliveryStatus receives the raw string
            // it caches.
            executeObservable(deliveryRequestFactory.createUserAgreementRequest(barcode))
                    .subscribe(emitter::onNext, emitter::onError, emitter::onComplete);
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }
}
