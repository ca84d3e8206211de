/*
 * Lets the presenter push agreement HTML and tapped links to the web-view screen.
 */
package com.norroria.welreza.client.android.ui.auth.signup.agreement

import com.norroria.welreza.client.android.ui.shared.web.BaseWebViewView

interface SignUpAgreementView : BaseWebViewView {
    fun openExternalUrl(userAgreementUrl: String)
    fun showAgreement(agreement: String)
}
