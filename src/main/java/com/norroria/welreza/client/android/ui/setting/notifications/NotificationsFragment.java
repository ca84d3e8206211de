/*
 * A settings screen that shows notification toggles and an email-subscription area, and passes
 * every user action to NotificationsPresenter. The presenter calls back through the
 * NotificationsView methods to set checkbox states and to swap the subscription area. That area is
 * always the child at index 1 of mRootContainer: each show/set method either reuses the view
 * already there or removes it and inserts a cached or newly made NotSubscribedView, SignedInView,
 * SubscribedView, SubscribedConfirmedView or SubscriptionErrorView. The @State fields survive
 * recreation, and onViewCreated uses them to rebuild the right area. onViewCreated must insert the
 * first child at index 1 before the presenter calls anything that does removeViewAt(1).
 */
package com.norroria.welreza.client.android.ui.setting.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.b.c.a.f;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.BaseSubscriptionView;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.NotSubscribedView;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.SignedInView;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.SubscribedConfirmedView;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.SubscribedView;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.SubscriptionErrorView;
import com.norroria.welreza.client.android.ui.shared.widget.TimeIntervalPicker;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceCheckedTextView;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceProgressTextView;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeDialog;
import com.norroria.welreza.client.android.util.ToastFactory;

import icepick.State;

import java.lang.ref.WeakReference;

import ru.welreza.android.domain.helper.ResolutionHandler;
import ru.welreza.android.domain.model.subscription.SubscriptionType;
import ru.welreza.android.util.KeyboardUtils;
import ru.welreza.android.util.PermissionHelper;
import ru.welreza.android.util.ThrowingRunnable;
import ru.welreza.android.util.ViewUtils;

/**
 * Fragment with different notifications settings
 *
 * @see {@link NotificationActivity}
 */
public final class NotificationsFragment extends BaseFragment implements NotificationsView {

    /**
     * Default {@link #getEmailSubscriptionState()} value.
     * <p>
     * This value is used in {@link NotificationsPresenter#applyState(int, String, SubscriptionType)}
     * </p>
     */
    private static final int STATE_UNSUBSCRIBED = 6;

    /**
     * The values below are stored in mState. Its default of 0 matches none of them, so a restored
     * 0 takes the presenter applyState branch in onViewCreated.
     */
    private static final int STATE_LOADING = 1;

    private static final int STATE_CONFIRMING = 2;

    private static final int STATE_CANNOT_LOAD = 3;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1;

    @BindView
    TypefaceProgressTextView mNotificationEnableView;

    @BindView
    TypefaceCheckedTextView mSoundView;

    @BindView
    TypefaceProgressTextView mGeofenceView;

    @BindView
    CheckedTextView mSilentModeView;

    @BindView
    View mSilentModeDescription;

    @BindView
    ViewGroup mRootContainer;

    /**
     * Nothing in this class assigns this field, yet requestLocationPermission and
     * onRequestPermissionsResult dereference it, so it must be set before either runs.
     */
    PermissionHelper permissionChecker;

    /**
     * Receives every activity result's request code and shows presenter messages; like
     * permissionChecker, it must be set before use.
     */
    ResolutionHandler resolutionHandler;

    // Views for child views. They use in combination with WeakReference to reuse fragment views
    private WeakReference<NotSubscribedView> notSubscribedViewRef;
    /**
     * Weak references let a subscription view be reused across calls and view recreations while
     * still allowing it to be collected. The obtain methods rebuild it when get() returns null.
     */
    private WeakReference<SubscribedView> subscribedViewRef;
    private WeakReference<SubscriptionErrorView> subscriptionErrorViewRef;
    private WeakReference<SignedInView> signedInViewRef;
    private WeakReference<SubscribedConfirmedView> subscribedConfirmedViewRef;

    /**
     * Created in onViewCreated and set to null in onDestroyView. setTimeInterval and
     * updateSubItemsVisibility therefore depend on the fragment's view existing.
     */
    private TimeIntervalPicker timeIntervalPicker;

    @State
    int mState;

