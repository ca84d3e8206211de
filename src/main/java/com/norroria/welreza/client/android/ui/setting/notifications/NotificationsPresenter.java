/*
 * Drives the notification settings screen. It reads the subscription, push, email and geofence
 * settings through use cases and turns each subscription status, type and sign-in flag into an
 * integer state code that it stores in the view and dispatches to one of the view's show methods.
 * Sub-views post events on the EventBus; the @Subscribe onEvent methods send them through
 * handleEmailInput to handleSignedIn or handleSubscribed, which may start an email subscription
 * request. Async results come back through the listener fields, which update the view and clear
 * progress flags. attachView registers with the bus and onDestroy unregisters and unsubscribes the
 * held requests; while the state code is STATE_NOT_CONFIRMED, a task reloads the state every 10
 * seconds.
 */
package com.norroria.welreza.client.android.ui.setting.notifications;

import android.text.TextUtils;
import android.util.Patterns;

import com.norroria.welreza.client.android.base.event.StickyFlagEvent;
import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.NotSubscribedView;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.SignedInView;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.SubscribedConfirmedView;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.SubscribedView;
import com.norroria.welreza.client.android.ui.setting.notifications.loading.SubscriptionErrorView;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.util.KeyboardUtils;
import ru.welreza.android.util.Logger;
import ru.welreza.android.util.PermissionHelper;
import ru.welreza.android.util.ThrowingRunnable;
import ru.welreza.android.domain.events.AppEvents;
import ru.welreza.android.domain.model.ud.AutoAddResult;
import ru.welreza.android.domain.model.notifications.NotificationState;
import ru.welreza.android.domain.model.notifications.NotificationStateResult;
import ru.welreza.android.domain.model.notifications.SubscriptionStatus;
import ru.welreza.android.domain.model.notifications.SubscriptionType;
import ru.welreza.android.domain.usecase.account.UserSessionUseCase;
import ru.welreza.android.domain.usecase.base.EmptySubscription;
import ru.welreza.android.domain.usecase.base.Subscription2;
import ru.welreza.android.domain.usecase.geofence.GeofenceTrackingUseCase;
import ru.welreza.android.domain.usecase.geofence.GeofenceUseCase;
import ru.welreza.android.domain.usecase.subscription.EmailStatusUseCase;
import ru.welreza.android.domain.usecase.subscription.ResetUseCase;
import ru.welreza.android.domain.usecase.subscription.SubscriptionStatusUseCase;
import ru.welreza.android.domain.usecase.subscription.SubscriptionUseCase;
import ru.welreza.android.domain.usecase.notifications.AutoAddStateUseCase;
import ru.welreza.android.domain.usecase.notifications.AutoAddUseCase;
import ru.welreza.android.domain.usecase.notifications.EmailAddressUseCase;
import ru.welreza.android.domain.usecase.notifications.EmailEnabledUseCase;
import ru.welreza.android.domain.usecase.notifications.EmailSubscriptionUseCase;
import ru.welreza.android.domain.usecase.notifications.NotificationStateUseCase;
import ru.welreza.android.domain.usecase.notifications.PushEnabledUseCase;
import ru.welreza.android.domain.usecase.notifications.SaveSubscriptionUseCase;
import ru.welreza.android.domain.usecase.notifications.SignedInUseCase;
import ru.welreza.android.domain.usecase.notifications.SubscriptionSettingsUseCase;
import ru.welreza.android.domain.usecase.scheduler.SchedulerProvider;
import ru.welreza.android.domain.usecase.email.reader.EmailSubscriptionReader;

public final class NotificationsPresenter extends BasePresenter<NotificationsView> {

    private static final String LOG_TAG =
            Logger.tag(NotificationsPresenter.class);

    private final AutoAddUseCase autoAddUseCase;
    private final AutoAddStateUseCase autoAddSettingsUseCase;

    private final EmailAddressUseCase emailAddressUseCase;

    private final SubscriptionUseCase subscriptionUseCase;

    private final EmailSubscriptionUseCase emailSubscriptionUseCase;

    private final NotificationStateUseCase notificationStateUseCase;

    private final PushEnabledUseCase pushEnabledUseCase;

    private final EmailEnabledUseCase emailEnabledUseCase;

    private final EmailStatusUseCase emailStatusUseCase;

    private final SubscriptionStatusUseCase subscriptionStatusUseCase;

