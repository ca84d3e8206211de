/*
 * Saves the fragment's mModel as a parcelable in the state Bundle and restores it from there, so
 * the list state it holds outlives recreation.
 */
package com.norroria.welreza.client.android.ui.issues.list;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class IssuesListFragment$$Icepick<T extends com.norroria.welreza.client.android.ui.issues.list.IssuesListFragment>
		extends Injector.Object<T> {
	private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
	private static final Injector.Helper H = new Injector.Helper(
			"com.norroria.welreza.client.android.ui.issues.list.IssuesListFragment$$Icepick.",
			BUNDLERS);


	@Override
	public void restore(T target, Bundle state) {
		// With no saved state, the field keeps its fresh IssuesModel.
		if (state == null) return;
		target.mModel = H.getParcelable(state, "mModel");
		super.restore(target, state);
	}


	@Override
	public void save(T target, Bundle state) {
		// The superclass state is written first, then mModel under the "mModel" key that restore
		// reads back.
		super.save(target, state);
		H.putParcelable(state, "mModel", target.mModel);
	}
}
