/*
 * Fragment delegate that fills fragment arguments on create, reports a screen-open counter and
 * hands out the host activity's component. It also keeps a stateSaved flag, which is set when the
 * view is destroyed and cleared on stop.
 */
package com.norroria.welreza.client.android.base.view.delegate.impl

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.delegate.BaseFragmentDelegate
import com.norroria.welreza.client.android.base.view.delegate.callback.BaseFragmentDelegateCallback
import com.norroria.welreza.client.android.di.HasComponent

abstract class BaseFragmentDelegateImpl<T : BaseFragmentDelegateCallback> constructor(
    callback: T
) : BaseDelegateImpl<T>(callback), BaseFragmentDelegate {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    private fun trackScreenOpen() {
        // Uses the fragment's layout resource id as the counter; a value of 0 skips reporting.
        val ymTargetCounter = callback!!.layoutResource
        if (ymTargetCounter != 0) {
            analyticsManager.reportCounter(
                ymTargetCounter,
                R.string.ym_target_self,
                R.string.ym_id_open_screen)
        }
    }

    override fun getObjectOfType(componentType: Class<*>): Any? {
        // Returns null when the host activity offers no component; cast throws ClassCastException
        // if the component is not of componentType.
        return if (callback!!.activity is HasComponent<*>) {
            componentType.cast((callback.activity as HasComponent<*>).getComponent())
        } else {
            null
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A retained presenter gets onViewReset; otherwise the screen open is counted and
        // onViewDetached is called.
        if (isPresenterRetained) {
            callback!!.onViewReset()
        } else {
            trackScreenOpen()
            callback!!.onViewDetached()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the callback's annotated argument fields from its arguments Bundle.
        FragmentArgs.inject(callback)
    }

    override fun onDestroyView() {
        stateSaved = true
    }

    override fun onStop() {
        stateSaved = false
        super.onStop()
    }
}
