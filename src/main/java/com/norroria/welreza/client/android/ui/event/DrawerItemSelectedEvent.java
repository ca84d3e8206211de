/*
 * Immutable message naming a selected drawer section as an int. A flag tells a new selection from
 * a repeat selection of the current item.
 */
package com.norroria.welreza.client.android.ui.event;

public final class DrawerItemSelectedEvent {

    private final int mSection;
    private final boolean mReselected;

    public DrawerItemSelectedEvent(final int section, final boolean reSelected) {
        mSection = section;
        mReselected = reSelected;
    }

    public int getSection() {
        return mSection;
    }

    public boolean isReselected() {
        return mReselected;
    }
}
