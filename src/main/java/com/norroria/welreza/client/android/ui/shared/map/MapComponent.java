/*
 * Dagger component for the map screen, adding to ActivityComponent a post-office map presenter
 * getter and field injection for the search and static map fragments, scoped per activity.
 */
package com.norroria.welreza.client.android.ui.shared.map;

import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.po.map.PostOfficeMapPresenter;
import com.norroria.welreza.client.android.ui.po.map.SearchMapFragment;
import com.norroria.welreza.client.android.ui.po.map.StaticMapFragment;

import dagger.Component;

@Component
@PerActivity
public interface MapComponent extends ActivityComponent {
    /**
     * Each call builds a new presenter.
     */
    PostOfficeMapPresenter getPostOfficeMapPresenter();
    void injectSearchMapFragment(SearchMapFragment searchMapFragment);
    void injectStaticMapFragment(StaticMapFragment staticMapFragment);
}
