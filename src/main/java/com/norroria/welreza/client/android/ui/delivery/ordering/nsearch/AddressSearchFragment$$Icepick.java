/*
 * Saves the fragment's selected search view model into the instance-state Bundle and restores it,
 * on top of the base search fragment's own saved fields. The helper is built with this class's
 * name as a prefix, which keeps its keys apart from those written by the base class.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.nsearch;

import android.os.Bundle;

import com.norroria.welreza.client.android.ui.shared.search.BaseSearchFragment$$Icepick;
import com.norroria.welreza.client.android.ui.shared.search.model.SearchViewModel;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AddressSearchFragment$$Icepick<T extends AddressSearchFragment> extends BaseSearchFragment$$Icepick<T> {

    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

    private static final Injector.Helper HELPER = new Injector.Helper("com.norroria.welreza.client.android.ui.delivery.ordering.nsearch.AddressSearchFragment$$Icepick.", AddressSearchFragment$$Icepick.BUNDLERS);



    @Override public void restore(T target, Bundle state) {
        // A null Bundle means there is no earlier state, so the method returns before the base
        // class restores anything either.
        if (state == null) {
            return;
        }
        target.mSelectedViewModel = (SearchViewModel) HELPER.getParcelable(state, "mSelectedViewModel");
        super.restore((T) target, state);

    }

    @Override public void save(T target, Bundle state) {
        // save runs the base class first and restore runs it last; each level reads and writes
        // only its own keys.
        super.save((T) target, state);
        HELPER.putParcelable(state, "mSelectedViewModel", target.mSelectedViewModel);

    }

}
