/*
 * Keeps tracked items (parcels keyed by barcode) in a BambooStorage database and scopes every
 * token-aware query to one device token and pochta id token, using "is null" when a token is
 * empty. Reads build a SQL where clause and its argument array side by side, so placeholders and
 * arguments must stay in the same order. Deletion is mostly soft: items get the DELETED sync
 * status, and the status column is matched by substring with LIKE. merge and mergeAll fold
 * incoming items into stored rows, keeping local unsynced edits. Public methods lock on this
 * instance, so read-modify-write sequences such as createOrUpdate run as one unit.
 */
package ru.welreza.android.data.storage.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pushtorefresh.bamboostorage.BambooStorage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import ru.welreza.android.data.entity.ti.TrackedItemDetailEntity;
import ru.welreza.android.data.entity.ti.TrackedItemEntity;
import ru.welreza.android.data.storage.TrackedItemDiskStorage;
import ru.welreza.android.utils.Loggi;

/**
 * Every public method takes the monitor of this instance; the lock is reentrant, so methods such
 * as createOrUpdate and mergeAll can call the other locked methods while holding it.
 */
public class TrackedItemDiskStorageImpl implements TrackedItemDiskStorage {

    private static final String LOG_TAG = Loggi.classNameAsTag(TrackedItemDiskStorageImpl.class);

    @NonNull
    private final BambooStorage mBambooStorage;

    @Inject
    public TrackedItemDiskStorageImpl(@NonNull BambooStorage bambooStorage) {
        mBambooStorage = bambooStorage;
    }

    @Override
    @NonNull
    public List<TrackedItemEntity> getAll(boolean includeDeleted) {
        Loggi.d(LOG_TAG, "Get all. includeDeleted = " + includeDeleted);
        // The status column is matched with NOT LIKE "%DELETED%", so a row counts as deleted
        // whenever that text appears anywhere in its stored statuses.
        synchronized (this) {
            if (includeDeleted) {
                return mBambooStorage.getAsList(TrackedItemEntity.class);
            } else {
                return mBambooStorage.getAsList(TrackedItemEntity.class,
                        "sync_statuses" + " NOT LIKE ?",
                                new String[] { "%" + TrackedItemSyncStatuses.DELETED + "%" });
            }
        }
    }

    @Override
    @NonNull
    public List<TrackedItemEntity> getAll(boolean includeDeleted,
                                          @Nullable String deviceToken,
                                          @Nullable String pochtaIdToken) {
        Loggi.d(LOG_TAG, "Get all. includeDeleted = " + includeDeleted +
                ", hasDeviceToken = " + !TextUtils.isEmpty(deviceToken) +
                ", hasPochtaIdToken = " + !TextUtils.isEmpty(pochtaIdToken));

        synchronized (this) {
            // Each optional filter ends with " AND " and the pochta id token clause comes last
            // without one, so the clause is valid whichever filters are added. With includeDeleted
            // false, device token "abc" and no pochta id token, the clause is "sync_statuses NOT
            // LIKE ? AND device_token is null"-style text giving "sync_statuses NOT LIKE ? AND
            // device_token = ? AND pochta_id_token is null" with arguments ["%DELETED%", "abc"].
            StringBuilder where = new StringBuilder();
            List<String> whereArgs = new ArrayList<>();

            if (!includeDeleted) {
                where.append("sync_statuses").append(" NOT LIKE ? AND ");
                whereArgs.add("%" + TrackedItemSyncStatuses.DELETED + "%");
            }

            // TextUtils.isEmpty treats null and "" alike, so an empty token selects only rows
            // whose token column is null. It does not widen the query to all tokens.
            if (TextUtils.isEmpty(deviceToken)) {
                where.append("device_token").append(" is null AND ");
            } else {
                where.append("device_token").append(" = ? AND ");
                whereArgs.add(deviceToken);
            }

            if (TextUtils.isEmpty(pochtaIdToken)) {
                where.append("pochta_id_token").append(" is null");
            } else {
                where.append("pochta_id_token").append(" = ?");
                whereArgs.add(pochtaIdToken);
            }

            return mBambooStorage.getAsList(TrackedItemEntity.class,
                    where.toString(), whereArgs.toArray(new String[whereArgs.size()]));
        }
    }

