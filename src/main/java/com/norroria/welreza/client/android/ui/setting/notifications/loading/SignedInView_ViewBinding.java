/*
 * Binds SignedInView's two progress toggles, the auto-add container and the status text, and
 * attaches debounced click listeners. The auto-add toggle calls onAutoAddClick, and the email
 * subscription container calls onClick. The container is looked up only for its listener, so it
 * has no field on the view. unbind clears the fields, detaches both listeners and then lets the
 * base clear progress and content.
 */
package com.norroria.welreza.client.android.ui.setting.notifications.loading;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceProgressTextView;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public class SignedInView_ViewBinding extends BaseSubscriptionView_ViewBinding {
    private SignedInView target;

    private View autoAddButton;
    private View subscriptionContainer;

    public SignedInView_ViewBinding(final SignedInView target, View source) {
        super(target, source);
        this.target = target;

        target.mEmailSubscriptionView = Utils.findRequiredViewAsType(source, R.id.email_subscription_state, "field 'mEmailSubscriptionView'", TypefaceProgressTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.auto_add_state, "field 'mAutoAddView' and method 'onAutoAddClick'");
        // The same found view is cast separately, and castView throws if it is not a
        // TypefaceProgressTextView. The uncast reference is kept for detaching the listener.
        target.mAutoAddView = Utils.castView(view, R.id.auto_add_state, "field 'mAutoAddView'", TypefaceProgressTextView.class);
        autoAddButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAutoAddClick();
            }
        });
        target.mAutoAddContainer = Utils.findRequiredView(source, R.id.auto_add_container, "field 'mAutoAddContainer'");
        target.mEmailSubscriptionStatus = Utils.findRequiredViewAsType(source, R.id.email_subscription_status, "field 'mEmailSubscriptionStatus'", TypefaceTextView.class);
        // The description names only the method, since this view is not stored on the target.
        view = Utils.findRequiredView(source, R.id.email_subscription_container, "method 'onClick'");
        subscriptionContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SignedInView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first and listeners after; calling unbind a second time throws above.
        target.mEmailSubscriptionView = null;
        target.mAutoAddView = null;
        target.mAutoAddContainer = null;
        target.mEmailSubscriptionStatus = null;

        autoAddButton.setOnClickListener(null);
        autoAddButton = null;
        // Both listeners are removed so the views stop referencing the target.
        subscriptionContainer.setOnClickListener(null);
        subscriptionContainer = null;

        super.unbind();
    }
}
