/*
 * Hosts a payment page in a WebView and turns the view model's state into navigation and analytics
 * events. On entry an effect passes each non-null transfer body to the view model. The state
 * collected from vm.stateFlow then drives the WebView URL, the loader, the service-unavailable
 * dialog and the approve and cancel effects that call the navigation callbacks. The client built
 * by getWebViewClient hands loaded and requested URLs to vm.handleRedirectUrl and logs WebView
 * errors, tagging every analytics event with vm.requestId.
 */
package ru.welreza.android.rptransfer.features.payment_flow.payment

import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import ru.welreza.android.rptransfer.TransfersContract
import ru.welreza.android.rptransfer.analytics.Analytics
import ru.welreza.android.rptransfer.analytics.AnalyticsEvent
import ru.welreza.android.rptransfer.data.repositories.CreateTransferC2BBody
import ru.welreza.android.rptransfer.data.repositories.CreateTransferC2CBody
import ru.welreza.android.rptransfer.features.payment_flow.FlowType
import ru.welreza.android.rptransfer.ui.compose.components.LoaderBox
import ru.welreza.android.rptransfer.ui.compose.components.ServiceUnavailableDialog
import ru.welreza.android.rptransfer.ui.compose.components.WebViewContent
import ru.welreza.design.compose.library.theming.transferBackgroundColor

@Composable
fun PaymentScreen(
    vm: PaymentVM = viewModel(),
    onBtnBackClicked: () -> Unit,
    onSuccessAction: (Long, String?) -> Unit,
    createTransferC2BBody: CreateTransferC2BBody?,
    createTransferC2CBody: CreateTransferC2CBody?,
    flowType: FlowType
) {
    // Reads of state.value in the composable body cause recomposition on change, while reads
    // inside a LaunchedEffect see the value at the moment the effect runs.
    val state = vm.stateFlow.collectAsState()

    // Keyed on both bodies, so recomposing with the same objects does not create another transfer,
    // but a new body object restarts the effect. If both bodies are non-null, both createTransfer
    // calls run, C2B first.
    LaunchedEffect(key1 = createTransferC2BBody, key2 = createTransferC2CBody) {
        Analytics.track(AnalyticsEvent.CustomPaymentTracking("init trigger", vm.requestId))
        createTransferC2BBody?.let { vm.createTransfer(createTransferC2BBody) }
        createTransferC2CBody?.let { vm.createTransfer(createTransferC2CBody) }
    }

    // Keyed on approve, so this runs once for each new approve value. Navigation happens only when
    // transferId is also set. Otherwise the approve is tracked but the screen stays.
    LaunchedEffect(key1 = state.value.approve) {
        state.value.approve?.let {
            Analytics.track(AnalyticsEvent.CustomPaymentTracking("APPROVE", vm.requestId))
            Analytics.track(AnalyticsEvent.PayScreenBlankSuccess(flowType.analyticsType))
            state.value.transferId?.let { onSuccessAction(it, state.value.approveId) }
        }
    }

    // Runs once for each new cancel value, like the approve effect, and any non-null cancel leaves
    // through onBtnBackClicked.
    LaunchedEffect(key1 = state.value.cancel) {
        state.value.cancel?.let {
            Analytics.track(AnalyticsEvent.CustomPaymentTracking("CANCEL", vm.requestId))
            onBtnBackClicked()
        }
    }

    // The track call is in the composable body, not in an effect, so it runs on every
    // recomposition while the flag stays true.
    if (state.value.showServiceUnavailableDialog) {
        Analytics.track(
            AnalyticsEvent.CustomPaymentTracking(
                "SERVICE UNAVAILABLE",
                vm.requestId
            )
        )
        ServiceUnavailableDialog(
            onBtnBackClicked
        )
    }
    // Only the WebView receives the Scaffold padding. LoaderBox is drawn after it, so it sits on
    // top. While url is null, only the loader is shown.
    Scaffold(
        containerColor = transferBackgroundColor()
    )
    { paddingValues: PaddingValues ->
        state.value.url?.let {
            WebViewContent(
                it,
                onBtnBackClicked,
                getWebViewClient(vm),
                Modifier.padding(paddingValues)
            )
        }
        LoaderBox(state.value.loading)
    }
}

/**
 * Called during composition, so each recomposition of the Scaffold content builds a new client
 * object. The only thing it captures is vm.
 */
private fun getWebViewClient(vm: PaymentVM) = object : WebViewClient() {
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        Analytics.track(
            AnalyticsEvent.CustomPaymentTracking(
                "WebView Client JS error code=${error?.errorCode}, description=${error?.description}",
                vm.requestId
            )
        )
        // Logging happens first, then the default handling still runs.
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        Analytics.track(
            AnalyticsEvent.CustomPaymentTracking(
                "HTTP ERROR ${request?.url}, error=${errorResponse?.reasonPhrase}, code=${errorResponse?.statusCode}",
                vm.requestId
            )
        )
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
        // Tracked before the branch, so every SSL error is logged whichever path follows.
        Analytics.track(
            AnalyticsEvent.CustomPaymentTracking(
                "WebView Client SSL error code=${error?.primaryError}, url=${error?.url}",
                vm.requestId
            )
        )
        // SSL errors are ignored only when the contract flag is set
        if (TransfersContract.isDebug) {
            handler?.proceed()
            return
        }
        // The default WebViewClient handling cancels the load.
        super.onReceivedSslError(view, handler, error)
    }

    // This sees every resource request, not only navigations, so handleRedirectUrl can match subresource
    // URLs too.
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        if (request != null) {
            // A navigation URL can reach handleRedirectUrl both here and from
            // shouldOverrideUrlLoading.
            val overriden = vm.handleRedirectUrl(request.url.toString())
            Analytics.track(
                AnalyticsEvent.CustomPaymentTracking(
                    "URL intercept request ${request.url}, overriden=$overriden",
                    vm.requestId
                )
            )
            if (overriden) {
                // This callback runs off the main thread, so stop the page there
                Handler(Looper.getMainLooper()).post { view?.stopLoading() }
            }
        }
        // The default response is returned even when handleRedirectUrl matched, so the request itself
        // still proceeds. Only the page load is stopped.
        return super.shouldInterceptRequest(view, request)
    }

    // Returning true stops the WebView from loading the URL itself, so a URL that
    // handleRedirectUrl matches is never navigated to. A null request gives false, and the load
    // goes ahead normally.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val overriden = if (request != null) {
            vm.handleRedirectUrl(request.url.toString())
        } else {
            false
        }
        Analytics.track(
            AnalyticsEvent.CustomPaymentTracking(
                "URL loading ${request?.url}, overriden=$overriden",
                vm.requestId
            )
        )
        return overriden
    }
}
