/*
 * Hosts the OpenID sign-in fragment for an external sign-in request and hands the outcome back to
 * the calling activity. It serves as the OpenID screen's presentation model provider, params
 * provider and result receiver. Screen params mark the flow as sign-in rather than sign-up and as
 * external. When deliverAuthResult is called, the result goes into an intent extra under RESULT_OK
 * and the activity finishes.
 */
package com.norroria.welreza.client.android.ui.auth.signin.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityBaseBinding
import com.norroria.welreza.client.android.di.component.presentationComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.auth.signin.openid.OpenIdAccessTokenReceiver
import com.norroria.welreza.client.android.ui.auth.signin.openid.OpenIdFragment
import com.norroria.welreza.client.android.ui.auth.signin.openid.OpenIdScreenParamsProvider
import com.norroria.welreza.client.android.ui.auth.signin.openid.OpenIdScreenPm
import com.norroria.welreza.client.android.ui.auth.signin.openid.OpenIdScreenPmProvider
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import ru.welreza.android.protocols.auth.ExternalAuthProtocol

internal class ExtAuthActivity : ActivityScreen<ExtAuthPm, ActivityBaseBinding>(),
    OpenIdScreenPmProvider,
    OpenIdScreenParamsProvider,
    OpenIdAccessTokenReceiver {

    /**
     * The component is built once, on first access, and reused for later getScreenPm calls.
     */
    private val extAuthComponent by lazy {
        DaggerExtAuthComponent.builder()
            .presentationComponent(applicationContext.presentationComponent)
            .activityModule(ActivityModule(this))
            .build()
    }

    override fun getScreenPm(): OpenIdScreenPm {
        return extAuthComponent.createOpenIdScreenPm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding.appBar.toolbar) {
            setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
            // Clicks on the toolbar go back through onBackPressed.
            setOnClickListener(::onToolbarBackClick)
        }

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it under the same tag.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.primary_content_container, OpenIdFragment(), OPEN_ID_FRAGMENT_TAG)
                .commit()
        }
    }

    /**
     * ExtAuthPm exposes nothing to bind, so this stays empty.
     */
    override fun bindPresentationModel(pm: ExtAuthPm) {
    }

    override fun createPresentationModel(): ExtAuthPm {
        return presentationComponent.extAuthPm()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityBaseBinding {
        return ActivityBaseBinding.inflate(inflater)
    }

    override fun getScreenParams(): OpenIdScreenPm.OpenIdScreenParams {
        return OpenIdScreenPm.OpenIdScreenParams(isSignUp = false, isExternal = true)
    }

    override fun deliverAuthResult(extAuthResult: ExternalAuthProtocol.ExtAuthResult) {
        setResult(Activity.RESULT_OK, buildResultIntent(extAuthResult))
        finish()
    }

    private fun onToolbarBackClick(@Suppress("UNUSED_PARAMETER") unused: View) {
        onBackPressed()
    }

    companion object {
        private const val OPEN_ID_FRAGMENT_TAG = "OpenIdFragment"

        /**
         * The caller must read the result under this same extra key.
         */
        private fun buildResultIntent(extAuthResult: ExternalAuthProtocol.ExtAuthResult): Intent {
            return Intent().putExtra("EXTRA_ACCESS_RESULT_KEY", extAuthResult)
        }
    }
}
