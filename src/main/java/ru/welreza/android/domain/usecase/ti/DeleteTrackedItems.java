/*
 * Syncs a selection of barcodes with the repository and then reports the stored items that are not
 * marked deleted. setItems stores the barcodes, and createObservable chains the sync, a read of
 * the stored items, filtering and sorting, then passes the list to Callback.onItemsDeleted. Along
 * the way it removes shortcuts for the selected barcodes, registers geofences for the remaining
 * items and clears each selected barcode's tracking flag. Errors reach neither the callback nor
 * the caller, because they are replaced with an empty stream.
 */
package ru.welreza.android.domain.usecase.ti;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ru.welreza.android.domain.helper.ShortcutHelper;
import ru.welreza.android.domain.preferences.TrackingPreferences;
import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.repository.TrackedItemRepositoryKt;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.android.domain.usecase.share.ShortcutMapper;
import ru.welreza.entities.ti.TrackedItem;

public final class DeleteTrackedItems extends MobileApiUseCase<List<TrackedItem>, DeleteTrackedItems.Callback> {

    final private TrackedItemsRepository trackedItemsRepository;
    final private TrackedItemRepository trackedItemRepository;
    final private TrackingPreferences trackingPreferences;
    final private TrackedItemComparator trackedItemComparator;
    final private ShortcutHelper shortcutHelper;
    final private ShortcutMapper shortcutMapper;
    final private GeofencesUtils geofencesUtils;
    /**
     * Sorts the given list in place with trackedItemComparator and returns that same list; the
     * comparator field is read when apply runs, after the constructor has set it.
     */
    final private Function<List<TrackedItem>, List<TrackedItem>> sorter = new Function<List<TrackedItem>, List<TrackedItem>>() {
        @Override
        public List apply(List items) {
            Collections.sort(items, trackedItemComparator);
            return items;
        }
    };
    /**
     * Barcodes from setItems; must be set before createObservable, and is copied into new lists
     * wherever it is passed on.
     */
    private Collection<String> selectedItems;

    public DeleteTrackedItems(TrackedItemsRepository trackedItemsRepository, TrackedItemRepository trackedItemRepository,
            TrackingPreferences trackingPreferences, TrackedItemComparator trackedItemComparator,
            MobileApiUseCaseDeps deps, ShortcutHelper shortcutHelper, ShortcutMapper shortcutMapper,
            GeofencesUtils geofencesUtils) {
        super(deps);
        this.trackedItemsRepository = trackedItemsRepository;
        this.trackedItemRepository = trackedItemRepository;
        this.trackingPreferences = trackingPreferences;
        this.trackedItemComparator = trackedItemComparator;
        this.shortcutHelper = shortcutHelper;
        this.shortcutMapper = shortcutMapper;
        this.geofencesUtils = geofencesUtils;
    }

    /**
     * The raw Collection is assigned to a Collection<String> field, so callers must pass barcodes;
     * it returns this for chaining.
     */
    public MobileApiUseCase setItems(Collection items) {
        this.selectedItems = items;
        return this;
    }

    @Override
    protected Action getCompleteAction(final DeleteTrackedItems.Callback callback) {
        return new Action() {
            @Override
            public void run() {
                // Nothing
            }
        };
    }

    @Override
    protected Consumer getErrorConsumer(final DeleteTrackedItems.Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Nothing
            }
        };
    }

    @Override
    protected Consumer getNextConsumer(final DeleteTrackedItems.Callback callback) {
        return new Consumer<List<TrackedItem>>() {
            @Override
            public void accept(List items) {
                callback.onItemsDeleted(items);
            }
        };
    }

    /**
     * Removes shortcuts for every selected barcode, passing a copy of the selection.
     */
    private void updateShortcuts() {
        shortcutHelper.removeShortcuts(new ArrayList<>(selectedItems));
    }

    private void clearItemFlag(String barcode) {
        trackingPreferences.setTrackingState(barcode, false);
    }

    /**
     * Clears the tracking flag for each selected barcode through a separate subscription.
     */
    private void updatePreferences() {
        Observable.fromIterable(selectedItems)
                .doOnNext(this::clearItemFlag)
                .subscribe();
    }

    /**
     * toList waits for completion, so the sorted list, the shortcut removal and the geofence
     * registration all happen only after the stored items stream completes; items from every list
     * it emits are gathered into one list before filtering.
     */
    @Override
    public Observable createObservable() {
        // concat subscribes to the stored items stream only after the sync finishes; the sync part
        // drops its items and errors and emits one empty list, which adds nothing to the result.
        return Observable.concat(
                trackedItemsRepository.syncItems(new ArrayList<>(selectedItems))
                        .onErrorResumeNext(errorToEmpty())
                        .ignoreElements()
                        .toObservable()
                        .ofType(TrackedItem.class)
                        .toList()
                        .toObservable(),
                TrackedItemRepositoryKt.getTrackedItemsObservable(trackedItemRepository)
        ).doOnComplete(this::updateShortcuts)
                .flatMapIterable(it -> (List<TrackedItem>) it)
                .filter(trackedItem -> !trackedItem.getDeleted())
                .toList()
                .map(sorter)
                .toObservable()
                .doOnNext(geofencesUtils::registerGeofences)
                .doOnComplete(this::updatePreferences)
                .doOnError(getErrorConsumer())
                .onErrorResumeNext(errorToEmpty())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }


    /**
     * onItemsDeleted receives the sorted items that are not marked deleted; it is the only
     * callback, since completion and errors are ignored.
     */
    public interface Callback {

        void onItemsDeleted(List<TrackedItem> items);
    }
}
