package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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
        server = new ProcessBuilder("python3", "stubs/app-server/app_server.py", "--port", String.valueOf(port)).start();
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        serverUrl = "http://127.0.0.1:" + port;
        System.setProperty("welreza.api.url", serverUrl + "/mobile-api/method");
    }

    public static String serverUrl() {
        return serverUrl;
    }

    public static void stopServer() {
        server.destroy();
        System.clearProperty("welreza.api.url");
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
