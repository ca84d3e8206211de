/*
 * Extends the base view with querying and toggling of a loading state.
 */
package com.norroria.welreza.client.android.base.view;

public interface LCView extends BaseView {
    boolean isEmpty();

    void showLoading();

    boolean isLoading();

    void hideLoading();
}