    @Override
    @Nullable
    public TrackedItemDetailEntity getByBarcode(@NonNull String barcode, boolean includeDeleted,
                                                @Nullable String deviceToken,
                                                @Nullable String pochtaIdToken) {
        Loggi.d(LOG_TAG, "Get by barcode. barcode = " + barcode + ", includeDeleted = " + includeDeleted +
                ", hasDeviceToken = " + !TextUtils.isEmpty(deviceToken) +
                ", hasPochtaIdToken = " + !TextUtils.isEmpty(pochtaIdToken));

        synchronized (this) {
            StringBuilder where = new StringBuilder();
            List<String> whereArgs = new ArrayList<>();

            where.append("barcode").append(" = ? AND ");
            whereArgs.add(barcode);

            if (!includeDeleted) {
                where.append("sync_statuses").append(" NOT LIKE ? AND ");
                whereArgs.add("%" + TrackedItemSyncStatuses.DELETED + "%");
            }

            if (TextUtils.isEmpty(deviceToken)) {
                where.append("device_token").append(" is null AND ");
            } else {
                where.append("device_token").append(" = ? AND ");
                whereArgs.add(deviceToken);
            }

            if (TextUtils.isEmpty(pochtaIdToken)) {
                where.append("pochta_id_token").append(" is null");
            } else {
                where.append("pochta_id_token").append(" = ?");
                whereArgs.add(pochtaIdToken);
            }

            Loggi.d(LOG_TAG, "Where condition: " + where);

            // Returns the first matching row, or null when none match. createOrUpdate and merge
            // rely on that null to decide whether to insert.
            return mBambooStorage.getFirst(TrackedItemDetailEntity.class, where.toString(),
                    whereArgs.toArray(new String[whereArgs.size()]), null);
        }
    }

    @Override
    @NonNull
    public List<TrackedItemEntity> getByBarcodes(@NonNull Collection<String> barcodes, boolean includeDeleted,
                                                 @Nullable String deviceToken,
                                                 @Nullable String pochtaIdToken) {
        Loggi.d(LOG_TAG, "Get by barcodes. barcodes = " + barcodes + ", includeDeleted = " + includeDeleted);

        // An empty collection would produce "( )", which is invalid SQL, so the method returns
        // early with a new empty list.
        if (barcodes.isEmpty()) {
            return new ArrayList<>();
        }

        synchronized (this) {
            StringBuilder where = new StringBuilder();
            List<String> whereArgs = new ArrayList<>();

            final int size = barcodes.size();

            // Group the barcode alternatives so the filters below apply to all of them
            where.append("( ");

            // Builds one "barcode = ?" per element joined by OR. For two barcodes this gives "(
            // barcode = ? OR barcode = ? )", and the loop count must equal the number of barcode
            // arguments added below.
            for (int i = 0; i < size; i++) {
                where.append("barcode");
                where.append(" = ?");

                if (i != size - 1) {
                    where.append(" OR ");
                }
            }

            where.append(" )");

            // The barcodes are added before any filter arguments because their placeholders come
            // first in the clause. The collection's iteration order supplies the values.
            whereArgs.addAll(barcodes);

            if (!includeDeleted) {
                where.append(" AND ").append("sync_statuses").append(" NOT LIKE ?");
                whereArgs.add("%" + TrackedItemSyncStatuses.DELETED + "%");
            }

            if (TextUtils.isEmpty(deviceToken)) {
                where.append(" AND ").append("device_token").append(" is null");
            } else {
                where.append(" AND ").append("device_token").append(" = ?");
                whereArgs.add(deviceToken);
            }

            if (TextUtils.isEmpty(pochtaIdToken)) {
                where.append(" AND ").append("pochta_id_token").append(" is null");
            } else {
                where.append(" AND ").append("pochta_id_token").append(" = ?");
                whereArgs.add(pochtaIdToken);
            }

            Loggi.d(LOG_TAG, "Where condition: " + where);

            return mBambooStorage.getAsList(TrackedItemEntity.class,
                    where.toString(), whereArgs.toArray(new String[whereArgs.size()]));
        }
    }