    @State
    int mEmailSubscriptionState = STATE_UNSUBSCRIBED;

    @State
    String mEmail;

    @State
    SubscriptionType mEmailSubscriptionEvent;

    @State
    Boolean mAutoAddState;

    @State
    String mInsertedEmail;

    private final TimeIntervalPicker.TimeChangeListener timeChangeListener
            = new TimeIntervalPicker.TimeChangeListener() {
        // Each time change in the picker is saved at once through the presenter with the new start
        // and end.
        @Override
        public void onTimeChanged(final int start, final int end) {
            ((NotificationsPresenter) getPresenter()).saveSubscription(start, end);
        }
    };

    /**
     * Posted to the main thread when the location permission is refused, so the toast is shown
     * there.
     */
    private final Runnable locationPermissionDeniedAction = new ThrowingRunnable() {
        @Override
        protected void runThrowing() throws Throwable {
            showToast(ToastFactory.makeMessage(getContext(), R.string.subscription_failed_location_permission_is_denied));
        }
    };

    private NotSubscribedView obtainNotSubscribedView() {
        // Reuses the cached view if it has not been collected; otherwise it builds one with the
        // current context and caches it. The four obtain methods below follow the same pattern.
        NotSubscribedView notSubscribedView = notSubscribedViewRef != null ? notSubscribedViewRef.get() : null;
        if (notSubscribedView == null) {
            notSubscribedView = new NotSubscribedView(getContext());
            notSubscribedViewRef = new WeakReference<>(notSubscribedView);
        }
        return notSubscribedView;
    }

    private SignedInView obtainSignedInView() {
        SignedInView signedInView = signedInViewRef != null ? signedInViewRef.get() : null;
        if (signedInView == null) {
            signedInView = new SignedInView(getContext());
            signedInViewRef = new WeakReference<>(signedInView);
        }
        return signedInView;
    }

    private SubscribedConfirmedView obtainSubscribedConfirmedView() {
        SubscribedConfirmedView subscribedConfirmedView = subscribedConfirmedViewRef != null ? subscribedConfirmedViewRef
                .get() : null;
        if (subscribedConfirmedView == null) {
            subscribedConfirmedView = new SubscribedConfirmedView(getContext());
            subscribedConfirmedViewRef = new WeakReference<>(subscribedConfirmedView);
        }
        return subscribedConfirmedView;
    }

    private SubscribedView obtainSubscribedView() {
        SubscribedView subscribedView = subscribedViewRef != null ? subscribedViewRef.get() : null;
        if (subscribedView == null) {
            subscribedView = new SubscribedView(getContext());
            subscribedViewRef = new WeakReference<>(subscribedView);
        }
        return subscribedView;
    }

    private SubscriptionErrorView obtainSubscriptionErrorView() {
        SubscriptionErrorView subscriptionErrorView = subscriptionErrorViewRef != null ? subscriptionErrorViewRef.get() :
                null;
        if (subscriptionErrorView == null) {
            subscriptionErrorView = new SubscriptionErrorView(getContext());
            subscriptionErrorViewRef = new WeakReference<>(subscriptionErrorView);
        }
        return subscriptionErrorView;
    }

    /**
     * Keeps the sub-options consistent with the toggles. With notifications off, the sound, silent
     * mode, description and picker views are all hidden. With notifications on, sound is shown and
     * silent mode appears only if sound is checked. For example, notifications on, sound checked
     * and silent mode checked gives limitSound true and shows the description and picker. With
     * sound unchecked, silent mode is animated hidden.
     */
    private void updateSubItemsVisibility() {
        if (!mNotificationEnableView.isChecked()) {
            ViewUtils.hide(mSoundView);
            ViewUtils.hide(mSilentModeView);
            ViewUtils.hide(mSilentModeDescription);
            ViewUtils.hide(timeIntervalPicker);
        } else {
            ViewUtils.show(mSoundView);
            ViewUtils.animateVisibility(getContext(), mSilentModeView, mSoundView.isChecked(), false);

            // Requires silent mode to be both checked and visible, so a checked but hidden silent
            // mode still hides the description and picker.
            final boolean limitSound = mSilentModeView.isChecked() && ViewUtils.isVisible(mSilentModeView);

            ViewUtils.animateVisibility(getContext(), mSilentModeDescription, limitSound, false);

            // The picker is null before onViewCreated creates it and after onDestroyView.
            if (timeIntervalPicker != null) {
                ViewUtils.animateVisibility(getContext(), timeIntervalPicker, limitSound, false);
            }
        }
    }

