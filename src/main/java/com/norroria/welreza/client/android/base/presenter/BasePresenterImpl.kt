/*
 * Base presenter built on Mosby's standard presenter that maps failures to sign-outs, crash
 * reports and view states. Its three handlers share one shape: log the throwable, sign out for
 * codes 1005 or 1020, record other unexpected errors through crashlyticsManager, then update the
 * view. Every view call goes through ifViewAttached, so a detached view simply misses the update.
 * signOut and crashlyticsManager are lateinit and must be set before a handler reaches them.
 */
package com.norroria.welreza.client.android.base.presenter

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction
import com.norroria.welreza.client.android.base.view.BaseView

import io.reactivex.Scheduler

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItems
import ru.welreza.android.domain.usecase.ud.SignOut
import ru.welreza.android.logger.Logger
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

abstract class BasePresenterImpl<V : BaseView> : MvpBasePresenter<V>(), BasePresenter<V> {

    /**
     * Set only by updateScheduler; a read before that throws.
     */
    protected lateinit var scheduler: Scheduler

    lateinit var signOut: SignOut

    lateinit var crashlyticsManager: CrashlyticsManager

    override fun onResume() {}

    /**
     * Code 1009 shows the empty state, a ConnectionException shows the error view, and other
     * failures, apart from EmptyThrowable, are recorded and hide the content.
     */
    fun handleCommonErrors(throwable: Throwable, silentError: Boolean = false) {
        Logger.error({ "Exception! Please copy the text below" }, throwable)
        // In silent mode nothing is recorded or shown, and only codes 1005 or 1020 act.
        if (silentError) {
            when {
                MobileApiException.isCode1005Or1020(throwable) -> {
                    // Example: code 1020 makes isCode1005 false, so the sign-out is not silent and
                    // an attached view gets hideEmpty when it completes.
                    performSignOut(MobileApiException.isCode1005(throwable))
                }
            }
        } else {
            when (throwable) {
                is MobileApiException -> {
                    when {
                        MobileApiException.isCode1005Or1020(throwable) -> {
                            performSignOut(MobileApiException.isCode1005(throwable))
                        }
                        MobileApiException.isCode1009(throwable) -> {
                            ifViewAttached {
                                it.showEmpty()
                            }
                        }
                        else -> {
                            crashlyticsManager.recordException(throwable)
                            ifViewAttached {
                                it.hideContent()
                            }
                        }
                    }
                }
                is ConnectionException -> {
                    // Connection failures are shown but not recorded.
                    ifViewAttached {
                        it.showError()
                    }
                }
                else -> {
                    if (throwable !is GetRecentTrackedItems.EmptyThrowable) {
                        crashlyticsManager.recordException(throwable)
                        ifViewAttached {
                            it.hideContent()
                        }
                    }
                }
            }
        }

    }

    /**
     * Has no silent mode and no 1009 case: sign-out codes sign out, other API and unexpected
     * errors are recorded and call hideError, and a ConnectionException calls showContent without
     * recording.
     */
    fun handleFailure(throwable: Throwable) {
        Logger.error({ "Exception! Please copy the text below" }, throwable)
        when (throwable) {
            is MobileApiException -> {
                when {
                    MobileApiException.isCode1005Or1020(throwable) -> {
                        performSignOut(MobileApiException.isCode1005(throwable))
                    }
                    else -> {
                        crashlyticsManager.recordException(throwable)
                        ifViewAttached {
                            it.hideError()
                        }
                    }
                }
            }
            is ConnectionException -> {
                ifViewAttached {
                    it.showContent()
                }
            }
            else -> {
                if (throwable !is GetRecentTrackedItems.EmptyThrowable) {
                    crashlyticsManager.recordException(throwable)
                    ifViewAttached {
                        it.hideError()
                    }
                }
            }
        }
    }

    /**
     * In silent mode it matches handleCommonErrors; otherwise there is no API branch, so any
     * MobileApiException, even 1005 or 1020, is recorded and calls hideError rather than signing
     * out.
     */
    fun handleSilentError(throwable: Throwable, silentError: Boolean) {
        Logger.error({ "Exception! Please copy the text below" }, throwable)
        if (silentError) {
            when {
                MobileApiException.isCode1005Or1020(throwable) -> {
                    performSignOut(MobileApiException.isCode1005(throwable))
                }
            }
        } else {
            when (throwable) {
                is ConnectionException -> {
                    ifViewAttached {
                        it.showContent()
                    }
                }
                else -> {
                    if (throwable !is GetRecentTrackedItems.EmptyThrowable) {
                        crashlyticsManager.recordException(throwable)
                        ifViewAttached {
                            it.hideError()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(baseView: V, requestCode: Int) {}

    override fun onPermissionResult(baseView: V, requestCode: Int) {}

    override fun onPause() {}

    /**
     * Runs the action with the view only while one is attached (Mosby's ifViewAttached).
     */
    fun withView(action: ViewAction<V>) = ifViewAttached(action)

    /**
     * After sign-out and cache clearing complete, an attached view gets hideEmpty unless
     * silentError was set; when the view is detached, the completion step does nothing.
     */
    protected fun performSignOut(silentError: Boolean) {
        signOut.signOutAndClearCache(silentError)
            .doOnComplete {
                ifViewAttached {
                    if (!silentError) {
                        it.hideEmpty()
                    }
                }
            }
            .subscribe()
    }

    /**
     * The only setter of scheduler; it may be called again to replace the value.
     */
    fun updateScheduler(scheduler: Scheduler) {
        this.scheduler = scheduler
    }
}
