/*
 * Hosts the sign-up flow. On first creation it adds a sign-up fragment prefilled from the email
 * and phone extras, later replaces it with the password or phone-confirmation screen on the back
 * stack, and finishes with a result for the caller. Event and dialog listeners are registered only
 * while the activity is resumed. injectDependencies builds the SignUpComponent that getPresenter()
 * and getPresenterObject() return. Activity results are passed on to the sign-up and password
 * fragments when they exist.
 */
package com.norroria.welreza.client.android.ui.auth.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.di.ActivityComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.ui.auth.AuthNavigator2;
import com.norroria.welreza.client.android.ui.auth.model.UserInfoParcel;
import com.norroria.welreza.client.android.ui.auth.signup.password.PasswordFragment;
import com.norroria.welreza.client.android.ui.shared.BackHandler;
import com.norroria.welreza.client.android.ui.shared.EventHandlers;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneFragment;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.util.KeyFactory;

public final class SignUpActivity extends BaseActivity implements ActivityComponent, AuthNavigator2, ConfirmPhoneFragment.Callback2 {
    /**
     * The extra keys come from KeyFactory, so senders must use these constants. finishWithResult
     * and finishWithEmail use literal keys instead.
     */
    private static final String SIGN_UP_EMAIL_KEY;
    private static final String SIGN_UP_PHONE_KEY;
    private static final String SKIP_AUTH_KEY;
    private final BackHandler dialogListener;
    private final BackHandler eventListener;
    @BindView
    TypefaceToolbar mToolbar;
    /**
     * Holds the component built in injectDependencies, not a presenter, and stays null until that
     * runs.
     */
    private SignUpComponent presenter;

    static {
        SKIP_AUTH_KEY = KeyFactory.create("SKIP_AUTH");
        SIGN_UP_PHONE_KEY = KeyFactory.create("EXTRA_SIGN_UP_PHONE");
        SIGN_UP_EMAIL_KEY = KeyFactory.create("EXTRA_SIGN_UP_EMAIL");
    }

    public SignUpActivity() {
        // Both listeners are created once so the same instances are registered in onResume and
        // unregistered in onPause.
        this.eventListener = EventHandlers.createEventListener(this);
        this.dialogListener = EventHandlers.createDialogListener(this);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_base);
        this.mToolbar.setTitle(R.string.auth_signup_title);
        this.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (state == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.primary_content_container, SignUpFragmentFactory.create(getIntent().getStringExtra(SIGN_UP_EMAIL_KEY), getIntent().getStringExtra(SIGN_UP_PHONE_KEY)), SignUpFragment.CLASS_NAME).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        register(this.eventListener);
        register(this.dialogListener);
    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause mirrors the register-after-super order in onResume.
        unregister(this.eventListener);
        unregister(this.dialogListener);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        SignUpFragment fragment = (SignUpFragment) getSupportFragmentManager().findFragmentByTag(SignUpFragment.CLASS_NAME);
        PasswordFragment passwordFragment = (PasswordFragment) getSupportFragmentManager().findFragmentByTag(PasswordFragment.TAG);
        // Each fragment that is present receives the result, so both may handle the same request
        // code.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
        if (passwordFragment != null) {
            passwordFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void finishWithResult(UserInfo userInfo, boolean isTemporaryEmail) {
        Intent data = new Intent();
        data.putExtra("EXTRA_USER_INFO", new UserInfoParcel(userInfo));
        data.putExtra("EXTRA_REGISTERED", isTemporaryEmail);
        // -1 is Activity.RESULT_OK. The isTemporaryEmail flag is stored under the
        // "EXTRA_REGISTERED" key.
        setResult(-1, data);
        finish();
    }

    public void finishWithEmail(String email) {
        Intent data = new Intent();
        data.putExtra("USER_EMAIL", email);
        // Result code 2 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the caller can tell
        // "return with this email" apart from a finished sign-up.
        setResult(2, data);
        finish();
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        this.presenter = SignUpComponentBuilder.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build();
    }

    @Override
    public Object getPresenterObject() {
        return getPresenter();
    }

    @Override
    public TypefaceToolbar getToolbar() {
        return this.mToolbar;
    }

    public SignUpComponent getPresenter() {
        return this.presenter;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SignUpActivity.class);
    }

    public static Intent createIntent(Context context, String phone, String email) {
        // This overload always sets SKIP_AUTH to true. Phone and email are added only when
        // non-null, so for example createIntent(ctx, null, "a@b") leaves
        // getStringExtra(SIGN_UP_PHONE_KEY) returning null in onCreate.
        Intent signUpIntent = createIntent(context).putExtra(SKIP_AUTH_KEY, true);
        if (phone != null) {
            signUpIntent = signUpIntent.putExtra(SIGN_UP_PHONE_KEY, phone);
        }
        if (email != null) {
            return signUpIntent.putExtra(SIGN_UP_EMAIL_KEY, email);
        }
        return signUpIntent;
    }

    private SignUpFragment findSignUpFragment() {
        return (SignUpFragment) getSupportFragmentManager().findFragmentByTag(SignUpFragment.CLASS_NAME);
    }

    private PasswordFragment findPasswordFragment() {
        return (PasswordFragment) getSupportFragmentManager().findFragmentByTag(PasswordFragment.TAG);
    }

    public void showPasswordFragment() {
        // Nothing happens unless a fragment with the sign-up tag is found.
        if (findSignUpFragment() != null) {
            // The replacement goes on the back stack so Back returns to sign-up, and the four
            // animations cover enter, exit, pop-enter and pop-exit.
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_short, R.anim.fade_out_short, R.anim.fade_in_short, R.anim.slide_out_short).replace(R.id.primary_content_container, PasswordFragment.newInstance(), PasswordFragment.TAG).addToBackStack(null).commit();
        }
    }

    public void showConfirmPhone(String phone) {
        if (findSignUpFragment() != null) {
            // The confirmation fragment is added without a tag, so it cannot be looked up by tag
            // as the other two can.
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_short, R.anim.fade_out_short, R.anim.fade_in_short, R.anim.slide_out_short).replace(R.id.primary_content_container, ConfirmPhoneFragment.ConfirmPhoneFragmentFactory.create(phone, 1L)).addToBackStack(null).commit();
        }
    }

    @Override
    public void onBackToSignUp() {
        SignUpFragment fragment = findSignUpFragment();
        if (fragment != null) {
            // The keyboard is requested on the sign-up fragment before the pop makes it visible
            // again.
            fragment.showPhoneKeyboard();
        }
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onSignUpFailed(String email, String phone) {
        SignUpFragment fragment = findSignUpFragment();
        if (fragment != null) {
            // The sign-up fragment is asked to refresh its presenter before the pop shows it
            // again.
            fragment.requestPresenterRefresh();
        }
        getSupportFragmentManager().popBackStack();
    }
}
