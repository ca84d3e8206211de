/*
 * Base for the subscription screen's state views. Each subclass supplies a layout, and
 * construction inflates that layout into this frame, binds the child views and fetches the shared
 * event bus that subclasses post user actions to. showProgress and showContent swap which of the
 * two bound children is shown.
 */
package com.norroria.welreza.client.android.ui.setting.notifications.loading;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norroria.welreza.client.android.MobileApplication;
import com.norroria.welreza.client.android.R;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.util.ViewUtils;

public abstract class BaseSubscriptionView extends FrameLayout {

    @BindView(R.id.progress)
    View mProgressView;
    @BindView(R.id.content)
    View mContentView;

    protected EventBus eventBus;

    public BaseSubscriptionView(Context context) {
        super(context);
        initView();
    }

    /**
     * Called from the constructor, so it runs before subclass constructor bodies and field
     * initializers. A bound field given an initializer in a subclass would be reset after binding.
     */
    protected void initView() {
        eventBus = ((MobileApplication) getContext().getApplicationContext()).getApplicationComponent().eventBus();
        View.inflate(getContext(), getLayoutRes(), this);

        // ButterKnife looks up the generated binding for the runtime class, so each subclass's own
        // views and listeners are wired here too.
        ButterKnife.bind(this, this);
    }

    public void showProgress() {
        // Passes progress first and content second; showContent reverses that order.
        ViewUtils.switchViews(mProgressView, mContentView,  View.INVISIBLE, true);
    }

    public void showContent() {
        ViewUtils.switchViews(mContentView, mProgressView, View.INVISIBLE, true);
    }

    protected abstract int getLayoutRes();

}
