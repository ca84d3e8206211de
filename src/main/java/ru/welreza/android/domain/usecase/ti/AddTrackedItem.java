/*
 * Processes one tracking number and reports the outcome through Callback. createObservable joins
 * device, stored-item and preference checks with the repository's markItemDelivered and deleteItem
 * streams into one reactive chain, and folds the values into a Result for onSuccess.
 * setTrackingNumber must be called first, because the number is read when the chain is built and
 * again while stored items are filtered. Each emitted Result also adds a shortcut for its item.
 * Errors are turned into callback calls.
 */
package ru.welreza.android.domain.usecase.ti;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.Collections;
import java.util.List;

import ru.welreza.android.domain.helper.ShortcutHelper;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.repository.TrackedItemRepositoryKt;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.android.domain.usecase.share.ShortcutMapper;
import ru.welreza.entities.ti.OperationStatus;
import ru.welreza.entities.ti.TrackedItem;
import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.entities.ti.TrackedItemHistory;
import ru.welreza.mobileapp.network.api.MobileApiException;

public final class AddTrackedItem extends MobileApiUseCase<AddTrackedItem.Result, AddTrackedItem.Callback> {

    /**
     * Item counts for which hasAllowedSize returns true; the stored list's size must equal one of
     * them exactly, so 2 items pass and 3 fail.
     */
    final public static int[] VALID_COUNTS = new int[]{0, 2, 9};

    final private TrackedItemsRepository trackedItemsRepository;
    final private TrackedItemRepository trackedItemRepository;
    final private UserDeviceCache userDeviceCache;
    final private NotificationPreferences notificationPreferences;
    final private UserExperiencePreferences userExperiencePreferences;
    final private ShortcutHelper shortcutHelper;
    final private ShortcutMapper shortcutMapper;
    final private GeofencesUtils geofencesUtils;
    /**
     * Set by setTrackingNumber and read when createObservable builds the chain; it stays null
     * until then.
     */
    private String trackingNumber;

    public AddTrackedItem(TrackedItemsRepository trackedItemsRepository, TrackedItemRepository trackedItemRepository,
            UserDeviceCache userDeviceCache, NotificationPreferences notificationPreferences,
            UserExperiencePreferences userExperiencePreferences,
            MobileApiUseCaseDeps deps, ShortcutHelper shortcutHelper, ShortcutMapper shortcutMapper,
            GeofencesUtils geofencesUtils) {
        super(deps);
        this.trackedItemsRepository = trackedItemsRepository;
        this.trackedItemRepository = trackedItemRepository;
        this.userDeviceCache = userDeviceCache;
        this.notificationPreferences = notificationPreferences;
        this.userExperiencePreferences = userExperiencePreferences;
        this.shortcutHelper = shortcutHelper;
        this.shortcutMapper = shortcutMapper;
        this.geofencesUtils = geofencesUtils;
    }

    /**
     * Must run before createObservable; it returns this so the call can be chained straight into
     * execution.
     */
    public MobileApiUseCase setTrackingNumber(String barcode) {
        this.trackingNumber = barcode;
        return this;
    }

    @Override
    protected Action getCompleteAction(AddTrackedItem.Callback callback) {
        return new Action() {
            @Override
            public void run() {
                callback.onDone();
            }
        };
    }

