/*
 * Drives the user profile screen: it loads the profile, validates and saves edits, signs the user
 * out, and tracks pending phone and e-mail confirmations. Load and save results arrive in listener
 * objects, which pass the returned UserInfo to applyUserInfo. applyUserInfo merges server values
 * with what the user typed and then refreshes the save button and the confirmation messages.
 * Pending values, verified values and attempt counters are stored on the view, which is the shared
 * state every method reads and writes. While the e-mail attempt count is positive, a Handler
 * reloads the profile every three seconds; EventBus subscriptions are live only between
 * onViewAttached and onViewDetached.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.notification.NotificationCanceller;
import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.ui.auth.model.UserInfoParcel;
import com.norroria.welreza.client.android.ui.auth.userprofile.navigation.EmailConfirmNavigator;
import com.norroria.welreza.client.android.ui.auth.userprofile.navigation.SignOutNavigator;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ConfirmationDialog;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.util.KeyboardUtils;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.usecase.base.EmptySubscription;
import ru.welreza.android.domain.usecase.base.Subscription2;
import ru.welreza.android.domain.usecase.scheduler.SchedulerProvider;
import ru.welreza.android.domain.usecase.settings.ConfirmationFlags;
import ru.welreza.android.domain.usecase.user.LoadUserProfileUseCase;
import ru.welreza.android.domain.usecase.user.SignOutUseCase;
import ru.welreza.android.domain.usecase.user.UpdateUserProfileUseCase;

public final class UserProfilePresenter extends BasePresenter<UserProfileView> {

    /**
     * 3 seconds converted to 3000 ms; used as the polling interval for reloads during e-mail
     * confirmation.
     */
    private final static long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(3);
    private final UpdateUserProfileUseCase saveProfileUseCase;

    /**
     * Tracks the running profile load; updateLoading starts a new load only when this reports
     * inactive, so overlapping refresh requests share one load.
     */
    private Subscription2 subscription = new EmptySubscription();

    /**
     * Schedules retryRunnable; removeCallbacks on this handler is how every path cancels a pending
     * poll.
     */
    private final Handler handler = KeyboardUtils.getMainHandler();

    // Reloads the profile periodically while an e-mail confirmation is pending
    private final Runnable retryRunnable = () -> {
        // showRefreshing(false) keeps the current content and starts a load if none is running;
        // retryLater then reposts this runnable only while the e-mail attempt count is above zero,
        // so polling stops once applyUserInfo or a save result resets that count to zero.
        showRefreshing(false);
        retryLater(DELAY_MILLIS);
    };

    private final LoadUserProfileUseCase profileUseCase;

    private final UpdateUserProfileUseCase.Listener saveListener = new UpdateUserProfileUseCase.Listener() {

        @Override
        public void onSuccess(UserInfo result) {

            UserProfileView view = UserProfilePresenter.this.getView();

            // No phone error plus a returned phone that still differs from the typed one means the
            // typed number awaits confirmation. Example: pending "+100" and typed "+100" raises
            // the count from 1 to 2 and shows nothing new, while typed "+200" sets the count to 1
            // and opens the phone confirmation.
            String phone = view.getPhone();
            if (result.getPhoneError() == null && !phone.equals(result.getPhone())) {
                boolean phoneChanged = !phone.equals(view.getPendingPhone());
                view.setPendingPhone(phone);
                if (phoneChanged) {
                    view.setPhoneConfirmAttempts(1);
                    view.showPhoneConfirmation();
                } else {
                    view.setPhoneConfirmAttempts(view.getPhoneConfirmAttempts() + 1);
                }
            } else {
                view.setPendingPhone(null);
                view.setPhoneConfirmAttempts(0);
            }

            String email = view.getEmail();
            // Same scheme as the phone, but compared case-insensitively; instead of showing a
            // screen, a pending e-mail starts polling immediately with postRetry(0) so a
            // confirmation made elsewhere is picked up.
            if (result.getEmailError() == null && !email.equalsIgnoreCase(result.getEmail())) {
                boolean emailChanged = !email.equalsIgnoreCase(view.getPendingEmail());
                view.setPendingEmail(email);
                if (emailChanged) {
                    view.setEmailConfirmAttempts(1);
                } else {
                    view.setEmailConfirmAttempts(view.getEmailConfirmAttempts() + 1);
                }
                postRetry(0);
            } else {
                view.setPendingEmail(null);
                view.setEmailConfirmAttempts(0);
            }


            // Runs after the counters are updated because the status refresh inside applyUserInfo
            // reads them to choose between the first-time and "again" messages.
            applyUserInfo(view, result);
        }

        // Field-specific failures appear as red messages under the matching input; the other
        // failures below open an error dialog instead.
        @Override
        public void onEmailAlreadyRegistered() {
            getView().showEmailMessage(R.string.error_message_email_already_registered, R.color.rp_red);
        }

        @Override
        public void onPhoneInvalid() {
            getView().showPhoneMessage(R.string.error_message_phone_wrong, R.color.rp_red);
        }

        @Override
        public void onPhoneAlreadyRegistered() {
            getView().showPhoneMessage(R.string.error_message_phone_already_registered, R.color.rp_red);
        }

        @Override
        public void onEmailInvalid() {
            getView().showEmailMessage(R.string.error_message_email_wrong, R.color.rp_red);
        }

        @Override
        public void onWrongPassword() {
            UserProfileView view = UserProfilePresenter.this.getView();

            view.showErrorDialog(R.string.error_title_could_not_save_changes, R.string.error_message_entered_wrong_password);
        }

        @Override
        public void onPasswordRequired() {
            UserProfilePresenter.this.getView().requestPassword();
        }

        @Override
        public void onAttemptsLimitExceeded() {
            UserProfileView view = UserProfilePresenter.this.getView();

            view.showErrorDialog(R.string.error_title_attempts_limit_exceeded, R.string.error_message_please_retry_later);
        }

        @Override
        public void onNetworkError() {
            UserProfileView view = UserProfilePresenter.this.getView();

            view.showErrorDialog(R.string.error_title_could_not_save_changes, R.string.error_message_please_check_network_and_retry_again);
        }

        @Override
        public void onError() {
            UserProfileView view = UserProfilePresenter.this.getView();

            view.showErrorDialog(R.string.error_title_could_not_save_changes, R.string.error_message_please_retry_later);
        }

        @Override
        public void onComplete() {
            // Hides the progress indicator that saveChanges showed before executing the save.
            UserProfilePresenter.this.getView().hideProgress();
        }

    };

    private final SignOutUseCase signOutUseCase;

    private final EventBus eventBus;

    private final LoadUserProfileUseCase.Listener loadListener = new LoadUserProfileUseCase.Listener() {
        @Override
        public void onSuccess(UserInfo result) {
            // Routes the loaded profile through the same merge path as a save result, so typed
            // edits survive a refresh.
            applyUserInfo(getView(), result);
        }

        @Override
        public void onError() {
            getView().showLoadingError();
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onComplete() {
            // Switches from the loading view to the content and stops the swipe-refresh indicator.
            getView().showContent();
            getView().setRefreshing(false);
        }
    };


    private final NotificationCanceller notificationCanceller;

    private final SignOutUseCase.Listener signOutListener = new SignOutUseCase.Listener() {
        @Override
        public void onSignedOut() {
            // Clears the app's notifications when the sign-out itself succeeds.
            notificationCanceller.cancelAll();
        }

        @Override
        public void onComplete() {
            // Hides the progress shown by onSignOut and then hands control back to the view to
            // finish the sign-out.
            UserProfileView view = UserProfilePresenter.this.getView();
            view.hideProgress();
            view.finishSignOut();
        }
    };

    private final ConfirmationFlags confirmationFlags;

    public UserProfilePresenter(EventBus eventBus,
                                NotificationCanceller notificationCanceller,
                                LoadUserProfileUseCase profileUseCase,
                                UpdateUserProfileUseCase saveProfileUseCase,
                                SignOutUseCase signOutUseCase,
                                SchedulerProvider schedulers,
                                ConfirmationFlags confirmationFlags) {
        super(schedulers);
        this.eventBus = eventBus;
        this.notificationCanceller = notificationCanceller;
        this.profileUseCase = profileUseCase;
        this.saveProfileUseCase = saveProfileUseCase;
        this.signOutUseCase = signOutUseCase;
        this.confirmationFlags = confirmationFlags;
    }

    @Override
    public void onViewCreated(UserProfileView v) {
        super.onViewCreated(v);
        // Input listeners stay off from creation until onViewAttached turns them on.
        v.setInputListenersEnabled(false);
    }

    @Override
    public void onViewAttached(UserProfileView v, int modelState) {
        super.onViewAttached(v, modelState);
        // Must stay paired with the unregister in onViewDetached, because EventBus rejects
        // registering a subscriber that is already registered.
        eventBus.register(this);
        v.setInputListenersEnabled(true);
        // In model state 0 the loading view replaces the content while a load starts, and any
        // queued view action runs; every other state refreshes in the background and keeps the
        // shown content.
        switch (modelState) {
            case 0: {
                hideLoading();
                if (v.hasPendingAction()) {
                    v.runPendingAction();
                }
                break;
            }
            default:
                showRefreshing(false);
        }

        // Status is restored only when the view already holds profile data; otherwise it waits for
        // the first load to reach applyUserInfo.
        UserInfoParcel info = v.getUserInfo();

        if (info != null) {
            updateEditState(info);
            updatePhoneStatus(info);
            updateEmailStatus(info);
        }

        // Resumes reload polling if an e-mail confirmation is still pending.
        retryLater(DELAY_MILLIS);
    }

    @Override
    public void onViewDetached() {
        // The poll is cancelled first, so no reload is scheduled against a detached view.
        handler.removeCallbacks(retryRunnable);
        eventBus.unregister(this);
        super.onViewDetached();
    }

    void hideLoading() {
        // keepContent is false, so updateLoading shows the loading view and then starts a load if
        // none is running.
        updateLoading(false, false);
    }

    void showRefreshing(boolean isLoadingFromNetwork) {
        // keepContent is true, so the content stays visible; the flag only controls the
        // swipe-refresh indicator.
        updateLoading(isLoadingFromNetwork, true);
    }

    void onUserInfoEdited(UserInfoParcel infoParcel) {
        // Each of these four callbacks only recomputes whether Save is enabled and whether the
        // confirm-phone button is shown.
        updateEditState(infoParcel);
    }

    void onUserInfoChanged(UserInfoParcel infoParcel) {
        updateEditState(infoParcel);
    }

    void onUserInfoReset(UserInfoParcel infoParcel) {
        updateEditState(infoParcel);
    }

    void onUserInfoSaved(UserInfoParcel infoParcel) {
        updateEditState(infoParcel);
    }

    void onPhoneEditBlocked() {
        getView().showEditBlockedMessage();
    }

    /**
     * The single & evaluates both checks, so both fields show their errors. If the view holds
     * profile data and the phone is unchanged, it saves at once. Otherwise phoneChanged picks the
     * next step: the e-mail confirmation dialog when e-mail confirmation is mandatory, else the
     * phone-change dialog; with phoneChanged false it saves directly. When no profile is loaded, a
     * direct save returns early inside saveChanges.
     */
    void checkAndSave(boolean phoneChanged) {
        // Both validations run so that both fields show their errors
        boolean phoneValid = isEmailValid() & isPhoneValid();
        if (!phoneValid) return;

        boolean isMandatoryEmailConfirmation = !confirmationFlags.isEmailConfirmationOptional();
        boolean phoneChangeConfirmationNeeded = phoneChanged;

        UserInfoParcel userInfo = getView().getUserInfo();

        boolean noPhoneChangeRequired = userInfo != null && TextUtils.equals(getView().getPhone(), userInfo.getPhone());
        if (noPhoneChangeRequired) {
            save();
        } else {
            if (phoneChangeConfirmationNeeded && isMandatoryEmailConfirmation) {
                getView().showEmailConfirmationDialog();
            } else if (phoneChangeConfirmationNeeded) {
                getView().showPhoneChangeDialog();
            } else {
                save();
            }
        }
    }

    void resetPhoneConfirmation() {
        // Treats the typed phone as verified locally and clears the pending one. updatePhoneStatus
        // then shows the green "confirmed" message whenever that phone differs from the profile's
        // phone.
        UserProfileView view = getView();

        view.setPendingPhone(null);
        view.setVerifiedPhone(view.getPhone());

        UserInfoParcel info = view.getUserInfo();
        if (info != null) {
            updatePhoneStatus(info);
        }
    }

    void save() {
        saveChanges(null);
    }

    @Subscribe
    public void onEvent(SignOutNavigator.SignOutEvent event) {
        onSignOut();
    }

    @Subscribe
    public void onEvent(EmailConfirmNavigator.ConfirmEvent event) {
        // A save that carries a password arrives here; the plain save() passes null instead.
        saveChanges(event.getPassword());
    }

    private void saveChanges(String password) {
        // Validation repeats here because events can trigger a save directly. The && skips the
        // phone check when the e-mail is invalid, and the method returns silently when no profile
        // is loaded.
        UserProfileView view = getView();

        String firstName = view.getFirstName();
        String lastName = view.getLastName();
        String phone = view.getPhone();
        String email = view.getEmail();

        boolean isSaveAllowed = isEmailValid() && isPhoneValid();
        UserInfoParcel userInfo = view.getUserInfo();

        if (!isSaveAllowed || userInfo == null) return;

        view.showProgress();
        // Unchanged phone and e-mail are sent as null
        saveProfileUseCase.withParams(UpdateUserProfileUseCase.Params.create(firstName, lastName,
                phone.equals(userInfo.getPhone()) ? null : phone,
                email.equals(userInfo.getEmail()) ? null : email, password)).execute(saveListener);
    }

    private void onSignOut() {
        // Progress stays visible until the sign-out listener's onComplete hides it.
        getView().showProgress();
        signOutUseCase.execute(signOutListener);
    }

    private void updateLoading(boolean isLoading, boolean keepContent) {
        UserProfileView view = getView();

        // The swipe-refresh indicator follows isLoading.
        view.setRefreshing(isLoading);

        // The loading view replaces the content only when keepContent and isLoading are both
        // false.
        if (!keepContent && !isLoading) {
            view.showLoading();
        }

        if (!subscription.isActive()) {
            subscription = profileUseCase.execute(loadListener);
        }
    }

    private static boolean isPhonePending(UserProfileView view) {
        // Returns true only when the typed phone equals the pending one; with no pending phone,
        // equals(null) yields false.
        String phone = view.getPhone();
        String confirmedPhone = view.getPendingPhone();

        return phone.equals(confirmedPhone);
    }

    private static boolean hasChanges(UserProfileView view, UserInfoParcel userInfo) {
        // Names and phone are compared exactly and the e-mail ignoring case, so changing only the
        // letter case of the e-mail does not enable Save.
        if (!view.getFirstName().equals(
                userInfo.getFirstName())) return true;
        if (!view.getLastName().equals(
                userInfo.getLastName())) return true;
        if (!view.getPhone().equals(
                userInfo.getPhone())) return true;
        if (!view.getEmail().equalsIgnoreCase(
                userInfo.getEmail())) return true;
        return false;
    }

    private void updatePhoneStatus(UserInfoParcel info) {
        UserProfileView view = getView();
        String phone = view.getPhone();
        String confirmedPhone = view.getPendingPhone();
        String currentPhone = view.getVerifiedPhone();
        // There are three outcomes. A pending phone shows the confirm button and a gray prompt,
        // switching to the "again" text after more than one attempt. A typed phone that is
        // verified but differs from the profile's phone shows a green "confirmed" message.
        // Otherwise, a valid phone hides the button, and isPhoneValid itself shows the red error
        // for an invalid one.
        boolean phonePending = phone.equals(confirmedPhone);
        if (phonePending) {
            view.setConfirmPhoneVisible(true);
            if (view.getPhoneConfirmAttempts() > 1) {
                view.showPhoneMessage(R.string.user_profile_confirm_phone_again_text, R.color.rp_gray);
            } else {
                view.showPhoneMessage(R.string.user_profile_confirm_phone_text, R.color.rp_gray);
            }
        } else if (phone.equals(currentPhone)
                && !phone.equals(info.getPhone())) {
            view.setConfirmPhoneVisible(false);
            view.showPhoneMessage(R.string.user_profile_confirmed_phone_text, R.color.rp_green);
        } else if (isPhoneValid()) {
            view.setConfirmPhoneVisible(false);
        }
    }

    private void updateEmailStatus(UserInfoParcel info) {
        UserProfileView view = getView();
        String email = view.getEmail();
        String confirmedEmail = view.getPendingEmail();
        String currentEmail = view.getVerifiedEmail();
        // Mirrors updatePhoneStatus without a confirm button; with no matching branch, the current
        // e-mail message is left unchanged.
        boolean emailPending = email.equalsIgnoreCase(confirmedEmail);
        if (emailPending) {
            if (view.getEmailConfirmAttempts() > 1) {
                view.showEmailMessage(R.string.user_profile_confirm_email_again_text, R.color.rp_gray);
            } else {
                view.showEmailMessage(R.string.user_profile_confirm_email_text, R.color.rp_gray);
            }
        } else if (email.equalsIgnoreCase(currentEmail)
                && !email.equalsIgnoreCase(info.getEmail())) {
            view.showEmailMessage(R.string.user_profile_confirmed_email_text, R.color.rp_green);
        }
    }

    private void updateEditState(UserInfoParcel userInfo) {
        UserProfileView view = getView();

        // Save is enabled only while some field differs from the loaded profile.
        boolean valuesChanged = hasChanges(view, userInfo);
        view.setSaveEnabled(valuesChanged);
        boolean phonePending = isPhonePending(view);
        view.setConfirmPhoneVisible(phonePending);
    }

    // Takes the new server value if it changed, otherwise keeps the value currently shown
    private static String chooseChanged(String first, String changed, String other) {
        // Example: old "Ann", new "Ann", shown "Anna" returns "Anna", keeping the user's edit; old
        // "Ann" and new "Anne" returns "Anne", replacing it. TextUtils.equals treats two nulls as
        // equal.
        if (!TextUtils.equals(first, changed)) {
            return changed;
        } else {
            return other;
        }
    }

    private void applyUserInfo(UserProfileView view, UserInfo userInfo) {
        UserInfoParcel oldUserInfo = view.getUserInfo();
        UserInfoParcel newUserInfo = new UserInfoParcel(userInfo);
        // The server's pending phone and verified values are stored before the comparisons below,
        // which clear pending state whenever the typed value already equals the verified one.
        view.setPendingPhone(userInfo.getPendingPhone());
        view.setUserInfo(newUserInfo);

        String phone = view.getPhone();
        String email = view.getEmail();

        String serverPhone = newUserInfo.getVerifiedPhone();
        String serverEmail = newUserInfo.getVerifiedEmail();

        view.setVerifiedPhone(serverPhone);
        view.setVerifiedEmail(serverEmail);

        if (phone.equals(serverPhone)) {
            view.setPendingPhone(null);
            view.setPhoneConfirmAttempts(0);
        }
        if (email.equalsIgnoreCase(serverEmail)) {
            view.setPendingEmail(null);
            view.setEmailConfirmAttempts(0);
            // A verified e-mail ends polling immediately instead of waiting for the next run to
            // see a zero count.
            handler.removeCallbacks(retryRunnable);
        }

        // Fields are written with the view's input listeners off and re-enabled afterwards; the
        // status and Save state are then refreshed explicitly at the end.
        view.setInputListenersEnabled(false);

        // The first load fills every field from the server; later loads keep typed values unless
        // the server value itself changed.
        if (oldUserInfo == null) {
            view.setFirstName(newUserInfo.getFirstName());
            view.setLastName(newUserInfo.getLastName());
            view.setPhone(newUserInfo.getPhone());
            view.setEmail(newUserInfo.getEmail());
        } else {
            view.setFirstName(chooseChanged(oldUserInfo.getFirstName(), newUserInfo.getFirstName(), view.getFirstName()));
            view.setLastName(chooseChanged(oldUserInfo.getLastName(), newUserInfo.getLastName(), view.getLastName()));
            view.setPhone(chooseChanged(oldUserInfo.getPhone(), newUserInfo.getPhone(), view.getPhone()));
            view.setEmail(chooseChanged(oldUserInfo.getEmail(), newUserInfo.getEmail(), view.getEmail()));
        }

        view.setInputListenersEnabled(true);

        updatePhoneStatus(newUserInfo);
        updateEmailStatus(newUserInfo);
        updateEditState(newUserInfo);
    }

    private boolean isEmailValid() {
        UserProfileView view = getView();

        String email = view.getEmail();
        // Besides returning false, a failed match shows the red invalid-e-mail message as a side
        // effect.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.showEmailMessage(R.string.user_registration_email_invalid, R.color.rp_red);
            return false;
        } else {
            return true;
        }
    }

    private boolean isPhoneValid() {
        UserProfileView view = getView();

        String phone = view.getPhone();
        // Besides returning false, a failed match shows the red invalid-phone message as a side
        // effect.
        if (!Patterns.PHONE.matcher(phone).matches()) {
            view.showPhoneMessage(R.string.user_registration_phone_invalid, R.color.rp_red);
            return false;
        } else {
            return true;
        }
    }

    private void postRetry(long delay) {
        // Removing first keeps at most one poll queued; a delay of 0 runs the poll on the
        // handler's next turn.
        handler.removeCallbacks(retryRunnable);
        handler.postDelayed(retryRunnable, delay);
    }

    private void retryLater(long delay) {
        // Polling is started only while an e-mail confirmation attempt is counted.
        if (getView().getEmailConfirmAttempts() > 0) {
            postRetry(delay);
        }
    }

    @Subscribe
    public void onEvent(ConfirmationDialog.PositiveButtonEvent event) {
        // A positive answer from the confirmation dialog leads on to the phone-change dialog.
        getView().showPhoneChangeDialog();
    }

    void onEmailEditBlocked() {
        // Shares the blocked-edit message used for the phone field.
        getView().showEditBlockedMessage();
    }
}
