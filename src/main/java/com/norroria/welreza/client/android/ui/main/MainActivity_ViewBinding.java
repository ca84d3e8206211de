/*
 * Fills five layout fields of a MainActivity from its view tree: the app bar, the TypefaceToolbar,
 * the bottom navigation, a shared container and the main container. Each field is typed to the
 * class passed with its id. unbind rejects a repeated call and sets all five fields back to null.
 */
package com.norroria.welreza.client.android.ui.main;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public final class MainActivity_ViewBinding implements Unbinder
{
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source)
    {
        this.target = target;

        // Each call pairs a resource id with a field description and the class the field expects,
        // so each field gets the type its declaration needs.
        target.mAppBarLayout = Utils.b(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mToolbar = Utils.b(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
        target.mBottomNavigation = Utils.b(source, R.id.bottom_navigation, "field 'mBottomNavigation'", BottomNavigationView.class);
        target.mSharedContainer = Utils.b(source, R.id.main_shared_container, "field 'mSharedContainer'", ViewGroup.class);
        target.mMainContainer = Utils.b(source, R.id.main_container, "field 'mMainContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind()
    {
        // Copying target into a local lets the binding drop its own reference first, while the
        // five activity fields can still be cleared through the local.
        MainActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields in the same order they were assigned leaves the activity holding
        // none of these views after unbind.
        target.mAppBarLayout = null;
        target.mToolbar = null;
        target.mBottomNavigation = null;
        target.mSharedContainer = null;
        target.mMainContainer = null;
    }
}
