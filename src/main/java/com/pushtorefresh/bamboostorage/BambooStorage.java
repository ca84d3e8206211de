/*
 * Maps IBambooStorableItem objects to rows behind a content provider. Every operation first turns
 * the item's class into a content URI, using its BambooStorableTypeMeta annotation. Writes convert
 * the item with toContentValues, single-item update and remove match on the type's internal id
 * column, and reads create each item through a no-argument constructor and let fillFromCursor fill
 * it. The internal id links an object to its row: add sets it from the inserted row's URI, and
 * update, remove and addOrUpdate rely on it afterwards.
 */
package com.pushtorefresh.bamboostorage;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stores {@link IBambooStorableItem}s through the content provider of the given authority: each
 * type's rows live under the path that its {@link BambooStorableTypeMeta} names, and are matched
 * by its internal id column.
 */
public class BambooStorage {

    private final ContentResolver mContentResolver;
    private final Resources mResources;
    private final String mAuthority;

    public BambooStorage(@NonNull Context context, @NonNull String contentProviderAuthority) {
        mContentResolver = context.getContentResolver();
        mResources = context.getResources();
        mAuthority = contentProviderAuthority;
    }

    @NonNull
    private static BambooStorableTypeMeta meta(@NonNull Class<?> type) {
        // Looked up on the runtime class, so an item is resolved by its own class, not by the
        // declared type T. A class without the annotation makes every operation throw
        // IllegalArgumentException.
        BambooStorableTypeMeta meta = type.getAnnotation(BambooStorableTypeMeta.class);
        if (meta == null) {
            throw new IllegalArgumentException(type + " has no BambooStorableTypeMeta");
        }
        return meta;
    }

    @NonNull
    private Uri uri(@NonNull Class<?> type) {
        // The URI has no id segment, so each operation addresses the type's whole path and narrows
        // it with a where clause.
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(mAuthority)
                .appendPath(meta(type).contentPath()).build();
    }

    private static String whereId(@NonNull Class<?> type) {
        // With an id column named _id this yields "_id = ?", and idArgs binds the item's id as
        // text; for example, internal id 42 becomes {"42"}.
        return meta(type).internalIdFieldName() + " = ?";
    }

    private static String[] idArgs(@NonNull IBambooStorableItem item) {
        return new String[] { String.valueOf(item.getInternalId()) };
    }

    /** Inserts the item and sets its internal id from the new row. */
    public <T extends IBambooStorableItem> void add(@NonNull T item) {
        Uri inserted = mContentResolver.insert(uri(item.getClass()), item.toContentValues(mResources));
        // A null insert result leaves the internal id as it was; otherwise the id is the number at
        // the end of the returned URI.
        if (inserted != null) {
            item.setInternalId(ContentUris.parseId(inserted));
        }
    }

    /** Updates the row with the item's internal id; returns the count of updated rows. */
    public <T extends IBambooStorableItem> int update(@NonNull T item) {
        return mContentResolver.update(uri(item.getClass()), item.toContentValues(mResources),
                whereId(item.getClass()), idArgs(item));
    }

    /** Updates the item's row if it has one, else adds it. */
    public <T extends IBambooStorableItem> void addOrUpdate(@NonNull T item) {
        // With the default id no update query is sent. Otherwise an update that matches zero rows,
        // such as one whose row was deleted elsewhere, falls back to an insert that gives the item
        // a new id.
        if (item.getInternalId() == IBambooStorableItem.DEFAULT_INTERNAL_ITEM_ID || update(item) == 0) {
            add(item);
        }
    }

    public <T extends IBambooStorableItem> void addOrUpdateAll(@NonNull Collection<T> items) {
        for (T item : items) {
            addOrUpdate(item);
        }
    }

    /** Removes the item's row; returns the count of removed rows. */
    public <T extends IBambooStorableItem> int remove(@NonNull T item) {
        return mContentResolver.delete(uri(item.getClass()), whereId(item.getClass()), idArgs(item));
    }

    /** Removes the rows of the type that match where; returns their count. */
    public <T extends IBambooStorableItem> int remove(@NonNull Class<T> type, @Nullable String where,
                                                      @Nullable String[] whereArgs) {
        return mContentResolver.delete(uri(type), where, whereArgs);
    }

    @NonNull
    public <T extends IBambooStorableItem> List<T> getAsList(@NonNull Class<T> type) {
        return getAsList(type, null, null, null);
    }

    @NonNull
    public <T extends IBambooStorableItem> List<T> getAsList(@NonNull Class<T> type, @Nullable String where,
                                                             @Nullable String[] whereArgs) {
        return getAsList(type, where, whereArgs, null);
    }

    @NonNull
    public <T extends IBambooStorableItem> List<T> getAsList(@NonNull Class<T> type, @Nullable String where,
                                                             @Nullable String[] whereArgs, @Nullable String orderBy) {
        List<T> items = new ArrayList<>();
        Cursor cursor = mContentResolver.query(uri(type), null, where, whereArgs, orderBy);
        // A null cursor gives an empty list, so callers never receive null.
        if (cursor == null) {
            return items;
        }
        try {
            while (cursor.moveToNext()) {
                items.add(fromCursor(type, cursor));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /** The first row of the type that matches where, or null. */
    @Nullable
    public <T extends IBambooStorableItem> T getFirst(@NonNull Class<T> type, @Nullable String where,
                                                      @Nullable String[] whereArgs, @Nullable String orderBy) {
        Cursor cursor = mContentResolver.query(uri(type), null, where, whereArgs, orderBy);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty result gives null; of several rows only the first is read, so orderBy
            // decides which one is returned.
            return cursor.moveToFirst() ? fromCursor(type, cursor) : null;
        } finally {
            cursor.close();
        }
    }

    @NonNull
    private static <T extends IBambooStorableItem> T fromCursor(@NonNull Class<T> type, @NonNull Cursor cursor) {
        T item;
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            // This also allows a private no-argument constructor; when none exists, the reflective
            // error becomes the cause of an IllegalStateException.
            constructor.setAccessible(true);
            item = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type + " needs a constructor without arguments", e);
        }
        item.fillFromCursor(cursor);
        return item;
    }
}
