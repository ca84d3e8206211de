/*
 * Drives a sign-up screen that collects a phone number and an email address and has them confirmed
 * through use cases. On submit, the inputs are validated and compared with the last confirmed
 * values stored on the view. If either field differs, a confirmation request goes out, and its
 * callback records the requested values and attempt counts. If both match, a verification call
 * checks their status instead. While an email confirmation is awaited, a Handler-driven task
 * repeats verification every three seconds. The view holds the form state, and the presenter reads
 * and writes it through callbacks, event-bus events and, in UI mode 1, values supplied by the OS.
 */
package com.norroria.welreza.client.android.ui.auth.signup;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SimpleDialog;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.util.HandlerFactory;
import ru.welreza.android.domain.model.subscription.SubscriptionStatus;
import ru.welreza.android.domain.model.ud.ConfirmationStatus;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.usecase.base.EmptySubscription;
import ru.welreza.android.domain.usecase.base.UseCaseSubscription;
import ru.welreza.android.domain.usecase.network.NetworkAvailability;
import ru.welreza.android.domain.usecase.scheduler.SchedulerProvider;
import ru.welreza.android.domain.usecase.device.source.EmailChangeSource;
import ru.welreza.android.domain.usecase.device.source.EmailSubscriptionReader;
import ru.welreza.android.domain.usecase.device.source.EmailSubscriptionReader.EmailTextCallbacks;
import ru.welreza.android.domain.usecase.verification.RequestConfirmation;
import ru.welreza.android.domain.usecase.verification.VerifyConfirmation;

public final class SignUpPresenter extends BasePresenter<SignUpView> {

    /**
     * Interval between repeated verification polls: 3 seconds, which is 3000 ms, used when
     * resendTask reschedules itself.
     */
    private static final long resendDelayMillis = TimeUnit.SECONDS.toMillis(3);

    private final EventBus eventBus;
    private final RequestConfirmation confirmUseCase;
    private final VerifyConfirmation verifyUseCase;
    private final NetworkAvailability connectivityCheck;

    private final EmailChangeSource emailChangeSource;
    private final EmailSubscriptionReader phoneChangeSource;

    /**
     * Starts as an EmptySubscription so attachView can query isRunning before any request exists;
     * each requestConfirmation call replaces it. Verification calls are not stored here, so only
     * confirmation requests affect the progress check in attachView.
     */
    private UseCaseSubscription accountCheckUseCase = new EmptySubscription();

    /**
     * Posts and removes resendTask. scheduleResend removes any pending post before adding one, so
     * at most one poll is queued.
     */
    private final Handler handler = HandlerFactory.create();
    /**
     * Polling loop: each run asks for the current status through resendCallback and then queues
     * itself again 3000 ms later. The reschedule sits inside the attached branch, so a run with no
     * view attached ends the loop. Otherwise only cancelResend stops it.
     */
    private final Runnable resendTask = new Runnable() {
        @Override
        public void run() {
            ifViewAttached(view -> {
                requestVerification(view.getPhone(), view.getEmail(), resendCallback);

                scheduleResend(resendDelayMillis);
            });
        }
    };

