/*
 * Sign-up screen that collects a phone number and an email, passes edits and clicks to a
 * SignUpPresenter and carries out the presenter's requests on the host SignUpActivity. The
 * presenter calls the view methods to read input, store confirmation state and show errors,
 * dialogs or navigation. Steps that need a resumed fragment check isResumed() and otherwise record
 * an action code in pendingActions, which onResume drains in ascending code order after asking the
 * presenter to check the email resend. Fields marked @State are saved and restored through the
 * Icepick injector, so tip texts, confirmation counts and flags survive recreation, while the
 * pending dialog strings and the action set do not.
 */
package com.norroria.welreza.client.android.ui.auth.signup;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.base.view.delegate.MvpDelegate;
import com.norroria.welreza.client.android.base.view.delegate.ViewDelegate;
import com.norroria.welreza.client.android.base.view.delegate.impl.MvpDelegateImpl;
import com.norroria.welreza.client.android.ui.auth.AuthNavigator;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LoadingDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.PermissionDialog;
import com.norroria.welreza.client.android.ui.shared.widget.ChainedFocusListener;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;
import com.norroria.welreza.client.android.ui.shared.widget.LinkifiedTextView;
import com.norroria.welreza.client.android.ui.shared.widget.span.LinkSpanFactory;
import com.norroria.welreza.client.android.utils.ToastFactory;

import icepick.State;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.utils.CollectionUtils;
import ru.welreza.android.utils.KeyboardUtils;
import ru.welreza.android.utils.PermissionHelper;
import ru.welreza.android.utils.PhoneFormatter;
import ru.welreza.android.utils.ViewUtils;
import ru.welreza.android.domain.repository.DomainRepository;

public final class SignUpFragment extends BaseFragment implements SignUpView {
    public static final String CLASS_NAME = "com.norroria.welreza.client.android.ui.auth.signup.SignUpFragment";

    /**
     * Codes for deferred work. runPendingActions visits them in numeric order because the set is a
     * TreeSet, so the info dialog (0) runs before the error dialog (1) and the email dialog (8)
     * runs last, whatever order they were queued in.
     */
    private static final int ACTION_UPDATE_INPUT_PHONE = 6;
    private static final int ACTION_UPDATE_PHONE_STATE = 7;
    private static final int ACTION_CONFIRM_PHONE = 3;
    private static final int ACTION_NAVIGATE_AFTER_REGISTRATION = 4;
    private static final int ACTION_CONFIRM_EMAIL = 5;
    private static final int ACTION_SHOW_INFO_DIALOG = 0;
    private static final int ACTION_SHOW_ERROR_DIALOG = 1;
    private static final int ACTION_SHOW_EMAIL_DIALOG = 8;
    private static final int ACTION_SHOW_EMAIL_ALREADY_REGISTERED_DIALOG = 2;

    /**
     * Request code for the contacts permission request; onRequestPermissionsResult reacts only to
     * this code.
     */
    private static final int REQUEST_AUTHORIZE = 1;

    @BindView(R.id.focus_eater) View mFocusEaterView;
    @BindView(R.id.cpi_phone) ClearProgressView mPhoneInputView;
    @BindView(R.id.cpi_email) ClearProgressView mEmailInputView;
    @BindView(R.id.user_registration_continue_button) View mContinueButton;
    @BindView(R.id.user_registration_confirm_phone_button) View mConfirmPhoneButton;
    @BindView(R.id.user_sign_in_container) View mSignInContainer;
    @BindView(R.id.user_agreement) LinkifiedTextView mUserAgreementView;

    /**
     * Starts true so that the first view creation may pre-fill and auto-submit. It becomes false
     * after that submit and is saved, so recreation does not submit again.
     */
    @State boolean mSignUpRestoring = true;