    private final SaveSubscriptionUseCase saveSubscriptionUseCase;

    private final EmailSubscriptionReader emailSubscriptionReader;

    private final SignedInUseCase subscriptionEnabledUseCase;

    private final GeofenceTrackingUseCase geofenceTrackingUseCase;

    private final GeofenceUseCase geofenceUseCase;

    private final SubscriptionSettingsUseCase subscriptionSettingsUseCase;

    private final ResetUseCase resetUseCase;

    private final UserSessionUseCase signedInUseCase;

    private final EventBus eventBus;

    private final PermissionHelper networkState;

    /**
     * 10 seconds, which is 10000 ms; used both when the reload task reschedules itself and by
     * updateReloadSchedule.
     */
    private static final long reloadIntervalMillis = TimeUnit.SECONDS.toMillis(10);

    // Reloads the state and reschedules itself while the state stays STATE_NOT_CONFIRMED.
    private final Runnable periodicReloadTask = new ThrowingRunnable() {
        @Override
        public void doRun() throws Throwable {
            Logger.debug(LOG_TAG, "Periodic reloading email status");
            loadSubscriptionState();
            // Removing first drops any copy of this task that is already queued, so this run
            // leaves one pending run of its own behind.
            KeyboardUtils.removeCallbacks(this);
            KeyboardUtils.postDelayed(this, reloadIntervalMillis);
        }
    };

    /**
     * Codes stored in the view through setState and compared in applyStateResult and
     * dispatchStateToView. stateCode returns only 1 to 5; STATE_SIGNED_IN_AS_USER is set directly
     * by loadSubscriptionState.
     */
    private static final int STATE_NOT_SUBSCRIBED = 1;
    private static final int STATE_NOT_CONFIRMED = 2;
    private static final int STATE_CONFIRMED = 3;
    private static final int STATE_SIGNED_IN = 4;
    private static final int STATE_SIGNED_IN_CONFIRMED = 5;
    private static final int STATE_SIGNED_IN_AS_USER = 6;

    /**
     * Each request handle starts as an EmptySubscription, so the isInProgress guards and the
     * unsubscribe calls in onDestroy have an object to act on before the first real request.
     */
    private Subscription2 statusSubscription = new EmptySubscription();
    private Subscription2 emailStatusSubscription = new EmptySubscription();

    private Subscription2 geofenceSubscription = new EmptySubscription();

    private Subscription2 notificationStateSubscription = new EmptySubscription();

    private Subscription2 autoAddSubscription = new EmptySubscription();
    private Subscription2 emailUpdateSubscription = new EmptySubscription();
    /**
     * Receives the result of the state load started in loadSubscriptionState.
     */
    private final NotificationStateUseCase.NotificationStateCallbacks notificationStateListener = new NotificationStateUseCase.NotificationStateCallbacks() {

        @Override
        public void onSuccess(NotificationState result) {
            Logger.debug(LOG_TAG, "Get notification state result: " + result);
            // A null state leaves the view as it was; progress is cleared only by onFinish.
            if (result == null) {
                return;
            }
            withView(view -> {
                applyStateResult(result.getResult(), result.isSignedIn());
                // getSettings is not null-checked, unlike the result itself.
                view.setNotificationSettings(result.getSettings().getValue());
                view.setSignedIn(result.isSignedIn());
            });
        }

        @Override
        public void onAuthError() {
            withView(view -> {
                view.showStateError();
                view.showAuthError();
            });
        }

        @Override
        public void onError() {
            withView(view -> {
                // The state error is shown only when the view already holds
                // STATE_SIGNED_IN_AS_USER; in any other state an error leaves the view unchanged.
                resetSubscriptionState();
            });
        }

        @Override
        public void onNetworkError() {
            withView(NotificationsView::showNetworkError);
        }

        @Override
        public void onFinish() {
            // Clears the same auto-add progress flag that autoAddListener clears.
            withView(view -> {
                view.setAutoAddProgress(false);
            });
        }

    };

