/*
 * Binds the views of a dialog layout to a DialogDelegateImpl and wires its two buttons to the
 * delegate's click handlers. The constructor finds each view in the source hierarchy by resource
 * id, assigns it to the target's fields and installs debouncing click listeners on both buttons.
 * The two button views are kept in fields so unbind can detach those listeners later. unbind
 * clears the target's fields and the listeners, and a second call throws IllegalStateException.
 */
package com.norroria.welreza.client.android.base.view.delegate.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogDelegateImpl_ViewBinding implements Unbinder {
    private DialogDelegateImpl target;

    /**
     * Kept only so unbind can remove the listener on this view; the target's own button field is
     * nulled separately.
     */
    private View negativeButtonView;
    private View positiveButtonView;

    public DialogDelegateImpl_ViewBinding(final DialogDelegateImpl target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.mButtonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'mButtonsContainer'", ViewGroup.class);

        // One lookup serves both the field and the click handler, so a layout without
        // R.id.negative fails here, with a message naming both uses.
        View view = Utils.findRequiredView(source, R.id.negative, "field 'mNegativeButton' and method 'onNegativeClick'");
        target.mNegativeButton = Utils.castView(view, R.id.negative, "field 'mNegativeButton'", TextView.class);
        negativeButtonView = view;

        // DebouncingOnClickListener forwards a click to doClick, which calls the delegate's negative
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNegativeClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.positive, "field 'mPositiveButton' and method 'onPositiveClick'");
        target.mPositiveButton = Utils.castView(view, R.id.positive, "field 'mPositiveButton'", TextView.class);
        positiveButtonView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPositiveClick();
            }
        });
    }

    @Override
    public void unbind() {
        final DialogDelegateImpl target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so a repeated unbind reaches the null check above instead of
        // clearing twice.
        this.target = null;

        target.mTitleView = null;
        target.mButtonsContainer = null;
        target.mNegativeButton = null;
        target.mPositiveButton = null;

        negativeButtonView.setOnClickListener(null);
        this.negativeButtonView = null;

        positiveButtonView.setOnClickListener(null);
        this.positiveButtonView = null;
    }
}
