/*
 * Hosts the silent mode settings screen: builds a per-activity Dagger component from appComponent
 * and an ActivityModule bound to this activity, sets up the back-arrow toolbar and its title, and
 * puts one SilentModePreferenceFragment in the content container, tagged with its class name. The
 * fragment later obtains that component through getComponent, and the same tag lets activity
 * results reach the fragment.
 */
package com.norroria.welreza.client.android.ui.setting.silent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar

class SilentModePreferenceActivity : BaseActivity(), HasComponent<SilentModePreferenceComponent> {

    private lateinit var mSilentModePreferenceComponent: SilentModePreferenceComponent

    override fun getToolbar() = findViewById<TypefaceToolbar>(R.id.toolbar)

    override fun onDelegateInit() {
        mSilentModePreferenceComponent = DaggerSilentModePreferenceComponent
            .builder()
            .presentationComponent(appComponent)
            .activityModule(ActivityModule(this))
            .build()
    }

    override fun getComponent(): SilentModePreferenceComponent {
        return mSilentModePreferenceComponent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Looks up the fragment by the tag it was added under in onCreate; if no fragment is
        // found, the result goes no further.
        val fragment = findFragment(fragmentClassName)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
            setTitle(R.string.silent_mode_title)
        }

        // This runs only on a first launch, because after recreation the fragment manager restores
        // the existing fragment and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = SilentModePreferenceFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.primary_content_container, fragment, fragmentClassName)
                .commit()
        }
    }

    companion object {

        private val fragmentClassName: String = SilentModePreferenceFragment::class.java.name

        fun createIntent(context: Context): Intent {
            return Intent(context, SilentModePreferenceActivity::class.java)
        }
    }
}
