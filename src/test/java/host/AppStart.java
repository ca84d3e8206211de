package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity;
import com.norroria.welreza.client.android.ui.qr.without.sms.SignInAndFeatureConnectActivity;
import com.norroria.welreza.client.android.ui.shared.widget.TrackedItemListSearch;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity;

import net.openid.appauth.AuthorizationManagementActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The program's start as the tests that run a job from it take it: the app's server stand-in
 * (stubs/app-server) on a free port, its address set as the app reads it; the manifest's Application,
 * then the launcher activity, which signs the device in and opens the main screen. Each such test runs
 * in a JVM of its own (pom execution app-start), since the app keeps its threads.
 */
public final class AppStart {

    private static final String LAUNCHER = "com.norroria.welreza.client.android.ui.splash.SplashActivity";
    private static final String MAIN = "com.norroria.welreza.client.android.ui.main.MainActivity";
    private static Process server;
    private static String serverUrl;

    private AppStart() {
    }

    /** Starts the server stand-in; the base address of its HTTP root is then serverUrl(). */
    public static void startServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // its request log goes to a file: a pipe that nobody reads fills up and stops the server
        server = new ProcessBuilder("python3", "stubs/app-server/app_server.py", "--port", String.valueOf(port))
                .redirectError(ProcessBuilder.Redirect.appendTo(new File(System.getProperty("java.io.tmpdir"), "app-server.log")))
                .start();
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        serverUrl = "http://127.0.0.1:" + port;
        System.setProperty("welreza.api.url", serverUrl + "/mobile-api/method");
        // the sign-in service (OpenID) that the stand-in serves beside the API
        System.setProperty("welreza.auth.url", serverUrl);
    }

    public static String serverUrl() {
        return serverUrl;
    }

    public static void stopServer() {
        server.destroy();
        System.clearProperty("welreza.api.url");
        System.clearProperty("welreza.auth.url");
    }

    /** Opens the app as a user does and returns its main screen, created, started and resumed. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> openMainScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertEquals("ru.welreza.mobileapp.MobileApplication", application.getClass().getName());
        // The device's push services (HMS Core, which the build's flavour checks for) are installed.
        PackageInfo hmsCore = new PackageInfo();
        hmsCore.packageName = "com.huawei.hwid";
        Shadows.shadowOf(application.getPackageManager()).installPackage(hmsCore);

        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(LAUNCHER)).setup();
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                // the notifications prompt: the user agrees
                Button ok = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                if (ok != null) {
                    ok.performClick();
                }
            }
            next = Shadows.shadowOf(application).getNextStartedActivity();
            Thread.sleep(500);
        }
        assertNotNull("the splash opens the next screen", next);
        assertEquals(MAIN, next.getComponent().getClassName());
        ActivityController<? extends Activity> main = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(MAIN), next).setup();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Signs a user in from the main screen as the user does: the More tab's account row, the sign-in
     * screen, the stand-in's OpenID page (where the user signs in as login), back to the app; the
     * result is handed back to the main screen, which then holds the signed-in user. Returns the
     * sign-in screen's result (its user: SignInActivity.getUserInfoExtra).
     */
    public static Intent signIn(Activity main, String login) throws Exception {
        return signIn(main, login, connectScreen -> { });
    }

    /** What the user does on the screen that he signs in from, once he is signed in and before it closes. */
    public interface AfterSignIn {
        void run(Activity connectScreen) throws Exception;
    }

    /** As signIn(main, login), afterSignIn run on the screen that the account row opened, once signed in. */
    public static Intent signIn(Activity main, String login, AfterSignIn afterSignIn) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(3);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.drawerAuthLayout).performClick();
        Intent connect = started(SignInAndFeatureConnectActivity.class);
        ActivityController<SignInAndFeatureConnectActivity> connectScreen =
                Robolectric.buildActivity(SignInAndFeatureConnectActivity.class, connect).setup();

        // The device has a system WebView: the sign-in page opens in the app.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        Intent signInIntent = started(SignInActivity.class);
        ActivityController<SignInActivity> signIn = Robolectric.buildActivity(SignInActivity.class, signInIntent).setup();

        // The login session is opened at the app's server, the service's configuration read: the
        // authorization request goes to AppAuth's activity, which opens the service's page.
        Intent authorization = started(AuthorizationManagementActivity.class);
        ActivityController<AuthorizationManagementActivity> management =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, authorization).setup();
        Intent page = Shadows.shadowOf(application).getNextStartedActivity();
        assertNotNull("the sign-in page is opened", page);

        // The user signs in on the service's page, and it redirects back to the app.
        HttpURLConnection connection = (HttpURLConnection) new URL(
                page.getData().buildUpon().appendQueryParameter("login", login).toString()).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        Uri redirect = Uri.parse(connection.getHeaderField("Location"));
        management.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(application, redirect)).resume();
        ShadowActivity managementShadow = Shadows.shadowOf(management.get());
        assertEquals(Activity.RESULT_OK, managementShadow.getResultCode());
        Shadows.shadowOf(signIn.get()).receiveResult(authorization, Activity.RESULT_OK, managementShadow.getResultIntent());

        // The code is exchanged for tokens, which the app's server accepts: the screen returns the user.
        waitFor(() -> signIn.get().isFinishing());
        ShadowActivity signInShadow = Shadows.shadowOf(signIn.get());
        assertEquals(Activity.RESULT_OK, signInShadow.getResultCode());
        Intent signedIn = signInShadow.getResultIntent();
        Shadows.shadowOf(connectScreen.get()).receiveResult(signInIntent, signInShadow.getResultCode(), signedIn);
        afterSignIn.run(connectScreen.get());
        waitFor(() -> connectScreen.get().isFinishing());
        ShadowActivity connectShadow = Shadows.shadowOf(connectScreen.get());
        assertEquals("signed in", Activity.RESULT_OK, connectShadow.getResultCode());
        Shadows.shadowOf(main).receiveResult(connect, connectShadow.getResultCode(), connectShadow.getResultIntent());
        ShadowLooper.idleMainLooper();
        return signedIn;
    }

    /** Runs the main looper until condition holds, for at most 30 seconds (the app's requests run on their threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 0);
    }

    /**
     * As waitFor(condition), the app's clock going on by clockStepMillis at each of the looper's turns (for its
     * delayed posts, debounces and animations; a screen that plays on by itself, such as a story's pages, wants 0).
     */
    public static void waitFor(BooleanSupplier condition, int clockStepMillis) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(clockStepMillis, TimeUnit.MILLISECONDS);
            Thread.sleep(500);
        }
    }

    /** The next activity that the app starts and that matches (others it starts meanwhile are passed over). */
    public static Intent started(Predicate<Intent> matches) throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 80; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(application).getNextStartedActivity();
            if (next != null && matches.test(next)) {
                return next;
            }
            if (next == null) {
                Thread.sleep(250);
            }
        }
        throw new AssertionError("no such activity was started");
    }

    /** The next activity of the given class that the app starts. */
    public static Intent started(Class<? extends Activity> activity) throws InterruptedException {
        return started(intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().equals(activity.getName()));
    }

    /**
     * Types the number in the tracking list's search bar and adds it: the details screen that adds it opens and,
     * its request through, is closed. Returns the intent that opened it.
     */
    public static Intent addTracked(Fragment list, String typed) throws InterruptedException {
        TrackedItemListSearch search = list.requireView().findViewById(R.id.searchView);
        search.getSearchInputView().getEditText().setText(typed);
        search.getAddRpoImageView().performClick();
        Intent details = started(TrackedItemDetailsActivity.class);
        // a copy: the screen writes into its own intent (the addition flag cleared once the item is added)
        ActivityController<TrackedItemDetailsActivity> added = Robolectric.buildActivity(TrackedItemDetailsActivity.class, new Intent(details)).setup();
        idle(5000);
        added.pause().stop().destroy();
        return details;
    }

    /** Taps the tracking list's row that shows barcode, scrolled to as the user does; returns the details screen's intent. */
    public static Intent openTracked(Fragment list, String barcode) throws InterruptedException {
        ArrayList<View> shown = new ArrayList<>();
        RecyclerView rows = list.requireView().findViewById(R.id.recycler);
        for (int i = 0; shown.isEmpty() && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i); // the user scrolls down to it (rows past the screen aren't laid out)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            list.requireView().findViewsWithText(shown, barcode, View.FIND_VIEWS_WITH_TEXT);
            shown.removeIf(text -> !((TextView) text).getText().toString().contains(barcode)); // its case counts
        }
        View row = shown.get(0);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return started(TrackedItemDetailsActivity.class);
    }

    /** Pulls the list down as a drag does (its listener called): the screen loads it afresh from the server. */
    public static void refresh(SwipeRefreshLayout pulled) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pulled)).onRefresh();
        idle(5000);
    }

    /** Marks the device online as the context sees it: the app's network checks read its capabilities, which the host gives none. */
    public static void online(android.content.Context context) {
        android.net.ConnectivityManager connectivity = context.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    }

    /** The last SMS or push that the server stand-in has sent (its /sent): its kind, to and code. */
    public static JSONObject lastSent() throws Exception {
        JSONArray sent = new JSONArray(new String(new URL(serverUrl + "/sent").openStream().readAllBytes()));
        return sent.getJSONObject(sent.length() - 1);
    }

    /** Runs the main looper for about millis milliseconds, as the app's background answers arrive. */
    public static void idle(int millis) throws InterruptedException {
        idle(millis, 0);
    }

    /** As idle(millis), the app's clock going on by clockStepMillis at each turn (every 250 ms). */
    public static void idle(int millis, int clockStepMillis) throws InterruptedException {
        for (int i = 0; i < millis / 250; i++) {
            ShadowLooper.idleMainLooper(clockStepMillis, TimeUnit.MILLISECONDS);
            Thread.sleep(250);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Prints the visible views under view, one a line, with their texts. */
    public static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