    /**
     * Receives the result of the request started in subscribeEmail.
     */
    private final EmailSubscriptionUseCase.EmailSubscriptionCallbacks emailUpdateListener = new EmailSubscriptionUseCase.EmailSubscriptionCallbacks() {

        @Override
        public void onSuccess(NotificationState result) {
            Logger.debug(LOG_TAG, "Update email subscriptions status result: " + result);
            if (result == null) {
                return;
            }
            // Not wrapped in withView here, because applyStateResult does its own withView.
            applyStateResult(result.getResult(), result.isSignedIn());
        }

        @Override
        public void onInvalidEmail() {
            withView(NotificationsView::showInvalidEmail);
        }

        @Override
        public void onPending() {
            showSubscriptionPending();
        }

        @Override
        public void onError() {
            showSubscriptionError();
        }

        @Override
        public void onNetworkError() {
            withView(NotificationsView::showNetworkError);
        }

        @Override
        public void onFinish() {
            // Clears the email progress that handleSubscribed turns on before it sends a
            // subscription change.
            withView(view -> {
                view.setEmailProgress(false);
            });
        }

    };

    /**
     * Receives the result of the request started in startGeofenceTracking.
     */
    private final AutoAddUseCase.AutoAddCallbacks autoAddListener = new AutoAddUseCase.AutoAddCallbacks() {

        @Override
        public void onSuccess(AutoAddResult result) {
            Logger.debug(LOG_TAG, "Update auto add state result: " + result);
            if (result == null) {
                return;
            }
            withView(view -> {
                // The switch follows the enabled flag the server reports, not the value that was
                // requested.
                view.setAutoAddEnabled(result.isEnabled());
            });
        }

        @Override
        public void onError() {
            withView(view -> {
                showSubscriptionError();
            });
        }

        @Override
        public void onNetworkError() {
            withView(NotificationsView::showNetworkError);
        }

        @Override
        public void onFinish() {
            withView(view -> {
                view.setAutoAddProgress(false);
            });
        }

    };

    /**
     * Shared by startGeofence and startGeofenceTrackingFromUi; the switch changes only in
     * onEnabled and onDisabled.
     */
    private final GeofenceUseCase.GeofenceCallbacks geofenceListener = new GeofenceUseCase.GeofenceCallbacks() {

        @Override
        public void onFinish() {
            withView(view -> {
                view.setGeofenceProgress(false);
            });
        }

        @Override
        public void onEnabled() {
            withView(view -> {
                view.setGeofenceEnabled(true);
            });
        }

        @Override
        public void onDisabled() {
            withView(view -> {
                view.setGeofenceEnabled(false);
            });
        }

    };

    /**
     * Receives the email that emailSubscriptionReader reads when onViewLifecycle gets flag 1, and
     * uses it to prefill the email field.
     */
    private final EmailSubscriptionReader.EmailTextCallbacks emailInputListener = new EmailSubscriptionReader.EmailTextCallbacks() {
        @Override
        public void onEmailRead(String email) {
            withView(view -> {
                // Text already in the field wins, so a late read never replaces what the user
                // typed.
                if (!TextUtils.isEmpty(view.getEmail())) {
                    return;
                }

                if (TextUtils.equals(view.getSuggestedEmail(), email)) {
                    return;
                }

                // Storing it as the suggested email lets applyStateResult leave the field alone
                // while it still equals this suggestion.
                view.setSuggestedEmail(email);
                view.setEmail(email);
                view.setEnteredEmail(email);
                view.onEmailPrefilled();
                view.refreshEmailState();
            });

        }

    };

    /**
     * Receives the result of the status load started in subscribeStatus.
     */
    private final SubscriptionStatusUseCase.SubscriptionStatusCallbacks statusListener = new SubscriptionStatusUseCase.SubscriptionStatusCallbacks() {
        @Override
        public void onSuccess(boolean enabled) {
            withView(view -> {
                view.setStatusEnabled(enabled);
            });
        }

        @Override
        public void onError() {
            withView(NotificationsView::showStatusLoadError);
        }

        @Override
        public void onFinish() {
            withView(view -> {
                view.setStatusProgress(false);
            });
        }

    };

    /**
     * Receives the result of subscribeEmailStatus; onEnableError and onError show different
     * messages.
     */
    private final EmailStatusUseCase.EmailStatusCallbacks emailStatusListener = new EmailStatusUseCase.EmailStatusCallbacks() {
        @Override
        public void onSuccess(boolean enabled) {
            withView(view -> {
                view.setStatusEnabled(enabled);
            });
        }

        @Override
        public void onEnableError() {
            withView(NotificationsView::showStatusEnableError);
        }

        @Override
        public void onError() {
            withView(NotificationsView::showStatusChangeError);
        }

        @Override
        public void onFinish() {
            withView(view -> {
                view.setStatusProgress(false);
            });
        }

    };

