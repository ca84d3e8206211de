/*
 * Forwards activity lifecycle events to a PmActivityDelegate and a MapPmViewDelegate, always
 * calling the former first when both receive an event. onCreate reaches only the first delegate,
 * while onLowMemory and onPostCreate reach only the second.
 */
package me.soldavio.rxpm.map.delegate

import android.app.Activity
import android.os.Bundle
import android.view.View
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.delegate.PmActivityDelegate
import mappm.MapPm
import mappm.MapPmView

class MapPmActivityDelegate<PM, A>(private val mapPmView: A)
    where PM : PresentationModel, PM : MapPm, A : Activity, A : MapPmView<PM> {

    private val pmActivityDelegate = PmActivityDelegate<PM, A>(mapPmView)

    /**
     * Built lazily from two values taken from pmActivityDelegate. Its first use normally comes in
     * onPostCreate, after onCreate has already reached pmActivityDelegate.
     */
    private val mapPmViewDelegate by lazy(LazyThreadSafetyMode.NONE) {
        MapPmViewDelegate<PM>(
            pmActivityDelegate.e(),
            mapPmView,
            pmActivityDelegate.d()
        )
    }

    fun onCreate(savedInstanceState: Bundle?) {
        pmActivityDelegate.f(savedInstanceState)
    }

    fun onDestroy() {
        pmActivityDelegate.i()
        mapPmViewDelegate.h()
    }

    fun onPause() {
        pmActivityDelegate.j()
        mapPmViewDelegate.j()
    }

    fun onResume() {
        pmActivityDelegate.k()
        mapPmViewDelegate.k()
    }

    fun onSaveInstanceState(outState: Bundle) {
        pmActivityDelegate.l(outState)
        mapPmViewDelegate.l(outState)
    }

    fun onLowMemory() {
        mapPmViewDelegate.i()
    }

    fun onStart() {
        pmActivityDelegate.m()
        mapPmViewDelegate.m()
    }

    fun onStop() {
        pmActivityDelegate.n()
        mapPmViewDelegate.n()
    }

    /**
     * The only call that hands the map delegate the content view and the saved state.
     */
    fun onPostCreate(contentView: View, savedInstanceState: Bundle?) {
        mapPmViewDelegate.f(contentView, savedInstanceState)
    }
}
