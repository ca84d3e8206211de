/*
 * Extends the MVP fragment delegate for fragments hosted by the main screen, giving them typed
 * access to the host activity, the main Dagger component and the toolbar. Every lookup goes
 * through the callback's activity, so getHostActivity throws when no activity is attached.
 */
package com.norroria.welreza.client.android.ui.main

import android.app.Activity
import com.norroria.welreza.client.android.base.presenter.BasePresenter
import com.norroria.welreza.client.android.base.view.BaseView
import com.norroria.welreza.client.android.base.view.delegate.impl.MvpFragmentDelegateImpl
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import com.norroria.welreza.client.android.ui.tracking.details.postofficesmap.TrackedItemDetailsPostOfficeActivity

class MainFragmentDelegateImpl<V : BaseView, P : BasePresenter<V>>(callback: MainFragmentDelegateCallback<V, P>) :
    MvpFragmentDelegateImpl<V, P>(callback), MainFragmentDelegate<V, P> {

    private val mainCallback = callback

    override fun getMainActivity(): MainActivity {
        return mainCallback.activity as MainActivity
    }

    fun getHostActivity(): Activity {
        return mainCallback.activity!!
    }

    override fun getMainComponent(): MainComponent {
        return getObjectOfType(MainComponent::class.java) as MainComponent
    }

    /**
     * Uses the main activity's toolbar when hosted there. Any other host is cast to
     * TrackedItemDetailsPostOfficeActivity, so a host of a different type throws
     * ClassCastException.
     */
    override fun getToolbar(): TypefaceToolbar? {
        return if (mainCallback.activity is MainActivity) {
            mainActivity.getTypefaceToolbar()
        } else {
            val activity = getHostActivity() as TrackedItemDetailsPostOfficeActivity
            activity.toolbar
        }
    }
}
