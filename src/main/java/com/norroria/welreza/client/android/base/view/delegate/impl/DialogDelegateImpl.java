/*
 * Builds a dialog's view from a shared frame layout: the callback's content layout replaces a
 * stub, then the title and two buttons take callback text or are hidden when that text is empty.
 * Button clicks go to handlePositiveClick and handleNegativeClick, which may dismiss through the
 * callback. A dismissal reaches the callback unless a configuration change is under way.
 */
package com.norroria.welreza.client.android.base.view.delegate.impl;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.delegate.DialogDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.DialogDelegateCallback;

import ru.welreza.android.utils.UiUtils;

public class DialogDelegateImpl<T extends DialogDelegateCallback> extends BaseFragmentDelegateImpl<T>
        implements DialogDelegate {

    /**
     * Set in onCreateView and null before it; subclasses can read them once the view is built.
     */
    protected ViewGroup buttonsContainer;
    protected TextView positiveButton;
    protected TextView negativeButton;
    protected TextView titleView;

    public DialogDelegateImpl(T callback) {
        super(callback);
    }

    private void onNegativeClick(View view) {
        handleNegativeClick();
    }

    private void onPositiveClick(View view) {
        handlePositiveClick();
    }

    public void handleNegativeClick() {
        if (!callback.isNegativeDismissible()) callback.dismiss();
    }

    public void handlePositiveClick() {
        if (!callback.isPositiveDismissible()) callback.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the shared dialog theme after base creation, before any view exists.
        callback.setStyle(0, R.style.RPTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_base, container, false);
        // The stub is inflated before onBeforeViewBind, so the callback already finds its content
        // views in the tree.
        ViewStub stub = view.findViewById(R.id.content_stub);
        stub.setLayoutResource(callback.getContentLayoutRes());
        stub.inflate();
        callback.onBeforeViewBind(view);
        titleView = view.findViewById(R.id.title);
        buttonsContainer = view.findViewById(R.id.buttons_container);
        positiveButton = view.findViewById(R.id.positive);
        positiveButton.setOnClickListener(this::onPositiveClick);
        negativeButton = view.findViewById(R.id.negative);
        negativeButton.setOnClickListener(this::onNegativeClick);
        CharSequence title = callback.getTitle();
        // TextUtils.isEmpty treats null and zero length alike, so a null title hides the title
        // view.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            UiUtils.hide(titleView);
        }
        CharSequence positiveText = callback.getPositiveText();
        boolean isPositiveEmpty = TextUtils.isEmpty(positiveText);
        if (!isPositiveEmpty) {
            positiveButton.setText(positiveText);
        } else {
            UiUtils.hide(positiveButton);
        }
        CharSequence negativeText = callback.getNegativeText();
        boolean isNegativeEmpty = TextUtils.isEmpty(negativeText);
        if (!isNegativeEmpty) {
            negativeButton.setText(negativeText);
        } else {
            UiUtils.hide(negativeButton);
        }
        // The container is hidden only when both labels are empty; for example, positive "OK" with
        // a null negative hides just the negative button.
        if (isNegativeEmpty && isPositiveEmpty) {
            UiUtils.hide(buttonsContainer);
        }
        // Runs after all text and visibility are applied, so the callback can override these
        // defaults.
        callback.onAfterViewBind(view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // isFinishing returns BaseDelegateImpl's configuration-change flag, so a dismissal during
        // a configuration change is not passed on.
        if (!isFinishing()) callback.onDismiss();
    }
}