    /**
     * Receives the result of reloadSubscription; its handle is stored in emailStatusSubscription.
     */
    private final SubscriptionUseCase.SubscriptionCallbacks subscriptionListener = new SubscriptionUseCase.SubscriptionCallbacks() {

        @Override
        public void onSuccess(boolean enabled) {
            withView(view -> {
                view.setStatusEnabled(enabled);
            });
        }

        @Override
        public void onError() {
            withView(NotificationsView::showStatusChangeError);
        }

        @Override
        public void onFinish() {
            withView(view -> {
                view.setStatusProgress(false);
            });
        }

    };

    public NotificationsPresenter(EmailSubscriptionUseCase emailSubscriptionUseCase,
                           NotificationStateUseCase notificationStateUseCase,
                           AutoAddUseCase autoAddUseCase,
                           GeofenceUseCase geofenceUseCase,
                           PushEnabledUseCase pushEnabledUseCase,
                           EmailStatusUseCase emailStatusUseCase,
                           SubscriptionUseCase subscriptionUseCase,
                           SubscriptionStatusUseCase subscriptionStatusUseCase,
                           EmailEnabledUseCase emailEnabledUseCase,
                           SaveSubscriptionUseCase saveSubscriptionUseCase,
                           GeofenceTrackingUseCase geofenceTrackingUseCase,
                           SubscriptionSettingsUseCase subscriptionSettingsUseCase,
                           UserSessionUseCase signedInUseCase,
                           EventBus eventBus,
                           SchedulerProvider schedulerProvider,
                           SignedInUseCase subscriptionEnabledUseCase,
                           EmailAddressUseCase emailAddressUseCase,
                           AutoAddStateUseCase autoAddSettingsUseCase,
                           ResetUseCase resetUseCase,
                           PermissionHelper networkState,
                           EmailSubscriptionReader emailSubscriptionReader) {
        // The scheduler provider goes only to BasePresenter. The presenter is not registered on
        // the EventBus here; attachView does that.
        super(schedulerProvider);
        this.emailSubscriptionUseCase = emailSubscriptionUseCase;
        this.notificationStateUseCase = notificationStateUseCase;
        this.autoAddUseCase = autoAddUseCase;
        this.geofenceUseCase = geofenceUseCase;
        this.pushEnabledUseCase = pushEnabledUseCase;
        this.emailStatusUseCase = emailStatusUseCase;
        this.subscriptionUseCase = subscriptionUseCase;
        this.subscriptionStatusUseCase = subscriptionStatusUseCase;
        this.emailEnabledUseCase = emailEnabledUseCase;
        this.saveSubscriptionUseCase = saveSubscriptionUseCase;
        this.geofenceTrackingUseCase = geofenceTrackingUseCase;
        this.subscriptionSettingsUseCase = subscriptionSettingsUseCase;
        this.signedInUseCase = signedInUseCase;
        this.eventBus = eventBus;
        this.subscriptionEnabledUseCase = subscriptionEnabledUseCase;
        this.emailAddressUseCase = emailAddressUseCase;
        this.autoAddSettingsUseCase = autoAddSettingsUseCase;
        this.resetUseCase = resetUseCase;
        this.networkState = networkState;
        this.emailSubscriptionReader = emailSubscriptionReader;
    }

    /**
     * Maps status, type and sign-in to a state code. When signed in, Absent gives STATE_SIGNED_IN
     * and every other status gives STATE_SIGNED_IN_CONFIRMED. When signed out, Absent with any
     * type but Any gives STATE_NOT_SUBSCRIBED, Confirmed gives STATE_NOT_CONFIRMED, and everything
     * else gives STATE_CONFIRMED. For example, signed out, Absent and Any returns 3.
     */
    private static int stateCode(SubscriptionStatus status, SubscriptionType type, boolean signedIn) {
        if (signedIn) {
            if (status == SubscriptionStatus.Absent.INSTANCE) {
                return STATE_SIGNED_IN;
            } else if (status == SubscriptionStatus.Confirmed.INSTANCE) {
                return STATE_SIGNED_IN_CONFIRMED;
            } else {
                return STATE_SIGNED_IN_CONFIRMED;
            }
        } else if (status == SubscriptionStatus.Absent.INSTANCE && type != SubscriptionType.Any.INSTANCE) {
            return STATE_NOT_SUBSCRIBED;
        } else if (status == SubscriptionStatus.Confirmed.INSTANCE) {
            return STATE_NOT_CONFIRMED;
        } else {
            return STATE_CONFIRMED;
        }
    }