    public static Fragment newInstance() {
        return new NotificationsFragment();
    }

    /**
     * None of the four click handlers toggles its view itself. Each sends the inverted checked
     * state to the presenter, and the checkbox changes only when the presenter calls back, e.g.
     * through setNotificationEnabled.
     */
    @OnClick
    public void onEnableNotificationClick() {
        ((NotificationsPresenter) getPresenter()).applySubscriptionToggle(!mNotificationEnableView.isChecked());
    }

    @OnClick
    public void onSilentModeClick() {
        ((NotificationsPresenter) getPresenter()).setEmailEnabled(!mSilentModeView.isChecked());
    }

    @OnClick
    public void onSoundClick() {
        ((NotificationsPresenter) getPresenter()).setPushEnabled(!mSoundView.isChecked());
    }

    @OnClick
    public void onGeofenceClick() {
        ((NotificationsPresenter) getPresenter()).enableAutoAdd(!mGeofenceView.isChecked());
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only the request code is passed on; resultCode and data go to the superclass alone.
        resolutionHandler.onResult(requestCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Removes the listener before dropping the picker so it no longer calls the presenter once
        // the view is gone.
        timeIntervalPicker.setTimeChangeListener(null);
        timeIntervalPicker = null;
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Denial shows a toast and asks the presenter to hide the current state. Otherwise
        // geofence tracking starts. Other request codes are ignored here and not passed to super.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            if (permissionChecker.isLocationPermissionDenied()) {
                KeyboardUtils.runOnMainThread(locationPermissionDeniedAction);
                ((NotificationsPresenter) getPresenter()).hideCurrentState();
            } else if (!permissionChecker.isLocationPermissionDenied()) {
                ((NotificationsPresenter) getPresenter()).startGeofenceTracking();
            }
        }
    }

    @Override
    public void onStart() {
        // On each start the presenter refreshes its state and then loads the subscription state.
        // onStop stops reloading before the superclass stops.
        super.onStart();
        ((NotificationsPresenter) getPresenter()).refreshState();
        ((NotificationsPresenter) getPresenter()).loadSubscriptionState();
    }

    @Override
    public void onStop() {
        ((NotificationsPresenter) getPresenter()).stopReloading();
        super.onStop();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((NotificationActivity) getActivity()).getToolbar().setTitle(R.string.bottom_navigation_more_item_notifications);

        // Sets up slot 1 of mRootContainer that every later swap relies on. The view is detached
        // first because a cached view may still belong to the container of an earlier view.
        final NotSubscribedView initialView = obtainNotSubscribedView();
        detachFromParent(initialView);
        mRootContainer.addView(initialView, 1);

        // On recreation, mState picks the restored area. Loading and error are rebuilt locally.
        // Any other value, including STATE_CONFIRMING and the default 0, is handed to the
        // presenter along with the saved email fields. This relies on the @State fields already
        // holding their saved values.
        if (savedInstanceState != null) {
            if (mState == STATE_LOADING) {
                showLoadingState();
            } else if (mState == STATE_CANNOT_LOAD) {
                showSubscriptionError();
            } else {
                ((NotificationsPresenter) getPresenter()).applyState(
                        mEmailSubscriptionState,
                        mEmail,
                        mEmailSubscriptionEvent
                );
            }
            // Auto-add is enabled whenever any auto-add value was saved, true or false, and
            // disabled only when none was. This acts only if slot 1 is a SignedInView at this
            // point.
            if (mAutoAddState != null) {
                setSignedInAutoAddEnabled(true);
            } else {
                setSignedInAutoAddEnabled(false);
            }
        }

        timeIntervalPicker = new TimeIntervalPicker(getContext());
        timeIntervalPicker.attachTo(mSilentModeDescription);

        // Places the picker directly after the description it is attached to. For example, if the
        // description is child 4, the picker becomes child 5.
        final int pickerIndex = mRootContainer.indexOfChild(mSilentModeDescription) + 1;
        mRootContainer.addView(timeIntervalPicker, pickerIndex);

        timeIntervalPicker.setTimeChangeListener(timeChangeListener);
    }

    @Override
    public f createPresenter() {
        return providePresenter();
    }

    public NotificationsPresenter providePresenter() {
        // The presenter comes from the NotificationComponent found through findComponent, the same
        // component used for injection below.
        return ((NotificationComponent) findComponent(NotificationComponent.class)).presenter();
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        ((NotificationComponent) findComponent(NotificationComponent.class)).inject(this);
    }

    //region presenter <=> view

    @Override
    public void setNotificationEnabled(boolean enabled) {
        mNotificationEnableView.setChecked(enabled);
        // Each checkbox setter re-runs updateSubItemsVisibility, so the dependent rows follow the
        // new state straight away.
        updateSubItemsVisibility();
    }

    @Override
    public void setNotificationEnabledAnimated(boolean enabled) {
        // Despite the method name, this only switches the progress indicator of the enable row.
        mNotificationEnableView.setLoading(enabled);
    }

    @Override
    public void setSoundChecked(boolean checked) {
        mSoundView.setChecked(checked);
        updateSubItemsVisibility();
    }

    @Override
    public void setSilentModeChecked(boolean checked) {
        mSilentModeView.setChecked(checked);
        updateSubItemsVisibility();
    }

    @Override
    public void setNotSubscribedEmail(String email) {
        // Only NotSubscribedView has an email field to fill; when another view is in slot 1, the
        // call does nothing.
        final View view = mRootContainer.getChildAt(1);
        if (view instanceof NotSubscribedView) {
            ((NotSubscribedView) view).setEmail(email);
        }
    }

    @Override
    public String getEmailForSubscription() {
        final View view = mRootContainer.getChildAt(1);
        if (view instanceof NotSubscribedView) {
            return ((NotSubscribedView) view).getEmail();
        }
        return mEmail;
    }

    @Override
    public void setTimeInterval(final int start, final int end) {
        // Needs timeIntervalPicker to exist, i.e. to be called between onViewCreated and
        // onDestroyView.
        timeIntervalPicker.setStart(start);
        timeIntervalPicker.setEnd(end);
    }

    @Override
    public void setEmail(final String email) {
        // Only stores the value. The shown views pick it up later, e.g. in showNotSubscribedState
        // or the email dialogs.
        mEmail = email;
    }

    @Override
    public void setEmailSubscriptionState(final int state) {
        mEmailSubscriptionState = state;
    }

    @Override
    public void setGeofenceEnabled(final boolean enabled) {
        mGeofenceView.setLoading(enabled);
    }

    @Override
    public void setGeofenceChecked(final boolean checked) {
        mGeofenceView.setChecked(checked);
    }

    @Override
    public void setInsertedEmail(final String email) {
        mInsertedEmail = email;
    }

    @Override
    public void clearContainerFocus() {
        mRootContainer.clearFocus();
    }

    @Override
    public void setSignedInEnabled(final boolean enabled) {
        applySignedInState(enabled);
    }

    @Override
    public void showSubscribed(final SubscriptionType subEvent, final boolean animate) {
        final View view = mRootContainer.getChildAt(1);
        final SignedInView signedInView;
        if (view instanceof SignedInView) {
            signedInView = (SignedInView) view;
        } else {
            mRootContainer.removeViewAt(1);
            signedInView = obtainSignedInView();
            detachFromParent(signedInView);
            mRootContainer.addView(signedInView, 1);
        }
        signedInView.showContent();
        signedInView.setSubscribed(subEvent);
        if (animate) {
            signedInView.postDelayed(signedInView::playSubscribedAnimation, 800);
        }
    }

    @Override
    public void setSignedInVisible(final boolean visible) {
        applySignedInState(visible);
    }

    @Override
    public void setSignedInProgress(final boolean progress) {
        final View view = mRootContainer.getChildAt(1);
        if (view instanceof SignedInView) {
            ((SignedInView) view).setAutoAddLoading(progress);
        }
    }

    @Override
    public void setSignedInAutoAddEnabled(final boolean enabled) {
        final View view = mRootContainer.getChildAt(1);
        if (view instanceof SignedInView) {
            ((SignedInView) view).setAutoAddEnabled(enabled);
        }
    }

    @Override
    public void setAutoAdd(final boolean enabled) {
        // The value is kept in mAutoAddState even when no SignedInView is shown, so it survives
        // recreation.
        mAutoAddState = enabled;
        final View view = mRootContainer.getChildAt(1);
        if (view instanceof SignedInView) {
            ((SignedInView) view).setAutoAdd(enabled);
        }
    }

    @Override
    public int getEmailSubscriptionState() {
        return mEmailSubscriptionState;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    @Override
    public String getInsertedEmail() {
        return mInsertedEmail;
    }

    @Override
    public void setEmailSubscriptionEvent(final SubscriptionType subscriptionType) {
        mEmailSubscriptionEvent = subscriptionType;
    }

    @Override
    public void setSubscribedConfirmEmail(final String email) {
        View view = mRootContainer.getChildAt(1);
        if (!(view instanceof SubscribedConfirmedView)) {
            mRootContainer.removeViewAt(1);
            view = obtainSubscribedConfirmedView();
            detachFromParent(view);
            mRootContainer.addView(view, 1);
        }
        final SubscribedConfirmedView confirmedView = (SubscribedConfirmedView) view;
        confirmedView.showContent();
        confirmedView.setEmail(email);
    }

    @Override
    public void setSubscribedEmail(final String email) {
        View view = mRootContainer.getChildAt(1);
        if (!(view instanceof SubscribedView)) {
            mRootContainer.removeViewAt(1);
            view = obtainSubscribedView();
            detachFromParent(view);
            mRootContainer.addView(view, 1);
        }
        final SubscribedView subscribedView = (SubscribedView) view;
        subscribedView.showContent();
        subscribedView.setEmail(email);
    }

    @Override
    public void showMessage(final int msgId) {
        // Errors from the presenter are routed through resolutionHandler together with the
        // activity, not shown as a toast.
        resolutionHandler.showError(getActivity(), msgId);
    }

    @Override
    public void showPlayServicesUnavailableError() {
        showToast(ToastFactory.makeError(getContext(), R.string.error_play_services_unavailable));
    }

    @Override
    public void showNotificationStateChangeError() {
        showToast(ToastFactory.makeError(getContext(), R.string.error_cannot_change_notification_state));
    }

    @Override
    public void showNotificationStateLoadError() {
        showToast(ToastFactory.makeError(getContext(), R.string.error_cannot_retrieve_notification_state));
    }

    @Override
    public void showNotSubscribedState() {
        final View view = mRootContainer.getChildAt(1);
        View notSubscribedView;
        if (view instanceof NotSubscribedView) {
            notSubscribedView = view;
        } else {
            mRootContainer.removeViewAt(1);
            notSubscribedView = obtainNotSubscribedView();
            detachFromParent(notSubscribedView);
            mRootContainer.addView(notSubscribedView, 1);
        }

        final NotSubscribedView subscribedView = (NotSubscribedView) notSubscribedView;
        subscribedView.setEmail(mEmail);
        subscribedView.showContent();
    }

    @Override
    public void showLoadingState() {
        // Records the loading state for restore, but does not swap views. It only switches
        // whatever BaseSubscriptionView is in slot 1 into loading mode.
        mState = STATE_LOADING;
        final View view = mRootContainer.getChildAt(1);
        if (view instanceof BaseSubscriptionView) {
            ((BaseSubscriptionView) view).showLoading();
        }
    }

    @Override
    public void hideNotSubscribedLoading() {
        final View view = mRootContainer.getChildAt(1);
        if (view instanceof NotSubscribedView) {
            ((NotSubscribedView) view).hideSubscribeProgress();
        }
    }

    @Override
    public void showNotSubscribedLoading() {
        final View view = mRootContainer.getChildAt(1);
        if (view instanceof NotSubscribedView) {
            ((NotSubscribedView) view).showSubscribeProgress();
        }
    }

    @Override
    public void showNotSubscribedError() {
        final View view = mRootContainer.getChildAt(1);
        if (view instanceof NotSubscribedView) {
            ((NotSubscribedView) view).showSubscribeError();
        }
    }

    @Override
    public void showEmailInsertedMessage() {
        showToast(ToastFactory.makeMessage(getContext(), R.string.clipboard_email_inserted));
    }

    @Override
    public void showRestartNotificationStateError() {
        showToast(ToastFactory.makeMessage(getContext(), R.string.error_cannot_change_restart_notification_state));
    }

    @Override
    public void showSubscriptionError() {
        // Stored so that onViewCreated rebuilds the error view after recreation, without asking
        // the presenter.
        mState = STATE_CANNOT_LOAD;
        final View view = mRootContainer.getChildAt(1);
        View subscriptionErrorView = null;
        if (view instanceof SubscriptionErrorView) {
            subscriptionErrorView = view;
        } else {
            mRootContainer.removeViewAt(1);
            subscriptionErrorView = obtainSubscriptionErrorView();
            detachFromParent(subscriptionErrorView);
            mRootContainer.addView(subscriptionErrorView, 1);
        }
        ((SubscriptionErrorView) subscriptionErrorView).showContent();
    }

    @Override
    public void setStateConfirming() {
        // Only the state is recorded; no view changes here.
        mState = STATE_CONFIRMING;
    }

    @Override
    public int getTitleRes() {
        return R.string.ym_location_notifications;
    }

    @Override
    public void trackSubscribeTap() {
        // The three tracking methods each report this screen's title resource, a button target
        // string and the tap id.
        getTracker().reportEvent(getTitleRes(),
                R.string.ym_target_subscribe_button,
                R.string.ym_id_tap);
    }

    @Override
    public void trackSendAgainTap() {
        getTracker().reportEvent(getTitleRes(),
                R.string.ym_target_send_again_button,
                R.string.ym_id_tap);
    }

    @Override
    public void trackUnsubscribeTap() {
        getTracker().reportEvent(getTitleRes(),
                R.string.ym_target_unsubscribe_button,
                R.string.ym_id_tap);
    }

    @Override
    public void requestLocationPermission() {
        // The result comes back through onRequestPermissionsResult with
        // REQUEST_LOCATION_PERMISSION.
        requestPermissions(permissionChecker.getLocationPermissions(), REQUEST_LOCATION_PERMISSION);
    }

    @Override
    public void showSubscribeEmailDialog() {
        // The subscribe and resend dialogs open only when an email is stored; with a null email,
        // nothing happens.
        final String email = getEmail();
        if (email != null) {
            EmailSubscribeDialog.show(getFragmentManager(), 3, email);
        }
    }

    @Override
    public void showResendEmailDialog() {
        final String email = getEmail();
        if (email != null) {
            EmailSubscribeDialog.show(getFragmentManager(), 4, email);
        }
    }

    @Override
    public void showChangeEmailDialog() {
        EmailSubscribeDialog.show(getFragmentManager(), 6);
    }

    @Override
    public void showUnsubscribeDialog() {
        // Unlike the subscribe and resend dialogs, this passes getEmail() without a null check.
        EmailSubscribeDialog.show(getFragmentManager(), 5, getEmail());
    }

    private void applySignedInState(final boolean setState) {
        // Acts only when slot 1 currently holds a SignedInView; otherwise the call is dropped.
        final View view = mRootContainer.getChildAt(1);
        if (view instanceof SignedInView) {
            ((SignedInView) view).setSignedInState(setState);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_notifications;
    }

    private static void detachFromParent(View view) {
        // A View can have only one parent, and addView on a view that still has one throws. This
        // removes the view from any container it remains in.
        final ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    //endregion
}
