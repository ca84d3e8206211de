/*
 * Connects NotSubscribedView's email input and subscribe button. Subscribe clicks go to
 * onSubscribeClick, and text changes of the view with id notifications_email go to
 * onEmailInputChanged. The button, the text view and the registered watcher are kept because
 * unbind must detach exactly those instances.
 */
package com.norroria.welreza.client.android.ui.setting.notifications.loading;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;

public class NotSubscribedView_ViewBinding extends BaseSubscriptionView_ViewBinding {
    private NotSubscribedView target;

    private View subscribeButton;
    private View emailView;

    /**
     * Held so the same instance can be removed later; a newly built watcher would not match the
     * registered one.
     */
    private TextWatcher emailWatcher;

    public NotSubscribedView_ViewBinding(final NotSubscribedView target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType also throws if the found view is not a ClearProgressView.
        target.mEmailInputView = Utils.findRequiredViewAsType(source, R.id.cpi_email, "field 'mEmailInputView'", ClearProgressView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.notifications_subscribe_btn, "field 'mSubscribeButton' and method 'onSubscribeClick'");
        target.mSubscribeButton = view;
        subscribeButton = view;
        // The debouncing listener drops rapid repeat clicks before calling the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubscribeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.notifications_email, "method 'onEmailInputChanged'");
        emailView = view;
        // Only afterTextChanged forwards, so the handler sees the complete Editable after each
        // change.
        emailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onEmailInputChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(emailWatcher);
    }

    @Override
    public void unbind() {
        NotSubscribedView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmailInputView = null;
        target.mSubscribeButton = null;

        // Listeners are detached before references are dropped. The base unbind runs last to clear
        // progress and content.
        subscribeButton.setOnClickListener(null);
        subscribeButton = null;
        ((TextView) emailView).removeTextChangedListener(emailWatcher);
        emailWatcher = null;
        emailView = null;

        super.unbind();
    }
}
