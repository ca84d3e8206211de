/*
 * Drives a feedback screen where the user rates the courier and the post office for one barcode,
 * then closes the host activity with a result. Rating widgets, the comment input and the send
 * button are bound to CombinedEvaluationPm, which emits error, completion and visibility events
 * back to the views. The presenter loads the tracked item and hands a view model to setViewModel,
 * which also forwards it into the presentation model. While the shared-element enter transition
 * runs, complaint updates are queued in pendingUpdates and applied once the transition listener
 * clears transitionRunning. Back presses and cancels both finish with RESULT_CANCELED.
 */
package com.norroria.welreza.client.android.ui.feedback.combined

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import com.jakewharton.rxbinding3.view.clicks
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner
import com.norroria.welreza.client.android.base.view.fragment.ApiCheckerMvpFragment
import com.norroria.welreza.client.android.databinding.FragmentCombinedEvaluationFeedbackBinding
import com.norroria.welreza.client.android.di.component.presentationComponent
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.feedback.combined.viewmodel.CombinedEvaluationViewModel
import com.norroria.welreza.client.android.ui.shared.NavigationInterceptor
import com.norroria.welreza.client.android.ui.shared.TransitionListenerAdapter
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.android.utils.extensions.setTopMargin
import ru.welreza.android.utils.extensions.dpToPx
import ru.welreza.android.utils.extensions.isDarkMode
import ru.welreza.android.utils.extensions.setSystemBarsAppearance
import ru.welreza.core.rx.throttleUi

