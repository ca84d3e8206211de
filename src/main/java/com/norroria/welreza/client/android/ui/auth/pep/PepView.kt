/*
 * Declares the web view operations the PEP presenter calls to show activation states, open URLs
 * and end activation.
 */
package com.norroria.welreza.client.android.ui.auth.pep

import com.norroria.welreza.client.android.ui.auth.pep.viewmodel.PepActivationInfoViewModel
import com.norroria.welreza.client.android.ui.shared.web.BaseWebViewView

interface PepView : BaseWebViewView {
    fun showSuccessState()
    fun showLoadingState()
    fun showFailureState()
    fun setWebEnabled(available: Boolean)
    fun openUrl(url: String)
    fun finishActivation()
    fun showActivationInfo(infoViewModel: PepActivationInfoViewModel)
    /**
     * When null, the presenter's attachView starts loading activation info.
     */
    val activationInfo: PepActivationInfoViewModel?
    fun hideLoading()
    fun showLoadError()
}
