package com.norroria.welreza.client.android.base.presenter;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;

/**
 * Interface for checking API version view.
 */
public interface ApiCheckerPresenter<V extends ApiCheckerView> extends BasePresenter<V> {

}
