package com.norroria.welreza.client.android;

import android.app.Activity;

import host.AppStart;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

/**
 * The program's start, as a user opens the app: Robolectric creates the manifest's Application, then the
 * launcher activity; the splash gets access from the app's server (stubs/app-server, started here, its address
 * set as the app reads it) and opens the main screen, and this prints what it shows. Run it with the README's
 * start command: mvn -q test-compile surefire:test@app-start
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    @Test
    public void start() throws Exception {
        Activity shown = AppStart.openMainScreen().get();
        System.out.println("Screen: " + shown.getClass().getName());
        assertFalse(shown.isDestroyed());
        AppStart.print(shown.getWindow().getDecorView(), "");
    }
}
