/*
 * Binds SubscribedView's email text view and attaches debounced click listeners that call
 * onSendEmailAgainButtonClicked and onChangeEmailButtonClicked. The two buttons are held only for
 * unbind, which clears the field, removes their listeners and finally defers to the base unbind.
 */
package com.norroria.welreza.client.android.ui.setting.notifications.loading;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public class SubscribedView_ViewBinding extends BaseSubscriptionView_ViewBinding {
    private SubscribedView target;

    private View sendAgainButton;
    private View changeEmailButton;

    public SubscribedView_ViewBinding(final SubscribedView target, View source) {
        super(target, source);
        this.target = target;

        // Throws when the id is missing or the view is not a TextView.
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.notifications_email, "field 'mEmail'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.notifications_send_email_again_btn, "method 'onSendEmailAgainButtonClicked'");
        sendAgainButton = view;
        // Debounced so rapid repeat taps on this button are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendEmailAgainButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.notifications_change_email_btn, "method 'onChangeEmailButtonClicked'");
        changeEmailButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeEmailButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SubscribedView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmail = null;

        // The same held instances that received listeners are the ones cleared here.
        sendAgainButton.setOnClickListener(null);
        sendAgainButton = null;
        changeEmailButton.setOnClickListener(null);
        changeEmailButton = null;

        super.unbind();
    }
}
