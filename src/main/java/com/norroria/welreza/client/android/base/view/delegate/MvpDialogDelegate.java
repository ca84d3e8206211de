/*
 * Dialog delegate typed by view and presenter, with no members beyond DialogDelegate.
 */
package com.norroria.welreza.client.android.base.view.delegate;

import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.base.view.BaseView;

public interface MvpDialogDelegate<V extends BaseView, P extends BasePresenter<V>> extends DialogDelegate {
}
