/*
 * Saves the six state fields of a ChatFragment into a Bundle and reads them back, each under a key
 * equal to its field name. save writes the superclass state first and then these fields. restore
 * reads these fields first and then calls the superclass restore. Both go through one
 * Injector.Helper built with this class's name prefix and the shared BUNDLERS map.
 */
package com.norroria.welreza.client.android.ui.chat.detail;

import android.net.Uri;
import android.os.Bundle;

import com.norroria.welreza.client.android.ui.chat.model.ChatViewModel;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ChatFragment$$Icepick<T extends ChatFragment> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final Injector.Helper helper;

    static {
        helper = new Injector.Helper("com.norroria.welreza.client.android.ui.chat.detail.ChatFragment$$Icepick.", BUNDLERS);
    }

    @Override public void restore(T target, Bundle state) {
        // A null bundle, such as on first creation, returns early and leaves every field at its
        // current value.
        if (state == null) {
            return;
        }
        // Each key must match the one written in save; a key that is missing from the bundle is
        // handled by the helper, not here.
        target.mViewModel = (ChatViewModel) helper.getParcelable(state, "mViewModel");
        target.mImageUri = (Uri) helper.getParcelable(state, "mImageUri");
        target.mSendButtonLocked = helper.getBoolean(state, "mSendButtonLocked");
        target.mSendButtonEnabled = helper.getBoolean(state, "mSendButtonEnabled");
        target.mShowSendingProgress = helper.getBoolean(state, "mShowSendingProgress");
        target.mIsNeedKeyboard = helper.getBoolean(state, "mIsNeedKeyboard");
        super.restore(target, state);

    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        helper.putParcelable(state, "mViewModel", target.mViewModel);
        helper.putParcelable(state, "mImageUri", target.mImageUri);
        helper.putBoolean(state, "mSendButtonLocked", target.mSendButtonLocked);
        helper.putBoolean(state, "mSendButtonEnabled", target.mSendButtonEnabled);
        helper.putBoolean(state, "mShowSendingProgress", target.mShowSendingProgress);
        helper.putBoolean(state, "mIsNeedKeyboard", target.mIsNeedKeyboard);

    }
}