    /**
     * Called after each state is applied, so the 10 second reload runs only while the code is
     * STATE_NOT_CONFIRMED and stops once any other code arrives.
     */
    private void updateReloadSchedule(int state) {
        if (state == STATE_NOT_CONFIRMED) {
            KeyboardUtils.postDelayed(periodicReloadTask, reloadIntervalMillis);
        } else {
            KeyboardUtils.removeCallbacks(periodicReloadTask);
        }
    }

    /**
     * A null email means the unsubscribe path through handleSignedIn. A non-null email must match
     * Android's Patterns.EMAIL_ADDRESS before it is stored and handed to handleSubscribed. An
     * empty string is not null, so it fails the match and shows the invalid-email message.
     */
    private void handleEmailInput(String email, Object event) {
        withView(view -> {
            if (email == null) {
                handleSignedIn(null, event);
            } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                view.setEmail(email);
                handleSubscribed(email, event);
            } else {
                view.showInvalidEmail();
            }
        });

    }

    /**
     * While an earlier request is still in progress, the new one is dropped, not queued, so
     * repeated taps send one request. A null email is sent as an empty string.
     */
    private void subscribeEmail(String email, SubscriptionType status) {
        if (!emailUpdateSubscription.isInProgress()) {
            this.emailUpdateSubscription = emailSubscriptionUseCase
                    .prepare(new EmailSubscriptionUseCase.EmailSubscriptionParams(email == null ? "" : email, status))
                    .execute(emailUpdateListener);
        }
    }

    /**
     * Applies a state from a use-case result. The new code is stored in the view before it is
     * dispatched, so view.getState afterwards returns the same code that dispatchStateToView
     * shows.
     */
    private void applyStateResult(NotificationStateResult result, boolean signedIn) {
        if (result == null) {
            return;
        }
        withView(view -> {
            SubscriptionStatus status = result.getStatus();
            SubscriptionType type = result.getType();
            final int state = stateCode(status, type, signedIn);
            final int prevState = view.getState();
            final String email = result.getEmail();
            view.setState(state);
            view.setSubscriptionType(type);
            // Staying in STATE_CONFIRMED keeps whatever email the view already shows, so a reload
            // does not reset the field.
            if (prevState == state && prevState == STATE_CONFIRMED) {
                view.setEmail(view.getEmail());
            } else if (!TextUtils.equals(view.getEmail(), view.getSuggestedEmail())) {
                view.setEmail(type == SubscriptionType.Any.INSTANCE && status == SubscriptionStatus.Absent.INSTANCE ?
                        null :
                        email);
            }
            // Starts or stops the periodic reload before the new state is shown.
            updateReloadSchedule(state);

            dispatchStateToView(state, email, type);
        });
    }

    /**
     * Shows the screen for a state code. A STATE_SIGNED_IN_AS_USER code matches no case, so
     * nothing is shown for it.
     */
    private void dispatchStateToView(int state, String email, SubscriptionType type) {
        withView(view -> {
            // The sticky flag is consumed here: changed is true only on the first dispatch after
            // the flag is posted, because the flag is then removed from the bus.
            StickyFlagEvent stickyFlag = eventBus.getStickyEvent(StickyFlagEvent.class);
            boolean changed = stickyFlag != null;
            if (changed) {
                eventBus.removeStickyEvent(StickyFlagEvent.class);
            }
            switch (state) {
                case STATE_NOT_SUBSCRIBED:
                    view.showNotSubscribed(email);
                    break;
                case STATE_CONFIRMED:
                    view.showConfirmed();
                    break;
                case STATE_NOT_CONFIRMED:
                    view.showNotConfirmed(email);
                    break;
                case STATE_SIGNED_IN:
                    view.showSignedInState(type, changed);
                    break;
                case STATE_SIGNED_IN_CONFIRMED:
                    view.showSignedInState(type, changed);
                    break;
            }
        });
    }

    /**
     * Only a SubscriptionChangeEvent sends a request, with the event's type and the given email,
     * which subscribeEmail turns into an empty string when null. Any other event, such as an
     * UnsubscribeEvent, only shows the unsubscribing screen.
     */
    private void handleSignedIn(String email, Object event) {
        withView(view -> {
            if (event instanceof SignedInView.SubscriptionChangeEvent) {
                view.setSignedInProgress(true);
                subscribeEmail(email, ((SignedInView.SubscriptionChangeEvent) event).getStatus());
            } else {
                view.showUnsubscribing();
            }
        });
    }

    /**
     * Used for EmailSubscriptionResultEvent. Unlike applyStateResult, it overwrites the email even
     * when the field holds the suggested email, and it stores the state only after the email is
     * set.
     */
    private void applyStateResultFallback(NotificationStateResult result, boolean signedIn) {
        if (result == null) {
            return;
        }
        withView(view -> {
            SubscriptionStatus status = result.getStatus();
            SubscriptionType type = result.getType();
            final int state = stateCode(status, type, signedIn);
            final int prevState = view.getState();
            final String email = result.getEmail();
            if (prevState == state && prevState == STATE_CONFIRMED) {
                view.setEmail(view.getEmail());
            } else {
                view.setEmail(type == SubscriptionType.Any.INSTANCE && status == SubscriptionStatus.Absent.INSTANCE ?
                        null :
                        email);

            }
            view.setState(state);
            view.setSubscriptionType(type);
            updateReloadSchedule(state);
            dispatchStateToView(state, email, type);
        });
    }

    /**
     * A SendEmailAgainEvent and an EmailSubscribedEvent only switch the screen. Only a
     * SubscriptionChangeEvent turns on email progress and sends a request; other event types do
     * nothing here.
     */
    private void handleSubscribed(String email, Object event) {
        withView(view -> {
            if (event instanceof SubscribedView.SendEmailAgainEvent) {
                view.showSendingAgain();
            } else if (event instanceof SignedInView.SubscriptionChangeEvent) {
                view.setEmailProgress(true);
                subscribeEmail(email, ((SignedInView.SubscriptionChangeEvent) event).getStatus());
            } else if (event instanceof NotSubscribedView.EmailSubscribedEvent) {
                view.showSubscribing();
            }

        });
    }

    /**
     * Progress is turned on before the in-progress check, so it shows even when the new request is
     * dropped; autoAddListener's onFinish turns it off.
     */
    private void startGeofenceTracking(boolean enable) {
        withView(view -> {
            view.setAutoAddProgress(true);
            if (!autoAddSubscription.isInProgress()) {
                autoAddSubscription = autoAddUseCase.prepare(enable).execute(autoAddListener);
            }
        });
    }

    /**
     * Enabling while the PermissionHelper reports a permission is required only asks for the
     * location permission and starts nothing. Disabling goes ahead without that check.
     */
    private void startGeofence(boolean enable) {
        withView(view -> {
            if (networkState.isPermissionRequired() && enable) {
                view.requestLocationPermission();
            } else if (!geofenceSubscription.isInProgress()) {
                geofenceSubscription = geofenceUseCase.prepare(enable).execute(geofenceListener);
            }
        });
    }

    /**
     * Returns true at once when auto-add is granted. Otherwise it shows the rationale if it has
     * not been shown yet, sets the geofence switch to the stored enabled flag, and returns false.
     */
    private boolean checkAutoAddState(NotificationsView view) {
        AutoAddStateUseCase.AutoAddState autoAddState = autoAddSettingsUseCase.get();

        if (autoAddState.isGranted()) {
            return true;
        }

        if (!autoAddState.isRationaleShown()) {
            view.showAutoAddRationale();
        }

        view.setGeofenceEnabled(autoAddState.isEnabled());
        return false;
    }

    private void subscribeStatus(NotificationsView view) {
        view.setStatusProgress(true);
        // Unsubscribing the previous load first means only the latest load reaches statusListener.
        statusSubscription.unsubscribe();

        statusSubscription = subscriptionStatusUseCase.execute(statusListener);
    }

    private void subscribeEmailStatus(NotificationsView view) {
        // When auto-add is not granted, this stops and clears the progress that
        // applySubscriptionToggle turned on.
        if (!checkAutoAddState(view)) {
            view.setStatusProgress(false);
            return;
        }

        emailStatusSubscription.unsubscribe();

        emailStatusSubscription = emailStatusUseCase.execute(emailStatusListener);

    }

    private void reloadSubscription() {
        emailStatusSubscription.unsubscribe();

        // Shares the emailStatusSubscription field with subscribeEmailStatus, so starting either
        // one unsubscribes a pending run of the other.
        emailStatusSubscription = subscriptionUseCase.execute(subscriptionListener);
    }

    private void resetSubscriptionState() {
        withView(view -> {
            if (view.getState() == STATE_SIGNED_IN_AS_USER) {
                view.showStateError();
            }
        });
    }

    private void showSubscriptionError() {
        withView(NotificationsView::showSubscriptionError);
    }

    private void showSubscriptionPending() {
        withView(NotificationsView::showSubscriptionPending);
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in attachView, so no further events reach
        // this presenter after it is destroyed.
        eventBus.unregister(this);
        emailUpdateSubscription.unsubscribe();
        notificationStateSubscription.unsubscribe();
        autoAddSubscription.unsubscribe();
        emailStatusSubscription.unsubscribe();
        statusSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * The int flags are passed as they are, and execute is called without callbacks, so the
     * outcome of the save is not reported back.
     */
    void saveSubscription(int pushEnabled, int emailEnabled) {
        saveSubscriptionUseCase.prepare(SaveSubscriptionUseCase.SubscriptionSaveParams.of(
                pushEnabled,
                emailEnabled)).execute();
    }

    /**
     * Dispatches a code as it is given, without stateCode, setState or the reload schedule.
     */
    void applyState(int state, String email, SubscriptionType type) {
        dispatchStateToView(state, email, type);
    }

    @Override
    public void attachView(NotificationsView view) {
        super.attachView(view);
        // Registered after super.attachView, so the events that follow find the view already
        // attached.
        eventBus.register(this);
    }

    @Override
    public void onViewLifecycle(NotificationsView view, int flags) {
        super.onViewLifecycle(view, flags);

        // Flag 0 checks auto-add and loads the status; flag 1 reads an email to prefill the field.
        // Any other value runs only the base handling.
        switch (flags) {
            case 0: {
                checkAutoAddState(view);
                subscribeStatus(view);
                break;
            }

            case 1: {
                emailSubscriptionReader.execute(emailInputListener);
                break;
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(NotSubscribedView.EmailSubscribedEvent event) {
        withView(view -> {
            // The event's own email is used. A valid email shows the subscribing screen, an
            // invalid one shows the error, and null goes to handleSignedIn, which shows
            // unsubscribing for this event type.
            handleEmailInput(event.email, event);
            view.onSubscribeClicked();
        });
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(SignedInView.AutoAddChangeEvent event) {
        startGeofenceTracking(event.autoAdd);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(SignedInView.SubscriptionChangeEvent event) {
        withView(view -> {
            // Email and Push subscriptions use the email the user entered. Any other type takes
            // the null path, so handleSignedIn sends the change with an empty email.
            if (event.getStatus() == SubscriptionType.Email.INSTANCE || event.getStatus() == SubscriptionType.Push.INSTANCE) {
                handleEmailInput(view.getEnteredEmail(), event);
                view.onSubscribeClicked();
            } else {
                handleEmailInput(null, event);
                view.onUnsubscribeClicked();
            }
        });
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(SubscribedConfirmedView.ChangeEmailEvent event) {
        withView(NotificationsView::showChangeEmail);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(SubscribedConfirmedView.UnsubscribeEvent event) {
        withView(view -> {
            // A null email sends this event to handleSignedIn, which only shows the unsubscribing
            // screen and starts no request.
            handleEmailInput(null, event);
            view.onUnsubscribeClicked();
        });
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(SubscribedView.ChangeEmailEvent event) {
        withView(NotificationsView::showChangeEmail);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(SubscribedView.SendEmailAgainEvent event) {
        withView(view -> {
            // A valid entered email ends in handleSubscribed, which shows the sending-again
            // screen; an invalid one shows the error; null shows the unsubscribing screen.
            handleEmailInput(view.getEnteredEmail(), event);
            view.onSendAgainClicked();
        });
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(SubscriptionErrorView.TryAgainEvent event) {
        // A retry repeats the full load, including the local switches and the email address.
        loadSubscriptionState();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(EmailSubscribeView.EmailSubscriptionCancelledEvent event) {
        showSubscriptionError();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(EmailSubscribeView.EmailSubscriptionRequestEvent event) {
        withView(NotificationsView::showInvalidEmail);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(EmailSubscribeView.EmailSubscriptionResultEvent event) {
        // getNotificationState is not null-checked here; a null result inside it is ignored by
        // applyStateResultFallback.
        applyStateResultFallback(event.getNotificationState().getResult(), event.getNotificationState().isSignedIn());
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(AppEvents.AppEvent event) {
        // Every AppEvent, whatever its content, runs the reset use case with ResetUseCase.DEFAULT.
        resetUseCase.execute(ResetUseCase.DEFAULT);
    }

    /**
     * Progress is turned on first. When signed in, the email status path may stop at the auto-add
     * check and turn it off again; otherwise reloadSubscription runs, and subscriptionListener's
     * onFinish clears it.
     */
    void applySubscriptionToggle(boolean signedIn) {
        withView(view -> {
            view.setStatusProgress(true);
            if (signedIn) {
                subscribeEmailStatus(view);
            } else {
                reloadSubscription();
            }
        });
    }

    void enableAutoAdd(boolean startMonitoring) {
        withView(view -> {
            // Progress goes on before startGeofence. geofenceListener's onFinish clears it, but
            // the permission branch in startGeofence starts no request.
            view.setGeofenceProgress(true);
        });
        startGeofence(startMonitoring);
    }

    /**
     * Re-applies the reload schedule for the stored code; for example, code 2 posts the task again
     * and any other code removes it.
     */
    void refreshState() {
        withView(view -> {
            updateReloadSchedule(view.getState());
        });
    }

    void setPushEnabled(boolean enabled) {
        // The view is updated right away. Execute has no callbacks, so the switch does not wait
        // for the use case or undo itself on failure.
        pushEnabledUseCase.prepare(enabled).execute();
        withView(view -> {
            view.setPushEnabled(enabled);
        });
    }

    void setEmailEnabled(boolean enabled) {
        // The view is updated the same way as in setPushEnabled, without waiting for the use case.
        emailEnabledUseCase.prepare(enabled).execute();
        withView(view -> {
            view.setEmailEnabled(enabled);
        });
    }

    void stopReloading() {
        // Removes any pending reload; the task stays stopped until updateReloadSchedule or
        // refreshState posts it again.
        KeyboardUtils.removeCallbacks(periodicReloadTask);
    }

    /**
     * Starts a full reload. A signed-in user first gets STATE_SIGNED_IN_AS_USER and the signed-in
     * screen. That code stays until notificationStateListener applies a result; if the load fails,
     * onError then shows the state error. The local switches and the email address are read
     * synchronously.
     */
    void loadSubscriptionState() {
        withView(view -> {
            boolean signedIn = signedInUseCase.get();
            if (signedIn) {
                view.setState(STATE_SIGNED_IN_AS_USER);
            }
            if (signedIn || view.getState() == STATE_SIGNED_IN_AS_USER) {
                view.showSignedInUser();
            }
            EmailAddressUseCase.EmailAddressResult address = emailAddressUseCase.get();
            // Unsubscribing the previous load first means overlapping reloads, such as the
            // periodic task and a retry, deliver only the latest result.
            notificationStateSubscription.unsubscribe();
            notificationStateSubscription = notificationStateUseCase.execute(notificationStateListener);
            // The switch is on only when tracking is stored as on and no permission is required;
            // for example, tracking on with a permission still required shows it off.
            view.setGeofenceEnabled(geofenceTrackingUseCase.get() && !networkState.isPermissionRequired());
            view.setPushEnabled(subscriptionSettingsUseCase.get());
            view.setEmailEnabled(subscriptionEnabledUseCase.get());
            view.showEmailAddress(address.getEmail(), address.getState());
        });

    }

    /**
     * Starts geofencing with true straight away. Unlike startGeofence, it does not check the
     * permission or turn on progress; a request still in progress makes it do nothing.
     */
    void startGeofenceTrackingFromUi() {
        if (!geofenceSubscription.isInProgress()) {
            geofenceSubscription = geofenceUseCase.prepare(true).execute(geofenceListener);
        }
    }

    void hideCurrentState() {
        // Clears only the geofence progress flag; the state and the other progress flags stay as
        // they are.
        withView(view -> {
            view.setGeofenceProgress(false);
        });
    }
}
