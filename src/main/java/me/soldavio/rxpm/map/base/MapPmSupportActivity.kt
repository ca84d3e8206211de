/*
 * Base activity for map screens backed by a presentation model. Each lifecycle callback runs the
 * AppCompatActivity implementation first and then forwards to a single MapPmActivityDelegate. The
 * activity exposes mapView, googleMap and a CompositeDisposable as MapPmView properties. They are
 * final, so subclasses cannot replace them.
 */
package me.soldavio.rxpm.map.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.map.delegate.MapPmActivityDelegate
import mappm.MapPm
import mappm.MapPmView

abstract class MapPmSupportActivity<PM> : AppCompatActivity(), MapPmView<PM>
        where  PM : PresentationModel, PM : MapPm {

    /**
     * Created on first use, which is in onCreate. NONE skips locking because activity lifecycle
     * callbacks arrive on the main thread.
     */
    private val delegate by lazy(LazyThreadSafetyMode.NONE) {
        MapPmActivityDelegate<PM, MapPmSupportActivity<PM>>(this)
    }

    final override var mapView: com.google.android.gms.maps.MapView? = null
    final override var googleMap: com.google.android.gms.maps.GoogleMap? = null
    final override val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        delegate.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        delegate.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        delegate.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate runs after onCreate has completed, so the content root already holds any
        // layout a subclass set in onCreate.
        delegate.onPostCreate(findViewById(android.R.id.content), savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        delegate.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegate.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        delegate.onStart()
    }

    override fun onStop() {
        super.onStop()
        delegate.onStop()
    }
}
