/*
 * Copies eight ChatListFragment fields into an Android Bundle and back, each under a key equal to
 * the field name, through the helper built below from a key prefix and the shared bundler map.
 * save writes the parent injector's entries first and then this class's. restore reads this
 * class's entries first and then defers to the parent. The keys in save and restore must match
 * exactly, because a key renamed in only one method would leave that field at its default after
 * restore.
 */
package com.norroria.welreza.client.android.ui.chat;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import com.norroria.welreza.client.android.ui.chat.model.ChatList;
import com.norroria.welreza.client.android.ui.shared.selection.model.SelectionModel;

import java.util.HashMap;
import java.util.Map;

public class ChatListFragment$$Icepick<T extends ChatListFragment> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final Injector.Helper H = new Injector.Helper("com.norroria.welreza.client.android.ui.chat.ChatListFragment$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        // With no saved Bundle, as on a first launch, every field keeps the value set by the
        // fragment's own initialisers.
        if (state == null) return;
        target.mSelectionViewModel = (SelectionModel) H.getParcelable(state, "mSelectionViewModel");
        target.mChats = (ChatList) H.getParcelable(state, "mChats");
        target.mFilteredChats = (ChatList) H.getParcelable(state, "mFilteredChats");
        target.mPtrShown = H.getBoolean(state, "mPtrShown");
        target.mViewAnimatorVisibleChild = H.getInt(state, "mViewAnimatorVisibleChild");
        target.mErrorShown = H.getBoolean(state, "mErrorShown");
        target.mSearchMode = H.getBoolean(state, "mSearchMode");
        target.mSearchText = H.getString(state, "mSearchText");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putParcelable(state, "mSelectionViewModel", target.mSelectionViewModel);
        H.putParcelable(state, "mChats", target.mChats);
        H.putParcelable(state, "mFilteredChats", target.mFilteredChats);
        H.putBoolean(state, "mPtrShown", target.mPtrShown);
        H.putInt(state, "mViewAnimatorVisibleChild", target.mViewAnimatorVisibleChild);
        H.putBoolean(state, "mErrorShown", target.mErrorShown);
        H.putBoolean(state, "mSearchMode", target.mSearchMode);
        H.putString(state, "mSearchText", target.mSearchText);
    }
}
