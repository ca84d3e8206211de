/*
 * Base activity that hands lifecycle callbacks, toasts, back presses, navigation interceptors and
 * fragment lookup to a lazily created ActivityDelegateImpl, and builds a fragment router tied to a
 * container view. The delegate is created the first time the delegate getter is read, normally
 * from onCreate. Members that read _delegate directly rely on that having already happened.
 * Lifecycle forwarding is mirrored: the delegate hears setup callbacks after super and teardown
 * callbacks before super. onCreate also turns on edge-to-edge drawing and chooses the system bar
 * appearance from the dark-mode setting.
 */
package com.norroria.welreza.client.android.base.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.ToastHandler
import com.norroria.welreza.client.android.base.view.delegate.ActivityDelegate
import com.norroria.welreza.client.android.base.view.delegate.callback.ActivityDelegateCallback
import com.norroria.welreza.client.android.base.view.delegate.impl.ActivityDelegateImpl
import com.norroria.welreza.client.android.di.component.PresentationComponent
import com.norroria.welreza.client.android.ui.base.HasRouter
import com.norroria.welreza.client.android.ui.base.NavRouter
import com.norroria.welreza.client.android.ui.shared.NavigationHandler
import com.norroria.welreza.client.android.ui.shared.NavigationInterceptor
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.utils.extensions.fitDecorView
import ru.welreza.android.utils.extensions.isDarkMode
import ru.welreza.android.utils.extensions.setSystemBarsAppearance

abstract class BaseActivity : AppCompatActivity(), ActivityDelegateCallback, ToastHandler,
    NavigationHandler, HasRouter {

    /**
     * Backing field; it stays null until the delegate getter is first read.
     */
    private var _delegate: ActivityDelegate? = null
    private val delegate: ActivityDelegate
        get() {
            // Creates the delegate once and reuses it afterwards; nothing sets it back to null.
            if (_delegate == null) {
                _delegate = ActivityDelegateImpl(this)
            }
            return _delegate!!
        }

    /**
     * Reads _delegate directly, so it throws if read before anything has touched delegate, which
     * in practice means before onCreate.
     */
    val appComponent: PresentationComponent
        get() = _delegate!!.presentationComponent

    protected open val containerId: Int = R.id.container

    /**
     * Built on first access, so it must not be read until the content view holding containerId is
     * set; createRouter throws otherwise.
     */
    override val router: NavRouter by lazy { createRouter(this) }

    val analyticsManager: AnalyticsManager
        get() = _delegate!!.analyticsManager

    override fun onDelegateInit() {
    }

    override fun showToast(toast: Toast?) {
        delegate.showToast(toast)
    }

    override fun showToastWithFlag(toast: Toast?, cancelPrevious: Boolean) {
        delegate.showToastWithFlag(toast, cancelPrevious)
    }

    override fun onBackPressed() {
        delegate.onBackPressed()
    }

    override fun onContentChanged() {
        super.onContentChanged()
        delegate.onContentChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // onPreCreate runs before super.onCreate, so the delegate can act before the activity
        // restores its fragments from savedInstanceState.
        delegate.onPreCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        delegate.onCreate(savedInstanceState)

        fitDecorView()
        // Example: in light mode isDarkMode() is false, so the decor fits system windows and both
        // bars use the light appearance with dark icons; in dark mode all three settings are
        // inverted.
        WindowCompat.setDecorFitsSystemWindows(window, !isDarkMode())
        setSystemBarsAppearance(lightStatusBars = !isDarkMode(), lightNavigationBars = !isDarkMode())
    }

    override fun onDestroy() {
        delegate.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        delegate.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        delegate.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        delegate.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        delegate.onStart()
    }

    override fun onStop() {
        delegate.onStop()
        super.onStop()
    }

    override fun addInterceptor(interceptor: NavigationInterceptor) {
        delegate.addInterceptor(interceptor)
    }

    override fun removeInterceptor(interceptor: NavigationInterceptor) {
        delegate.removeInterceptor(interceptor)
    }

    fun findFragment(tag: String): Fragment? {
        // Throws if the delegate has not been created yet.
        return _delegate!!.findFragment(tag)
    }

    override fun getActivity(): FragmentActivity = this

    override fun handleBackPress() {
        // Runs the platform back handling directly, skipping the delegate that onBackPressed
        // routes to.
        super.onBackPressed()
    }

    private companion object {

        private fun createRouter(activity: BaseActivity): NavRouter {
            // Fails fast when the layout lacks the container view, because the router places
            // fragments into it.
            if(activity.findViewById<View>(activity.containerId) == null) {
                throw IllegalStateException("The activity not contain the container layout so the router call not allowed. Probably you forgot to override the fragmentContainerId property")
            }
            val fm = activity.supportFragmentManager
            val container = activity.containerId
            return object : NavRouter(fm, container) {

                override fun finish() {
                    activity.finish()
                }

                override fun exit(resultCode: Int, bundle: Bundle?) {
                    // A null bundle sets the result code with no data Intent; otherwise its extras
                    // are copied into a new Intent.
                    activity.setResult(resultCode, bundle?.let { Intent().putExtras(it) })
                    activity.finish()
                }
            }
        }
    }
}