    /**
     * Handles the outcome of requestConfirmation. The error and result paths both compare the
     * current inputs with confirmed values to decide which field a message or counter concerns.
     */
    private final RequestConfirmation.Callback sendCodeCallback = new RequestConfirmation.Callback() {
        @Override
        public void onComplete() {
            ifViewAttached(SignUpView::hideProgress);
        }

        @Override
        public void onError(int mask) {
            ifViewAttached(view -> {
                // Masks 1 to 5 map to specific hints or errors. Mask -2 and any unlisted value
                // fall back to a field-specific title; -2 pairs it with the check-network message
                // and the rest with the retry-later message.
                switch (mask) {
                    case -2: {
                        final String email = view.getEmail();
                        final String confirmedEmail = view.getConfirmedEmail();
                        final String phone = view.getPhone();
                        final String confirmedPhone = view.getConfirmedPhone();
                        // The title names the field being confirmed: both when both differ,
                        // otherwise the one that differs. For example, phone '111' against
                        // confirmed '111' and email 'A@x' against 'a@x' compare equal, because
                        // email ignores case, so the else branch shows the combined title.
                        if (bothChanged(phone, confirmedPhone, email, confirmedEmail)) {
                            view.showError(R.string.error_title_could_not_confirm_email_and_phone_number,
                                    R.string.error_message_please_check_network_and_retry_again);
                        } else if (differs(phone, confirmedPhone)) {
                            view.showError(R.string.error_title_could_not_confirm_phone_number,
                                    R.string.error_message_please_check_network_and_retry_again);
                        } else if (differsIgnoreCase(email, confirmedEmail)) {
                            view.showError(R.string.error_title_could_not_confirm_email,
                                    R.string.error_message_please_check_network_and_retry_again);
                        } else {
                            view.showError(R.string.error_title_could_not_confirm_email_and_phone_number,
                                    R.string.error_message_please_check_network_and_retry_again);
                        }
                        break;
                    }
                    case 1:
                        view.showCodeInvalid();
                        break;
                    case 2:
                        view.showCodeExpired();
                        break;
                    case 3:
                        view.showEmailHint(R.string.user_registration_email_invalid, R.color.rp_red);
                        break;
                    case 4:
                        view.showPhoneHint(R.string.user_registration_phone_invalid, R.color.rp_red);
                        break;
                    case 5:
                        view.showError(R.string.error_title_attempts_limit_exceeded,
                                R.string.error_message_please_retry_later);
                        break;
                    default: {
                        final String email = view.getEmail();
                        final String confirmedEmail = view.getConfirmedEmail();
                        final String phone = view.getPhone();
                        final String confirmedPhone = view.getConfirmedPhone();

                        if (bothChanged(phone, confirmedPhone, email, confirmedEmail)) {
                            view.showError(R.string.error_title_could_not_confirm_email_and_phone_number,
                                    R.string.error_message_please_retry_later);
                        } else if (differs(phone, confirmedPhone)) {
                            view.showError(R.string.error_title_could_not_confirm_phone_number,
                                    R.string.error_message_please_retry_later);
                        } else if (differsIgnoreCase(email, confirmedEmail)) {
                            view.showError(R.string.error_title_could_not_confirm_email,
                                    R.string.error_message_please_retry_later);
                        } else {
                            view.showError(R.string.error_title_could_not_confirm_email_and_phone_number,
                                    R.string.error_message_please_retry_later);
                        }
                        break;
                    }
                }
            });
        }

        @Override
        public void onResult(UserInfo info) {
            // phoneOk is true when the previously requested phone still equals the input. emailOk
            // additionally requires the email status returned in info to be CONFIRMED.
            ifViewAttached(view -> {
                String requestedPhone = view.getRequestedPhone();
                String requestedEmail = view.getRequestedEmail();
                final String phone = view.getPhone();
                final String email = view.getEmail();
                final String confirmedPhone = info.getPhone();
                final String confirmedEmail = info.getEmail();

                // whether the previously requested values still match the inputs
                final boolean phoneOk = TextUtils.equals(requestedPhone, phone);
                final boolean emailOk;
                if (TextUtils.equals(requestedEmail, email)) {
                    emailOk = info.getEmailStatus() == SubscriptionStatus.State.CONFIRMED;
                } else {
                    emailOk = false;
                }
                final boolean allOk = phoneOk && emailOk;

                // This is the same field-difference test as in submitRegistration, but against the
                // values returned in info. A counter grows only when the same value is requested
                // again, otherwise it restarts at 1. For example, requesting '555' twice gives 2,
                // then switching to '556' gives 1.
                if (bothChanged(phone, confirmedPhone, email, confirmedEmail)) {
                    if (phone.equals(requestedPhone)) {
                        view.setPhoneAttempts(view.getPhoneAttempts() + 1);
                    } else {
                        view.setPhoneAttempts(1);
                    }
                    if (email.equals(requestedEmail)) {
                        view.setEmailAttempts(view.getEmailAttempts() + 1);
                    } else {
                        view.setEmailAttempts(1);
                    }
                    view.setPendingPhone(phone);
                    view.setPendingEmail(email);
                    // With both fields pending, error pair 3 appears only when both checks pass;
                    // otherwise the email status is cleared.
                    if (!allOk) {
                        view.clearEmailStatus();
                    } else {
                        view.showError(R.string.user_registration_error_title_3, R.string.user_registration_error_text_3);
                    }
                    // Starts polling at once only when the email equals the requested one and
                    // differs from the confirmed one.
                    checkEmailResend();
                } else if (differs(phone, confirmedPhone)) {
                    if (phone.equals(requestedPhone)) {
                        view.setPhoneAttempts(view.getPhoneAttempts() + 1);
                    } else {
                        view.setPhoneAttempts(1);
                    }
                    view.setPendingPhone(phone);
                    if (!phoneOk) {
                        view.clearEmailStatus();
                    } else {
                        view.showError(R.string.user_registration_error_title_2, R.string.user_registration_error_text_2);
                    }
                    // Only the phone is pending on this path, so any queued email poll is dropped.
                    cancelResend();
                } else if (differsIgnoreCase(email, confirmedEmail)) {
                    if (email.equals(requestedEmail)) {
                        view.setEmailAttempts(view.getEmailAttempts() + 1);
                    } else {
                        view.setEmailAttempts(1);
                    }
                    view.setPendingEmail(email);
                    if (!emailOk) {
                        view.showError(R.string.user_registration_error_title_1, R.string.user_registration_error_text_1);
                    }
                    checkEmailResend();
                } else {
                    // Neither field differs from info, so the pending values and both attempt
                    // counters return to their idle state.
                    view.setPendingPhone(null);
                    view.setPendingEmail(null);
                    view.setPhoneAttempts(0);
                    view.setEmailAttempts(0);
                    view.clearPhoneStatus();
                }
                // Every branch stores the values returned in info as the confirmed ones before the
                // state refreshes read them.
                view.setConfirmedPhone(confirmedPhone);
                view.setConfirmedEmail(confirmedEmail);
                updatePhoneState();
                updateEmailState();
            });
        }
    };

