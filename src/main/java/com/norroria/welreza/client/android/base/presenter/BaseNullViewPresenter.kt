/*
 * Base presenter built on Mosby's null-object presenter, where view stays callable after detach
 * and view calls are simply dropped. handleCommonErrors logs a failure and turns it into a
 * sign-out or a view state. Subscriptions registered with addDisposable share one
 * CompositeDisposable, which onResume clears.
 */
package com.norroria.welreza.client.android.base.presenter

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter
import com.norroria.welreza.client.android.base.view.BaseView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItems
import ru.welreza.android.domain.usecase.ud.SignOut
import ru.welreza.android.logger.Logger
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

abstract class BaseNullViewPresenter<V : BaseView> : MvpNullObjectBasePresenter<V>(), BasePresenter<V> {

    /**
     * Must be assigned before any sign-out code is handled, or the lateinit read throws.
     */
    lateinit var signOut: SignOut

    private val disposables = CompositeDisposable()

    override fun onResume() {
        // clear disposes every registered subscription but leaves the container reusable for new
        // ones.
        disposables.clear()
    }

    fun handleCommonErrors(throwable: Throwable, silentError: Boolean = false) {
        Logger.error({ "Exception! Please copy the text below" }, throwable)
        // Silent mode shows nothing; only codes 1005 or 1020 act, by signing out.
        if (silentError) {
            when {
                MobileApiException.isCode1005Or1020(throwable) -> {
                    // The sign-out is silent only for 1005; with 1020 it is not, so hideEmpty runs
                    // once it completes.
                    performSignOut(MobileApiException.isCode1005(throwable))
                }
            }
        } else {
            // An API error matching none of the listed codes and an EmptyThrowable both leave the
            // view unchanged.
            when (throwable) {
                is MobileApiException -> {
                    when {
                        MobileApiException.isCode1005Or1020(throwable) -> {
                            performSignOut(MobileApiException.isCode1005(throwable))
                        }
                        MobileApiException.isCode1009(throwable) -> {
                            Logger.debug { "API is invalid" }
                            view.showEmpty()
                        }
                        MobileApiException.isCode1002(throwable) -> {
                            view.hideContent()
                        }
                    }
                }
                is ConnectionException -> {
                    view.showError()
                }
                else -> {
                    if (throwable !is GetRecentTrackedItems.EmptyThrowable) {
                        view.hideContent()
                    }
                }
            }
        }

    }

    override fun onActivityResult(baseView: V, requestCode: Int) {}

    override fun onPermissionResult(baseView: V, requestCode: Int) {}

    override fun onPause() {}

    fun performSignOut(silentError: Boolean) {
        signOut.signOutAndClearCache(silentError)
            .doOnComplete {
                if (!silentError) {
                    view.hideEmpty()
                }
            }
            .subscribe()
    }

    /**
     * Adds a subscription to the shared container so the next onResume disposes it.
     */
    fun Disposable.addDisposable() {
        disposables.add(this)
    }
}
