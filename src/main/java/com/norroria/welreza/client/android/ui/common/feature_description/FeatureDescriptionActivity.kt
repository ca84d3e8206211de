/*
 * Shows a feature description with a title, text, an action button and an optional confirmation
 * line whose link opens a web page, then finishes with a result. createIntent stores a
 * DescriptionInfo as a Serializable extra. createPresentationModel reads that extra into
 * FeatureDescriptionActivityPm, and bindPresentationModel maps each state onto a view. The action
 * button, toolbar close icon and back press all go through the model's commands, which set
 * RESULT_OK or RESULT_CANCELED and then finish.
 */
package com.norroria.welreza.client.android.ui.common.feature_description

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityFeatureDescriptionBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import java.io.Serializable
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.getColorCompat
import ru.welreza.android.utils.extensions.ContextExtensions
import ru.welreza.android.utils.extensions.setClickableText
import ru.welreza.android.utils.extensions.setSystemBarsAppearance
import ru.welreza.android.utils.extensions.setTextOrHide
import ru.welreza.android.utils.extensions.setVisibleOrInvisible
import ru.welreza.core.ui.applyInsetsPadding

class FeatureDescriptionActivity :
    ActivityScreen<FeatureDescriptionActivityPm, ActivityFeatureDescriptionBinding>() {

    /**
     * The tinted close icon is attached while inflating, so it is already in place before any
     * state is bound and is not driven by the model.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityFeatureDescriptionBinding {
        return ActivityFeatureDescriptionBinding.inflate(inflater)
            .apply {
                toolbar.setNavigationIcon(
                    ContextExtensions.getTintedDrawable(this@FeatureDescriptionActivity, R.drawable.ic24_action_close, R.color.constant_cotton)
                )
            }
    }

    /**
     * The cast throws when the extra is missing or of another type, so this screen must be
     * launched only through createIntent.
     */
    override fun createPresentationModel() =
        (intent.getSerializableExtra(EXTRA_PARAMS) as DescriptionInfo)
            .let { FeatureDescriptionActivityPm(it) }

    /**
     * Skips the default back handling; the model's cancel command sets RESULT_CANCELED and
     * finishes instead.
     */
    override fun onBackPressed() {
        presentationModel.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSystemBarsAppearance(lightStatusBars = false, lightNavigationBars = false)
        binding.root.applyInsetsPadding(top = true, bottom = true)
    }

    override fun bindPresentationModel(pm: FeatureDescriptionActivityPm) {
        bindState(pm.screenTitle) {
            // Unlike DescriptionActivity, a blank title is set as is and the toolbar stays shown.
            binding.toolbar.title = it
        }
        bindState(pm.description) {
            binding.description.setTextOrHide(it)
        }
        bindState(pm.buttonText) {
            binding.actionButton.setText(it)
            binding.actionButton.setVisibleOrInvisible(it.isNotBlank())
        }
        // Without confirmDetails the model supplies ConfirmData(null, ""), so resId is null and
        // the confirm view is left as laid out; a non-null resId shows that text with url as the
        // link target.
        bindState(pm.confirmData) { confirmDetails ->
            confirmDetails.resId?.let {
                showConfirmAction(it, confirmDetails.url)
            }
        }

        bindAction(pm.okCommand) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        bindAction(pm.cancelCommand) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        binding.actionButton.setOnClickListener {
            pm.confirm()
        }
        binding.toolbar.setNavigationOnClickListener {
            pm.cancel()
        }
    }

    private fun showConfirmAction(resId: Int, url: String) {
        // The link in the confirm text opens the terms of use page
        val clickableSpan = createClickableSpan(
            onClick = {
                startActivity(
                    WebViewActivity.createIntent(
                        this,
                        getString(R.string.terms_of_use),
                        url
                    )
                )
            },
            color = resources.getColorCompat(R.color.constant_cotton),
            underline = true
        )

        // The resource text is wrapped in a SpannedString and handed to setClickableText together
        // with the span built above.
        binding.confirm.setClickableText(SpannedString(getText(resId)), clickableSpan)
    }

    companion object {
        private const val EXTRA_PARAMS = "EXTRA_PARAMS"

        /**
         * All texts here are non-null, unlike DescriptionActivity's DescriptionInfo;
         * confirmDetails is optional, resId inside it may also be null, and either null only skips
         * the confirm text.
         */
        data class DescriptionInfo(
            val screenTitle: String,
            val description: String,
            val buttonText: String,
            val confirmDetails: ConfirmData?
        ) : Serializable {

            data class ConfirmData(val resId: Int?, val url: String) :
                Serializable
        }

        fun createIntent(
            context: Context,
            descriptionInfo: DescriptionInfo
        ) =
            Intent(context, FeatureDescriptionActivity::class.java).apply {
                putExtra(EXTRA_PARAMS, descriptionInfo)
            }
    }
}
