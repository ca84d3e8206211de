/*
 * Loads the agreement text for a delivery type and pushes it to UserAgreementView. On attach it
 * reuses text the view already holds; otherwise it runs the GetUserAgreement use case. The
 * subscription is kept in disposable, so a request in flight is not duplicated and is disposed in
 * destroy. Results and errors reach only a view that is attached when they arrive.
 */
package com.norroria.welreza.client.android.ui.delivery.agreement

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl
import com.norroria.welreza.client.android.di.scope.PerActivity
import io.reactivex.disposables.Disposable
import ru.welreza.android.domain.usecase.base.EmptyDisposable
import ru.welreza.android.domain.usecase.rd.GetUserAgreement
import ru.welreza.android.domain.usecase.share.CheckApiVersion

@PerActivity
class UserAgreementPresenter(
    private val mGetUserAgreement: GetUserAgreement,
    checkApiVersion: CheckApiVersion
) : ApiCheckerPresenterImpl<UserAgreementView>(
    checkApiVersion
) {

    /**
     * Holds the current request. It is replaced on each new subscription and disposed in destroy.
     */
    private var disposable: Disposable = EmptyDisposable()

    override fun attachView(view: UserAgreementView) {
        super.attachView(view)
        view.agreementText.apply {
            // Blank includes whitespace-only text. For example, text restored after recreation is
            // shown again without a new request, while empty text triggers a fetch.
            if (this.isBlank()) {
                fetchAgreement(view.deliveryType)
            } else {
                loadAgreement(this)
            }
        }
    }

    private fun loadAgreement(agreementText: String) = ifViewAttached { view ->
        showAgreementOnView(agreementText, view)
    }

    private fun showAgreementOnView(agreementText: String, view: UserAgreementView) {
        view.showAgreement(agreementText)
        // The text is set on the view before showWebView is called.
        view.showWebView()
    }

    private fun fetchAgreement(deliveryType: String) = ifViewAttached { view ->
        subscribeToAgreement(this, deliveryType, view)
    }

    private fun subscribeToAgreement(
        presenter: UserAgreementPresenter,
        deliveryType: String,
        view: UserAgreementView
    ) {
        with(presenter) {
            // A new request is started only when no previous one is still running
            if (disposable.isDisposed) {
                // Loading is shown only when a request is actually started.
                view.showLoading()
                disposable = mGetUserAgreement.setAgreementId(deliveryType)
                    .createObservable()
                    .subscribe({ agreementText ->
                                   onAgreementReceived(presenter, agreementText)
                               },
                               { error ->
                                   onAgreementError(view, presenter, error)
                               })
            }
        }
    }

    private fun onAgreementReceived(
        presenter: UserAgreementPresenter,
        agreementText: String
    ) {
        presenter.ifViewAttached { view ->
            loadAgreementIntoView(presenter, agreementText, view)
        }
    }

    private fun loadAgreementIntoView(
        presenter: UserAgreementPresenter,
        agreementText: String,
        view: UserAgreementView
    ) {
        presenter.loadAgreement(agreementText)
    }


    private fun onAgreementError(
        view: UserAgreementView,
        presenter: UserAgreementPresenter,
        error: Throwable
    ) {
        // The error is shown only on the view attached at this point, if there is one.
        presenter.ifViewAttached { attachedView ->
            attachedView.showError2()
        }
        // Common error handling runs even when no view is attached.
        presenter.handleCommonErrors(error, true)
    }

    override fun destroy() {
        // Disposing before the base cleanup stops the subscription from delivering callbacks to a
        // destroyed presenter.
        disposable.dispose()
        super.destroy()
    }

}
