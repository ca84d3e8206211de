/*
 * Binds SubscribedConfirmedView's label and wires the change-email and unsubscribe buttons to
 * their click handlers through debounced listeners. The buttons are held only so unbind can detach
 * their listeners; they have no fields on the view.
 */
package com.norroria.welreza.client.android.ui.setting.notifications.loading;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public class SubscribedConfirmedView_ViewBinding extends BaseSubscriptionView_ViewBinding {
    private SubscribedConfirmedView target;

    private View changeEmailButton;
    private View unsubscribeButton;

    public SubscribedConfirmedView_ViewBinding(final SubscribedConfirmedView target, View source) {
        super(target, source);
        this.target = target;

        // Throws when the id is missing or the view is not a TextView.
        target.mParametrizedLabel = Utils.findRequiredViewAsType(source, R.id.notifications_parametrized_label, "field 'mParametrizedLabel'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.notifications_change_email_btn, "method 'onChangeEmailButtonClicked'");
        changeEmailButton = view;
        // Each button gets its own listener, which calls the matching handler; each handler posts
        // one event on the shared bus.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeEmailButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.notifications_unsubscribe_btn, "method 'onUnsubscribeButtonClicked'");
        unsubscribeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUnsubscribeButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SubscribedConfirmedView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The label field is cleared first, then both listeners are detached, then the base unbind
        // clears progress and content.
        target.mParametrizedLabel = null;

        changeEmailButton.setOnClickListener(null);
        changeEmailButton = null;
        unsubscribeButton.setOnClickListener(null);
        unsubscribeButton = null;

        super.unbind();
    }
}
