/*
 * Activity-level delegate contract: the shared BaseDelegate lifecycle plus navigation handling,
 * fragment lookup by tag, and content-change and back-press callbacks.
 */
package com.norroria.welreza.client.android.base.view.delegate;

import androidx.fragment.app.Fragment;

import com.norroria.welreza.client.android.ui.shared.NavigationHandler;

public interface ActivityDelegate extends BaseDelegate, NavigationHandler {
    Fragment findFragment(String tag);
    void onContentChanged();
    @Override
    void onDestroy();
    void onBackPressed();
}
