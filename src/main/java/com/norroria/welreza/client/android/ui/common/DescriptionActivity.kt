/*
 * Shows a full-screen description with an optional toolbar title, icon, heading, text and one
 * button, then finishes with a result. Callers build the launch intent with createIntent, which
 * stores a DescriptionInfo as a Serializable extra. createPresentationModel reads that extra back
 * and hands it to DescriptionActivityPm. bindPresentationModel pushes each state into its view and
 * turns the model's ok and cancel commands into RESULT_OK or RESULT_CANCELED followed by finish.
 * The button, toolbar navigation and back press therefore all end the screen through the model.
 */
package com.norroria.welreza.client.android.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityDescriptionBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import ru.welreza.android.utils.extensions.ContextExtensions
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible
import ru.welreza.android.utils.extensions.setTextOrHide
import ru.welreza.android.utils.extensions.setVisibleOrInvisible
import java.io.Serializable

class DescriptionActivity : ActivityScreen<DescriptionActivityPm, ActivityDescriptionBinding>() {

    override fun createBinding(inflater: LayoutInflater) =
        ActivityDescriptionBinding.inflate(inflater)

    /**
     * The extra must be present and must be a DescriptionInfo; an intent not built by createIntent
     * makes this cast throw.
     */
    override fun createPresentationModel() =
        (intent.getSerializableExtra(EXTRA_PARAMS) as DescriptionInfo)
            .let { DescriptionActivityPm(it) }

    /**
     * Back goes through the model instead of the default handling, so it ends in RESULT_CANCELED,
     * the same as the toolbar navigation icon.
     */
    override fun onBackPressed() {
        presentationModel.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)
    }

    override fun bindPresentationModel(pm: DescriptionActivityPm) {
        // A blank title removes the toolbar entirely; a null screenTitle reaches here as "" from
        // the model and takes this branch.
        bindState(pm.screenTitle) {
            if (it.isNotBlank()) {
                binding.toolbar.makeVisible()
                binding.toolbar.setTitle(it)
            } else {
                binding.toolbar.makeGone()
            }
        }
        bindState(pm.descriptionTitle) {
            binding.title.setTextOrHide(it)
        }
        bindState(pm.description) {
            binding.description.setTextOrHide(it)
        }
        // An iconResId of 0 stands for no icon, so the view's visibility follows it != 0, while
        // setImageResource is still called with the value.
        bindState(pm.iconResId) {
            binding.icon.setImageResource(it)
            binding.icon.setVisibleOrInvisible(it != 0)
        }
        bindState(pm.buttonText) {
            binding.button.setButtonText(it)
            binding.button.setVisibleOrInvisible(it.isNotBlank())
        }
        bindAction(pm.okCommand) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        bindAction(pm.cancelCommand) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // The icon is read once through value rather than bound, so only the resource present at
        // binding time is ever shown.
        binding.toolbar.setNavigationIcon(
            ContextExtensions.getTintedDrawable(this, pm.navigationIconResId.value, R.color.common_xenon)
        )

        binding.button.setOnClickListener {
            pm.confirm()
        }
        binding.toolbar.setNavigationOnClickListener {
            pm.cancel()
        }
    }

    companion object {
        private const val EXTRA_PARAMS = "EXTRA_PARAMS"

        data class DescriptionInfo(
            val screenTitle: String?,
            val iconResId: Int,
            val descriptionTitle: String?,
            val description: String?,
            val buttonText: String?,
            val navigationIconResId: Int? = null
        ) : Serializable

        fun createIntent(context: Context, descriptionInfo: DescriptionInfo) =
            Intent(context, DescriptionActivity::class.java).apply {
                putExtra(EXTRA_PARAMS, descriptionInfo)
            }
    }
}
