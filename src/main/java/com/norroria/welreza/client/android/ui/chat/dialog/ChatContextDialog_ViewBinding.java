/*
 * Adds a copy action to the views that BaseDialog_ViewBinding binds for a ChatContextDialog: a
 * debounced click on R.id.copy calls onCopyClick. unbind removes that listener and then delegates
 * to the parent, which releases the shared views.
 */
package com.norroria.welreza.client.android.ui.chat.dialog;

import android.view.View;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialog_ViewBinding;

import viewbinding.DebouncingClickListener;
import viewbinding.Utils;

public final class ChatContextDialog_ViewBinding extends BaseDialog_ViewBinding {
    private ChatContextDialog target;

    private View copyButton;

    public ChatContextDialog_ViewBinding(final ChatContextDialog target, View source) {
        // The parent binding runs first, so the shared views are in place before the copy listener
        // is installed.
        super(target, source);

        this.target = target;

        View view = Utils.findRequiredView(source, R.id.copy, "method 'onCopyClick'");
        copyButton = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCopyClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only this class's reference is cleared here; the parent releases its own reference in
        // super.unbind below.
        target = null;

        copyButton.setOnClickListener(null);
        copyButton = null;

        super.unbind();
    }
}
