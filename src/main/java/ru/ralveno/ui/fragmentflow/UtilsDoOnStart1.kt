/*
 * One-shot observer that runs action on the fragment's first ON_START and then removes itself from
 * fragment.lifecycle, so later starts don't repeat it. Both lateinit fields must be set before the
 * observer is registered.
 */
package ru.ralveno.ui.fragmentflow

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class UtilsDoOnStart1 : LifecycleObserver {
    lateinit var fragment: Fragment
    lateinit var action: () -> Unit

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun executeAction() {
        action()
        fragment.lifecycle.removeObserver(this)
    }
}
