/*
 * Base for main-screen fragments, giving access to the host MainActivity's drawer controls and
 * toolbar, plus the MainComponent. The activity helpers cast getActivity(), so they throw
 * ClassCastException under another host activity. The drawer and toolbar helpers also throw
 * NullPointerException while the fragment is detached.
 */
package com.norroria.welreza.client.android.ui.main;

import android.support.v7.widget.Toolbar;

import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;

public abstract class MainFragment extends BaseFragment implements DrawerSectionedFragment {

    protected MainActivity getMainActivity() {
        return ((MainActivity) getActivity());
    }

    protected boolean isDrawerOpened() {
        return getMainActivity().isDrawerOpened();
    }

    protected void setDrawerEnabled(boolean enabled) {
        getMainActivity().setDrawerEnabled(enabled);
    }

    protected MainComponent getMainComponent() {
        return getComponent(MainComponent.class);
    }

    protected Toolbar getToolbar() {
        return getMainActivity().mToolbar;
    }

}
