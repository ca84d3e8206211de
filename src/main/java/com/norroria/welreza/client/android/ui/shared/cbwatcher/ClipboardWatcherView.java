/*
 * Callbacks through which the presenter sets the barcode text and shows or hides the panel.
 */
package com.norroria.welreza.client.android.ui.shared.cbwatcher;

import com.norroria.welreza.client.android.base.view.BaseView;

public interface ClipboardWatcherView extends BaseView {

    void showContent();

    void hideContent();

    void setBarcode(String barcode);

}