    @State int mPhoneConfirmationCount;
    @State int mEmailConfirmationCount;
    /**
     * Gates both text-change handlers. It starts false, so edits made before the presenter enables
     * watching never reach the presenter.
     */
    @State boolean mWatchersEnabled;
    @State String mPhoneToConfirm;
    @State String mEmailToConfirm;
    @State String mPhoneConfirmed;
    @State String mEmailConfirmed;
    /**
     * Last phone tip from showPhoneError, kept with its resolved color as part of the saved state.
     */
    @State String mPhoneTipText = "";
    @State int mPhoneTipColor = 0;
    @State String mEmailTipText = "";
    @State int mEmailTipColor = 0;
    /**
     * Whether the sign-in block is visible; onViewCreated reapplies it after recreation.
     */
    @State boolean mSignInContainerShown = true;
    @State boolean mFirstRequest;
    @State String mInsertedEmail;
    @State String mInsertedPhone;

    /**
     * Held between showDialog and the moment the fragment is resumed; plain fields, not part of
     * the saved state.
     */
    private String pendingDialogMessage;
    private String pendingDialogTitle;

    DomainRepository domainRepository;

    EventBus eventBus;

    AuthNavigator signUpRouter;

    PermissionHelper permissionHelper;

    /**
     * Values used to pre-fill the inputs on first creation; registration is submitted at once only
     * when both are non-null.
     */
    String initialPhone;

    String initialEmail;

    /**
     * Action codes waiting for the next resume. Queuing the same action twice runs it once.
     */
    private final Set<Integer> pendingActions = new TreeSet<>();
    private SignUpActivity activity;

    /**
     * When resumed, shows the stored title and message and clears them. Otherwise it queues the
     * error-dialog action, so onResume calls back here with the same strings.
     */
    private void showPendingDialog() {
        if (isResumed()) {
            ErrorDialog.show(activity, pendingDialogTitle, pendingDialogMessage,
                    getString(R.string.ok));
            pendingDialogTitle = null;
            pendingDialogMessage = null;
        } else {
            pendingActions.add(ACTION_SHOW_ERROR_DIALOG);
        }
    }

    /**
     * Runs each queued action, then empties the set. It is called only from onResume after
     * super.onResume() or when isResumed() is true, so the show and navigate methods it calls take
     * their resumed branch.
     */
    private void runPendingActions() {
        for (int action : pendingActions) {
            switch (action) {
                case ACTION_CONFIRM_PHONE:
                    confirmPhone();
                    break;
                case ACTION_CONFIRM_EMAIL:
                    showEmailConfirmation();
                    break;
                case ACTION_SHOW_ERROR_DIALOG:
                    showPendingDialog();
                    break;
                case ACTION_SHOW_EMAIL_ALREADY_REGISTERED_DIALOG:
                    showEmailAlreadyRegistered();
                    break;
                case ACTION_SHOW_INFO_DIALOG:
                    showInfoDialog();
                    break;
                case ACTION_UPDATE_INPUT_PHONE:
                    // Puts the cursor after the last character before raising the keyboard on the
                    // phone input.
                    mPhoneInputView.setSelection(mPhoneInputView.getText().length());
                    KeyboardUtils.showKeyboard(mPhoneInputView);
                    break;
                case ACTION_UPDATE_PHONE_STATE:
                    ((SignUpPresenter) presenter()).onPhoneEdited();
                    break;
                case ACTION_NAVIGATE_AFTER_REGISTRATION:
                    navigateAfterRegistration();
                    break;
                case ACTION_SHOW_EMAIL_DIALOG:
                    showEmailDialog();
                    break;
                default:
                    break;
            }
        }
        // The set is emptied only after the loop, so it is not changed while it is being iterated.
        pendingActions.clear();
    }

    /**
     * Hides the soft keyboard, with the focus-eater view as the anchor.
     */
    private void hideKeyboard() {
        KeyboardUtils.hideKeyboard(activity, mFocusEaterView);
    }

    @Override
    protected ViewDelegate<SignUpView, SignUpPresenter> createViewDelegate() {
        return new MvpDelegateImpl<>(this);
    }

    /**
     * Returns a fresh delegate on every call rather than a stored one.
     */
    @Override
    protected MvpDelegate getDelegate() {
        return createViewDelegate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up;
    }

    @Override
    public int getAnalyticsLocationId() {
        return R.string.ym_location_sign_up;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SignUpActivity; any other context fails this cast with a
        // ClassCastException.
        activity = (SignUpActivity) context;
    }

