/*
 * Lifecycle observer whose onDestroy runs when a lifecycle it was added to with addObserver
 * dispatches ON_DESTROY.
 */
package ru.ralveno.ui.fragmentflow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class FlowManagerLifecycleObserver1 : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        throw NullPointerException()
    }
}
