/*
 * The calls an activity gives its delegate: closing itself, its support fragment manager and its
 * own back-press handling, plus the inherited toolbar and init hooks.
 */
package com.norroria.welreza.client.android.base.view.delegate.callback;

import androidx.fragment.app.FragmentManager;

import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner;

public interface ActivityDelegateCallback extends BaseDelegateCallback, ToolbarOwner {

    void finish();

    FragmentManager getSupportFragmentManager();

    void handleBackPress();
}
