/*
 * Confirmed-subscription state. It shows the subscribed address inside a formatted label and turns
 * its two buttons into ChangeEmailEvent and UnsubscribeEvent posts on the shared bus. These nested
 * events are separate types from SubscribedView's ChangeEmailEvent, so subscribers must name the
 * right one.
 */
package com.norroria.welreza.client.android.ui.setting.notifications.loading;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroria.welreza.client.android.R;

public class SubscribedConfirmedView extends BaseSubscriptionView {

    @BindView(R.id.notifications_parametrized_label)
    TextView mParametrizedLabel;

    public SubscribedConfirmedView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_subscription_subscribed_confirmed;
    }

    @OnClick
    public void onChangeEmailButtonClicked() {
        eventBus.post(new ChangeEmailEvent());
    }

    @OnClick
    public void onUnsubscribeButtonClicked() {
        eventBus.post(new UnsubscribeEvent());
    }

    public void setEmail(String email) {
        // The email fills the string resource's format argument.
        mParametrizedLabel.setText(getResources().getString(R.string.notifications_subscribed_confirmed_label2, email));
    }

    public static class UnsubscribeEvent{

    }

    public static class ChangeEmailEvent{

    }

}
