/*
 * Fragment screen for AboutBonusPm: it inflates the view binding, builds the presentation model
 * from presentationComponent dependencies and wires views to it in both directions. Clicks on the
 * rules view are sent to rulesClickAction. Each state emission fills the level cells,
 * rulesUrlCommand opens the URL in WebViewActivity, and closeCommand finishes the host activity.
 * getScreenContract supplies a ScreenContract for this class.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.aboutbonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.databinding.FragmentAboutBonusBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import ru.welreza.core.rx.throttleUi

class AboutBonusScreen : Screen<AboutBonusPm, FragmentAboutBonusBinding>() {

    private val screenAnalyticsId = 0

    override fun getAnalyticsId(): Int {
        return screenAnalyticsId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentAboutBonusBinding {
        // Passing false inflates against the parent's layout params without attaching the view to
        // it.
        return FragmentAboutBonusBinding.inflate(inflater, parent, false)
    }

    override fun bindPresentationModel(presentationModel: AboutBonusPm) {
        binding.toolbar.setNavigationOnClickListener { handleBackPress() }
        // Clicks are throttled here and again inside the presentation model before they become a
        // URL command.
        bindCommand(binding.bonusProgramRules.clicks().throttleUi()) { runAction(presentationModel.rulesClickAction) }
        bindState(presentationModel.state, ::bindUiData)
        bindCommand(presentationModel.rulesUrlCommand, ::openRulesUrl)
        bindCommand(presentationModel.closeCommand, ::closeScreen)
    }

    override fun createPresentationModel(): AboutBonusPm {
        return AboutBonusPm(
            stringProvider = presentationComponent.stringProvider(),
            analyticsManager = presentationComponent.analyticsManager(),
            profileRepository = presentationComponent.profileRepository()
        )
    }

    /**
     * The bronze cell gets only a title, and empty strings from the model are set as they are.
     */
    private fun bindUiData(data: AboutBonusPm.AboutBonusUiData) {
        binding.bronzeLevelCell.setTitle(data.bronzeLevelTitle)
        binding.silverLevelCell.setTitle(data.silverLevelTitle)
        binding.silverLevelCell.setSubtitle(data.silverLevelSubtitle)
        binding.goldLevelCell.setTitle(data.goldLevelTitle)
        binding.goldLevelCell.setSubtitle(data.goldLevelSubtitle)
        binding.platinumLevelCell.setTitle(data.platinumLevelTitle)
        binding.platinumLevelCell.setSubtitle(data.platinumLevelSubtitle)
    }

    private fun openRulesUrl(url: String) {
        startActivity(WebViewActivity.createIntent(requireContext(), "", url))
    }

    private fun closeScreen(unit: Unit) {
        // Finishes the whole host activity, not just this fragment; when the fragment is detached,
        // activity is null and nothing happens.
        activity?.finish()
    }

    companion object {
        fun getScreenContract(): ScreenContract =
            ScreenContract(AboutBonusScreen::class.java)
    }
}
