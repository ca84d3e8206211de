/*
 * Hosts the bonus-activation UI and wires it to BonusActivationPm. The toolbar, the activation
 * button and the clickable agreement text feed the model's actions, and the model's commands
 * navigate away. On success the screen opens MyBonusScreen and finishes with RESULT_OK. On close
 * it finishes with RESULT_CANCELED, so a caller that started it through createIntent can tell the
 * two outcomes apart.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.bonusactivation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ScreenBonusActivationBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.mybonus.MyBonusScreen
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import ru.welreza.android.utils.extensions.ContextExtensions
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.setClickableText

class BonusActivationScreen : ActivityScreen<BonusActivationPm, ScreenBonusActivationBinding>() {

    override fun createBinding(inflater: LayoutInflater) = ScreenBonusActivationBinding.inflate(inflater)

    override fun createPresentationModel() = BonusActivationPm(
        presentationComponent.profileRepository(),
        presentationComponent.stringProvider(),
        presentationComponent.analyticsManager()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)
        // The clickable span inside the agreement text forwards taps to rulesLinkAction and is
        // drawn underlined in the constant_cotton color.
        binding.bonusProgramAgreement.setClickableText(
            SpannedString(getText(R.string.bonus_activation_agreement)),
            createClickableSpan(
                { presentationModel.rulesLinkAction.consumer.accept(Unit) },
                color = ContextExtensions.getColorCompat(this, R.color.constant_cotton),
                underline = true
            )
        )
    }

    override fun bindPresentationModel(pm: BonusActivationPm) {
        binding.toolbar.setNavigationOnClickListener { pm.defaultAction.consumer.accept(Unit) }
        // Button clicks go to connectButtonAction, whose throttling and progress check decide
        // whether a request starts.
        bindObservable(binding.bonusProgramActivationButton.clicks()) { pm.connectButtonAction.consumer.accept(Unit) }

        // The button shows its own progress indicator while the model's request is running.
        bindState(pm.progressState) {
            binding.bonusProgramActivationButton.setProgress(it, true)
        }

        // Opens MyBonusScreen, then sets RESULT_OK and finishes this screen, so the caller
        // receives the success result.
        bindCommand(pm.successCommand) {
            AppActivity.start(this, MyBonusScreen.screenContract)
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Opens the rules URL resolved by the model in WebViewActivity.
        bindCommand(pm.openRulesCommand) { url ->
            startActivity(WebViewActivity.createIntent(this, "", url))
        }

        bindCommand(pm.closeCommand) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, BonusActivationScreen::class.java)
    }
}
