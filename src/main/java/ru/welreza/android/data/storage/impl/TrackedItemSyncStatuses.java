/*
 * Holds the text values used in a tracked item's set of sync statuses. The storage class matches
 * these against the stored column by substring with LIKE.
 */
package ru.welreza.android.data.storage.impl;

public final class TrackedItemSyncStatuses {

    private TrackedItemSyncStatuses() {
    }

    public static final String SYNCED = "SYNCED";
    public static final String NEW = "NEW";
    public static final String NAME_UPDATED = "NAME_UPDATED";
    public static final String RATING_UPDATED = "RATING_UPDATED";
    public static final String DELETED = "DELETED";

}
