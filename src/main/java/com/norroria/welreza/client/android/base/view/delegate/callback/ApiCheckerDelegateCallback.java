/*
 * Fragment callback for screens whose presenter is an ApiCheckerPresenter bound to the same
 * ApiCheckerView type; it declares no members of its own.
 */
package com.norroria.welreza.client.android.base.view.delegate.callback;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenter;
import com.norroria.welreza.client.android.base.view.ApiCheckerView;

public interface ApiCheckerDelegateCallback <V extends ApiCheckerView, P extends ApiCheckerPresenter<V>> extends MvpFragmentDelegateCallback<V, P> {

}
