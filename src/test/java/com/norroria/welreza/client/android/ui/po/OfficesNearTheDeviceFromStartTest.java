package com.norroria.welreza.client.android.ui.po;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;

import host.AppStart;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/**
 * The offices tab's first opening on a device that has a fix, in a JVM of its own: the app builds its location store
 * once a process (PresentationComponent.getOrCreate), on the first screen's location manager, and keeps the last fix
 * for every later screen, so in OfficesFromStartTest a fix would move its other methods' searches and reach none but
 * its first method's device.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficesNearTheDeviceFromStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer();
    }

    /** The device's fix is in Saint Petersburg: the tab searches around it and lists the office there first. */
    @Test
    public void firstOpeningListsTheOfficesNearTheDeviceFix() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(59.9311);
        fix.setLongitude(30.3009);
        fix.setTime(System.currentTimeMillis());
        OfficesFromStartTest.allowLocation();
        Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        PostOfficeViewModel nearest = (PostOfficeViewModel) OfficesFromStartTest.officesTab().adapter.getItemsCopy().get(0);
        assertEquals("190000", nearest.getName());
    }
}
