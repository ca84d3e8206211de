/*
 * Dialog that offers to continue or skip a rewarded ad. Showing it reports an early-close event.
 * Dismissing it runs onSkip or onContinue, depending on the skipped flag.
 */
package ru.elsator

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

internal class SkipRewardDialog(
    context: Context,
    darkTheme: Boolean,
    private val info: AdData2,
    private val onContinue: () -> Unit,
    private val onSkip: () -> Unit
) : Dialog(AdUtils2.createThemedContext(context, darkTheme), R.style.BuzzAdsDialogTheme) {
    var skipped: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buzz_ads_skip_reward_dialog);
        ViewUtils.setOnClickListener(findViewById<View>(R.id.continueBtn), DismissListener(this))
        ViewUtils.setOnClickListener(findViewById<View>(R.id.skipBtn), DismissWithFlagListener(this))
    }

    override fun onStart() {
        super.onStart()
        Analytics2.reportEvent(AdEarlyCloseEvent(info.id, info.priority))
    }

    /**
     * The callbacks run after the dialog has been dismissed. A resume event is reported only on
     * the continue path, when skipped is false.
     */
    override fun dismiss() {
        super.dismiss()
        if (skipped) {
            onSkip()
        } else {
            onContinue()
            Analytics2.reportEvent(AdResumeEvent(info.id, info.priority))
        }
    }
}
