/*
 * Contract the presenter uses to read the fragment's stored text and delivery type and to display
 * the agreement HTML.
 */
package com.norroria.welreza.client.android.ui.delivery.agreement

import com.norroria.welreza.client.android.ui.shared.web.BaseWebViewView

interface UserAgreementView : BaseWebViewView {

    val agreementText: String
    val deliveryType: String

    fun showAgreement(agreementText: String)
}
