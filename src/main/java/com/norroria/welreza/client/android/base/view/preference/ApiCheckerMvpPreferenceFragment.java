package com.norroria.welreza.client.android.base.view.preference;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenter;
import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.di.HasComponent;
import com.norroria.welreza.client.android.ui.splash.dialog.InvalidVersionErrorDialog;

/**
 * The preference-screen sibling of ApiCheckerMvpFragment: a PreferenceFragmentCompat whose
 * presenter (P, from createPresenter) is attached to this view between onViewCreated and
 * onDestroyView, and whose unsupported-API answer shows the invalid version dialog.
 * onDelegateInit runs from onCreate, before the presenter is created.
 */
public abstract class ApiCheckerMvpPreferenceFragment<V extends ApiCheckerView, P extends ApiCheckerPresenter<V>>
        extends PreferenceFragmentCompat implements ApiCheckerView {

    private P presenter;

    public abstract P createPresenter();

    /** Called before the presenter is created; subclasses inject themselves here. */
    public void onDelegateInit() {
    }

    public P getPresenter() {
        return presenter;
    }

    /** The component of the host activity (HasComponent) as the given type, or null. */
    public <T> T resolveDependency(final Class<T> type) {
        if (getActivity() instanceof HasComponent) {
            return type.cast(((HasComponent<?>) getActivity()).getComponent());
        }
        return null;
    }

    /** The preference whose key is the given string resource. */
    public <T extends Preference> T findPreferenceById(@StringRes int keyId) {
        return findPreference(getString(keyId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onDelegateInit();
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = createPresenter();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showUnsupportedApi() {
        InvalidVersionErrorDialog.showDialog(requireActivity().getSupportFragmentManager());
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void hideContent() {
    }

    @Override
    public void hideError() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void hideEmpty() {
    }
}