    @Override
    public void onStartScreen() {
        super.onStartScreen();
        ((SignUpPresenter) presenter()).onScreenStarted();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the focus-eater view takes focus, the keyboard is hidden.
        mFocusEaterView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    SignUpFragment.this.hideKeyboard();
                }
            }
        });
        List<ClearProgressView> inputViews = CollectionUtils.asList(new ClearProgressView[]{});
        // move the cursor to the end of an input when it gains focus
        for (int i = 0; i < inputViews.size(); i++) {
            TextView inputView = inputViews.get(i).getInputView();
            inputView.setOnFocusChangeListener(new ChainedFocusListener(inputView.getOnFocusChangeListener()) {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    super.onFocusChange(view, hasFocus);
                    if (hasFocus && view instanceof EditText) {
                        EditText input = (EditText) view;
                        input.setSelection(input.length());
                    }
                }
            });
        }
        // Reapplies the saved sign-in block visibility; each branch also rewrites
        // mSignInContainerShown with the value it already has.
        if (mSignInContainerShown) {
            showSignInContainer();
        } else {
            hideSignInContainer();
        }
        setToolbarTitle(R.string.auth_signup_title);
        // Each "#" in the agreement text is replaced by a link span, and a tap on the link goes to
        // the presenter.
        LinkSpanFactory linkSpanFactory = new LinkSpanFactory("");
        CharSequence agreement = ViewUtils.replaceWithSpan(mUserAgreementView.getText(), "#",
                linkSpanFactory);
        mUserAgreementView.setText(agreement, TextView.BufferType.SPANNABLE);
        mUserAgreementView.setLinkClickListener(new LinkifiedTextView.LinkClickListener() {
            @Override
            public void onLinkClick() {
                ((SignUpPresenter) SignUpFragment.this.presenter()).onUserAgreementClick();
            }
        });
        // Pre-fill runs only on a fresh creation while mSignUpRestoring is still true. If
        // initialPhone and initialEmail are both set, the inputs are filled, registration is
        // submitted and the flag turns false. If only one is set, the inputs are filled, nothing
        // is submitted and the flag stays true.
        if ((savedInstanceState == null) && mSignUpRestoring) {
            mPhoneInputView.setText(initialPhone);
            mEmailInputView.setText(initialEmail);
            if ((initialPhone != null) && (initialEmail != null)) {
                ((SignUpPresenter) presenter()).submitRegistration();
                mSignUpRestoring = false;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the listeners this fragment set on its views before the parent tears the view
        // down.
        mUserAgreementView.setLinkClickListener(null);
        mFocusEaterView.setOnFocusChangeListener(null);
        mPhoneInputView.setOnFocusChangeListener(null);
        mEmailInputView.setOnFocusChangeListener(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // After detach, activity is null, so methods that call into it must not run later.
        activity = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SignUpPresenter) presenter()).checkEmailResend();
        runPendingActions();
    }

    @Override
    public void onPause() {
        ((SignUpPresenter) presenter()).cancelResend();
        super.onPause();
    }

    @Override
    public void requestContactsPermission() {
        requestPermissions(permissionHelper.getRequiredPermissions(), REQUEST_AUTHORIZE);
    }

    @Override
    public boolean hasContactsPermission() {
        return permissionHelper.hasRequiredPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Registration is submitted again for this request code whatever the grant results are.
        if (requestCode == REQUEST_AUTHORIZE) {
            ((SignUpPresenter) presenter()).submitRegistration();
        }
    }

    private void setToolbarTitle(int titleId) {
        Toolbar toolbar = activity.getToolbar();
        // The activity may have no toolbar, in which case the title is skipped.
        if (toolbar != null) {
            toolbar.setTitle(titleId);
        }
    }

    /**
     * Queues the cursor-and-keyboard action and runs it at once when resumed, or otherwise on the
     * next onResume.
     */
    public void showPhoneKeyboard() {
        pendingActions.add(ACTION_UPDATE_INPUT_PHONE);
        if(isResumed()) runPendingActions();
    }

    /**
     * Same pattern as showPhoneKeyboard, for the presenter's onPhoneEdited.
     */
    public void requestPresenterRefresh() {
        pendingActions.add(ACTION_UPDATE_PHONE_STATE);
        if (isResumed()) runPendingActions();
    }

    public void showSignInContainer() {
        mSignInContainerShown = true;
        // The flag is set before the view changes, so a state save right afterwards keeps the new
        // value.
        ViewUtils.changeVisibility(getActivity(), mSignInContainer, true, true);
    }

    @Override
    public void confirmPhone() {
        if (isResumed()) {
            activity.showConfirmPhone(mPhoneToConfirm);
        } else {
            pendingActions.add(ACTION_CONFIRM_PHONE);
        }
    }

    @Override
    public void navigateAfterRegistration() {
        if (isResumed()) {
            activity.showPasswordFragment();
        } else {
            pendingActions.add(ACTION_NAVIGATE_AFTER_REGISTRATION);
        }
    }

    @Override
    public void showEmailConfirmation() {
        if (isResumed()) {
            activity.finishWithEmail(getEmailText());
        } else {
            pendingActions.add(ACTION_CONFIRM_EMAIL);
        }
    }

    @Override
    public String getNormalizedPhone() {
        // Surrounding whitespace is trimmed before normalizing.
        return PhoneFormatter.normalize(mPhoneInputView.getText().toString().trim());
    }

    @Override
    public String getPhoneToConfirm() {
        return mPhoneToConfirm;
    }

    @Override
    public String getConfirmedPhone() {
        return mPhoneConfirmed;
    }

    @Override
    public int getPhoneConfirmationCount() {
        return mPhoneConfirmationCount;
    }

    @Override
    public void setPhoneConfirmationCount(int count) {
        mPhoneConfirmationCount = count;
    }

    @Override
    public void showEmailError(int text, int color) {
        mEmailTipText = getString(text);
        mEmailTipColor = ResourcesCompat.getColor(getResources(), color, activity.getTheme());
        mEmailInputView.setError(mEmailTipText);
        mEmailInputView.setErrorColor(mEmailTipColor);
        mEmailInputView.setErrorVisible(true);
    }

    @Override
    public String getEmailText() {
        return mEmailInputView.getText().toString().trim();
    }

    @Override
    public int getEmailConfirmationCount() {
        return mEmailConfirmationCount;
    }

    @Override
    public void setInsertedEmail(String email) { mInsertedEmail = email; }

    @Override
    public void setWatchersEnabled(boolean value) {
        mWatchersEnabled = value;
    }

    @Override
    public void setEmailConfirmationCount(int count) {
        mEmailConfirmationCount = count;
    }

    @Override
    public void showPhoneError(int text, int color) {
        mPhoneTipText = getString(text);
        mPhoneTipColor = ResourcesCompat.getColor(getResources(), color, activity.getTheme());
        mPhoneInputView.setError(mPhoneTipText);
        mPhoneInputView.setErrorColor(mPhoneTipColor);
        mPhoneInputView.setErrorVisible(true);
    }

    @Override
    public String getEmailToConfirm() {
        return mEmailToConfirm;
    }

    @Override
    public String getConfirmedEmail() {
        return mEmailConfirmed;
    }

    @Override
    public void setInsertedPhone(String phone) { mInsertedPhone = phone; }

    @Override
    public void setContinueEnabled(boolean enabled) {
        mContinueButton.setEnabled(enabled);
    }

    @Override
    public void trackTapEvent(int targetId) {
        getAnalytics().trackEvent(getAnalyticsLocationId(), targetId, R.string.ym_id_tap);
    }

    @Override
    public void showDialog(int title, int message) {
        // Both strings are resolved now and kept until the dialog can be shown.
        pendingDialogTitle = getString(title);
        pendingDialogMessage = getString(message);
        showPendingDialog();
    }

    @OnClick(R.id.user_registration_confirm_phone_button)
    public void onConfirmPhoneClick() {
        hideKeyboard();
        confirmPhone();
        getAnalytics().trackEvent(getAnalyticsLocationId(), R.string.ym_target_button_confirm, R.string.ym_id_tap);
    }

    @OnClick(R.id.user_registration_continue_button)
    public void onContinueClick() {
        hideKeyboard();
        ((SignUpPresenter) presenter()).resubmit();
    }

    @OnClick(R.id.user_registration_sign_in_button)
    public void onSignInClick() {
        // Sign in leaves with the current email through showEmailConfirmation, without calling the
        // presenter.
        hideKeyboard();
        showEmailConfirmation();
    }

    @Override
    public void setPhoneText(String text) {
        // The raw text is formatted before it is set on the input.
        mPhoneInputView.setText(PhoneFormatter.format(text));
    }

    @Override
    public void setConfirmPhoneVisible(boolean value) {
        // Hidden uses GONE, so the button takes no layout space.
        mConfirmPhoneButton.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPhoneInfo() {
        PermissionDialog.show(activity);
    }

    @Override
    public com.b.c.a.f getPresenterHolder() {
        return getPresenter();
    }

    @OnTextChanged(R.id.user_registration_email)
    public void onEmailChanged() {
        if (mWatchersEnabled) {
            ((SignUpPresenter) presenter()).updateEmailState();
        }
    }

    /**
     * The presenter comes from the SignUpComponent, so getComponent must supply one for this
     * class.
     */
    public SignUpPresenter getPresenter() {
        return ((SignUpComponent) getComponent(SignUpComponent.class)).getPresenter();
    }

    @Override
    public void bindPresenter() {
        ((SignUpComponent) getComponent(SignUpComponent.class)).inject(this);
    }

    @Override
    public void setEmailText(String text) {
        mEmailInputView.setText(text);
    }

    @OnTextChanged(R.id.user_registration_phone)
    public void onPhoneChanged() {
        if (mWatchersEnabled) {
            ((SignUpPresenter) presenter()).updatePhoneState();
        }
    }

    @Override
    public void setPhoneToConfirm(String phoneToConfirm) {
        mPhoneToConfirm = phoneToConfirm;
    }

    @Override
    public void showEmailDialog() {
        if (isResumed()) {
            LoadingDialog.show(getFragmentManager());
        } else {
            pendingActions.add(ACTION_SHOW_EMAIL_DIALOG);
        }
    }

    @Override
    public void showEmailAlreadyRegistered() {
        // The title is formatted with the email read at the moment the dialog is shown.
        if (isResumed()) {
            String email = getEmailText();
            EmailAlreadyRegisteredDialog.show(activity, email,
                    getString(R.string.user_registration_email_already_registered_title, email));
        } else {
            pendingActions.add(ACTION_SHOW_EMAIL_ALREADY_REGISTERED_DIALOG);
        }
    }

    @Override
    public String getInsertedEmail() { return mInsertedEmail;  }

    @Override
    public String getInsertedPhone() { return mInsertedPhone; }

    @Override
    public void showPhoneAlreadyRegistered() {
        mPhoneInputView.setError(R.string.error_message_phone_already_registered_inline);
        mPhoneInputView.setErrorColor(ResourcesCompat.getColor(getResources(), R.color.error, activity.getTheme()));
        mPhoneInputView.setErrorVisible(true);
    }

    @Override
    public void setConfirmedPhone(String confirmedPhone) {
        mPhoneConfirmed = confirmedPhone;
    }

    @Override
    public void pasteInsertedPhone() {
        showToast(ToastFactory.create(getContext(), R.string.clipboard_phone_inserted));
    }

    @Override
    public void setConfirmedEmail(String confirmedEmail) {
        mEmailConfirmed = confirmedEmail;
    }

    @Override
    public void pasteInsertedEmail() {
        showToast(ToastFactory.create(getContext(), R.string.clipboard_email_inserted));
    }

    @Override
    public void setEmailToConfirm(String emailToConfirm) {
        mEmailToConfirm = emailToConfirm;
    }

    @Override
    public void hideProgress() {
        signUpRouter.hideProgress();
    }

    @Override
    public void hideSignInContainer() {
        mSignInContainerShown = false;
        ViewUtils.changeVisibility(getActivity(), mSignInContainer, false, true);
    }

    @Override
    public void showInfoDialog() {
        if (isResumed()) {
            LoadingDialog.dismiss(getFragmentManager());
        } else {
            pendingActions.add(ACTION_SHOW_INFO_DIALOG);
        }
    }
}
