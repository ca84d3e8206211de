/*
 * Drives the PEP activation web screen: on attach it loads activation info once, maps it into a
 * view model and opens its activation URL in the view. As the page navigates, onNavigate compares
 * each address with the success, failure and retry URLs from that info, then saves and logs the
 * outcome before updating the view. The load subscription is kept in disposable and released in
 * destroy.
 */
package com.norroria.welreza.client.android.ui.auth.pep

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl
import com.norroria.welreza.client.android.ui.auth.pep.viewmodel.PepActivationInfoViewModelMapper
import com.norroria.welreza.client.android.ui.shared.web.BaseWebViewView
import io.reactivex.disposables.Disposable
import ru.welreza.android.domain.helper.SendLogToBack
import ru.welreza.android.domain.helper.WebHelper
import ru.welreza.android.domain.model.PepModel
import ru.welreza.android.domain.model.ud.PepActivationInfo
import ru.welreza.android.domain.usecase.base.EmptyDisposable
import ru.welreza.android.domain.usecase.share.CheckApiVersion
import ru.welreza.android.domain.usecase.ud.GetPepActivationInfo
import ru.welreza.entities.analytics.ViewTypeForSendLogToBack

class PepPresenter(
    private val mGetPepActivationInfo: GetPepActivationInfo,
    private val mPepActivationInfoViewModelMapper: PepActivationInfoViewModelMapper,
    private val mWebHelper: WebHelper,
    private val pepModel: PepModel,
    checkApiVersion: CheckApiVersion,
    private val sendLogToBack: SendLogToBack
) : ApiCheckerPresenterImpl<PepView>(checkApiVersion) {
    private var redirectUrl: String? = null

    /**
     * Holds the current load subscription; starting from EmptyDisposable instead of null lets
     * destroy dispose it without a null check.
     */
    private var disposable: Disposable = EmptyDisposable()

    override fun attachView(
        view: PepView
    ) {
        super.attachView(view)
        // The load runs only when the view has no activation info yet, so a view that already
        // holds it is not reset to the loading state.
        if (view.activationInfo == null) {
            view.setWebEnabled(mWebHelper.isWebAvailable)
            view.showLoadingState()
            view.showLoading()
            loadActivationInfo()
        }
    }

    fun loadUrl(url: String) {
        withView { view -> view.openMailTo(url) }
    }

    fun retry() {
        // Shows the web view again from the top; activation info is not reloaded.
        withView {
            it.showWebView()
            it.scrollToTop()
        }
    }

    fun setRedirectUrl(url: String) {
        redirectUrl = url
        withView(BaseWebViewView::showLoading)
    }

    // Reacts to the web page reaching one of the activation result addresses
    fun onNavigate(url: String) {
        withView { view ->
            val info = view.activationInfo
            // Branches are tried in order with exact string matches, so an address matching none
            // of the URLs is ignored.
            when {
                info == null -> {
                    view.showLoadError()
                    view.hideLoading()
                }
                url == info.mSuccessUrl -> {
                    logUrl(url)
                    // The outcome is saved to PepModel before the view changes; only success
                    // finishes activation, while failure keeps the screen open.
                    saveActivationState(true)
                    view.showSuccessState()
                    view.finishActivation()
                }
                url == info.mFailedUrl -> {
                    logUrl(url)
                    saveActivationState(false)
                    view.showFailureState()
                    view.hideLoading()
                }
                url == info.mRetryUrl -> view.openUrl(info.mActivationUrl)
            }
        }
    }

    override fun destroy() {
        // Disposing first stops onInfoLoaded and onLoadError from running after teardown.
        disposable.dispose()
        super.destroy()
    }

    private fun logUrl(url: String) = sendLogToBack.sendLog(url, ViewTypeForSendLogToBack.PEP.key)

    private fun saveActivationState(state: Boolean) {
        pepModel.setPepState(state)
    }

    private fun loadActivationInfo() {
        with(disposable) {
            // A new subscription starts only when the current one reports disposed, so a load
            // still held is not started twice.
            if (isDisposed) {
                disposable = mGetPepActivationInfo.createObservable()
                    .subscribe(::onInfoLoaded, ::onLoadError)
            }
        }
    }

    private fun onInfoLoaded(info: PepActivationInfo) = withView { view ->
        val infoViewModel = mPepActivationInfoViewModelMapper.map(info)

        view.showActivationInfo(infoViewModel)
        view.showLoading()
        view.openUrl(infoViewModel.mActivationUrl)
    }

    /**
     * Every load error is shown the same way; the throwable is not inspected.
     */
    private fun onLoadError(@Suppress("UNUSED_PARAMETER") error: Throwable) = withView { view ->
        view.showLoadError()
        view.hideLoading()
    }
}
