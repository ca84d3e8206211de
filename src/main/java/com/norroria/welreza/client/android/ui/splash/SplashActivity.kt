/*
 * Decides on a fresh launch whether to show the splash screen or to route the launch intent
 * straight away after an in-app update check. The lateinit fields are read in onCreate after
 * super.onCreate, so the Dagger injection in onDelegateInit must already have run by then. When
 * the splash is needed, the no-toolbar layout is set and SplashScreen is pushed through the
 * router. Otherwise the update delegate's result either keeps the activity open on that layout
 * (update found) or routes the intent and finishes. The router's current fragment receives
 * update-check and back-press events when it implements the matching listener.
 */
package com.norroria.welreza.client.android.ui.splash

import android.content.Intent
import android.os.Bundle

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.inappupdate.InAppUpdateDelegate
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.base.OnBackPressedListener
import com.norroria.welreza.client.android.ui.main.ExternalLinkResolver
import com.norroria.welreza.client.android.ui.main.MainNavigator
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import com.norroria.welreza.client.android.ui.splash.inappupdate.InAppUpdateCheckListener
import com.norroria.welreza.client.android.ui.splash.inappupdate.InAppUpdateChecker

import javax.inject.Inject

import ru.welreza.android.domain.splash.DeterminantOfNeedSplash

class SplashActivity : BaseActivity(), HasComponent<SplashComponent>, InAppUpdateChecker {

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var externalLinkResolver: ExternalLinkResolver

    @Inject
    lateinit var inAppUpdateDelegate: InAppUpdateDelegate

    @Inject
    lateinit var determinantOfNeedSplash: DeterminantOfNeedSplash

    /**
     * Null until onDelegateInit builds it, so getComponent throws if it is called earlier.
     */
    private var splashComponent: SplashComponent? = null
    /**
     * Set only by showNoToolbarLayout, and decides whether back presses go to the current fragment
     * first.
     */
    private var noToolbarShown = false

    override fun getToolbar(): TypefaceToolbar? = null

    override fun onDelegateInit() {
        super.onDelegateInit()
        splashComponent = DaggerSplashComponent.builder()
            .setPresentationComponent(appComponent)
            .setActivityModule(ActivityModule(this))
            .build()
            .also {
                it.injectSplashActivity(this)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the splash decision and routing are skipped and only the content view is
        // set again, since the content view is not kept across recreation.
        if (savedInstanceState == null) {
            determinantOfNeedSplash.markShown()
            // Whether the external link resolver will handle the launch intent is an input to the
            // splash decision.
            if (determinantOfNeedSplash.shouldShowSplash(externalLinkResolver.shouldHandle(intent))) {
                showNoToolbarLayout()
                router.navigateTo(SplashScreen.createContract(intent))
                analyticsManager.reportTimedEvent(
                    getString(R.string.ym_location_initialize),
                    getString(R.string.ym_target_self),
                    getString(R.string.ym_id_open_screen)
                )
            } else {
                // With no splash, nothing is shown until the update check reports back.
                startSplashFlow()
            }
        } else {
            showNoToolbarLayout()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        inAppUpdateDelegate.dispose()
    }

    /**
     * Unlike startSplashFlow, this never routes or finishes; it only tells the current fragment
     * that the check ended.
     */
    override fun checkInAppUpdate() {
        inAppUpdateDelegate.reportUpdateResult { containsUpdate ->
            notifyFragmentOfUpdateCheck(containsUpdate)
        }
    }

    private fun startSplashFlow() {
        inAppUpdateDelegate.reportUpdateResult { containsUpdate ->
            proceedAfterUpdateCheck(containsUpdate)
        }
    }

    private fun notifyFragmentOfUpdateCheck(containsUpdate: Boolean) {
        // The fragment is told only when no update was found; when one exists it gets no call.
        if (!containsUpdate) {
            ((router.currentFragment as? InAppUpdateCheckListener)?.onUpdateCheckFinished())
        }
    }

    private fun proceedAfterUpdateCheck(containsUpdate: Boolean) {
        // An update keeps the activity alive on the no-toolbar layout instead of routing.
        if (containsUpdate) {
            showNoToolbarLayout()
        } else {
            externalLinkResolver.route(intent, this)
            // Passing zero for both animations disables the transition, so the hand-off from this
            // activity is not visibly animated.
            overridePendingTransition(0, 0)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result so the delegate can react to the outcome of an update flow it
        // started.
        inAppUpdateDelegate.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Example: the layout is shown but the current fragment lacks OnBackPressedListener, so
        // the default back handling below runs.
        if (noToolbarShown) {
            val listener = router.currentFragment as? OnBackPressedListener
            if (listener != null) {
                listener.onBackPressed()
                return
            }
        }
        super.onBackPressed()
    }

    private fun showNoToolbarLayout() {
        setContentView(R.layout.activity_base_no_toolbar)
        noToolbarShown = true
    }

    override fun getComponent(): SplashComponent = splashComponent!!
}
