/*
 * Wires SubscriptionErrorView's try-again button to onClick with a debounced listener and removes
 * it again on unbind. No fields of the view are set here; the base binding handles progress and
 * content.
 */
package com.norroria.welreza.client.android.ui.setting.notifications.loading;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public class SubscriptionErrorView_ViewBinding extends BaseSubscriptionView_ViewBinding {
    private SubscriptionErrorView target;

    private View tryAgainButton;

    public SubscriptionErrorView_ViewBinding(final SubscriptionErrorView target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Throws if the layout lacks the button id, naming the method in the message.
        view = Utils.findRequiredView(source, R.id.email_notifications_status_try_again_button, "method 'onClick'");
        tryAgainButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SubscriptionErrorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Only the listener needs clearing, because this binding assigns no fields on the target.
        tryAgainButton.setOnClickListener(null);
        tryAgainButton = null;

        super.unbind();
    }
}
