/*
 * Hosts the agreement screen. It builds the sign-up component, sets up the toolbar, and on first
 * creation inserts the fragment with the agreement type taken from the launching intent. Callers
 * start it through createIntent, which stores the type under the same extra key that onCreate
 * reads back.
 */
package com.norroria.welreza.client.android.ui.auth.signup.agreement

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.auth.signup.DaggerSignUpComponent
import com.norroria.welreza.client.android.ui.auth.signup.SignUpComponent
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar

import ru.welreza.android.domain.model.aboutapp.AboutAppItem

class SignUpAgreementActivity : BaseActivity(), HasComponent<SignUpComponent> {
    lateinit var mComponent: SignUpComponent

    override fun getToolbar(): TypefaceToolbar = findViewById<TypefaceToolbar>(R.id.toolbar)

    override fun onDelegateInit() {
        super.onDelegateInit()
        // Built from the app component and this activity; the fragment's getComponent calls assert
        // that a SignUpComponent is non-null.
        mComponent = DaggerSignUpComponent.builder().presentationComponent(appComponent).activityModule(ActivityModule(this)).build()
    }

    override fun getComponent(): SignUpComponent = mComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        with(toolbar) {
            setTitle(R.string.user_agreement_title)
            setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
        }

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and replacing it again would rebuild it and drop its
        // state. A missing or wrongly typed extra falls back to USER_AGREEMENT.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.primary_content_container,
                    SignUpAgreementFragment.newInstance(intent.getSerializableExtra(
                        AGREEMENT_TYPE
                    ) as? AboutAppItem.AgreementType ?: AboutAppItem.AgreementType.USER_AGREEMENT),
                    SignUpAgreementFragment.className)
                .commit()
        }

        analyticsManager.logEvent(R.string.ym_location_user_agreement, R.string.ym_target_self, R.string.ym_id_open_screen)
    }

    companion object {

        private const val AGREEMENT_TYPE = "agreement_type"

        fun createIntent(context: Context, type: AboutAppItem.AgreementType): Intent =
            Intent(context, SignUpAgreementActivity::class.java).putExtra(AGREEMENT_TYPE, type)
    }
}
