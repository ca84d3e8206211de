/*
 * Preference-fragment counterpart of the API-checker callback: it narrows the MVP preference
 * callback to ApiCheckerView and ApiCheckerPresenter types and declares no members.
 */
package com.norroria.welreza.client.android.base.view.delegate.callback;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenter;
import com.norroria.welreza.client.android.base.view.ApiCheckerView;

public interface ApiCheckerPreferenceDelegateCallback <V extends ApiCheckerView, P extends ApiCheckerPresenter<V>> extends MvpPreferenceFragmentDelegateCallback<V, P> {
}
