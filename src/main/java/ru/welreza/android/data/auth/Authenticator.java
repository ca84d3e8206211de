/*
 * Connects the app to the Android account framework. AccountManager calls these methods, and
 * instead of signing in or out itself the class answers with intents that open in-app screens.
 * Those screens are addressed by three URIs built once from string resources. addAccount chooses
 * the sign-in or profile screen from AccountService's user info. getAccountRemovalAllowed approves
 * removal only while AccountRemovingManager reports that a removal is under way. The token,
 * credential, feature and label operations throw UnsupportedOperationException, and analytics
 * events are sent only when an AnalyticsManager was supplied.
 */
package ru.welreza.android.data.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import javax.inject.Singleton;

import ru.welreza.android.data.R;
import ru.welreza.android.data.manager.AccountRemovingManager;
import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.logger.Logger;

@Singleton
public class Authenticator extends AbstractAccountAuthenticator {

    /**
     * Serves both as the log tag and as the event source name passed to the analytics manager.
     */
    private static final String TAG = "Authenticator";
    private final AccountService accountService;
    private final AccountRemovingManager accountRemovingManager;
    private final Uri signInUri;
    private final Uri signOutUri;
    private final Uri userProfileUri;
    private final AnalyticsManager analyticsManager;

    public Authenticator(Context context, AccountService accountService,
                         AccountRemovingManager accountRemovingManager,
                         AnalyticsManager analyticsManager) {
        super(context);
        this.accountService = accountService;
        this.accountRemovingManager = accountRemovingManager;
        // The three URIs share the scheme and host from resources and differ only in path. They
        // are built once here and reused on every call.
        signInUri = new Uri.Builder()
                .scheme(context.getString(R.string.app_scheme))
                .authority(context.getString(R.string.app_host))
                .path(context.getString(R.string.app_path_sign_in))
                .build();
        signOutUri = new Uri.Builder()
                .scheme(context.getString(R.string.app_scheme))
                .authority(context.getString(R.string.app_host))
                .path(context.getString(R.string.app_path_sign_out))
                .build();
        userProfileUri = new Uri.Builder()
                .scheme(context.getString(R.string.app_scheme))
                .authority(context.getString(R.string.app_host))
                .path(context.getString(R.string.app_path_user_profile))
                .build();
        this.analyticsManager = analyticsManager;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                             String authTokenType, String[] requiredFeatures, Bundle options) {
        Logger.info(TAG, () -> "addAccount()");
        // The analytics manager may be null, so every report is guarded and the method still works
        // without analytics.
        if (analyticsManager != null) {
            analyticsManager.reportNamedEvent(TAG, "addAccount", "call");
        }
        final Intent intent;
        // A null user info selects the sign-in screen; any non-null value opens the profile screen
        // instead of starting another sign-in.
        if (accountService.getUserInfo() == null) {
            intent = new Intent("ru.welreza.android.data.auth.action.ADD_ACCOUNT_ACTION");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(signInUri);
        } else {
            intent = new Intent("ru.welreza.android.data.auth.action.VIEW_USER_PROFILE");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(userProfileUri);
        }
        final Bundle bundle = new Bundle();
        // Putting an intent under KEY_INTENT tells AccountManager to start that activity instead
        // of treating the account as already added.
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        Logger.info(TAG, () -> "confirmCredentials()");
        // Credential confirmation is not offered, so a caller reaching this path gets an exception
        // instead of a result bundle.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        Logger.info(TAG, () -> "editProperties()");
        // Returning null offers no property-editing screen for this account type.
        return null;
    }

    /**
     * Checking if this account can be removed from the system.
     * Removal is allowed only while the app itself is removing the account,
     * otherwise an intent leading to the sign-out screen is returned.
     *
     * @return result bundle with boolean result
     */
    @Override
    public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response, Account account) {
        Logger.info(TAG, () -> "getAccountRemovalAllowed()");
        if (analyticsManager != null) {
            analyticsManager.reportNamedEvent(TAG, "getAccountRemovalAllowed", "call");
        }
        // This check must come first: while the app is removing the account itself, a true result
        // lets the removal go through without a prompt, and otherwise the app's own removal would
        // be sent to the sign-out screen.
        if (accountRemovingManager.isRemoving()) {
            final Bundle bundle = new Bundle();
            bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, true);
            return bundle;
        }
        final Intent intent = new Intent("ru.welreza.android.data.auth.action.REMOVE_ACCOUNT_ACTION");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(signOutUri);
        final Bundle bundle = new Bundle();
        // Both keys are set. The false KEY_BOOLEAN_RESULT blocks the system removal, and
        // KEY_INTENT gives the sign-out activity to show instead.
        bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                               String authTokenType, Bundle options) {
        Logger.info(TAG, () -> "getAuthToken()");
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        Logger.info(TAG, () -> "getAuthTokenLabel(authTokenType: " + authTokenType + " )");
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[]
            features) {
        Logger.info(TAG, () -> "hasFeatures()");
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                    String authTokenType, Bundle options) {
        Logger.info(TAG, () -> "updateCredentials()");
        throw new UnsupportedOperationException();
    }
}
