/*
 * Hosts the help fragment in an activity with a toolbar. A tap on the toolbar's navigation button
 * goes to the presentation model's default action. The model then answers through its screen
 * command, which closes the activity with a cancelled result.
 */
package com.norroria.welreza.client.android.ui.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityHelpBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen

class HelpActivityScreen : ActivityScreen<HelpActivityPm, ActivityHelpBinding>() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, HelpActivityScreen::class.java)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityHelpBinding = ActivityHelpBinding.inflate(inflater)

    override fun createPresentationModel(): HelpActivityPm = HelpActivityPm()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a duplicate over the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, HelpScreen.newInstance(), HelpScreen.getTag())
                .commit()
        }
    }

    override fun bindPresentationModel(pm: HelpActivityPm) {
        pm.screenCommand bindTo { closeScreen(it) }
    }

    /**
     * RESULT_CANCELED tells a caller that started this screen for a result that nothing was
     * chosen.
     */
    private fun closeScreen(it: Unit) {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun onNavigationClick(view: View) {
        presentationModel.defaultAction.consumer.accept(Unit)
    }
}
