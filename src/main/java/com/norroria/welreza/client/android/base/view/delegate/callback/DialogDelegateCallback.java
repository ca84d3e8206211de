/*
 * Gives a dialog delegate its title, button labels, content layout and dismiss rules, and lets the
 * delegate dismiss the dialog, report a dismissal and set its style.
 */
package com.norroria.welreza.client.android.base.view.delegate.callback;

public interface DialogDelegateCallback extends BaseFragmentDelegateCallback {

    CharSequence getNegativeText();

    CharSequence getPositiveText();

    CharSequence getTitle();

    int getContentLayoutRes();

    boolean isNegativeDismissible();

    boolean isPositiveDismissible();

    void dismiss();

    void onDismiss();

    void setStyle(int style, int theme);
}
