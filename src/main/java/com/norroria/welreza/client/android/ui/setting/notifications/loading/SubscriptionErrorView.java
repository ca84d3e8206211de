/*
 * Error state whose single try-again button posts a TryAgainEvent on the shared bus. Its only
 * bound views are the base progress and content.
 */
package com.norroria.welreza.client.android.ui.setting.notifications.loading;

import android.content.Context;

import butterknife.OnClick;

import com.norroria.welreza.client.android.R;

public class SubscriptionErrorView extends BaseSubscriptionView {

    public SubscriptionErrorView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_subscription_error;
    }

    @OnClick
    public void onClick() {
        eventBus.post(new TryAgainEvent());
    }

    public static class TryAgainEvent{}
}
