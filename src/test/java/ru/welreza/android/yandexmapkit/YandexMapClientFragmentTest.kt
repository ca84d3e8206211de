/*
 * Drives the map client fragment inside a Robolectric activity. The fragment is attached and the
 * main looper is run so the client reaches the listener. Markers are then added through a
 * transaction, and the camera centre is read back after refresh. Finally, clear empties the map
 * and the same client is used again.
 */
package ru.welreza.android.yandexmapkit

import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.welreza.android.map.Anchor
import ru.welreza.android.map.LocationPoint
import ru.welreza.android.map.MapClient
import ru.welreza.android.map.MapMarker

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YandexMapClientFragmentTest {

    /**
     * Builds a marker that uses one 24 by 32 GradientDrawable as its icon in both states, with
     * Anchor(12, 0) for each state, 12 being half the icon's width.
     */
    private fun postOffice(lat: Double, lon: Double): MapMarker {
        val icon = GradientDrawable().apply { setSize(24, 32) }
        return MapMarker.builder().position(LocationPoint(lat, lon))
            .adapter(MapMarker.State.UNSELECTED) { icon }.adapter(MapMarker.State.SELECTED) { icon }
            .anchor(MapMarker.State.UNSELECTED, Anchor(12, 0)).anchor(MapMarker.State.SELECTED, Anchor(12, 0))
            .build()
    }

    /** The map fragment hands out its client once laid out; post offices put on it set the camera to their middle. */
    @Test
    fun showsPostOfficesAndCentersOnThem() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = YandexMapClientFragmentFactory().create()
        var client: MapClient? = null
        fragment.setOnMapClientAvailableListener { client = it }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs the posted main-thread work so the fragment can lay out and call the listener;
        // without it client stays null and the next line throws.
        shadowOf(Looper.getMainLooper()).idle()

        val mapClient = client!!
        val ids = mapClient.beginTransaction()
            .addMarker(postOffice(55.75, 37.61))
            .addMarker(postOffice(59.93, 30.31))
            .execute()
        // execute returns one id per added marker.
        assertEquals(2, ids.size)

        mapClient.refresh()
        val center = mapClient.center!!
        // The expected centre is the middle of the two offices: (55.75 + 59.93) / 2 = 57.84 and
        // (37.61 + 30.31) / 2 = 33.96, matched to within 1e-6.
        assertEquals(57.84, center.latitude, 1e-6)
        assertEquals(33.96, center.longitude, 1e-6)

        mapClient.clear()
        mapClient.refresh()
        // After clear and refresh, the same client takes a new transaction and again returns one
        // id per marker.
        assertEquals(2, mapClient.beginTransaction().addMarker(postOffice(1.0, 2.0)).addMarker(postOffice(3.0, 4.0)).execute().size)
    }
}
