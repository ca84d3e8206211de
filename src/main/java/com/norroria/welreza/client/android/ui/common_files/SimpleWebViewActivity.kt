/*
 * Hosts one SimpleWebViewFragment that shows either a URL or an HTML string, and builds the Dagger
 * component that supplies the fragment's presenter. Callers build the launch intent with
 * newHtmlIntent or newUrlIntent. Both fill the TITLE, HTML_TEXT and URl extras that onCreate reads
 * with non-null assertions. onDelegateInit must create the component before the fragment asks for
 * it through getComponent. A non-zero SCREEN_ID turns on analytics: one metric on first creation
 * and one value on each resume.
 */
package com.norroria.welreza.client.android.ui.common_files

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar

class SimpleWebViewActivity : BaseActivity(), HasComponent<SimpleWevViewComponent> {

    /**
     * Zero means no screen id was passed. It is read from the intent only on first creation, so
     * after recreation from saved state it stays zero and onResume reports nothing.
     */
    private var screenId: Int = 0
    private var component: SimpleWevViewComponent? = null

    override fun getToolbar(): TypefaceToolbar = findViewById(R.id.toolbar)

    override fun onDelegateInit() {
        super.onDelegateInit()

        component = DaggerSimpleWevViewComponent.builder()
            .setPresentationComponent(appComponent)
            .setActivityModule(ActivityModule(this))
            .build()
    }

    override fun getComponent() = component

    /**
     * The fragment also calls this from onViewCreated, so the title comes back after the activity
     * is recreated.
     */
    fun setToolbarTitle(titleText: String) = getToolbar().run {
        title = titleText
        setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_base)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            val title: String = intent.getStringExtra("TITLE")!!
            val htmlText: String = intent.getStringExtra("HTML_TEXT")!!
            // Both factories put this key, HTML_TEXT and TITLE, so these assertions fail only for
            // intents built some other way.
            val url: String = intent.getStringExtra("URl")!!

            screenId = intent.getIntExtra("SCREEN_ID", 0)
            if (screenId != 0) {
                analyticsManager.reportMetric(screenId, R.string.ym_target_self, R.string.ym_id_open_screen)
            }

            setToolbarTitle(title)

            supportFragmentManager.beginTransaction()
                .replace(R.id.primary_content_container,
                    SimpleWebViewFragment.newInstance(title, url, htmlText),
                    SimpleWebViewFragment.TAG)
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()

        if (screenId != 0) {
            analyticsManager.reportValue(screenId, SimpleWebViewActivity::class.java.simpleName)
        }
    }

    companion object {

        fun newHtmlIntent(context: Context, title: String, htmlText: String): Intent =
            Intent(context, SimpleWebViewActivity::class.java).apply {
                putExtra("HTML_TEXT", htmlText)
                putExtra("URl", "")
                putExtra("TITLE", title)
            }

        fun newUrlIntent(context: Context, title: String, url: String, screenId: Int?): Intent =
            Intent(context, SimpleWebViewActivity::class.java).apply {
                putExtra("HTML_TEXT", "")
                putExtra("URl", url)
                putExtra("TITLE", title)
                // A null screenId leaves the extra out, and getIntExtra then falls back to 0,
                // which turns analytics off.
                screenId?.also {
                    putExtra("SCREEN_ID", it)
                }
            }
    }
}
