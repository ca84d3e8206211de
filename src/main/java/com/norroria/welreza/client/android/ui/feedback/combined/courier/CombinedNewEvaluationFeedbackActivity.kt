/*
 * Shows the courier evaluation questions for one tracking number and hands the outcome back to the
 * caller. Dagger supplies the presentation model. bindPresentationModel seeds that model with the
 * rating and tracking number from the launching intent. It also wires the send button, the loading
 * state and the question list to the model. Answers go from the adapter back into the model, and
 * its success or error command closes the screen with a result.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ActivityCombinedCourierEvaluationFeedbackBinding
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen

class CombinedNewEvaluationFeedbackActivity :
    ActivityScreen<CombinedCourierEvaluationFeedbackPm, ActivityCombinedCourierEvaluationFeedbackBinding>() {

    companion object {
        private const val EXTRA_RATING = "extra:rating"
        private const val EXTRA_INSTANT_OPEN = "extra:instant_open"
        private const val EXTRA_TRACKING_NUMBER = "extra:barcode"

        @JvmStatic
        fun createIntent(
            context: Context,
            barcode: String,
            rating: Int,
            instantOpen: Boolean
        ): Intent =
            Intent(context, CombinedNewEvaluationFeedbackActivity::class.java).apply {
                putExtra(EXTRA_TRACKING_NUMBER, barcode)
                putExtra(EXTRA_RATING, rating)
                putExtra(EXTRA_INSTANT_OPEN, instantOpen)
            }

        /**
         * Same key as EXTRA_TRACKING_NUMBER, so reading EXTRA_TRACKING_ID returns the barcode
         * given to createIntent, and the result intent returns it under that key.
         */
        private const val EXTRA_TRACKING_ID = EXTRA_TRACKING_NUMBER
        private const val EXTRA_NEED_EVALUATION = "EXTRA_NEED_EVALUATION"
    }

    override val analyticsScreenId: Int = R.string.ym_location_ti_courier_evaluation

    /**
     * Assigned in onCreate before super.onCreate; it is lateinit, so createPresentationModel
     * throws if it runs before that assignment.
     */
    lateinit var component: CombinedCourierEvaluationFeedbackComponent
    override fun createPresentationModel() = component.getPresentationModel()

    /**
     * The lambda reads pm only when a holder reports a change, so building the adapter at field
     * initialisation does not need the model yet.
     */
    private val adapter = QuestionsAdapter(changedItem = { pm.answerAction.accept(it) })

    override fun createBinding(inflater: LayoutInflater): ActivityCombinedCourierEvaluationFeedbackBinding {
        return ActivityCombinedCourierEvaluationFeedbackBinding.inflate(inflater)
    }

    override fun bindPresentationModel(pm: CombinedCourierEvaluationFeedbackPm) {
        bindAction(binding.sendFeedbackButton.clicks(), pm.submitAction)
        bindState(pm.loadingState) { binding.appBar.toolbar.setProgress(it) }

        // A missing extra falls back to 0, giving 0.0f; a passed rating of 4 becomes 4.0f.
        pm.rating = intent.getIntExtra(EXTRA_RATING, 0).toFloat()
        pm.trackingNumberAction.accept(intent.getStringExtra(EXTRA_TRACKING_ID))

        // Hidden questions are filtered out here, so the adapter diffs only visible ones, and a
        // question turning visible or hidden arrives as an insert or a removal.
        bindState(pm.questionsState) { list -> adapter.updateItems(list.filter { it.isVisible() }) }

        bindCommand(pm.successCommand) {
            val result = Intent()
            result.putExtra(EXTRA_TRACKING_ID, intent.getStringExtra(EXTRA_TRACKING_ID))
            // Sends back the completedState value at the moment of success, next to the same
            // tracking number.
            result.putExtra(EXTRA_NEED_EVALUATION, pm.completedState.value)
            setResult(Activity.RESULT_OK, result)
            pm.closeAction.accept(false)
            finish()
        }

        // The command's value is shown as the toast text, and the caller gets RESULT_CANCELED with
        // no data.
        bindCommand(pm.errorCommand) {
            setResult(Activity.RESULT_CANCELED)
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        component = DaggerCombinedCourierEvaluationFeedbackComponent.builder()
            .presentationComponent(presentationComponent)
            .activityModule(ActivityModule(this))
            .build()

        super.onCreate(savedInstanceState)

        // Only a fresh start logs the open event; recreation after a configuration change passes a
        // non-null bundle and skips it.
        if (savedInstanceState == null) {
            presentationComponent
                .analyticsManager()
                .logEvent(R.string.ym_location_ti_courier_evaluation, R.string.ym_target_self,
                    R.string.ym_id_open_screen)
        }

        with(binding.recyclerQuestion) {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside with, a bare adapter would name the RecyclerView's own
            // property.
            adapter = this@CombinedNewEvaluationFeedbackActivity.adapter
        }

        //set toolbar
        with(binding.appBar.toolbar) {
            setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp)
            setTitle(R.string.feedback_combined_title)
            // The back arrow goes through onBackPressed, the same path as the system back action.
            setNavigationOnClickListener { onBackPressed() }
        }
    }
}
