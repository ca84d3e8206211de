/*
 * A bonus-level screen that connects a presentation model to its views: view clicks run the
 * model's actions, model states update the activation banner, the earned-level card and the
 * target-level progress, and model commands open other screens or close the activity. Callers
 * build it through createContract, which stores the screen data in the arguments Bundle;
 * createPresentationModel reads the data back under the same key, so the two must stay in step.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.bonuslevel

import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentBonusLevelBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.aboutbonus.AboutBonusScreen
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackageScreen
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import java.io.Serializable
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.setClickableText
import ru.welreza.entities.ud.BonusProgramEntity
import ru.welreza.entities.ud.BonusPromotionEntity

class BonusLevelScreen : Screen<BonusLevelPm, FragmentBonusLevelBinding>() {

    companion object {

        /**
         * The Bundle key written here must match the one read in createPresentationModel, or the
         * cast there meets null and throws.
         */
        fun createContract(bonusLevelScreenData: BonusLevelScreenData): ScreenContract {
            val args = Bundle()
            args.putSerializable("EXTRA_BONUS_LEVEL_SCREEN_DATA", bonusLevelScreenData)
            return ScreenContract(BonusLevelScreen::class.java, args)
        }

        /**
         * Implements Serializable so it can go into a Bundle; the entity types it holds must also
         * be serializable when the Bundle is written.
         */
        data class BonusLevelScreenData(
            val bonusProgram: BonusProgramEntity,
            val promotion: BonusPromotionEntity,
        ) : Serializable
    }

    override fun getAnalyticsId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    /**
     * Needs the arguments from createContract: requireArguments throws if none were set, and the
     * non-null cast throws if the key is absent.
     */
    override fun createPresentationModel(): BonusLevelPm {
        val appComponent = presentationComponent
        return BonusLevelPm(
            appComponent.profileRepository(),
            appComponent.analyticsManager(),
            appComponent.stringProvider(),
            requireArguments().getSerializable("EXTRA_BONUS_LEVEL_SCREEN_DATA") as BonusLevelScreenData
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBonusLevelBinding {
        return FragmentBonusLevelBinding.inflate(inflater, container, false)
    }

    override fun bindPresentationModel(pm: BonusLevelPm) {
        val binding = binding
        // Called here rather than in onCreate because the clickable span runs pm.rulesLinkAction,
        // so the presentation model must already exist.
        setupActivationText()
        binding.toolbar.setNavigationOnClickListener {
            handleBackPress()
        }

        binding.activationBonusProgramBanner.button.clicks() bindTo {
            pm.agreeAction.runAction()
        }

        // The activation banner is shown only while zombieState emits true.
        pm.zombieState bindStateTo { zombieState ->
            binding.activationBonusProgramBanner.root.isVisible = zombieState
        }

        // While activation runs, the button label is cleared and the progress bar shown over it;
        // on false the label is restored from resources.
        pm.activatingState bindStateTo { activatingInProgress ->
            binding.activationBonusProgramBanner.button.text =
                if (activatingInProgress) {
                    ""
                } else {
                    binding.root.resources.getString(R.string.bonus_program_connect)
                }
            binding.activationBonusProgramBanner.progressBar.isVisible = activatingInProgress
        }

        binding.gainedBonusLevel.root.clicks() bindTo {
            pm.openInfoAction.runAction()
        }

        pm.gainedBannerState bindStateTo { state ->
            with(binding.gainedBonusLevel) {
                title.text = state.title
                subtitle.text = state.subtitle
                levelIcon.setImageResource(state.iconRes)
            }
        }

        pm.targetBannerState bindStateTo { state ->
            with(binding.targetBonusLevel) {
                // For a platinum earned level the goal title and the description are both hidden,
                // leaving only the progress block.
                goalTitle.isVisible = state.isGainedLevelPlatinum.not()
                levelGoal.text = state.targetLevel
                levelProgress.currentParcelsText.text = state.levelProgressData.currentParcels
                levelProgress.parcelsToSendText.text = state.levelProgressData.parcelsToSend
                // Animated progress is only available on newer platform versions
                if (AppUtils.isNougatOrHigher()) {
                    // Each emitted state posts its own setProgress call after 500 ms, so quick
                    // successive states end on the last value posted.
                    levelProgress.progressIndicator.postDelayed({
                        levelProgress.progressIndicator.setProgress(
                            state.levelProgressData.progressValue,
                            true
                        )
                    }, 500L)
                } else {
                    // Older versions get the value set at once, without animation or delay.
                    levelProgress.progressIndicator.progress = state.levelProgressData.progressValue
                }
                levelDescription.isVisible = state.isGainedLevelPlatinum.not()
                levelDescription.text = state.description
            }
        }

        binding.sendParcelButton.clicks() bindTo {
            pm.sendParcelAction.runAction()
        }

        // Opens the send-package flow in a new AppActivity instead of replacing this screen.
        pm.sendParcelCommand bindTo {
            AppActivity.start(requireContext(), SendPackageScreen.createContract(null))
        }

        pm.openInfoCommand bindTo {
            AppActivity.start(requireContext(), AboutBonusScreen.getScreenContract())
        }

        // The rules link from the model is opened in WebViewActivity.
        pm.rulesLinkCommand bindTo { link ->
            startActivity(WebViewActivity.createIntent(
                requireContext(),
                "",
                link
            ))
        }

        // The retry command closes the hosting activity; the safe call skips it when the fragment
        // is detached.
        pm.retryCommand bindTo {
            activity?.finish()
        }
    }

    /**
     * Wraps the banner text in one clickable span, coloured from resources, whose click goes
     * through pm.rulesLinkAction to the rulesLinkCommand handler above.
     */
    private fun setupActivationText() {
        val activationBannerText = getText(R.string.bonus_program_activation_banner_text)
        binding.activationBonusProgramBanner.text.setClickableText(
            SpannedString(activationBannerText),
            createClickableSpan(
                onClick = {
                    pm.rulesLinkAction.runAction()
                },
                color = ContextCompat.getColor(requireContext(), R.color.common_xenon)
            )
        )
    }
}
