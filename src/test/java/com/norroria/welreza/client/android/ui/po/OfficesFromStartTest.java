package com.norroria.welreza.client.android.ui.po;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;

import host.AppStart;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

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
        FragmentActivity main = (FragmentActivity) AppStart.openMainScreen().get();
        allowLocation();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(1);
        ShadowLooper.idleMainLooper();
        PostOfficesFragment offices = (PostOfficesFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_1");
        for (int i = 0; i < 80 && offices.adapter.getItemsCopy().isEmpty(); i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(250);
        }
        List<?> rows = offices.adapter.getItemsCopy();
        assertEquals("101000", ((PostOfficeViewModel) rows.get(0)).getName());
        assertEquals("105005", ((PostOfficeViewModel) rows.get(1)).getName());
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
