package ru.welreza.android.data.entity.ti;

import com.pushtorefresh.bamboostorage.BambooStorableTypeMeta;

/**
 * A tracked item as the detail request answers it (read by TrackedItemDetailJsonMapper), kept in
 * the same table as the list's TrackedItemEntity.
 */
@BambooStorableTypeMeta(contentPath = "tracked_item")
public class TrackedItemDetailEntity extends TrackedItemEntity {
}
