/*
 * Hosts the postal code screen. It builds a per-activity Dagger component on top of the app
 * component and exposes it through HasComponent so the hosted fragment can reach it. On first
 * creation it adds PostalCodeFragment to the container and logs an open-screen analytics event.
 */
package com.norroria.welreza.client.android.ui.pc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar

class PostalCodeActivity : BaseActivity(), HasComponent<PostalCodeComponent> {

    companion object {
        /**
         * The fragment class name is used as the tag the fragment is added under.
         */
        private val fragmentTag = PostalCodeFragment::class.java.name

        fun createIntent(context: Context): Intent {
            return Intent(context, PostalCodeActivity::class.java)
        }
    }

    private lateinit var mPostalCodeComponent: PostalCodeComponent

    override fun getToolbar(): TypefaceToolbar {
        return findViewById(R.id.toolbar)
    }

    /**
     * Must run before getComponent is called, because the lateinit field throws until it is
     * assigned.
     */
    override fun onDelegateInit() {
        mPostalCodeComponent = DaggerPostalCodeComponent.builder()
                .presentationComponent(appComponent)
                .activityModule(ActivityModule(this))
                .build()
    }

    override fun getComponent(): PostalCodeComponent {
        return mPostalCodeComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        with(toolbar) {
            setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
        }

        // A null bundle means a fresh start. After recreation the fragment manager restores the
        // fragment itself, so adding it again would duplicate both it and the event.
        if (savedInstanceState == null) {
            val fragment = PostalCodeFragment.newInstance()
            supportFragmentManager.beginTransaction()
                    .add(R.id.primary_content_container, fragment, fragmentTag)
                    .commit()
            analyticsManager.logEvent(R.string.ym_location_pc_book, R.string.ym_target_self, R.string.ym_id_open_screen)
        }
    }
}
