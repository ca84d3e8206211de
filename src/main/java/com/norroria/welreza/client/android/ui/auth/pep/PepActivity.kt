/*
 * Hosts the web-view fragment in the base layout. It builds the per-activity component that the
 * fragment asks for when it creates its presenter. Both the toolbar arrow and the system back
 * button set result code 2000 and send a log entry before closing.
 */
package com.norroria.welreza.client.android.ui.auth.pep

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar

import ru.welreza.android.domain.helper.SendLogToBack
import ru.welreza.entities.analytics.ViewTypeForSendLogToBack

class PepActivity : BaseActivity(), HasComponent<PepComponent> {

    /**
     * Built in onDelegateInit; reading it through getComponent before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPepComponent: PepComponent
    /**
     * Assigned in onCreate, so onBackPressed relies on onCreate having run first.
     */
    lateinit var sendLogToBack: SendLogToBack

    override fun getToolbar(): TypefaceToolbar {
        return findViewById(R.id.toolbar)
    }

    override fun onDelegateInit() {
        mPepComponent = DaggerPepComponent.builder()
            .presentationComponent(appComponent)
            .activityModule(ActivityModule(this))
            .build()
    }

    override fun getComponent(): PepComponent {
        return mPepComponent
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives 2000.
        setResult(2000)
        sendLogToBack.sendLogName(ViewTypeForSendLogToBack.PEP.key)
        super.onBackPressed()
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_base)

        // Inject log sender
        sendLogToBack = appComponent.sendLogToBack()

        // Setup toolbar
        val toolbar = getToolbar()
        toolbar.setTitle(R.string.esia_login_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
        // Routed through onBackPressed so the arrow gives the same result code and log as the
        // system back button.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Init fragment without saved state.
        if (state == null) {
            // After recreation the fragment manager restores the fragment itself; adding it again
            // here would create a duplicate.
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.primary_content_container,
                PepFragment.newInstance(),
                PepFragment.tag()
            )
            transaction.commit()
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, PepActivity::class.java)
        }
    }
}
