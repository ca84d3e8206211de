/*
 * Loads one agreement for the view and picks the source by agreementType. USER_AGREEMENT comes
 * from the GetUserAgreement use case, and any other type comes from ParcelByPhoneApi, cast to
 * String. Loading starts from onPermissionResult after the view's state is set. Each source keeps
 * its own Disposable: the use-case subscription is cleared in onResume and the API one in destroy.
 * On success the text and the web view are shown; on failure handleCommonErrors runs, then
 * showError2.
 */
package com.norroria.welreza.client.android.ui.auth.signup.agreement

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl
import com.norroria.welreza.client.android.di.scope.PerActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import ru.welreza.android.domain.model.aboutapp.AboutAppItem.AgreementType
import ru.welreza.android.domain.model.aboutapp.AboutAppItem.AgreementType.USER_AGREEMENT
import ru.welreza.android.domain.provider.api.ParcelByPhoneApi
import ru.welreza.android.domain.usecase.base.EmptyDisposable
import ru.welreza.android.domain.usecase.share.CheckApiVersion
import ru.welreza.android.domain.usecase.ud.GetUserAgreement

@PerActivity
class SignUpAgreementPresenter(
    checkApiVersion: CheckApiVersion,
    private val getUserAgreement: GetUserAgreement,
    private val parcelByPhoneApi: ParcelByPhoneApi
) : ApiCheckerPresenterImpl<SignUpAgreementView>(checkApiVersion) {

    /**
     * Set by the fragment's createPresenter; as a lateinit, onPermissionResult throws if it runs
     * before that.
     */
    lateinit var agreementType: AgreementType
    private var subscription: Disposable = EmptyDisposable()
    private var apiSubscription: Disposable = EmptyDisposable()

    override fun onPermissionResult(view: SignUpAgreementView, requestCode: Int) {
        super.onPermissionResult(view, requestCode)
        // The first match wins. Request code 0 always shows loading. Otherwise a load in progress
        // stays loading, a shown web view is shown again, and anything else shows the error.
        when {
            requestCode == 0 -> view.showLoading()
            view.isLoading() -> view.showLoading()
            view.isWebViewShown() -> view.showWebView()
            else -> view.showError()
        }
        if (agreementType === USER_AGREEMENT) {
            loadUserAgreement()
        } else {
            loadAgreementFromApi()
        }
    }

    fun onUrlClicked(url: String) {
        withView { view: SignUpAgreementView ->
            openExternalUrl(url, view)
        }
    }

    override fun onResume() {
        // Disposing here cancels any pending use-case request and marks the subscription disposed,
        // so the next onPermissionResult starts a fresh load.
        subscription.dispose()
        super.onResume()
    }

    override fun destroy() {
        apiSubscription.dispose()
        super.destroy()
    }

    private fun loadUserAgreement() {
        // Skips the request while a previous subscription is still live, so repeated permission
        // results don't stack use-case requests.
        if (subscription.isDisposed) {
            subscription = getUserAgreement
                .createObservable()
                .subscribe({ s -> onUserAgreementLoaded(s) },
                    { throwable -> onUserAgreementError(throwable) }
                )
        }
    }

    private fun loadAgreementFromApi() {
        // Drops any earlier API request first, so only the latest request from this source can
        // deliver a result.
        apiSubscription.dispose()
        apiSubscription = parcelByPhoneApi.getParcelsByPhone()
            .map { it as String }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onApiAgreementLoaded, this::onApiAgreementError)
    }

    private fun onApiAgreementLoaded(agreement: String) {
        withView { view: SignUpAgreementView -> showApiAgreement(agreement, view) }
    }

    private fun onUserAgreementLoaded(userAgreement: String) {
        withView { view: SignUpAgreementView -> showUserAgreement(userAgreement, view) }
    }

    private fun onUserAgreementError(error: Throwable) {
        // Both error paths log through handleError first, then switch to the error screen.
        handleCommonErrors(error)
        withView { view: SignUpAgreementView ->
            showErrorState(view)
        }
    }

    private fun onApiAgreementError(error: Throwable) {
        handleCommonErrors(error)
        withView { view: SignUpAgreementView ->
            showApiErrorState(view)
        }
    }

    private fun showUserAgreement(userAgreement: String, view: SignUpAgreementView) {
        view.showAgreement(userAgreement)
        view.showWebView()
    }

    private fun showApiAgreement(agreement: String, view: SignUpAgreementView) {
        view.showAgreement(agreement)
        view.showWebView()
    }

    private fun showErrorState(view: SignUpAgreementView) {
        view.showError2()
    }

    private fun showApiErrorState(view: SignUpAgreementView) {
        view.showError2()
    }

    private fun openExternalUrl(url: String, view: SignUpAgreementView) {
        view.openExternalUrl(url)
    }
}
