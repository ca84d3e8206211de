/*
 * Lets Icepick save and restore a Set<String> field in an Android Bundle by storing it as a String
 * array under the field's key.
 */
package com.norroria.welreza.client.android.ui.shared;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import icepick.Bundler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class StringSetBundler implements Bundler<Set<String>> {

	@Override
	public void put(@NonNull String key, @Nullable Set<String> value, @NonNull Bundle bundle) {
		// A null set writes nothing, which leaves the key absent.
		if (value != null){
			String[] array = new String[value.size()];
			bundle.putStringArray(key, value.toArray(array));
		}
	}

	@Override
	public Set<String> get(@NonNull String key, @NonNull Bundle bundle) {
		// get always returns a new HashSet. A missing key therefore restores as an empty set
		// rather than null, and the saved iteration order is not kept.
		Set<String> result = new HashSet<>();

		final String[] stringArray = bundle.getStringArray(key);
		if (stringArray != null) {
			Collections.addAll(result, stringArray);
		}

		return result;
	}
}
