/*
 * Preference-fragment version of the ApiChecker delegate; it narrows the view and presenter types
 * and adds no methods.
 */
package com.norroria.welreza.client.android.base.view.delegate;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenter;
import com.norroria.welreza.client.android.base.view.ApiCheckerView;

public interface ApiCheckerPreferenceFragmentDelegate<V extends ApiCheckerView, P extends ApiCheckerPresenter<V>>
        extends MvpPreferenceFragmentDelegate<V,P> {
}
