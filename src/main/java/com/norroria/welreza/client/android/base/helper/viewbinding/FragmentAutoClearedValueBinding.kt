/*
 * Creates a fragment's view binding on first access and drops it when the fragment's view is
 * destroyed. getValue returns a cached binding if there is one; otherwise it builds one from the
 * current view. A binding built before the view lifecycle reaches STARTED is held strongly. A
 * later one is held only weakly. onDestroy clears both references.
 */
package com.norroria.welreza.client.android.base.helper.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentAutoClearedValueBinding<T : ViewBinding>(
    private val binder: (View) -> T
) : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

    private var bindingRef : WeakReference<T>? = null
    private var binding : T? = null

    /**
     * Calling addObserver on a lifecycle that has already advanced replays onCreate, which clears
     * bindingRef. The strong binding set just before survives that replay.
     */
    private fun attachBinding(fragment: Fragment, binding: T) {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        lifecycle.removeObserver(this)

        this.binding = binding
        bindingRef = WeakReference(binding)

        lifecycle.addObserver(this)
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val binding = binding ?: bindingRef?.get()

        if (binding != null) return binding

        val requireView = thisRef.requireView()

        return binder(requireView).also {
            // Before the view is started the binding is held strongly until the view is destroyed
            if (!thisRef.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                this.attachBinding(thisRef, it)
            } else {
                // The weak reference is set after addObserver, so the replayed onCreate cannot
                // clear it.
                thisRef.viewLifecycleOwner.lifecycle.removeObserver(this)
                thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
                bindingRef = WeakReference(it)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        bindingRef = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Releases the references held for the destroyed view.
        binding = null
        bindingRef = null
    }

}
