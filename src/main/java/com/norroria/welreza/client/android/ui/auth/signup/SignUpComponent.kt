/*
 * Declares the activity-scoped Dagger graph for the agreement screen. The activity builds and
 * exposes it, and the fragment takes its presenter and its injection from it.
 */
package com.norroria.welreza.client.android.ui.auth.signup

import com.norroria.welreza.client.android.di.component.ActivityComponent
import com.norroria.welreza.client.android.di.scope.PerActivity
import com.norroria.welreza.client.android.ui.auth.signup.agreement.SignUpAgreementFragment
import com.norroria.welreza.client.android.ui.auth.signup.agreement.SignUpAgreementPresenter
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherComponent
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneComponent

import dagger.Component

@PerActivity
@Component
interface SignUpComponent : ActivityComponent, ConfirmPhoneComponent, ClipboardWatcherComponent {
    /**
     * Called by the fragment's createPresenter, which then sets agreementType on the result.
     */
    fun getSignUpAgreementPresenter(): SignUpAgreementPresenter

    fun injectAgreementFragment(fragment: SignUpAgreementFragment)
}
