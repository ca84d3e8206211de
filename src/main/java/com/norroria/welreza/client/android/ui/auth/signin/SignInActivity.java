/*
 * Hosts the sign-in flow and returns its outcome to the caller. Static methods build launch
 * intents whose extras (email, sign-up flag, optional deeplink) later feed getScreenParams and
 * onLoggedIn. onDelegateInit builds the activity's SignInComponent, onCreate shows OpenIdFragment
 * on first start, and getScreenPm pulls the OpenID presentation model from that component. While
 * the activity is resumed, a navigation interceptor pops the fragment back stack on back presses.
 * onLoggedIn packs the user, the new-user flag and any deeplink into a RESULT_OK intent and
 * finishes; callers unpack the user with getUserInfoExtra.
 */
package com.norroria.welreza.client.android.ui.auth.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.di.HasComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.ui.auth.signin.openid.OpenIdFragment;
import com.norroria.welreza.client.android.ui.auth.signin.openid.OpenIdScreenParamsProvider;
import com.norroria.welreza.client.android.ui.auth.signin.openid.OpenIdScreenPm;
import com.norroria.welreza.client.android.ui.auth.signin.openid.OpenIdScreenPmProvider;
import com.norroria.welreza.client.android.ui.shared.NavigationInterceptor;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.utils.extensions.ViewExtensions;

public final class SignInActivity extends BaseActivity implements HasComponent<SignInComponent>, LoggedInCallback,
        OpenIdScreenPmProvider, OpenIdScreenParamsProvider {

    private static final String EXTRA_USER_INFO = "EXTRA_USER_INFO";
    private static final String EXTRA_REGISTERED = "EXTRA_REGISTERED";
    private static final String EXTRA_DEEPLINK = "EXTRA_DEEPLINK";
    private static final String USER_EMAIL = "USER_EMAIL";
    private static final String EXTRA_SIGN_UP = "EXTRA_SIGN_UP";

    private SignInComponent signInComponent;

    /**
     * Both callbacks hide the keyboard and return true only when a back stack entry was popped,
     * and false when the stack is empty.
     */
    private final NavigationInterceptor navigationInterceptor = new NavigationInterceptor() {
        @Override
        public boolean onBackPressed() {
            ViewExtensions.hideKeyboard(getToolbar(), true);
            return handleBackPress(SignInActivity.this);
        }

        @Override
        public boolean popFragmentBackStack() {
            ViewExtensions.hideKeyboard(getToolbar(), true);
            return handleBackPress(SignInActivity.this);
        }
    };

    /**
     * With a null deeplink the EXTRA_DEEPLINK key is left out, so onLoggedIn's hasExtra check is
     * false. The email is stored explicitly as null, so getScreenParams reads a null email.
     */
    public static Intent createDeeplinkIntent(Context context, String deeplink) {
        return deeplink == null ? new Intent(context, SignInActivity.class)
                .putExtra(USER_EMAIL, (String) null)
                : new Intent(context, SignInActivity.class)
                .putExtra(USER_EMAIL, (String) null)
                .putExtra(EXTRA_DEEPLINK, deeplink);
    }

    /**
     * Returns null for a null intent, a missing extra, or any exception while reading or casting
     * the serialized value.
     */
    public static UserInfo getUserInfoExtra(Intent data) {
        if (data == null) {
            return null;
        }
        try {
            return (UserInfo) data.getSerializableExtra(EXTRA_USER_INFO);
        } catch (Exception e) {
            return null;
        }
    }

    static boolean handleBackPress(SignInActivity activity) {
        return activity.popFragmentIfPresent();
    }

    public static Intent createIntent(Context context, String userEmail) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.putExtra(USER_EMAIL, userEmail);
        return intent;
    }

    /**
     * Only this factory sets EXTRA_SIGN_UP. Intents from the other factories fall back to false in
     * getScreenParams.
     */
    public static Intent createSignUpIntent(Context context, String userEmail) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.putExtra(USER_EMAIL, userEmail);
        intent.putExtra(EXTRA_SIGN_UP, true);
        return intent;
    }

    @Override
    public TypefaceToolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    /**
     * popBackStack is asynchronous, so true means a pop was scheduled, not that it has finished.
     */
    private boolean popFragmentIfPresent() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void onDelegateInit() {
        super.onDelegateInit();
        // getComponent returns null until this runs, and getScreenPm depends on the component.
        this.signInComponent = DaggerSignInComponent.builder()
                .presentationComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        getToolbar().setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp);

        // After recreation the FragmentManager restores the existing fragment, so adding it again
        // here would create a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.primary_content_container, new OpenIdFragment(), "OpenIdFragment")
                    .commit();
        }

        // This runs on every onCreate, including recreation after a configuration change.
        getAnalyticsManager().reportMetric(
                R.string.ym_location_sign_up_and_sign_in,
                R.string.ym_target_self,
                R.string.ym_id_open_screen);
    }

    @Override
    protected void onPause() {
        // The interceptor is active only between onResume and onPause, so back presses are not
        // handled while the activity is in the background.
        removeInterceptor(navigationInterceptor);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        addInterceptor(navigationInterceptor);
    }

    @Override
    public OpenIdScreenPm getScreenPm() {
        // The component builds a new OpenIdScreenPm on each call, so repeated calls return
        // different instances.
        return getComponent().getOpenIdScreenPm();
    }

    @Override
    public SignInComponent getComponent() {
        return signInComponent;
    }

    @Override
    public void onLoggedIn(UserInfo userInfo, boolean isNewUser) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_USER_INFO, userInfo);
        intent.putExtra(EXTRA_REGISTERED, isNewUser);
        // The deeplink is forwarded only when the launch intent carried one, which
        // createDeeplinkIntent does only for a non-null value.
        if (getIntent().hasExtra(EXTRA_DEEPLINK)) {
            intent.putExtra(EXTRA_DEEPLINK, getIntent().getStringExtra(EXTRA_DEEPLINK));
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public OpenIdScreenPm.OpenIdScreenParams getScreenParams() {
        Intent intent = getIntent();
        // The third parameter is always false here. An email and sign-up flag that are absent from
        // the intent yield null and false.
        return new OpenIdScreenPm.OpenIdScreenParams(
                intent.getStringExtra(USER_EMAIL),
                intent.getBooleanExtra(EXTRA_SIGN_UP, false),
                false
        );
    }
}
