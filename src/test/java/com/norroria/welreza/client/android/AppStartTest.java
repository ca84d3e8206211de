package com.norroria.welreza.client.android;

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

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start, as a user opens the app: Robolectric creates the manifest's Application, then the
 * launcher activity; the splash gets access from the app's server (stubs/app-server, started here, its address
 * set as the app reads it) and opens the main screen, and this prints what it shows. Run it with the README's
 * start command: mvn -q test-compile surefire:test@app-start
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static final String LAUNCHER = "com.norroria.welreza.client.android.ui.splash.SplashActivity";
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new ProcessBuilder("python3", "stubs/app-server/app_server.py", "--port", String.valueOf(port)).start();
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        System.setProperty("welreza.api.url", "http://127.0.0.1:" + port + "/mobile-api/method");
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
        System.clearProperty("welreza.api.url");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());
        assertEquals("ru.welreza.mobileapp.MobileApplication", application.getClass().getName());
        // The device's push services (HMS Core, which the build's flavour checks for) are installed.
        PackageInfo hmsCore = new PackageInfo();
        hmsCore.packageName = "com.huawei.hwid";
        Shadows.shadowOf(application.getPackageManager()).installPackage(hmsCore);

        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(LAUNCHER);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher).setup();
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
        assertEquals("com.norroria.welreza.client.android.ui.main.MainActivity", next.getComponent().getClassName());
        ActivityController<? extends Activity> main = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
        ShadowLooper.idleMainLooper();
        Activity shown = main.get();
        System.out.println("Screen: " + shown.getClass().getName());
        assertFalse(shown.isDestroyed());
        print(shown.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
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
