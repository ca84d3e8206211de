/*
 * Opens a URL either in a Custom Tab or in an embedded WebViewScreen fragment, and also receives
 * push notification taps. onCreate first builds the MainComponent, which getComponent and the
 * Custom Tabs builder rely on. A push is then reported to analytics and handed to the push
 * controller, and if it carries an external link that link goes to the system before the activity
 * finishes. Otherwise Custom Tabs are tried when requested, and the fallback inflates the layout
 * and adds WebViewScreen under its fragment tag, which onKeyDown later uses to route Back into web
 * history.
 */
package com.norroria.welreza.client.android.ui.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import androidx.browser.customtabs.CustomTabsIntent
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.gcm.getCampaignName
import com.norroria.welreza.client.android.base.gcm.handleIntent
import com.norroria.welreza.client.android.base.gcm.isOpenedByPush
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.main.DaggerMainComponent
import com.norroria.welreza.client.android.ui.main.MainComponent
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import ru.welreza.android.logger.Logger

@Deprecated(
    "Use WebViewScreen from FragmentActivityContainer"
)
class WebViewActivity : BaseActivity(), HasComponent<MainComponent> {

    /**
     * Assigned in onCreate, so reading it through getComponent before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMainComponent: MainComponent

    override fun getToolbar(): TypefaceToolbar {
        return findViewById(R.id.toolbar)
    }

    override fun getComponent(): MainComponent {
        return mMainComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mMainComponent = DaggerMainComponent.builder()
            .presentationComponent(applicationContext.getPresentationComponent())
            .activityModule(ActivityModule(this))
            .build()

        if (intent.isOpenedByPush()) {
            mMainComponent.analyticsManager()
                .reportPair(R.string.ym_id_push_notification_tapped, intent.getCampaignName())

            appComponent.ralveNoPushController().handleIntent(intent)

            // A push with an external link is handed to whatever app handles ACTION_VIEW for it,
            // and the activity closes before reading the URL and title extras, which
            // createPushIntent never sets.
            intent.getStringExtra(EXTRA_PUSH_EXTERNAL_LINK)?.let { externalLink ->
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(externalLink)
                })
                finish()
                return
            }
        }

        // The extra defaults to false here, but createIntent defaults it to true, so callers must
        // opt out of Custom Tabs explicitly.
        val useCustomTabs = intent.getBooleanExtra(EXTRA_USE_CUSTOM_TABS, false)
        val url = intent.getStringExtra(EXTRA_URL)!!

        if (useCustomTabs) {
            // If no app can show the Custom Tab, the error is logged and the flow falls through to
            // the in-app web view instead of closing.
            val launchedCustomTabs = try {
                buildCustomTabsIntent(url).launchUrl(this, Uri.parse(url))
                true
            } catch (throwable: ActivityNotFoundException) {
                Logger.error { customTabsErrorMessage(throwable) }
                false
            }

            if (launchedCustomTabs) {
                finish()
                return
            }
        }

        setContentView(R.layout.activity_web_view)
        val title = intent.getStringExtra(EXTRA_TITLE)!!
        // Adding the screen under the fixed fragment tag lets onKeyDown find it later; passing
        // false lets handleBack finish this activity.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.primary_content_container,
                WebViewScreen.newInstance(url, title, false),
                WebViewScreen.getFragmentTag()
            )
            .commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed whenever the web screen is found, because handleBack always returns
        // true; other keys and a missing fragment get default handling.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // if we are on some distant page of web view, process 'back' by web view
            val current = supportFragmentManager.findFragmentByTag(WebViewScreen.getFragmentTag())
            if (current is WebViewScreen) {
                return current.handleBack()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        fun createIntent(
            context: Context,
            title: String,
            url: String,
            useCustomTabs: Boolean = true
        ): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(
                EXTRA_USE_CUSTOM_TABS, useCustomTabs
            )
            return intent
        }

        fun createPushIntent(context: Context, externalLink: String): Intent =
            Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_PUSH_EXTERNAL_LINK, externalLink)

        /**
         * Declared as a private extension so it can reach the activity's components. Inside apply,
         * intent is the Custom Tab's own launch intent, so handleRedirect prepares it with the
         * stored lastTabKey before launchUrl uses it.
         */
        private fun WebViewActivity.buildCustomTabsIntent(url: String): CustomTabsIntent {
            val oidcAuthorizationService = getComponent().openIdService()
            val userExperiencePreferences = appComponent.userExperiencePreferences()

            // build custom tab intent
            return oidcAuthorizationService.createCustomTabsBuilder(url)
                .setShowTitle(true)
                .setShareState(CustomTabsIntent.SHARE_STATE_ON)
                .build()
                .apply {
                    // prepare custom tab intent in case of possible authorization using open id
                    oidcAuthorizationService.handleRedirect(intent, userExperiencePreferences.lastTabKey)
                }
        }

        private fun customTabsErrorMessage(throwable: ActivityNotFoundException): String {
            return "Custom tabs launch exception: $throwable"
        }

        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_USE_CUSTOM_TABS = "extra_use_custom_tabs"
        private const val EXTRA_PUSH_EXTERNAL_LINK = "EXTRA_PUSH_EXTERNAL_LINK"
    }
}
