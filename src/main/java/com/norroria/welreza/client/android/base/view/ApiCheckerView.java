/*
 * View contract that can also report an unsupported API to the user.
 */
package com.norroria.welreza.client.android.base.view;

public interface ApiCheckerView extends BaseView {
    void showUnsupportedApi();
}
