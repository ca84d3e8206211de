package ru.welreza.android.domain.helper;

import java.util.List;

import ru.welreza.entities.ti.TrackedItem;

public interface ShortcutHelper {

    void clearShortcuts();

    void addShortcut(Info trackedItems);

    /**
     * @param trackedItems Список посылок
     */
    void updateShortcuts(List<Info> trackedItems);

    /**
     * @param shortcutIds ids of the shortcuts, the barcodes of the items
     */
    void removeShortcuts(List<String> shortcutIds);

    /**
     * Thin wrapper: every getter reads trackedItem at call time and keeps no copied values.
     */
    @Deprecated
    class Info {
        /**
         * Must not be null, because every getter dereferences it and would throw
         * NullPointerException.
         */
        public final TrackedItem trackedItem;

        public Info(TrackedItem trackedItem) {
            this.trackedItem = trackedItem;
        }

        public String getBarcode() {
            return trackedItem.getBarcode();
        }

        public String getName() {
            return trackedItem.getItemName();
        }

        /** The shortcut's id: the item's barcode. */
        public String getId() {
            return getBarcode();
        }

        /** The shortcut's label: the item's name, or its barcode when it has none. */
        public String getLabel() {
            return trackedItem.getDisplayItemName();
        }

        // True for an item deleted from the list: like an archived one, it loses its shortcut.
        public boolean isEnabled() {
            return trackedItem.getDeleted();
        }

        public boolean isArchived() {
            return trackedItem.isArchived();
        }
    }
}
