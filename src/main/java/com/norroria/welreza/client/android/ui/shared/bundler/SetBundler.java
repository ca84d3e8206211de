/*
 * Lets Icepick store a set of Parcelables in a Bundle as an array list, and rebuild a HashSet from
 * that list on restore.
 */
package com.norroria.welreza.client.android.ui.shared.bundler;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Bundler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SetBundler implements Bundler<Set<? extends Parcelable>> {

    @Override
    public void put(String key, Set<? extends Parcelable> value, Bundle bundle) {
        // The list's order follows the set's iteration order.
        bundle.putParcelableArrayList(key, new ArrayList<>(value));
    }

    @Override
    public Set<? extends Parcelable> get(String key, Bundle bundle) {
        return new HashSet<>(bundle.getParcelableArrayList(key));
    }
}
