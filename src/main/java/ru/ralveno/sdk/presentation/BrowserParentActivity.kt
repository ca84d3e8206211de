/*
 * Hosts the bank browser screen in its own activity. A caller builds the launch Intent with
 * createIntent, passing a required url, an optional title and a toolbar flag. onCreate sets up the
 * GIB SDK manager for the current demo mode, then on a fresh start reads those extras and puts a
 * BankBrowserFragment into the container. Back presses go to that fragment first, and its close
 * request finishes the activity.
 */
package ru.ralveno.sdk.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.koin.java.KoinJavaComponent
import ru.ralveno.sdk.R
import ru.ralveno.sdk.core.BankSdkManager
import ru.ralveno.sdk.presentation.browser.ui.browser.BankBrowserFragment
import ru.ralveno.sdk.presentation.browser.ui.browser.BankBrowserHostScreenListener
import ru.ralveno.sdk.presentation.browser.utils.BankGibSdkManager
import ru.ralveno.sdk.utils.BankLog
import ru.ralveno.ui.base.fragment.FragmentBackPressed

/**
 * Активити фрагмента с веб-сервисом.
 */
class BrowserParentActivity : AppCompatActivity(), BankBrowserHostScreenListener {

    /**
     * Resolved lazily from Koin, so this is the single BankGibSdkManager declared in browserModule
     * and shared with everything else that injects it.
     */
    private val gibSdkManager: BankGibSdkManager by KoinJavaComponent.inject<BankGibSdkManager>(BankGibSdkManager::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bank_activity_browser_parent)

        // Runs on every creation, including recreation after a configuration change, and always
        // before the fragment is attached.
        gibSdkManager.init(BankSdkManager.isDemoMode())

        // After recreation the fragment manager restores the fragment itself, so attaching again
        // here would swap it for a new one and lose its page state.
        if (savedInstanceState == null) {
            BankLog.log("testCase", "BrowserParentActivity attachBrowserFragment")
            attachBrowserFragment()
        }
    }

    private fun attachBrowserFragment() {
        // The url extra is required; starting the activity without it throws and crashes the
        // launch.
        val url = intent.getStringExtra(BUNDLE_URL)
            ?: throw IllegalArgumentException("Not found url in Intent")
        val title = intent.getStringExtra(BUNDLE_TITLE)
        // A missing title stays null and a missing flag means no toolbar, matching the
        // createIntent defaults.
        val isShowToolbar = intent.getBooleanExtra(BUNDLE_IS_SHOW_TOOLBAR, false)

        val browserFragment: Fragment = BankBrowserFragment.createFragment(url, title, isShowToolbar)
        // replace removes whatever fragment is already in layoutFragmentContainer.
        supportFragmentManager.beginTransaction()
            .replace(R.id.layoutFragmentContainer, browserFragment)
            .commit()
    }

    override fun closeBrowserRequested() {
        finish()
    }

    override fun changeBottomBarVisibilityRequested(isVisible: Boolean) {
    }

    override fun onBackPressed() {
        // Matches by exact class name and takes the last one added, so a subclass of
        // BankBrowserFragment would not match.
        val fragment = supportFragmentManager.fragments.lastOrNull {
            it?.javaClass?.name == BankBrowserFragment::class.java.name
        }

        // Falls back to the default behaviour when there is no browser fragment, when it does not
        // implement FragmentBackPressed, or when its handler returns false.
        if (fragment == null || fragment !is FragmentBackPressed || !fragment.onBackPressed()) {
            super.onBackPressed()
        }
    }

    companion object {
        private const val BUNDLE_URL = "url"
        private const val BUNDLE_TITLE = "title"
        private const val BUNDLE_IS_SHOW_TOOLBAR = "isShowToolbar"

        /**
         * Создание [Intent] для запуска [BrowserParentActivity]
         * @param context [Context], в котором будет запускаться [BrowserParentActivity]
         * @param url url на страницу
         * @param title тайтл, отображаемый в экшн баре при [isShowToolbar] = true
         * @param isShowToolbar если true, то отображать экшн бар с заголовком и кнопкой закрытия
         * @return [Intent] для запуска [BrowserParentActivity]
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, url: String, title: String? = null, isShowToolbar: Boolean = false): Intent {
            val intent = Intent(context, BrowserParentActivity::class.java)
            intent.putExtra(BUNDLE_URL, url)
            // A null title is stored as a null extra and read back as null.
            intent.putExtra(BUNDLE_TITLE, title)
            intent.putExtra(BUNDLE_IS_SHOW_TOOLBAR, isShowToolbar)
            return intent
        }
    }
}
