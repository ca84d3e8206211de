/*
 * MVP view contract for showing and hiding content, error and empty states.
 */
package com.norroria.welreza.client.android.base.view;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BaseView extends MvpView {
    void showContent();

    void showError();

    void hideContent();

    void hideError();

    void showEmpty();

    void hideEmpty();
}