@Suppress("TooManyFunctions")
class CombinedEvaluationFeedbackFragment :
    ApiCheckerMvpFragment<CombinedEvaluationFeedbackView,
        CombinedEvaluationFeedbackPresenter,
        CombinedEvaluationPm, FragmentCombinedEvaluationFeedbackBinding>(),
    CombinedEvaluationFeedbackView {

    /**
     * Read lazily from the arguments set by newInstance, so the first access must happen after the
     * fragment has its arguments; a missing barcode throws IllegalArgumentException instead of
     * handing null on.
     */
    val feedbackBarcode: String by lazy {
        requireArguments().getString(ARG_FEEDBACK_BARCODE) ?: throw java.lang.IllegalArgumentException(
            "ARG_FEEDBACK_BARCODE must not be null"
        )
    }
    /**
     * Absent arguments fall back to the Bundle defaults of false and 0.
     */
    private val instantOpen: Boolean by lazy { requireArguments().getBoolean(ARG_INSTANT_OPEN) }
    private val deliveryRating: Int by lazy { requireArguments().getInt(ARG_DELIVERY_RATING) }
    private var viewModel: CombinedEvaluationViewModel? = null
    /**
     * transitionRunning and pendingUpdates are shared between showComplaints and the
     * enter-transition listener; showComplaints consults the flag to decide whether complaint data
     * is queued or applied immediately.
     */
    private var transitionRunning = false
    private val pendingUpdates = mutableSetOf<Int>()

    /**
     * Consumes every back press by returning true, so navigating back always goes through cancel()
     * and finishes with a cancelled result instead of popping the stack.
     */
    private val backInterceptor = object : NavigationInterceptor {
        override fun onBackPressed(): Boolean {
            cancel()
            return true
        }

        override fun popFragmentBackStack(): Boolean {
            return onBackPressed()
        }
    }

    override fun getBarcode(): String {
        return feedbackBarcode
    }

    override fun getViewModel(): CombinedEvaluationViewModel? {
        return viewModel
    }

    /**
     * The same component both injects this fragment and supplies the presenter, so both calls
     * depend on getComponent returning a CombinedFeedbackComponent.
     */
    override fun onDelegateInit() {
        (getComponent(CombinedFeedbackComponent::class.java) as CombinedFeedbackComponent).inject(this)
    }

    override fun createPresenter(): CombinedEvaluationFeedbackPresenter {
        return (getComponent(CombinedFeedbackComponent::class.java) as CombinedFeedbackComponent).getPresenter()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCombinedEvaluationFeedbackBinding {
        // The container argument is not used; the binding is inflated without a parent.
        return FragmentCombinedEvaluationFeedbackBinding.inflate(inflater)
    }

    override fun bindPresentationModel(pm: CombinedEvaluationPm) {
        // Throttled clicks build the feedback from the current widget state and push it into the
        // presentation model's submit action.
        binding.evaluationSendButton.clicks().throttleUi() bindTo { onSendClicked(pm, this) }

        bindRatingControl(pm.courierRating, binding.deliveryEvaluate.ratingBar)
        // Each courier rating change schedules a refresh of the complaint block and makes it
        // visible.
        pm.courierRating.ratingChanges.observable bindTo { onDeliveryRatingChanged(this, it) }

        bindRatingControl(pm.senderRating, binding.postOfficeSharedView.getConvenienceRatingBar())
        pm.senderRating.ratingChanges.observable bindTo { onPostOfficeRatingChanged(this, it) }

        pm.ratingSentState.observable bindTo { updateRatingVisibility(this, it) }

        bindRatingControl(pm.timeRating, binding.postOfficeSharedView.binding.tidinessRating)
        bindRatingControl(pm.qualityRating, binding.postOfficeSharedView.binding.friendlinessRating)
        bindRatingControl(pm.staffRating, binding.postOfficeSharedView.binding.competenceRating)
        bindInputControl(pm.commentInput, binding.postOfficeSharedView.binding.comment.inputView)

        // The error command carries a string resource id that becomes the message of the
        // empty-data dialog.
        bindCommand(pm.errorCommand) { onEmptyDataError(this, it) }

        // Completion finishes the activity with RESULT_OK and the barcode.
        bindCommand(pm.completeCommand) { onReturnRequested(this, it) }
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_combined_evaluation_feedback
    }

    override fun getAnalyticsLocation(): Int {
        return R.string.ym_location_send_delivery_feedback
    }

    override fun createPm(): CombinedEvaluationPm {
        // The delivery rating from the arguments seeds the model as a float, so an argument of 4
        // starts the courier rating at 4.0.
        return CombinedEvaluationPm(
            getAnalyticsLocation(),
            requireContext().presentationComponent.analyticsManager(),
            requireContext().presentationComponent.combinedEvaluation(),
            deliveryRating.toFloat()
        )
    }

    override fun setLoading(loading: Boolean) {
        // The send button stays disabled for as long as a load is in progress.
        binding.evaluationSendButton.setEnabled(!loading)
    }

    override fun cancel() {
        // The barcode is returned so the caller can tell which item was cancelled;
        // finishWithResult also adds the need-evaluation flag.
        val intent = Intent().putExtra(EXTRA_FEEDBACK_BARCODE, getBarcode())
        finishWithResult(Activity.RESULT_CANCELED, intent)
    }

    /**
     * During the enter transition the request is only recorded; without a view model nothing is
     * applied.
     */
    override fun showComplaints() {
        if (transitionRunning) {
            pendingUpdates.add(CODE_APPLY_COMPLAINT_LIST)
        } else {
            viewModel?.let {
                binding.deliveryEvaluate.setComplaints(it.mComplaint)
            }
        }
    }

    override fun setToolbarProgress(progress: Boolean) {
        getToolbar().setProgress(progress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the bar appearance matches the current light or dark mode before
        // the views are shown.
        setupStatusBar()

        setHasOptionsMenu(true)
    }

    /**
     * Light status bar icons unless the night theme is on, as the host BaseActivity sets them.
     */
    private fun setupStatusBar() {
        requireActivity().setSystemBarsAppearance(
            lightStatusBars = !requireContext().isDarkMode(),
            lightNavigationBars = !requireContext().isDarkMode()
        )
    }

    override fun onPause() {
        // The interceptor is held only while resumed, so a paused fragment never consumes back
        // presses.
        unregisterBackInterceptor(backInterceptor)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        registerBackInterceptor(backInterceptor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shared element enter transition is about to run
        if (savedInstanceState == null && AppUtils.isApi21() && !instantOpen) {
            // Complaints are deferred only on a first creation with animation on API 21 and above;
            // after restoration or with instantOpen they apply immediately.
            transitionRunning = true
        }
        binding.apply {
            ViewCompat.setTransitionName(
                deliveryEvaluate.ratingBar,
                getString(R.string.ti_evaluation_rating)
            )

            postOfficeSharedView.setWaitingTimeProgress(1)
            contentScroll.requestFocus()
        }
    }

    override fun setViewModel(viewModel: CombinedEvaluationViewModel?) {
        this.viewModel = viewModel
        // A null view model is stored but not pushed into the presentation model.
        viewModel?.let { presentationModel.viewModelState.consumer.accept(it) }
    }

    override fun showCombinedFeedbackError() {
        showToastWithFlag(Toast.makeText(context, R.string.feedback_combined_error, Toast.LENGTH_SHORT), true)
    }

    override fun onAfterViewBind(view: View) {
        super.onAfterViewBind(view)

        // Fades the window on enter and exit without fading the system bar backgrounds, and tracks
        // the shared-element enter transition so queued complaint updates run once it stops.
        if (AppUtils.isApi21()) {
            val transition = Fade()
            transition.excludeTarget(android.R.id.statusBarBackground, true)
            transition.excludeTarget(android.R.id.navigationBarBackground, true)
            val window = activity!!.window
            window.exitTransition = transition
            window.enterTransition = transition
            window.sharedElementEnterTransition?.addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    transitionRunning = false
                    flushPendingComplaints()
                }

                override fun onTransitionCancel(transition: Transition) {
                    // A cancelled transition is handled like a finished one, so queued updates are
                    // still applied.
                    onTransitionEnd(transition)
                }

                override fun onTransitionStart(transition: Transition) {
                    transitionRunning = true
                }
            })
        }
    }

    private fun getToolbar(): TypefaceToolbar {
        // Throws if the host activity is not a ToolbarOwner.
        return (activity as? ToolbarOwner)?.getToolbar()!!
    }

    /**
     * Returns true only when every visible rating is at its maximum; a hidden delivery block
     * counts as maximal, so with it gone and all post office ratings at five stars the result is
     * true.
     */
    fun isEvaluationNeeded(): Boolean {
        val fiveStarsDelivery = if (binding.deliveryEvaluate.visibility == View.VISIBLE) {
            binding.deliveryEvaluate.isMaxRating()
        } else {
            true
        }
        val fiveStarsPostOffice = binding.postOfficeSharedView.isAllFiveStars()

        return fiveStarsDelivery && fiveStarsPostOffice
    }

    private fun registerBackInterceptor(interceptor: NavigationInterceptor) {
        (activity as? BaseActivity)?.addInterceptor(interceptor)
    }

    private fun unregisterBackInterceptor(interceptor: NavigationInterceptor) {
        (activity as? BaseActivity)?.removeInterceptor(interceptor)
    }

    private fun finishWithResult(resultCode: Int, intent: Intent) {
        intent.putExtra(EXTRA_NEED_EVALUATION, isEvaluationNeeded())
        // Requires the fragment to be attached; the result must be set before finish() to reach
        // the caller.
        activity!!.setResult(resultCode, intent)
        activity!!.finish()
    }

    private fun finishWithBarcode() {
        val intent = Intent().putExtra(EXTRA_FEEDBACK_BARCODE, getBarcode())
        finishWithResult(Activity.RESULT_OK, intent)
    }

    private fun showEmptyDataError(title: Int) {
        ErrorDialog.showTitledErrorRes(
            requireActivity(),
            R.string.feedback_error_title_empty_data,
            title
        )
    }

    private fun flushPendingComplaints() {
        // showComplaints now sees transitionRunning as false and applies the list; being a set,
        // pendingUpdates holds each code once however many times it was deferred.
        for (i in pendingUpdates) {
            when (i) {
                CODE_APPLY_COMPLAINT_LIST -> showComplaints()
            }
        }
    }

    companion object {

        private const val CODE_APPLY_COMPLAINT_LIST = 100

        private val TAG = CombinedEvaluationFeedbackFragment::class.java.name

        private const val ARG_FEEDBACK_BARCODE = "barcode"
        private const val ARG_DELIVERY_RATING = "deliveryRating"
        private const val ARG_INSTANT_OPEN = "instantOpen"

        private const val EXTRA_FEEDBACK_BARCODE = "extra:barcode"
        private const val EXTRA_NEED_EVALUATION = "EXTRA_NEED_EVALUATION"

        /**
         * Packs the barcode, initial delivery rating and instant-open flag into the bundle that
         * the lazy properties read back.
         */
        fun newInstance(
            barcode: String,
            deliveryRating: Int,
            instantOpen: Boolean
        ): ScreenContract {
            val bundle = Bundle()
            bundle.putString(ARG_FEEDBACK_BARCODE, barcode)
            bundle.putInt(ARG_DELIVERY_RATING, deliveryRating)
            bundle.putBoolean(ARG_INSTANT_OPEN, instantOpen)
            return ScreenContract(
                CombinedEvaluationFeedbackFragment::class.java,
                bundle
            )
        }

        private fun onSendClicked(pm: CombinedEvaluationPm, fragment: CombinedEvaluationFeedbackFragment) {
            // Reads the waiting time and a copy of the selected complaints at the moment of the
            // click.
            pm.submitAction.consumer.accept(
                RawFeedbackData(
                    fragment.getBarcode(),
                    fragment.binding.postOfficeSharedView.waitingTime,
                    fragment.binding.deliveryEvaluate.mSelectedComplaints.toList()
                )
            )
        }

        private fun onEmptyDataError(fragment: CombinedEvaluationFeedbackFragment, value: Int) {
            fragment.showEmptyDataError(value)
        }

        private fun onReturnRequested(fragment: CombinedEvaluationFeedbackFragment, value: Unit) {
            fragment.finishWithBarcode()
        }

        private fun onDeliveryRatingChanged(fragment: CombinedEvaluationFeedbackFragment, rating: Float) {
            fragment.binding.deliveryEvaluate.scheduleRefresh()
            fragment.binding.deliveryEvaluate.setVisibleOrGone(true)
        }

        private fun onPostOfficeRatingChanged(fragment: CombinedEvaluationFeedbackFragment, rating: Float) {
            fragment.binding.postOfficeSharedView.binding.deliveryTime.updateExpansion()
        }

        /**
         * Visible shows the delivery block and gives the post office view a 24 dp top margin;
         * hidden removes both so the post office view sits at the top.
         */
        private fun updateRatingVisibility(fragment: CombinedEvaluationFeedbackFragment, visible: Boolean) {
            fragment.binding.run {
                if (visible) {
                    deliveryEvaluate.setVisibleOrGone(true)
                    postOfficeSharedView.setTopMargin(postOfficeSharedView.dpToPx(24))
                } else {
                    deliveryEvaluate.setVisibleOrGone(false)
                    postOfficeSharedView.setTopMargin(0)
                }
            }
        }
    }
}