    /**
     * Handles the verification started by submitRegistration when both inputs already match their
     * confirmed values.
     */
    private final VerifyConfirmation.Callback confirmCallback = new VerifyConfirmation.Callback() {
        @Override
        public void onComplete() {
            ifViewAttached(SignUpView::hideProgress);
        }

        @Override
        public void onError(int mask) {
            ifViewAttached(view -> {
                // Only mask -2 gets the check-network message; every other mask gets retry-later.
                switch (mask) {
                    case -2:
                        view.showError(R.string.error, R.string.error_message_please_check_network_and_retry_again);
                        break;
                    default:
                        view.showError(R.string.error, R.string.error_message_please_retry_later);
                        break;
                }
            });
        }

        @Override
        public void onResult(ConfirmationStatus status) {
            ifViewAttached(view -> {
                // Each confirmed field copies its current input into the confirmed value and
                // clears its pending value. A partial result shows error pair 1 or 2, and no
                // confirmation at all shows pair 3.
                if (status.isPhoneConfirmed() && status.isEmailConfirmed()) {
                    view.setConfirmedPhone(view.getPhone());
                    view.setConfirmedEmail(view.getEmail());
                    view.setPendingPhone(null);
                    view.setPendingEmail(null);
                    view.clearPhoneStatus();
                    updatePhoneState();
                    updateEmailState();
                } else if (status.isPhoneConfirmed()) {
                    view.setConfirmedPhone(view.getPhone());
                    view.setPendingPhone(null);
                    view.showError(R.string.user_registration_error_title_1, R.string.user_registration_error_text_1);
                    updatePhoneState();
                } else if (status.isEmailConfirmed()) {
                    view.setConfirmedEmail(view.getEmail());
                    view.setPendingEmail(null);
                    view.showError(R.string.user_registration_error_title_2, R.string.user_registration_error_text_2);
                    updateEmailState();
                } else {
                    view.showError(R.string.user_registration_error_title_3, R.string.user_registration_error_text_3);
                }
            });
        }
    };

