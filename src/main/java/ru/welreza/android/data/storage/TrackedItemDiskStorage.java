package ru.welreza.android.data.storage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collection;
import java.util.List;

import ru.welreza.android.data.entity.ti.TrackedItemDetailEntity;
import ru.welreza.android.data.entity.ti.TrackedItemEntity;

/**
 * Methods taking personId and personName are scoped to that person, and null for both means no
 * person filter. The overloads of getAll and deleteAll without these arguments span all persons.
 * includeDeleted controls whether items removed with markAsDeleteByRpoIds are returned.
 * markAsDeleteByRpoIds keys on RPOID, while deleteAll and delete key on barcode or entity.
 */
public interface TrackedItemDiskStorage {

    /**
     * Retrieve tracked items from storage.
     *
     * @param includeDeleted Specifies if deleted tracked items should be retrieved.
     * @param personId Optional person identifier. Pass null if you want to retrieve all tracked items.
     * @param personName Optional person name. Pass null if you want to retrieve all tracked items.
     * @return Collection of tracked items.
     */
    @NonNull
    List<TrackedItemEntity> getAll(final boolean includeDeleted, @Nullable final String personId,
            @Nullable final String personName);

    /**
     * Get all tracked items that are not yet synced with server.
     *
     * @return Collection of unsynced tracked items.
     */
    @NonNull
    List<TrackedItemEntity> getUnsynced();

    /**
     * Mark specified tracked items as deleted (using tracked item's rpoid instead of barcode).
     *
     * @param rpoIds RPOID's of tracked items.
     * @param personId Optional person identifier.
     * @param personName Optional person name.
     */
    void markAsDeleteByRpoIds(@NonNull Collection<String> rpoIds, @Nullable final String personId,
            @Nullable final String personName);

    /**
     * Merge tracked item with new data if exists or just insert new item.
     *
     * @param detailEntity Tracked item data source.
     * @param personId Optional person identifier.
     * @param personName Optional person name.
     * @return Merged entity.
     */
    @NonNull
    TrackedItemDetailEntity merge(@NonNull final TrackedItemDetailEntity detailEntity,
            @Nullable final String personId, @Nullable final String personName);

    /**
     * Merge all specified tracked item details with existing saved.
     * If data exist already just update it. If not exist insert new item.
     *
     * @param detailEntities Collection of entities.
     * @param personId Optional person identifier.
     * @param personName Optional person name.
     * @return Collection of saved entities.
     */
    @NonNull
    List<TrackedItemEntity> mergeAll(@NonNull final List<TrackedItemEntity> detailEntities,
            @Nullable final String personId, @Nullable final String personName);

    /**
     * Get all tracked items by their barcodes.
     *
     * @param barcodes List of specified tracked item barcodes.
     * @param includeDeleted Specifies if deleted tracked items should be retrieved.
     * @param personId Optional person identifier.
     * @param personName Optional person name.
     * @return Collection of tracked items.
     */
    @NonNull
    List<TrackedItemEntity> getByBarcodes(@NonNull final Collection<String> barcodes, final boolean includeDeleted,
            @Nullable final String personId, @Nullable final String personName);

    /**
     * Delete tracked items by barcodes.
     *
     * @param barcodes Collection of barcodes of tracked items.
     * @param personId Optional person identifier.
     * @param personName Optional person name.
     * @return Number of deleted tracked items.
     */
    int deleteAll(@NonNull final Collection<String> barcodes, @Nullable final String personId,
            @Nullable final String personName);

    /**
     * Retrieve tracked items from storage.
     * Include all persons information.
     *
     * @param includeDeleted Specifies if deleted tracked items should be retrieved.
     * @return Collection of tracked items.
     */
    @NonNull
    List<TrackedItemEntity> getAll(final boolean includeDeleted);

    /**
     * Delete specified tracked items by barcodes.
     *
     * @param barcodes Collection of barcodes of tracked items.
     * @return Number of deleted tracked items.
     */
    int deleteAll(@NonNull final Collection<String> barcodes);

    /**
     * Create or update tracked item in the provided storage.
     *
     * @param barcode ITEM barcode.
     * @param name Item name.
     * @param personId Optional person identifier.
     * @param personName Optional person name.
     * @return Tracked item after insert or update.
     */
    @NonNull
    TrackedItemDetailEntity createOrUpdate(@NonNull final String barcode, @Nullable final String name,
            @Nullable final String personId, @Nullable final String personName);

    /**
     * Delete specified tracked item.
     *
     * @param entity Tracked Item.
     * @return Number of deleted items.
     */
    int delete(@NonNull final TrackedItemEntity entity);

    /**
     * Get tracked item by specified barcode.
     *
     * @param barcode Tracked item's barcode.
     * @return Detail information about tracked item.
     */
    @Nullable
    TrackedItemDetailEntity getByBarcode(@NonNull final String barcode, final boolean inludeDeleted,
            @Nullable final String personId, @Nullable final String personName);

    /**
     * Add or Update tracked item detail into the storage.
     *
     * @param detailEntity Tracked item entity from server.
     * @return Stored tracked item entity.
     */
    @NonNull
    TrackedItemDetailEntity addOrUpdate(@NonNull final TrackedItemDetailEntity detailEntity);

}
