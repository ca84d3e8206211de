/*
 * Deprecated contract for tracked items keyed by barcode. It covers listing, syncing, reading,
 * creating, updating, archiving, deleting, refreshing and exporting, plus changes to
 * notifications, delivery state and subscription. Single-item changes emit a TrackedItemDetail,
 * while list, sync, create, refresh and export use raw Observable or Single types.
 */
package ru.welreza.android.domain.repository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.Collection;
import java.util.List;

import ru.welreza.android.domain.usecase.ti.UpdateTrackedItemArgs;
import ru.welreza.entities.ti.TrackedItemDetail;

@Deprecated
public interface TrackedItemsRepository {

    Observable getAllItems();

    Observable syncItems(List items);

    Observable<TrackedItemDetail> getItem(String barcode);

    Observable<TrackedItemDetail> deleteItem(String barcode);

    Observable<TrackedItemDetail> setItemArchived(String barcode, boolean isArchived);

    Observable<TrackedItemDetail> updateItem(UpdateTrackedItemArgs item);

    /**
     * Creates an item with a sort weight, a raw collection for personal grouping and a flag that
     * forces it into the archive.
     */
    Observable createItem(String barcode,
                          int sortOrderWeight,
                          Collection personalGroup,
                          boolean forcedArchiveItem);

    Single exportItemsTo(String barcode, File exportDir);

    Observable<TrackedItemDetail> setItemNotificationsEnabled(String barcode, boolean enabled);

    Observable<TrackedItemDetail> markItemDelivered(String barcode);

    Observable<TrackedItemDetail> unsubscribeItem(String barcode);

    Observable refreshItem(String barcode);
}
