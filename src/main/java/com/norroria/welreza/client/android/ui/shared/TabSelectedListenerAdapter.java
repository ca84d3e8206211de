package com.norroria.welreza.client.android.ui.shared;

import com.google.android.material.tabs.TabLayout;

/**
 * A no-op tab listener, so subclasses override only the callback they need.
 */
public class TabSelectedListenerAdapter implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Do nothing. Subclasses can override if desired.
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Do nothing. Subclasses can override if desired.
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Do nothing. Subclasses can override if desired.
    }
}
