package com.pushtorefresh.bamboostorage;

/**
 * Base of the items kept in a {@link BambooStorage}: holds the row's internal id, which
 * {@link BambooStorage} sets on add and reads on update and remove.
 */
public abstract class ABambooStorableItem implements IBambooStorableItem {

    protected long mInternalId = DEFAULT_INTERNAL_ITEM_ID;

    @Override
    public long getInternalId() {
        return mInternalId;
    }

    @Override
    public void setInternalId(long id) {
        mInternalId = id;
    }
}