    /**
     * Used only by resendTask. Completion and errors are ignored, and since the reschedule happens
     * in resendTask itself, a failed poll leaves the loop running. A result updates state without
     * any dialog.
     */
    private final VerifyConfirmation.Callback resendCallback = new VerifyConfirmation.Callback() {
        @Override
        public void onComplete() {
        }

        @Override
        public void onError(int mask) {
        }

        @Override
        public void onResult(ConfirmationStatus status) {
            ifViewAttached(view -> {
                // Polling stops once the email is confirmed, alone or together with the phone. A
                // phone-only confirmation updates the phone but keeps polling.
                if (status.isPhoneConfirmed() && status.isEmailConfirmed()) {
                    view.setConfirmedPhone(view.getPhone());
                    view.setConfirmedEmail(view.getEmail());
                    view.setPendingPhone(null);
                    view.setPendingEmail(null);
                    view.clearPhoneStatus();
                    cancelResend();
                    updatePhoneState();
                    updateEmailState();
                } else if (status.isPhoneConfirmed()) {
                    view.setConfirmedPhone(view.getPhone());
                    view.setPendingPhone(null);
                    updatePhoneState();
                } else if (status.isEmailConfirmed()) {
                    view.setConfirmedEmail(view.getEmail());
                    view.setPendingEmail(null);
                    cancelResend();
                    updateEmailState();
                }
            });
        }
    };

    /**
     * Receives email values from emailChangeSource; it is subscribed only in UI mode 1.
     */
    private final EmailChangeSource.Listener emailChangeListener = new EmailChangeSource.Listener() {
        @Override
        public void onChanged(final String email) {
            ifViewAttached(view -> {
                // accept value from OS if no phone is entered
                if (TextUtils.isEmpty(view.getPhone()) && !TextUtils.equals(view.getEmailSource(), email)) {
                    // Recording the value as the email source makes a repeated delivery of the
                    // same string a no-op, so later user edits are not overwritten by it again.
                    view.setEmailInput(email);
                    view.setEmailSource(email);
                    view.refreshEmail();
                }
            });
        }
    };
    /**
     * Follows the same pattern as emailChangeListener for values from phoneChangeSource, gated on
     * an empty email field instead.
     */
    private final EmailTextCallbacks phoneChangeListener = new EmailTextCallbacks() {
        @Override
        public void onChanged(final String phone) {
            ifViewAttached(view -> {
                // accept value from OS if no email address is set
                if (TextUtils.isEmpty(view.getEmail()) && !TextUtils.equals(view.getPhoneSource(), phone)) {
                    view.setPhoneInput(phone);
                    view.setPhoneSource(phone);
                    view.refreshPhone();
                }
            });
        }
    };

    /**
     * Only stores dependencies and hands the scheduler provider to BasePresenter. No subscription
     * or registration happens until attachView.
     */
    public SignUpPresenter(EventBus eventBus,
                           RequestConfirmation confirmUseCase,
                           VerifyConfirmation verifyUseCase,
                           SchedulerProvider schedulerProvider,
                           NetworkAvailability connectivityCheck,
                           EmailChangeSource emailChangeSource,
                           EmailSubscriptionReader phoneChangeSource) {
        super(schedulerProvider);
        this.eventBus = eventBus;
        this.confirmUseCase = confirmUseCase;
        this.verifyUseCase = verifyUseCase;
        this.connectivityCheck = connectivityCheck;
        this.emailChangeSource = emailChangeSource;
        this.phoneChangeSource = phoneChangeSource;
    }

    /**
     * Removing before posting keeps a single pending resendTask, so repeated calls reset the timer
     * instead of stacking polls.
     */
    private void scheduleResend(long delayMillis) {
        handler.removeCallbacks(resendTask);
        handler.postDelayed(resendTask, delayMillis);
    }

    /**
     * Returns true when the email equals the requested one and differs from the confirmed one,
     * both ignoring case. For example, 'A@x' with requested 'a@x' and confirmed 'b@x' gives true.
     * emailString must be non-null.
     */
    private static boolean isEmailUnchanged(String emailString, String target, String confirmed) {
        return emailString.equalsIgnoreCase(target) && !emailString.equalsIgnoreCase(confirmed);
    }

    /**
     * Starts a verification for the pair and subscribes the given callback. The returned
     * subscription is not kept.
     */
    private void requestVerification(String phone, String email, VerifyConfirmation.Callback callback) {
        verifyUseCase.execute(VerifyConfirmation.Params.of(phone, email))
                .subscribe(callback);
    }

    /**
     * True only when both fields differ, with phone compared exactly and email ignoring case. The
     * first value of each pair must be non-null.
     */
    private static boolean bothChanged(String phone, String confirmedPhone, String email, String confirmedEmail) {
        return differs(phone, confirmedPhone) && differsIgnoreCase(email, confirmedEmail);
    }

