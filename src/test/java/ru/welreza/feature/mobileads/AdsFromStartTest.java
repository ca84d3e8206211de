package ru.welreza.feature.mobileads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroria.welreza.client.android.R;

import host.AppStart;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import ru.elsator.AdServerStandIn;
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

    @BeforeClass
    public static void startServers() throws Exception {
        AppStart.startServer();
        AdServerStandIn.INSTANCE.getUrl();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    @Test
    public void homeCarouselAdIsLoadedShownAndItsImpressionAndClickReported() throws Exception {
        Activity main = AppStart.openMainScreen().get();
        RecyclerView home = main.findViewById(R.id.content);
        // the user scrolls the home tab down to its advertising section
        AppStart.waitFor(() -> {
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
        AppStart.waitFor(() -> received().contains("{\"event\": \"click\""));
        assertTrue(received(), received().contains("{\"event\": \"click\""));
        // the ad's page opens (other screens the app started meanwhile are passed over)
        Intent page;
        do {
            page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (page != null && !Intent.ACTION_VIEW.equals(page.getAction()));
        assertNotNull("the click opens the ad's page", page);
        assertEquals(AdServerStandIn.INSTANCE.getUrl() + "click-target", page.getDataString());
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

    private static String received() {
        return AdServerStandIn.INSTANCE.received();
    }
}
