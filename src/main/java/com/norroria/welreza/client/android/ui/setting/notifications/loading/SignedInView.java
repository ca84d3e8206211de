/*
 * Signed-in state: shows whether email notifications are on and which kind, plus an auto-add
 * toggle with its own loading indicator. The view is registered on the event bus only while
 * attached to a window. An auto-add click posts AutoAddChangeEvent, and a click on the
 * subscription area opens the subscription dialog for the current status, whose
 * SubscriptionSelectedEvent is re-posted as SubscriptionChangeEvent. It never changes its own
 * toggles from these events; callers push state back through setAutoAdd, setSubscribed and the
 * loading setters.
 */
package com.norroria.welreza.client.android.ui.setting.notifications.loading;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateDecelerateInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.view.dialog.subscription.EmailSubscriptionDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.subscription.EmailSubscriptionDialogLauncher;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceProgressTextView;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.util.KeyboardUtils;
import ru.welreza.android.util.ViewUtils;
import ru.welreza.android.domain.model.subscription.SubscriptionType;

public class SignedInView extends BaseSubscriptionView {

    @BindView(R.id.email_subscription_state)
    TypefaceProgressTextView mEmailSubscriptionView;
    @BindView(R.id.auto_add_state)
    TypefaceProgressTextView mAutoAddView;
    @BindView(R.id.auto_add_container)
    View mAutoAddContainer;
    @BindView(R.id.email_subscription_status)
    TypefaceTextView mEmailSubscriptionStatus;
    /**
     * Last value given to setSubscribed. It is null until then, which renders as disabled and is
     * also what the dialog receives.
     */
    SubscriptionType subscriptionStatus;

    public SignedInView(Context context) {
        super(context);
    }

    private void updateSubscriptionStatus() {
        // Mapping: All shows the all-emails text, Arrived the arrived text, and anything else,
        // including null, the disabled text. Both subscribed cases check the switch and pass true
        // as the gone flag for the status text.
        boolean isSubscribed = subscriptionStatus == SubscriptionType.All.INSTANCE || subscriptionStatus == SubscriptionType.Arrived.INSTANCE;
        if (subscriptionStatus == SubscriptionType.All.INSTANCE) {
            showAllEmailsStatus();
        } else if (subscriptionStatus == SubscriptionType.Arrived.INSTANCE) {
            showArrivedStatus();
        } else {
            showDisabledStatus();
        }
        mEmailSubscriptionView.setChecked(isSubscribed);
        setEmailNotificationStatusGone(isSubscribed);
    }


    private void showAllEmailsStatus() {
        mEmailSubscriptionStatus.setText(R.string.email_notification_settings_all);
    }

    private void showArrivedStatus() {
        mEmailSubscriptionStatus.setText(R.string.email_notification_settings_arrived);
    }

    private FragmentActivity getActivity() {
        Context context = getContext();
        // Walks the ContextWrapper chain because a view's context may wrap the activity. Returns
        // null when the chain ends without reaching a FragmentActivity.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void showDisabledStatus() {
        mEmailSubscriptionStatus.setText(R.string.email_notification_settings_disabled);
    }

    private void setEmailNotificationStatusGone(boolean gone) {
        ViewUtils.setGone(mEmailSubscriptionStatus, gone);
    }

    @Override
    protected void initView() {
        super.initView();

        if (KeyboardUtils.isLollipopOrHigher()) {
            mAutoAddContainer.setOutlineProvider(ViewOutlineProvider.PADDED_BOUNDS);
            // Adds 10 raw pixels, not density-scaled, to the bottom padding, and only on the same
            // versions where the outline provider is set.
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) 10);
        }
    }

    public void setAutoAddContainerVisible(boolean visible) {
        ViewUtils.animateVisibility(getContext(), mAutoAddContainer, visible, true);
    }

    public void setEmailSubscriptionLoading(boolean loading) {
        mEmailSubscriptionView.setLoading(loading);
    }

    public void setAutoAddLoading(boolean loading) {
        mAutoAddView.setLoading(loading);
    }

    public void playAutoAddAnimation() {
        if (KeyboardUtils.isLollipopOrHigher()) {
            AnimatorSet set = new AnimatorSet();
            // An AnimatorSet's duration applies to each child, so each phase lasts 300 ms and the
            // lift-and-return takes about 600 ms in total.
            set.setDuration(300);
            set.setInterpolator(new AccelerateDecelerateInterpolator());

            // Lift the container up and raise it, then bring it back
            ObjectAnimator increaseElevation = ObjectAnimator.ofFloat(mAutoAddContainer, View.TRANSLATION_Z, (float) 10);
            ObjectAnimator decreaseElevation = ObjectAnimator.ofFloat(mAutoAddContainer, View.TRANSLATION_Z, (float) 0);
            float originalTranslationY = mAutoAddContainer.getTranslationY();
            ObjectAnimator increaseY = ObjectAnimator.ofFloat(mAutoAddContainer, View.TRANSLATION_Y, originalTranslationY - 10);
            ObjectAnimator decreaseY = ObjectAnimator.ofFloat(mAutoAddContainer, View.TRANSLATION_Y, originalTranslationY);
            // Every clause is keyed to increaseElevation, so increaseY runs with it and both
            // decrease animators start together once it ends. Example: translationY 4 goes to -6
            // and back to 4, while translationZ goes to 10 and back to 0.
            set.play(increaseElevation).with(increaseY).before(decreaseElevation).before(decreaseY);
            set.start();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_subscription_signed_in;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Pairs with unregister in onDetachedFromWindow, so the subscriber method below fires only
        // while attached.
        eventBus.register(this);
    }

    @OnClick
    public void onAutoAddClick() {
        // Posts the inverse of the current checked state without flipping the toggle. It keeps its
        // old state until setAutoAdd is called.
        eventBus.post(new AutoAddChangeEvent(!mAutoAddView.isChecked()));
    }

    @OnClick
    public void onClick() {
        FragmentActivity activity = getActivity();
        // Without a FragmentActivity in the context chain, the click is ignored.
        if (activity!=null) {
            EmailSubscriptionDialogLauncher.show(subscriptionStatus, activity);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        eventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(EmailSubscriptionDialog.SubscriptionSelectedEvent event) {
        // Relays the dialog's choice onto the bus for whoever owns the subscription state.
        eventBus.post(new SubscriptionChangeEvent(event.getSubscriptionType()));
    }

    public void setAutoAdd(boolean enabled) {
        mAutoAddView.setChecked(enabled);
    }

    public void setSubscribed(SubscriptionType subscribed) {
        // Stores the value before redrawing; the stored value is also what the next dialog opens
        // with.
        this.subscriptionStatus = subscribed;
        updateSubscriptionStatus();
    }

    public static class AutoAddChangeEvent {

        public final boolean autoAdd;

        public AutoAddChangeEvent(boolean autoAdd) {
            this.autoAdd = autoAdd;
        }

    }

    public static class SubscriptionChangeEvent {

        private final SubscriptionType status;

        public SubscriptionChangeEvent(SubscriptionType status) {
            this.status = status;
        }

        public SubscriptionType getStatus() {
            return status;
        }
    }

}