    @Override
    @NonNull
    public List<TrackedItemEntity> getUnsynced() {
        synchronized (this) {
            // Selects every row whose statuses do not contain the text SYNCED, which includes rows
            // marked DELETED.
            return mBambooStorage.getAsList(TrackedItemEntity.class,
                    "sync_statuses" + " NOT LIKE ?",
                    new String[] {"%" + TrackedItemSyncStatuses.SYNCED + "%"}, null);
        }
    }

    @NonNull
    @Override
    public TrackedItemDetailEntity addOrUpdate(@NonNull TrackedItemDetailEntity trackedItemEntity) {
        Loggi.d(LOG_TAG, "Add or update: tracked item = " + trackedItemEntity);

        synchronized (this) {
            // The same instance passed in is returned after the write; no copy is made here.
            mBambooStorage.addOrUpdate(trackedItemEntity);

            return trackedItemEntity;
        }
    }

    @NonNull
    @Override
    public TrackedItemDetailEntity createOrUpdate(@NonNull String barcode,
                                                  @Nullable String itemName,
                                                  @Nullable String deviceToken,
                                                  @Nullable String pochtaIdToken) {
        Loggi.d(LOG_TAG, "Create or update: barcode = " + barcode + ", itemName = " + itemName);

        synchronized (this) {
            // The lookup includes deleted rows, so an item previously marked DELETED is reused
            // rather than duplicated. Its statuses are not cleared of DELETED here.
            TrackedItemDetailEntity trackedItem = getByBarcode(barcode, true, deviceToken, pochtaIdToken);

            // A barcode not yet stored for these tokens becomes a NEW item carrying both tokens.
            if (trackedItem == null) {
                trackedItem = new TrackedItemDetailEntity();
                trackedItem.setBarcode(barcode);
                trackedItem.setItemName(itemName);
                trackedItem.setDeviceToken(deviceToken);
                trackedItem.setPochtaIdToken(pochtaIdToken);
                trackedItem.setSyncStatus(TrackedItemSyncStatuses.NEW);
            } else {
                trackedItem.setItemName(itemName);

                // An item still NEW has never been synced, so it keeps NEW and the rename travels
                // with its creation. Otherwise NAME_UPDATED is set so mergeTrackedItems later
                // prefers the local name over incoming data.
                if (!trackedItem.getSyncStatus().contains(TrackedItemSyncStatuses.NEW)) {
                    trackedItem.setSyncStatus(TrackedItemSyncStatuses.NAME_UPDATED);
                }
            }

            return addOrUpdate(trackedItem);
        }
    }

    @Override
    public void markAsDeleteByRpoIds(@NonNull Collection<String> barcodes,
                                     @Nullable String deviceToken,
                                     @Nullable String pochtaIdToken) {
        Loggi.d(LOG_TAG, "Mark as deleted: barcodes = " + barcodes);

        synchronized (this) {
            // Items are only marked DELETED, not removed. Rows already deleted are fetched too,
            // and every fetched row is written back.
            List<TrackedItemEntity> entities = getByBarcodes(barcodes, true, deviceToken, pochtaIdToken);

            for (TrackedItemEntity entity : entities) {
                entity.setSyncStatus(TrackedItemSyncStatuses.DELETED);
            }

            mBambooStorage.addOrUpdateAll(entities);
        }
    }

    @Override
    public int delete(@NonNull TrackedItemEntity trackedItem) {
        Loggi.d(LOG_TAG, "Delete tracked item: barcode = " + trackedItem.getBarcode());

        synchronized (this) {
            // Returns the count reported by BambooStorage.remove for this entity.
            return mBambooStorage.remove(trackedItem);
        }
    }

    @Override
    public int deleteAll(@NonNull Collection<String> trackedItemIds) {
        Loggi.d(LOG_TAG, "Delete all: tracked item ids = " + trackedItemIds);

        synchronized (this) {
            // The check for an empty collection comes before the clause is built, because no OR
            // terms would leave an empty where clause.
            if (trackedItemIds.isEmpty()) {
                return 0;
            }

            StringBuilder where = new StringBuilder();

            final int size = trackedItemIds.size();

            // Builds "_id = ? OR _id = ?" and so on; each id is passed in the collection's own
            // order.
            for (int i = 0; i < size; i++) {
                where.append("_id");
                where.append(" = ?");

                if (i != size - 1) {
                    where.append(" OR ");
                }
            }

            Loggi.d(LOG_TAG, "Where condition: " + where);

            return mBambooStorage.remove(TrackedItemEntity.class, where.toString(),
                    trackedItemIds.toArray(new String[trackedItemIds.size()]));
        }
    }

