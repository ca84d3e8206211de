package com.norroria.welreza.client.android;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start, as a user opens the app: Robolectric creates the manifest's Application, then the
 * launcher activity, and this prints what the screen shows. Run it with the README's start command:
 * mvn -q test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static final String LAUNCHER = "com.norroria.welreza.client.android.ui.splash.SplashActivity";

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());
        assertEquals("ru.welreza.mobileapp.MobileApplication", application.getClass().getName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(LAUNCHER);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher).setup();
        ShadowLooper.idleMainLooper();
        Activity shown = controller.get();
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
