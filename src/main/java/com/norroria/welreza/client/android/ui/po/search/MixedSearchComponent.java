/*
 * Declares the per-activity search component, which injects the mixed search fragment and exposes
 * its presenter on top of the inherited activity injections.
 */
package com.norroria.welreza.client.android.ui.po.search;

import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.di.scope.PerActivity;

import dagger.Component;

@PerActivity
@Component
public interface MixedSearchComponent extends ActivityComponent {
    void inject(MixedSearchFragment fragment);
    MixedSearchPresenter getMixedSearchPresenter();
}
