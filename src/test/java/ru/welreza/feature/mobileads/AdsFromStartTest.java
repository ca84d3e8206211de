package ru.welreza.feature.mobileads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroria.welreza.client.android.R;

import host.AppStart;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import ru.elsator.ads.nativeads.view.NativeAdView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The ads the app shows from its start: the home tab's advertising section (the server's blocks and settings name
 * an ad of the ads SDK in its carousel) asks the ad service stand-in (stubs/ads-server) for a native ad, shows it,
 * reports its impression, and reports a click as it opens the advertiser's page.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsFromStartTest {

    private static Process adServer;
    private static String adServerUrl;

    @BeforeClass
    public static void startServers() throws Exception {
        AppStart.startServer();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        adServer = new ProcessBuilder("python3", "stubs/ads-server/ads_server.py", "--port", String.valueOf(port)).start();
        adServerUrl = "http://127.0.0.1:" + port + "/";
        System.setProperty("elsator.api.url", adServerUrl);
        for (int i = 0; i < 40 && received() == null; i++) {
            Thread.sleep(250);
        }
    }

    @AfterClass
    public static void stopServers() {
        adServer.destroy();
        System.clearProperty("elsator.api.url");
        AppStart.stopServer();
    }

    @Test
    public void homeCarouselAdIsLoadedShownAndItsImpressionAndClickReported() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        RecyclerView home = main.findViewById(R.id.content);
        // the user scrolls the home tab down to its advertising section
        waitFor(() -> {
            home.scrollToPosition(home.getAdapter().getItemCount() - 1);
            return received().contains("\"tracked\": [{");
        });
        NativeAdView ad = find(home);
        assertNotNull("the carousel shows the ad", ad);
        String title = ((TextView) ad.findViewById(ru.elsator.R.id.adTitle)).getText().toString();
        assertTrue(title, title.startsWith("Stand-in ad"));
        String received = received();
        assertTrue(received, received.contains("\"placement_id\": 7, \"required_ad_type\": \"native\""));
        assertTrue(received, received.contains("{\"event\": \"impression\""));

        ad.performClick();
        waitFor(() -> received().contains("{\"event\": \"click\""));
        assertTrue(received(), received().contains("{\"event\": \"click\""));
        // the ad's page opens (other screens the app started meanwhile are passed over)
        Intent page;
        do {
            page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (page != null && !Intent.ACTION_VIEW.equals(page.getAction()));
        assertNotNull("the click opens the ad's page", page);
        assertEquals(adServerUrl + "click-target", page.getDataString());
    }

    private static NativeAdView find(View view) {
        if (view instanceof NativeAdView && view.getVisibility() == View.VISIBLE) {
            return (NativeAdView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NativeAdView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the ad service stand-in was asked and which tracking URLs it received, or null before it answers. */
    private static String received() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(adServerUrl + "received").openStream()))) {
            return in.readLine();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(500);
        }
    }
}