    @Override
    public int deleteAll(@NonNull Collection<String> barcodes,
                         @Nullable String deviceToken,
                         @Nullable String pochtaIdToken) {
        Loggi.d(LOG_TAG, "Delete all: barcodes = " + barcodes);

        synchronized (this) {
            if (barcodes.isEmpty()) {
                return 0;
            }

            StringBuilder where = new StringBuilder();
            List<String> whereArgs = new ArrayList<>();

            final int size = barcodes.size();

            where.append("( ");

            // The closing parenthesis and " AND " are added on the last pass, so one barcode gives
            // "( barcode = ? ) AND sync_statuses NOT LIKE ?". This requires a non-empty
            // collection, which the check above ensures.
            for (int i = 0; i < size; i++) {
                where.append("barcode");
                where.append(" = ?");

                if (i != size - 1) {
                    where.append(" OR ");
                } else {
                    where.append(" ) AND ");
                }
            }

            where.append("sync_statuses").append(" NOT LIKE ?");
            whereArgs.addAll(barcodes);
            // Rows whose statuses contain NEW are excluded, so local items not yet synced are
            // never hard-deleted by this method. mergeAll depends on this to keep them.
            whereArgs.add("%" + TrackedItemSyncStatuses.NEW + "%");

            if (TextUtils.isEmpty(deviceToken)) {
                where.append(" AND ").append("device_token").append(" is null");
            } else {
                where.append(" AND ").append("device_token").append(" = ?");
                whereArgs.add(deviceToken);
            }

            if (TextUtils.isEmpty(pochtaIdToken)) {
                where.append(" AND ").append("pochta_id_token").append(" is null");
            } else {
                where.append(" AND ").append("pochta_id_token").append(" = ?");
                whereArgs.add(pochtaIdToken);
            }

            Loggi.d(LOG_TAG, "Where condition: " + where);

            return mBambooStorage.remove(TrackedItemEntity.class, where.toString(),
                    whereArgs.toArray(new String[whereArgs.size()]));
        }
    }

    /**
     * Merge new tracked item with existing one from the cache
     * in case if it exists
     *
     * @param trackedItemEntity new tracked item to be merged
     * @param deviceToken device token
     * @param pochtaIdToken pochta id token
     * @return merged tracked item
     */
    @Override
    @NonNull
    public TrackedItemDetailEntity merge(@NonNull TrackedItemDetailEntity trackedItemEntity,
                                         @Nullable String deviceToken,
                                         @Nullable String pochtaIdToken) {
        Loggi.d(LOG_TAG, "Merge: " + trackedItemEntity);

        synchronized (this) {
            TrackedItemDetailEntity trackedItemFromCache =
                    getByBarcode(trackedItemEntity.getBarcode(), true, deviceToken, pochtaIdToken);

            TrackedItemDetailEntity mergedTrackedItem;

            // With a stored row for the barcode (deleted rows included), the incoming item takes
            // over the stored statuses, internal id and any pending local edits. Without one, the
            // incoming item is written as is.
            if (trackedItemFromCache != null) {
                mergedTrackedItem = mergeTrackedItems(trackedItemEntity, trackedItemFromCache);
            } else {
                mergedTrackedItem = trackedItemEntity;
            }

            mBambooStorage.addOrUpdate(mergedTrackedItem);

            return mergedTrackedItem;
        }
    }

