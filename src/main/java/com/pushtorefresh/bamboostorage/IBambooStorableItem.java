package com.pushtorefresh.bamboostorage;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.support.annotation.NonNull;

/**
 * This interface should be used for object that can be directly stored in
 * the DB or retrieved from it.
 */
public interface IBambooStorableItem {

    /**
     * Default value for internal item id, (if it is not defined).
     */
    long DEFAULT_INTERNAL_ITEM_ID = 0;

    /**
     * @return internal BambooStorage ID.
     *
     * It is optional called internal_id or _id but it allows
     * to update item not creating duplicates.
     *
     * If your entity does not have internal ID field, then
     * return {@link #DEFAULT_INTERNAL_ITEM_ID}.
     */
    long getInternalId();

    /**
     * Sets internal BambooStorage ID.
     *
     * It is optional called internal_id or _id but it allows
     * to update item not creating duplicates.
     */
    void setInternalId(long id);

    /**
     * Fills this item from cursor row.
     *
     * @param cursor Cursor to read from, can't be null.
     */
    void fillFromCursor(@NonNull Cursor cursor);

    /**
     * Gives ContentValues for this item.
     *
     * @param resources Resources to get string from for example.
     * @return content values.
     */
    @NonNull ContentValues toContentValues(@NonNull Resources resources);
}
