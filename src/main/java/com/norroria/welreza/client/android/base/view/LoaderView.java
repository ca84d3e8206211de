/*
 * Adds a refreshing flag on top of the loading view contract.
 */
package com.norroria.welreza.client.android.base.view;

public interface LoaderView extends LCView {
    boolean isRefreshing();

    void setRefreshing(boolean refreshing);
}
