package com.norroria.welreza.client.android.ui.auth;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity;
import com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import host.AppStart;
import net.openid.appauth.AuthorizationManagementActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import ru.welreza.android.domain.model.ud.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The sign-in job as a user reaches it from the start (the More tab's account row), against the
 * app's server stand-in and the sign-in service stand-in that it serves beside the API.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInFromStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
        System.setProperty("welreza.auth.url", AppStart.serverUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
        System.clearProperty("welreza.auth.url");
    }

    /** The next activity that the app starts of the given class (others it starts meanwhile are skipped). */
    private static Intent started(Class<? extends Activity> expected) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 80; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(expected.getName())) {
                return next;
            }
            if (next == null) {
                Thread.sleep(250);
            }
        }
        throw new AssertionError(expected.getSimpleName() + " was not started");
    }

    private static Activity moreTab() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(3);
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void guestSignsInFromMoreTab() throws Exception {
        moreTab().findViewById(R.id.drawerAuthLayout).performClick();
        Intent connect = started(SignInAndFeatureConnectActivity.class);
        Robolectric.buildActivity(SignInAndFeatureConnectActivity.class, connect).setup();

        // The device has a system WebView: the sign-in page opens in the app.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        Intent signInIntent = started(SignInActivity.class);
        ActivityController<SignInActivity> signIn = Robolectric.buildActivity(SignInActivity.class, signInIntent).setup();

        // The login session is opened at the app's server, the service's configuration read: the
        // authorization request goes to AppAuth's activity.
        Intent authorization = started(AuthorizationManagementActivity.class);
        ActivityController<AuthorizationManagementActivity> management =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, authorization).setup();
        Intent page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the sign-in page is opened", page);

        // The user signs in on the service's page with an e-mail, and it redirects back to the app.
        HttpURLConnection connection = (HttpURLConnection) new URL(
                page.getData().buildUpon().appendQueryParameter("login", "user@example.org").toString()).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        Uri redirect = Uri.parse(connection.getHeaderField("Location"));
        management.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(
                RuntimeEnvironment.getApplication(), redirect)).resume();
        ShadowActivity managementShadow = Shadows.shadowOf(management.get());
        assertEquals(Activity.RESULT_OK, managementShadow.getResultCode());
        Shadows.shadowOf(signIn.get()).receiveResult(authorization, Activity.RESULT_OK, managementShadow.getResultIntent());

        // The code is exchanged for tokens, which the app's server accepts: the screen returns the
        // signed-in user.
        for (int i = 0; i < 80 && !signIn.get().isFinishing(); i++) {
            Thread.sleep(250);
            ShadowLooper.idleMainLooper();
        }
        ShadowActivity result = Shadows.shadowOf(signIn.get());
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        UserInfo user = SignInActivity.getUserInfoExtra(result.getResultIntent());
        assertNotNull(user);
        assertTrue(user.isRegistered());
        assertEquals("user@example.org", user.getEmail());
    }
}