    /**
     * Keeps the subscription so attachView can tell whether this request is still running; each
     * call replaces the previous reference.
     */
    private void requestConfirmation(String phone, String email) {
        accountCheckUseCase = confirmUseCase.execute(RequestConfirmation.Params.of(phone, email))
                .subscribe(sendCodeCallback);
    }

    /**
     * a must be non-null; a null b counts as different, because equalsIgnoreCase returns false for
     * null.
     */
    private static boolean differsIgnoreCase(String a, String b) {
        return !a.equalsIgnoreCase(b);
    }

    /**
     * a must be non-null; a null b counts as different.
     */
    private static boolean differs(String a, String b) {
        return !a.equals(b);
    }

    /**
     * Checks both fields without stopping at the first failure, so both hints can appear together.
     * Email uses the platform email pattern, and phone uses the platform phone pattern.
     */
    private boolean validateInput(SignUpView view) {
        final String phone = view.getPhone();
        final String email = view.getEmail();

        boolean valid = true;

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            valid = false;
            view.showEmailHint(R.string.user_registration_email_invalid, R.color.rp_red);
        }
        if (!Patterns.PHONE.matcher(phone).matches()) {
            valid = false;
            view.showPhoneHint(R.string.user_registration_phone_invalid, R.color.rp_red);
        }
        return valid;
    }

    /**
     * Looser than validateInput: the email must match the pattern, but the phone only needs to be
     * non-empty. The result enables or disables resend.
     */
    private static boolean canSubmit(SignUpView view) {
        return Patterns.EMAIL_ADDRESS.matcher(view.getEmail()).matches()
                && view.getPhone().length() != 0;
    }

    private void continueRegistration() {
        ifViewAttached(view -> {
            boolean networkError = !connectivityCheck.isAvailable();
            boolean canResend = view.canResend();
            // When resend is possible, a missing network shows the confirm-all screen and an
            // available one shows the resend dialog. When resend is not possible, it submits
            // directly.
            if (canResend && networkError) {
                view.showConfirmAll();
            } else if (canResend) {
                view.showResendDialog();
            } else {
                submitRegistration();
            }
        });
    }

    @Override
    public void detachView() {
        // Unregisters before the base detach, pairing with the register call in attachView.
        eventBus.unregister(this);
        super.detachView();
    }

    @Override
    public void attachView(SignUpView view) {
        super.attachView(view);

        // Progress stays visible across reattach while a confirmation request is still running;
        // otherwise it is hidden.
        if (!accountCheckUseCase.isRunning()) {
            view.hideProgress();
        }

        // The @Subscribe handlers below receive events only between this call and the unregister
        // in detachView.
        eventBus.register(this);
        view.setInputEnabled(true);
    }

    @Override
    public void attachView(SignUpView view, int uiMode) {
        super.attachView(view, uiMode);
        // Only UI mode 1 listens for OS-supplied email and phone values; other modes skip both
        // subscriptions.
        if (uiMode == 1) {
            emailChangeSource.subscribe(emailChangeListener);
            phoneChangeSource.subscribe(phoneChangeListener);
        }
    }

    /**
     * Only switches the view to the input form; sending starts from submitRegistration.
     */
    public void onRegisterClicked() {
        ifViewAttached(view -> view.showInputForm());
    }

    /**
     * Clears errors and validates. Invalid input stops with only the hints from validateInput and
     * no progress shown. Otherwise it shows progress and picks either a confirmation request
     * carrying both values or a verification.
     */
    void submitRegistration() {
        ifViewAttached(view -> {
            view.clearErrors();
            final String phone = view.getPhone();
            final String email = view.getEmail();
            boolean validateSuccessful = validateInput(view);
            if (validateSuccessful) {
                view.showProgress();
                String confirmedPhone = view.getConfirmedPhone();
                String confirmedEmail = view.getConfirmedEmail();
                // For example, an unchanged phone with email 'New@x' against confirmed 'old@x'
                // fails the first two tests and reaches the third branch, requesting confirmation
                // for the email.
                if (bothChanged(phone, confirmedPhone, email, confirmedEmail)) {
                    requestConfirmation(phone, email);
                    view.showMessage(R.string.ym_target_button_continue_nothing_confirmed);
                } else if (differs(phone, confirmedPhone)) {
                    requestConfirmation(phone, email);
                    view.showMessage(R.string.ym_target_button_continue_phone_not_confirmed_email_confirmed);
                } else if (differsIgnoreCase(email, confirmedEmail)) {
                    requestConfirmation(phone, email);
                    view.showMessage(R.string.ym_target_button_continue_phone_confirmed_email_not_confirmed);
                } else { // phone and email both match the confirmed values
                    requestVerification(phone, email, confirmCallback);
                    view.showMessage(R.string.ym_target_button_continue_phone_and_email_confirmed);
                }
            }
        });
    }

    /**
     * The requested match wins over the confirmed match. More than one attempt switches the hint
     * to its requested-again text, and matching neither value only clears the requested flag.
     */
    void updatePhoneState() {
        ifViewAttached(view -> {
            view.setResendEnabled(canSubmit(view));
            String phone = view.getPhone();

            if (phone.equals(view.getRequestedPhone())) {
                view.setPhoneRequested(true);
                if (view.getPhoneAttempts() > 1) {
                    view.showPhoneHint(R.string.user_registration_phone_requested_again, R.color.rp_gray);
                } else {
                    view.showPhoneHint(R.string.user_registration_phone_requested, R.color.rp_gray);
                }
            } else if (phone.equals(view.getConfirmedPhone())) {
                view.setPhoneRequested(false);
                view.showPhoneHint(R.string.user_registration_phone_confirmed, R.color.rp_green);
            } else {
                view.setPhoneRequested(false);
            }
        });
    }

    /**
     * Works like updatePhoneState but compares ignoring case, has no requested flag, and leaves
     * the hint unchanged when the email matches neither value.
     */
    void updateEmailState() {
        ifViewAttached(view -> {
            view.setResendEnabled(canSubmit(view));
            String email = view.getEmail();

            if (email.equalsIgnoreCase(view.getRequestedEmail())) {
                if (view.getEmailAttempts() > 1) {
                    view.showEmailHint(R.string.user_registration_email_requested_again, R.color.rp_gray);
                } else {
                    view.showEmailHint(R.string.user_registration_email_requested, R.color.rp_gray);
                }
            } else if (email.equalsIgnoreCase(view.getConfirmedEmail())) {
                view.showEmailHint(R.string.user_registration_email_confirmed, R.color.rp_green);
            }
        });
    }

    /**
     * After validation, a phone equal to its confirmed value goes straight to submitRegistration.
     * Otherwise continueRegistration chooses between dialogs and submitting.
     */
    void resubmit() {
        ifViewAttached(view -> {
            if (!validateInput(view)) return;

            if (view.getPhone().equals(view.getConfirmedPhone())) {
                submitRegistration();
            } else {
                continueRegistration();
            }
        });
    }

    /**
     * Takes the edited phone as the confirmed one and drops any pending phone. The phone status is
     * cleared only when the email also matches its confirmed value.
     */
    void onPhoneEdited() {
        ifViewAttached(view -> {
            view.setPendingPhone(null);
            view.setConfirmedPhone(view.getPhone());
            if (view.getEmail().equalsIgnoreCase(view.getConfirmedEmail())) {
                view.clearPhoneStatus();
            }
            updatePhoneState();
        });
    }

    void checkEmailResend() {
        ifViewAttached(view -> {
            if (isEmailUnchanged(view.getEmail(), view.getRequestedEmail(), view.getConfirmedEmail())) {
                // A zero delay runs the first poll on the next turn of the handler; resendTask
                // then repeats every 3000 ms.
                scheduleResend(0);
            }
        });
    }

    /**
     * Removes any queued poll. The loop restarts only through checkEmailResend, since that and
     * resendTask are the only callers of scheduleResend.
     */
    void cancelResend() {
        handler.removeCallbacks(resendTask);
    }

    /**
     * An ActionEvent from the bus opens the email-sent dialog.
     */
    @Subscribe
    public void onEvent(SignUpEvents.ActionEvent event) {
        ifViewAttached(SignUpView::showEmailSentDialog);
    }

    /**
     * Any dialog result event brings up the resend dialog; the event's contents are not read.
     */
    @Subscribe
    public void onEvent(SimpleDialog.ResultEvent event) {
        ifViewAttached(SignUpView::showResendDialog);
    }
}
