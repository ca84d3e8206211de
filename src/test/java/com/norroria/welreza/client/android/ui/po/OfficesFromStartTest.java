package com.norroria.welreza.client.android.ui.po;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.feedback.po.evaluation.PostOfficeEvaluationFeedbackActivity;
import com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsActivity;
import com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsFragment;
import com.norroria.welreza.client.android.ui.shared.widget.AnimatedRatingBar;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;

import host.AppStart;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The post-office jobs from the program's start: the app opens on its main screen (host.AppStart, with the
 * server stand-in), the user selects the post-offices tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficesFromStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    /**
     * Location is on and allowed, with no fix yet: the tab asks the server for the offices nearest to the app's
     * default position (Moscow's centre) and lists them, the nearest of data.json's offices first.
     */
    @Test
    public void nearestOfficesListed() throws Exception {
        List<?> rows = officesTab().adapter.getItemsCopy();
        assertEquals("101000", ((PostOfficeViewModel) rows.get(0)).getName());
        assertEquals("105005", ((PostOfficeViewModel) rows.get(1)).getName());
    }

    /**
     * An office opened from the list: its page asks the server for the office by its code (offices.find.byCode,
     * which wraps it as {"office": ...}) and shows its popular services.
     */
    @Test
    public void officeOpenedFromListShowsServices() throws Exception {
        LinearLayout services = officePage().findViewById(R.id.services_container);
        assertEquals(2, services.getChildCount());
        assertEquals("Приём посылок", ((TextView) services.getChildAt(0)).getText().toString());
    }

    /**
     * Feedback on an office, from its page: the user gives its tidiness four stars and sends it; the server takes the
     * rating (feedback.office.rating.ex).
     */
    @Test
    public void feedbackOnOfficeSent() throws Exception {
        officePage().findViewById(R.id.feedback_evaluate_po).performClick();
        Intent evaluation = AppStart.started(PostOfficeEvaluationFeedbackActivity.class);
        Activity form = Robolectric.buildActivity(PostOfficeEvaluationFeedbackActivity.class, evaluation).setup().get();
        AppStart.idle(1000);
        // the bar reports a choice made by touch to its listener
        AnimatedRatingBar tidiness = form.findViewById(R.id.tidiness_rating);
        tidiness.setRating(4);
        tidiness.getOnRatingBarChangeListener().onRatingChanged(tidiness, 4, true);
        form.findViewById(R.id.btnSend).performClick();
        AppStart.waitFor(() -> received().contains("101000"));
        assertTrue(received(), received().contains("\"tidinessRating\": 4"));
    }

    /** What the server stand-in took as feedback (GET /received). */
    private static String received() {
        try (InputStream in = new URL(AppStart.serverUrl() + "/received").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The first office of the list opened, once its page shows it (offices.find.byCode). */
    private static FragmentActivity officePage() throws Exception {
        PostOfficesFragment offices = officesTab();
        offices.onItemClick((PostOfficeViewModel) offices.adapter.getItemsCopy().get(0));
        Intent details = AppStart.started(PostOfficeDetailsActivity.class);
        assertEquals("101000", details.getStringExtra(PostOfficeDetailsActivity.EXTRA_POSTAL_CODE));
        FragmentActivity page = Robolectric.buildActivity(PostOfficeDetailsActivity.class, details).setup().get();
        PostOfficeDetailsFragment fragment = (PostOfficeDetailsFragment) page.getSupportFragmentManager()
                .findFragmentByTag(PostOfficeDetailsFragment.className);
        AppStart.waitFor(() -> fragment.getViewModel() != null);
        return page;
    }

    /** The offices tab, selected on a fresh main screen, once its list is shown. */
    private static PostOfficesFragment officesTab() throws Exception {
        FragmentActivity main = (FragmentActivity) AppStart.openMainScreen().get();
        allowLocation();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(1);
        ShadowLooper.idleMainLooper();
        PostOfficesFragment offices = (PostOfficesFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_1");
        AppStart.waitFor(() -> !offices.adapter.getItemsCopy().isEmpty());
        return offices;
    }

    private static void allowLocation() {
        Application application = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = Shadows.shadowOf(
                (LocationManager) application.getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }
}
