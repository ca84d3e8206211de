/*
 * Hosts a Yandex MapView inside MapClientFragment, forwarding start and stop to both the view and
 * MapKitFactory, and builds a YandexMapClient only after the view's first layout, when its size is
 * known. Bounds, topPadding, zoom and center are held on the fragment. Zoom and center are
 * captured in onStop and are saved to or read from the bundle. On first layout they place the
 * camera, with the stored bounds as the fallback, so bounds and topPadding must be set before that
 * layout to take effect. The view is shown after onStart and hidden in onStop.
 */
package ru.welreza.android.yandexmapkit

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.mapview.MapView
import ru.welreza.android.map.LocationPoint
import ru.welreza.android.map.MapClient
import ru.welreza.android.map.MapClientFragment
import ru.welreza.android.utils.extensions.setVisibleOrGone

class YandexMapClientFragment : MapClientFragment() {

    private var mapView: MapView? = null
    private var mapClient: MapClient? = null

    private var latitudes: DoubleArray? = null
    private var longitudes: DoubleArray? = null
    private var zoom: Float = 0f
    private var center: LocationPoint? = null
    private var topPadding = 0
    private var layoutListener: View.OnLayoutChangeListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping mapClient lets the next view's first layout build a fresh client.
        mapView?.removeOnLayoutChangeListener(layoutListener)
        mapClient = null
        mapView = null
    }

    override fun onStart() {
        super.onStart()
        mapView?.apply {
            onStart()
            // Shown through post, so it becomes visible only after the work already queued on the
            // view's thread; onStop hides it again.
            post { showMapView(this@YandexMapClientFragment) }
        }
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        // Captured here so a later layout of this instance restores the same camera; the value is
        // 0 when no client exists, which makes onLayoutChanged fall back to the bounds.
        zoom = mapClient?.zoom ?: 0f
        center = mapClient?.center
        mapView?.apply {
            onStop()
            setVisibleOrGone(false)
        }
        MapKitFactory.getInstance().onStop()
    }

    override fun onCreateMapView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_yandex_map, container, false)
        val mapView = view.findViewById<MapView>(R.id.ymap)!!
        this.mapView = mapView
        // Called after mapView is assigned so the override can apply setNoninteractive to it.
        setGesturesEnabled(isGesturesEnabled)
        mapView.apply {
            map.apply {
                logo.setAlignment(Alignment(HorizontalAlignment.LEFT, VerticalAlignment.BOTTOM))
                isRotateGesturesEnabled = false
                // Only an explicit night or day mode changes the map; an undefined night mode
                // leaves the map's setting as it is.
                when (view.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> isNightModeEnabled = true
                    Configuration.UI_MODE_NIGHT_NO -> isNightModeEnabled = false
                }
            }
            // Fires on every layout pass until onLayoutChanged removes it after the first one.
            layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                onLayoutChanged(this@YandexMapClientFragment, mapView)
            }
            addOnLayoutChangeListener(layoutListener)
        }
        return view
    }

    override fun setVisibleBounds(latitudes: DoubleArray?, longitudes: DoubleArray?) {
        this.latitudes = latitudes
        this.longitudes = longitudes
    }

    override fun setZoomLevel(topPadding: Int) {
        this.topPadding = topPadding
    }

    override fun restoreState(savedInstanceState: Bundle) {
        // Bundle values are read only when this instance hasn't already captured a center in
        // onStop, so live values take precedence over saved ones.
        if (center == null) {
            center = savedInstanceState.getParcelable(SAVE_KEY_CENTER)
            topPadding = savedInstanceState.getInt(SAVE_KEY_TOP_PADDING)
            zoom = savedInstanceState.getFloat(SAVE_KEY_ZOOM)
        }

        super.restoreState(savedInstanceState)
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        outState.putParcelable(SAVE_KEY_CENTER, center)
        outState.putInt(SAVE_KEY_TOP_PADDING, topPadding)
        outState.putFloat(SAVE_KEY_ZOOM, zoom)
    }

    override fun setGesturesEnabled(enabled: Boolean) {
        super.setGesturesEnabled(enabled)
        mapView?.setNoninteractive(!enabled)
    }

    companion object {

        private const val SAVE_KEY_CENTER = "SAVE_KEY_CENTER"
        private const val SAVE_KEY_TOP_PADDING = "SAVE_KEY_TOP_PADDING"
        private const val SAVE_KEY_ZOOM = "SAVE_KEY_ZOOM"

        fun createFragment(): MapClientFragment {
            return YandexMapClientFragment()
        }

        private fun onLayoutChanged(fragment: YandexMapClientFragment, mapView: MapView) {
            if (fragment.mapClient == null) {
                val mapClient = YandexMapClient(mapView, fragment.topPadding)
                fragment.mapClient = mapClient

                // The saved zoom must be above 0 and the center set; the zoom is applied first,
                // then moveCamera keeps it while recentering without animation.
                val bothNotNull = fragment.run { zoom > 0 && center != null }
                if (bothNotNull) {
                    mapClient.setZoom(fragment.zoom)
                    mapClient.moveCamera(fragment.center, false)
                } else if (fragment.latitudes?.isNotEmpty() == true && fragment.longitudes?.isNotEmpty() == true) {
                    fitBounds(mapView, fragment.latitudes!!, fragment.longitudes!!, fragment.topPadding)
                }
                fragment.notifyMapClientAvailable(mapClient)
            }
            // Removed whether or not a client was created, so the listener does its work once per
            // view.
            mapView.removeOnLayoutChangeListener(fragment.layoutListener)
        }

        private fun showMapView(fragment: YandexMapClientFragment) {
            fragment.mapView?.setVisibleOrGone(true)
        }
    }
}
