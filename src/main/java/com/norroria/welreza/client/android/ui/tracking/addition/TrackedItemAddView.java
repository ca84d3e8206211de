/*
 * Declares the operations a screen must offer for entering a barcode. These cover reading and
 * editing the input around the cursor and selection, switching between the custom and the system
 * keyboard, and showing tips, the keyboard alert, and the add button. It adds these operations to
 * those of ApiCheckerView.
 */
package com.norroria.welreza.client.android.ui.tracking.addition;

import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;

interface TrackedItemAddView extends ApiCheckerView {

    void setBarcode(@NonNull String barcode);

    void showTip();

    void showErrorTip();

    @NonNull
    String getInput();

    /**
     * Unlike getInput, this carries no NonNull annotation, so callers should allow a null result.
     */
    String getInputBeforeCursor();

    void enableAllKeys(boolean enabled);

    void showAddButton();

    void hideAddButton();

    void showSystemKeyboardWithDelay();

    void showCustomKeyboard();

    void showCustomKeyboardWithDelay();

    void hideCustomKeyboard();

    void hideSystemKeyboard();

    void showKeyboardAlert();

    boolean isInSelection();

    void removeSymbols(int start, int end);

    void moveCursorTo(int cursorPosition);

    int getCursorPosition();

    void addSymbol(@NonNull String symbol);

    void clearSelectedText();

    void clearLastSymbol();

    void showBarcodeInserted();
}
