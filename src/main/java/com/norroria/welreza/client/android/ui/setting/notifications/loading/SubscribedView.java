/*
 * Pending-confirmation state: shows the entered email and posts SendEmailAgainEvent or its own
 * ChangeEmailEvent when the matching button is clicked. That ChangeEmailEvent is a distinct type
 * from the one in SubscribedConfirmedView.
 */
package com.norroria.welreza.client.android.ui.setting.notifications.loading;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroria.welreza.client.android.R;

public class SubscribedView extends BaseSubscriptionView {

    @BindView(R.id.notifications_email)
    TextView mEmail;

    public SubscribedView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_subscription_subscribed;
    }

    @OnClick
    public void onChangeEmailButtonClicked() {
        eventBus.post(new ChangeEmailEvent());
    }

    @OnClick
    public void onSendEmailAgainButtonClicked() {
        eventBus.post(new SendEmailAgainEvent());
    }

    public void setEmail(String email) {
        mEmail.setText(email);
    }

    public static class SendEmailAgainEvent{

    }

    public static class ChangeEmailEvent{

    }
}
