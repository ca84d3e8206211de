/*
 * Fragment delegate whose view and presenter are limited to the ApiChecker types; it adds a
 * checkApi entry point for the host to call.
 */
package com.norroria.welreza.client.android.base.view.delegate;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenter;
import com.norroria.welreza.client.android.base.view.ApiCheckerView;

public interface ApiCheckerFragmentDelegate<V extends ApiCheckerView, P extends ApiCheckerPresenter<V>>
        extends MvpFragmentDelegate<V,P> {
    void checkApi();
}