    /**
     * Only MobileApiException codes 1006 and 1009 get their own callback; any other exception or
     * code falls through, and onDone is called after every error either way.
     */
    @Override
    protected Consumer getErrorConsumer(final AddTrackedItem.Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (throwable instanceof MobileApiException) {
                    MobileApiException e = (MobileApiException) throwable;
                    switch (e.getCode()) {
                        case 1006:
                            callback.onMessageError(e.getDesc());
                            break;
                        case 1009:
                            callback.onRejected();
                            break;
                    }
                }
                callback.onDone();
            }
        };
    }

    @Override
    protected Consumer getNextConsumer(final AddTrackedItem.Callback callback) {
        return new Consumer<Result>() {
            @Override
            public void accept(Result result) {
                callback.onSuccess(result);
            }
        };
    }

    /**
     * Runs for each emitted Result; shortcutMapper.map takes a TrackedItem, so the detail is
     * passed as one and a shortcut is added for it.
     */
    private void updateShortcut(Result result) {
        ShortcutHelper.Info info = shortcutMapper.map(result.detail);
        shortcutHelper.addShortcut(info);
    }

    @Override
    public Observable createObservable() {
        // Emits a single Boolean that is true only when the user device stream emits nothing,
        // validateNewItems passes and the tabs hint has not been shown; first(false) turns an
        // empty zip into false.
        Observable<Boolean> canAdd = Observable.zip(
                userDeviceCache.getUserDevices().isEmpty().toObservable(),
                TrackedItemRepositoryKt.getTrackedItemsObservable(trackedItemRepository).first(Collections.emptyList()).toObservable()
                        .flatMap(this::validateNewItems),
                Observable.just(userExperiencePreferences.isTabsHintShown()),
                onlyFirstTrue).first(false).toObservable();

        // markItemDelivered supplies the detail for the result, and when it completes the
        // geofences are registered again from the stored item list.
        final Observable<TrackedItemDetail> isDelivered = trackedItemsRepository.markItemDelivered(trackingNumber)
                .doOnComplete(this::updateGeofences).doOnError(getErrorConsumer());
        // True when deleteItem for the number completes without emitting an item.
        final Observable<Boolean> isNotTracked = trackedItemsRepository.deleteItem(trackingNumber).isEmpty().toObservable();
        // combineLatest waits until all three sources have emitted, so if the delivered stream
        // emits nothing no Result is produced; each later detail yields a new Result with the
        // latest two flags.
        return Observable.combineLatest(canAdd, isNotTracked, isDelivered, (canAddRaw, notTrackedRaw, detail) -> {
            boolean canAddResult = (boolean) canAddRaw;
            boolean notTracked = (boolean) notTrackedRaw;
            return new InternalResult(canAddResult, notTracked, (TrackedItemDetail) detail);
        }).flatMap(this::buildResult)
            .doOnNext(this::updateShortcut).onErrorResumeNext(errorToObservable())
            .subscribeOn(getSubscribeScheduler()).observeOn(getObserveScheduler());
    }

    /**
     * Fed by buildResult as sound enabled, notifications enabled and arrived; true only when both
     * settings are off and the item has arrived, so false, false, true gives true.
     */
    private final Function3<Boolean, Boolean, Boolean, Boolean> notOwnedAndArrived =
            (notOwned, isDelivered, isArrivedLocal) -> !notOwned && !isDelivered && isArrivedLocal;

    /**
     * equals is called on the stored barcode, so a null tracking number never matches instead of
     * throwing.
     */
    private boolean hasTrackingNumber(TrackedItem item) {
        return item.getBarcode().equals(trackingNumber);
    }

    private final BiFunction<Boolean, Boolean, Boolean> bothTrue = (checkItemsEmpty, validSize) -> checkItemsEmpty && validSize;

    private final Function<List<TrackedItem>, Boolean> hasAllowedSize = trackedItems -> {
        int trackedItemsSize = trackedItems.size();
        for (int validCount: VALID_COUNTS) {
            if (trackedItemsSize == validCount) {
                return true;
            }
        }
        return false;
    };

    /**
     * Emits true only when no stored item has the tracking number and the list size is allowed; an
     * empty list passes both checks and gives true.
     */
    private ObservableSource<Boolean> validateNewItems(List<TrackedItem> items) {
        return Observable.zip(
                Observable.fromIterable(items).filter(this::hasTrackingNumber).isEmpty().toObservable(),
                Observable.just(items).map(hasAllowedSize),
                bothTrue
        );
    }

    /**
     * Takes, in order, the device-stream-empty flag, the validateNewItems result and the tabs-hint
     * flag; true, true, false gives true, and a shown hint always gives false.
     */
    private final Function3<Boolean, Boolean, Boolean, Boolean> onlyFirstTrue = (checkItemsEmpty, validSize, showTabs) -> checkItemsEmpty && validSize && !showTabs;

    /**
     * Starts its own subscription to the tracked items stream and keeps no Disposable, so it runs
     * apart from the use case's chain and registers geofences for every list emitted.
     */
    private void updateGeofences() {
        TrackedItemRepositoryKt.getTrackedItemsObservable(trackedItemRepository)
                .doOnNext(geofencesUtils::registerGeofences)
                .subscribe();
    }

    /**
     * Combines the two notification settings with arrivedFilter into isPending, which falls back
     * to false if that step fails; isNewlyAdded takes canAdd, and isNotified is the inverse of
     * isNotTracked.
     */
    private Observable<Result> buildResult(InternalResult result) {
        return Observable.combineLatest(
                Observable.just(notificationPreferences.isSoundEnabled()),
                Observable.just(notificationPreferences.isNotificationEnabled()),
                Observable.just(result.detail).map(arrivedFilter),
                notOwnedAndArrived
        )
                .onErrorResumeNext(Observable.just(false))
                .map(isPending -> new Result(result.canAdd, result.detail, isPending, arrivedFilter.apply(result.detail), !result.isNotTracked));
    }

    /**
     * True when the detail's last history status is ARRIVED, ARRIVED_IN_PARCELS_CENTER or
     * DELIVERED_TO_PO; a null detail or a missing history item gives false.
     */
    private final Function<TrackedItemDetail, Boolean> arrivedFilter = (trackedItem) -> {
        if (trackedItem != null) {
            TrackedItemHistory history = trackedItem.getLastHistoryItem();
            if (history != null) {
                OperationStatus itemStatus = history.getOperationStatus();
                return (OperationStatus.ARRIVED.equals(itemStatus)
                        || OperationStatus.ARRIVED_IN_PARCELS_CENTER.equals(itemStatus)
                        || OperationStatus.DELIVERED_TO_PO.equals(itemStatus));
            }
        }
        return false;
    };

    /**
     * onDone follows both normal completion and every error, while onSuccess receives each Result.
     */
    public interface Callback {

        void onDone();

        void onRejected();

        void onMessageError(String message);

        void onSuccess(Result result);
    }

    public static final class Result {

        public final TrackedItemDetail detail;
        public final boolean isNewlyAdded;
        public final boolean isPending;
        public final boolean isArrived;
        public final boolean isNotified;

        public Result(boolean isNewlyAdded, TrackedItemDetail detail, boolean isPending, boolean isArrived, boolean isNotified) {
            this.detail = detail;
            this.isNewlyAdded = isNewlyAdded;
            this.isPending = isPending;
            this.isArrived = isArrived;
            this.isNotified = isNotified;
        }
    }

    /**
     * Carries the three combined values from createObservable into buildResult.
     */
    private final static class InternalResult {

        final TrackedItemDetail detail;
        final boolean isNotTracked;
        final boolean canAdd;

        private InternalResult(boolean canAdd, boolean isNotTracked, TrackedItemDetail detail) {
            this.isNotTracked = isNotTracked;
            this.detail = detail;
            this.canAdd = canAdd;
        }
    }
}