    @Override
    @NonNull
    public List<TrackedItemEntity> mergeAll(@NonNull List<TrackedItemEntity> trackedItems,
                                            @Nullable String deviceToken,
                                            @Nullable String pochtaIdToken) {
        Loggi.d(LOG_TAG, "Merge all: " + trackedItems);

        synchronized (this) {
            // Incoming items are keyed by barcode; for duplicate barcodes the later item in the
            // list replaces the earlier one.
            Map<String, TrackedItemEntity> groupedByRpoId = new HashMap<>();

            for (int i = 0; i < trackedItems.size(); i++) {
                TrackedItemEntity trackedItemEntity = trackedItems.get(i);
                groupedByRpoId.put(trackedItemEntity.getBarcode(), trackedItemEntity);
            }

            List<TrackedItemEntity> trackedItemsFromCache = getAll(true, deviceToken, pochtaIdToken);
            Map<String, TrackedItemEntity> groupedByRpoIdFromCache = new HashMap<>();

            for (int i = 0; i < trackedItemsFromCache.size(); i++) {
                TrackedItemEntity trackedItemEntity = trackedItemsFromCache.get(i);

                // A stored row marked DELETED drops the incoming item with that barcode, so a
                // server copy cannot bring back something deleted locally. The deleted row is also
                // left out of the stored map, so it is neither merged nor hard-deleted here.
                if (trackedItemEntity.getSyncStatus().contains(TrackedItemSyncStatuses.DELETED)) {
                    groupedByRpoId.remove(trackedItemEntity.getBarcode());
                } else {
                    groupedByRpoIdFromCache.put(trackedItemEntity.getBarcode(), trackedItemEntity);
                }
            }

            Map<String, TrackedItemEntity> mergedTrackedItems = new HashMap<>();

            for (String key : groupedByRpoId.keySet()) {
                // The stored rows already match the given tokens through getAll, so these equality
                // checks compare the incoming item's own tokens. A mismatch keeps the incoming
                // item unmerged.
                if (groupedByRpoIdFromCache.containsKey(key) &&
                        TextUtils.equals(groupedByRpoIdFromCache.get(key).getDeviceToken(), groupedByRpoId.get(key).getDeviceToken()) &&
                        TextUtils.equals(groupedByRpoIdFromCache.get(key).getPochtaIdToken(), groupedByRpoId.get(key).getPochtaIdToken())) {
                    TrackedItemEntity mergedTrackedItem = mergeTrackedItems(groupedByRpoId.get(key), groupedByRpoIdFromCache.get(key));
                    mergedTrackedItems.put(mergedTrackedItem.getBarcode(), mergedTrackedItem);
                } else {
                    TrackedItemEntity mergedTrackedItem = groupedByRpoId.get(key);
                    mergedTrackedItems.put(mergedTrackedItem.getBarcode(), mergedTrackedItem);
                }
            }

            List<String> rpoIdsToDelete = new ArrayList<>();

            // Stored live rows whose barcode is absent from the merged result are collected for
            // removal. deleteAll skips the NEW ones among them, so unsynced local items survive.
            for (String key : groupedByRpoIdFromCache.keySet()) {
                if (!mergedTrackedItems.containsKey(key)) {
                    TrackedItemEntity trackedItem = groupedByRpoIdFromCache.get(key);
                    rpoIdsToDelete.add(trackedItem.getBarcode());
                }
            }

            // Deletion runs before the write, and both use the same tokens as the read, so only
            // this token scope is affected.
            deleteAll(rpoIdsToDelete, deviceToken, pochtaIdToken);
            mBambooStorage.addOrUpdateAll(mergedTrackedItems.values());

            // The result follows HashMap iteration order, not the order of the input list.
            return new ArrayList<>(mergedTrackedItems.values());
        }
    }

    @NonNull
    private <T extends TrackedItemEntity> T mergeTrackedItems(@NonNull T trackedItem,
                                                              @NonNull T trackedItemFromCache) {
        // The stored statuses replace the incoming ones, and the stored internal id is copied
        // over, so the write targets the existing row. The loop then restores local values that
        // have not yet been synced.
        Set<String> syncStatuses = trackedItemFromCache.getSyncStatus();

        trackedItem.setSyncStatus(syncStatuses);
        trackedItem.setInternalId(trackedItemFromCache.getInternalId());

        for (String syncStatus : syncStatuses) {
            // NAME_UPDATED means the user renamed the item locally, so the stored name wins.
            // RATING_UPDATED does the same for the rating and also marks the item as rated.
            if (TrackedItemSyncStatuses.NAME_UPDATED.equals(syncStatus)) {
                trackedItem.setItemName(trackedItemFromCache.getItemName());
            } else if (TrackedItemSyncStatuses.RATING_UPDATED.equals(syncStatus)) {
                trackedItem.setRated(true);
                trackedItem.setRating(trackedItemFromCache.getRating());
            }
        }

        return trackedItem;
    }
}
