package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.load.model.GlideUrl
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentTrackedItemDetailsNewBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.RoverDeliveryStatusView
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.OnPickSBPBankListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.tracking.details.DeliveryMethodsInfoScreen
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import com.norroria.welreza.client.android.ui.tracking.details.euv.EuvDelegate
import com.norroria.welreza.client.android.ui.tracking.details.ezp_status.EzpStatusDelegate
import com.norroria.welreza.client.android.ui.tracking.details.history.HistoryItemSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.InvoiceInfoSectionPm
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.RPONameData
import com.norroria.welreza.client.android.ui.tracking.details.sections.DeliveryMethodFeaturePm
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficeDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficePickupDelegate
import com.norroria.welreza.client.android.ui.tracking.details.suggests.SuggestsFeaturePmViewConnector
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import ru.welreza.android.domain.helper.TimeHelper
import ru.welreza.android.domain.usecase.ud.NotificationStateModel
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.extensions.scrollToBottomOnLayout
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.core.common.di.TrackingStatusesDependencies
import ru.welreza.entities.ti.CurrentPartnerDelivery
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.mobileapp.widget.adapterdelegates.ExpandableAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.submitHorizontalItems

class TrackedItemDetailsScreen :
    Screen<TrackedItemDetailsPm, FragmentTrackedItemDetailsNewBinding>(),
    MenuTrackedItemDetails,
    AppEvaluateDialog.AppEvaluateDialogListener,
    GlideImageLoader.GlideImageLoaderListener,
    OnSelectPaymentMethodListener,
    OnPickSBPBankListener,
    BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener {
    companion object {
        /**
         * Distinct from the code 18 that sign-in and the user profile both use, so a delivery
         * result can be told apart from those two.
         */
        private const val DELIVERY_REQUEST_CODE = 11

        fun tag(): String = screenTag()

        /**
         * Both this and onPartnerProgressAnimationEnd fire the same progressAnimationEndAction, so
         * the partner and delivery flows finish their animation the same way.
         */
        private fun onDeliveryProgressAnimationEnd(screen: TrackedItemDetailsScreen) {
            screen.runAction(screen.presentationModel.progressAnimationEndAction)
        }

        private fun bindEuvData(screen: TrackedItemDetailsScreen, data: EuvDelegate.Data) {
            // A null item empties the single adapter, so a hidden section takes no rows rather
            // than an empty one. The same null-for-hidden rule applies to the other setItem
            // binders here.
            screen.euvAdapter.setItem(if (!data.isVisible) null else data)
        }

        private fun hideKeyboardOnCommand(screen: TrackedItemDetailsScreen, unit: Unit) {
            AppUtils.hideKeyboard(screen.requireActivity())
        }

        private fun bindPostOffice(screen: TrackedItemDetailsScreen, data: PostOfficeDelegate.Data) {
            screen.postOfficeAdapter.setItem(if (!data.isVisible) null else data)
        }

        /**
         * This shares deliveryErrorAction with onPartnerDeliveryError, so the presentation model
         * cannot tell which flow failed.
         */
        private fun onDeliveryError(screen: TrackedItemDetailsScreen, throwable: Throwable) {
            screen.runActionWith(screen.presentationModel.deliveryErrorAction, throwable)
        }

        private fun loadEuvImage(screen: TrackedItemDetailsScreen, glideUrl: GlideUrl) {
            // Only exceptions thrown synchronously by loadFileToCache reach this catch. Any other
            // failure comes back through the listener, which is this screen.
            try {
                screen.imageLoader.loadFileToCache(glideUrl, screen.requireContext(), listener = screen)
            } catch (e: Exception) {
                // Every synchronous failure is shown as an expired-EUV error, whatever its cause.
                screen.presentationModel.errorDialog.show(TrackedItemDetailsPm.ErrorStates.ERROR_EUV_EXPIRED)
            }
        }

        private fun requestFocusOnCommand(binding: FragmentTrackedItemDetailsNewBinding, unit: Unit) {
            binding.focusView.requestFocus()
        }

        private fun bindPostOfficePickup(screen: TrackedItemDetailsScreen, data: PostOfficePickupDelegate.Data) {
            screen.pickupAdapter.setItem(if (!data.isVisible) null else data)
        }

        private fun onDeliveryFinalAction(screen: TrackedItemDetailsScreen) {
            screen.runAction(screen.presentationModel.finalAction)
        }

        private fun openPdfFile(screen: TrackedItemDetailsScreen, pdfFilePath: String) {
            val intent = IntentFactory.newOpenPdfFileIntent(screen.requireContext(), pdfFilePath)
            // Without this check startActivity would throw ActivityNotFoundException when no
            // installed app can open PDFs. The message dialog is shown instead.
            if (AppUtils.canHandleIntent(screen.requireContext(), intent)) {
                screen.startActivity(intent)
            } else {
                val control = screen.presentationModel.messageDialog
                control.show(screen.getString(R.string.warning_no_app_to_open_pdf))
            }
        }

        private fun bindRpoName(screen: TrackedItemDetailsScreen, data: RPONameData) {
            screen.adapter.setItem(data)
        }

        private fun bindDeliveryMethods(screen: TrackedItemDetailsScreen, uiData: DeliveryMethodFeaturePm.UiData) {
            val adapter = screen.deliveryMethodsAdapter
            val list = uiData.items
            // When the section is hidden the items are dropped, not just hidden, so the adapter
            // holds nothing.
            adapter.submitHorizontalItems(if (!uiData.isVisible) null else list)
        }

        /**
         * The delivery, partner and rover cancel clicks all fire the same cancelDeliveryAction.
         */
        private fun onDeliveryCancelClick(screen: TrackedItemDetailsScreen, view: View) {
            screen.runAction(screen.presentationModel.cancelDeliveryAction)
        }

        private fun refreshRpoName(screen: TrackedItemDetailsScreen, item: DetailedTrackedItemViewModel) {
            // This rebinds the item already held by the adapter. The passed item is not applied.
            screen.adapter.notifyDataSetChanged()
        }

        private fun openDeliveryScreen(screen: TrackedItemDetailsScreen, data: DeliveryMethodFeaturePm.DeliveryScreenData) {
            screen.deliveryNavigator.openDelivery(data.item, data.mode, data.params, data.methods, DELIVERY_REQUEST_CODE)
        }

        private fun onPartnerProgressAnimationEnd(screen: TrackedItemDetailsScreen) {
            screen.runAction(screen.presentationModel.progressAnimationEndAction)
        }

        private fun bindEzpStatus(screen: TrackedItemDetailsScreen, data: EzpStatusDelegate.Data) {
            screen.ezpStatusAdapter.setItem(if (!data.isVisible) null else data)
        }

        /**
         * The offsets are ignored, so every scroll change moves focus to focusView.
         */
        private fun onScrollChanged(
            binding: FragmentTrackedItemDetailsNewBinding,
            view: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int,
        ) {
            binding.focusView.requestFocus()
        }

        private fun showDeliveryUnavailable(screen: TrackedItemDetailsScreen, unit: Unit) {
            val view = screen.binding.scrollViewInDetails
            Snackbar.make(view, R.string.delivery_temporarily_unavailable, Snackbar.Style.DEFAULT).show()
        }

        private fun onPartnerDeliveryError(screen: TrackedItemDetailsScreen, throwable: Throwable) {
            screen.runActionWith(screen.presentationModel.deliveryErrorAction, throwable)
        }

        private fun trackCancelDeliveryTap(screen: TrackedItemDetailsScreen, unit: Unit) {
            screen.presentationComponent.analyticsManager()
                .sendEvent(screen.getAnalyticsId(), R.string.ym_target_ti_cancel_delivery, R.string.ym_id_tap)
        }

        private fun openSignIn(screen: TrackedItemDetailsScreen, unit: Unit) {
            // Request code 18 is also used by openUserProfile, so both results arrive under the
            // same code.
            screen.startActivityForResult(SignInActivity.createIntent(screen.requireContext(), null), 18)
        }

        private fun onPartnerFinalAction(screen: TrackedItemDetailsScreen) {
            screen.runAction(screen.presentationModel.finalAction)
        }

        private fun bindHistoryData(screen: TrackedItemDetailsScreen, data: HistoryItemSectionPm.Data) {
            val adapter = screen.historyAdapter
            // Items are cleared and the section root is gone when hidden, so no stale history rows
            // stay behind the hidden section.
            adapter.setItems((if (data.isVisible) data else null)?.items)
            val root = screen.binding.historySection.root
            root.setVisibleOrGone(data.isVisible)
        }

        private fun onDetailedItemChanged(screen: TrackedItemDetailsScreen, item: DetailedTrackedItemViewModel) {
            val activity = screen.activity as? TrackedItemDetailsActivity
            // This clears the activity's details data whatever item arrives. It does nothing when
            // the host activity is not a TrackedItemDetailsActivity.
            activity?.setDetailsData(null)
        }

        private fun openUserProfile(screen: TrackedItemDetailsScreen, restrictions: Set<*>) {
            val activity = screen.requireActivity()
            screen.startActivityForResult(UserProfileActivity.createIntent(activity, false, restrictions), 18)
        }

        private fun onHistoryExpandChanged(screen: TrackedItemDetailsScreen, expanded: Boolean) {
            screen.runActionWith(screen.presentationModel.historyItemSection.expandAction, expanded)
        }

        private fun onPartnerCancelDeliveryClick(screen: TrackedItemDetailsScreen, view: View) {
            screen.runAction(screen.presentationModel.cancelDeliveryAction)
        }

        private fun scrollToBottom(screen: TrackedItemDetailsScreen, unit: Unit) {
            val view = screen.binding.scrollViewInDetails
            view.scrollToBottomOnLayout()
        }

        /**
         * A false value schedules nothing. A true value posts fireDelayedAction once, 1000 ms
         * later.
         */
        private fun scheduleDelayedAction(pm: TrackedItemDetailsPm, enabled: Boolean) {
            if (enabled) {
                // The posted lambda captures only pm, not the screen, so it still fires if the
                // view is gone by then.
                AppUtils.postDelayed({ fireDelayedAction(pm) }, 1000L)
            }
        }

        private fun openDeliveryMethodsInfo(screen: TrackedItemDetailsScreen, unit: Unit) {
            val context = screen.requireContext()
            AppActivity.start(context, DeliveryMethodsInfoScreen.newInstance())
        }

        private fun createImageLoader(screen: TrackedItemDetailsScreen): GlideImageLoader =
            screen.presentationComponent.glideImageLoader()

        private fun onPartnerSubtitleLinkClick(screen: TrackedItemDetailsScreen) {
            screen.runAction(screen.presentationModel.subtitleLinkAction)
        }

        private fun fireDelayedAction(pm: TrackedItemDetailsPm) {
            pm.delayedAction.consumer.accept(Unit)
        }

        private fun bindButtons(screen: TrackedItemDetailsScreen, buttons: List<Any>) {
            // An empty list is submitted as null, which clears the horizontal section rather than
            // keeping an empty one.
            screen.buttonsAdapter.submitHorizontalItems(if (buttons.isEmpty()) null else buttons)
        }

        private fun onInvoiceInfoAction(screen: TrackedItemDetailsScreen) {
            screen.runAction(screen.presentationModel.invoiceInfoSection.clickAction)
        }

        private fun onPartnerCallClick(delivery: CurrentPartnerDelivery, screen: TrackedItemDetailsScreen, view: View) {
            val phone = delivery.phone
            // A delivery without a phone number makes the call click do nothing.
            if (phone != null) {
                screen.handleInput(phone)
            }
        }

        private fun onRoverCancelDeliveryClick(screen: TrackedItemDetailsScreen, view: View) {
            screen.runAction(screen.presentationModel.cancelDeliveryAction)
        }

        private fun bindInvoiceInfo(screen: TrackedItemDetailsScreen, data: InvoiceInfoSectionPm.UiData) {
            val adapter = screen.invoiceInfoAdapter
            val list = data.items
            // An empty list is passed as null, matching bindButtons.
            adapter.setItems(if (list.isEmpty()) null else list)
        }

        private fun onInputReceived(screen: TrackedItemDetailsScreen, value: String) {
            screen.handleInput(value)
        }
    }

    private lateinit var deliveryNavigator: DeliveryNavigator

    /**
     * This stays null until ensureDeliveryStatusView first runs. It is then cached for later
     * calls.
     */
    private var deliveryStatusView: RoverDeliveryStatusView? = null

    private lateinit var imageLoaderLazy: Lazy<*>

    private lateinit var detailsViewModel: Lazy<TrackingStatusesDependencies>

    private lateinit var adapterLazy: Lazy<*>

    private lateinit var adapter: SingleAdapter

    private lateinit var adapterViewModel: Lazy<*>

    private lateinit var canceledDeliveryAdapter: SingleAdapter
    private lateinit var euvAdapter: SingleAdapter
    private lateinit var courierAdapter: SingleAdapter
    private lateinit var parcelCheckAdapter: SingleAdapter
    private lateinit var ratingAdapter: SingleAdapter
    private lateinit var ezpStatusAdapter: SingleAdapter

    private lateinit var deliveryMethodsAdapter: SectionAdapter

    private lateinit var postOfficeAdapter: SingleAdapter

    private lateinit var pickupAdapter: SingleAdapter

    private lateinit var buttonsAdapter: SectionAdapter

    private lateinit var invoiceInfoAdapter: SectionAdapter

    private lateinit var paymentButtonLazy: Lazy<SectionAdapter>

    private lateinit var notificationStateModelLazy: Lazy<NotificationStateModel>

    private lateinit var historyAdapter: ExpandableAdapter

    private lateinit var paymentLazy: Lazy<TimeHelper>

    private lateinit var suggestsLazy: Lazy<SuggestsFeaturePmViewConnector>

    /**
     * These getters resolve their Lazy on first access. The lateinit backing fields must already
     * be assigned, or access throws UninitializedPropertyAccessException.
     */
    private val suggestsFeaturePmViewConnector: SuggestsFeaturePmViewConnector
        get() = suggestsLazy.value

    private val timeHelper: TimeHelper
        get() = paymentLazy.value

    private val paymentButtonsAdapter: SectionAdapter
        get() = paymentButtonLazy.value

    private val trackingStatusesDependencies: TrackingStatusesDependencies
        get() = detailsViewModel.value

    private val notificationStateModel: NotificationStateModel
        get() = notificationStateModelLazy.value

    // Reuses the status view already in the container; a newly created one is added and wired up.
    private fun ensureDeliveryStatusView(): RoverDeliveryStatusView {
        val container = binding.llDeliveryStatusViewContainer
        var view = deliveryStatusView
        var isCreated = false
        if (view == null) {
            // An empty container means no view exists yet, so a new one is made.
            if (container.childCount == 0) {
                view = RoverDeliveryStatusView(requireContext())
                isCreated = true
            } else {
                // An existing first child is reused only if it is a RoverDeliveryStatusView. Any
                // other child leads to a new view.
                view = container.getChildAt(0) as? RoverDeliveryStatusView
                if (view == null) {
                    view = RoverDeliveryStatusView(requireContext())
                    isCreated = true
                }
            }
        }

        // Layout params and listeners are applied only to a view created here. A view reused from
        // the container keeps whatever it already had.
        if (isCreated) {
            // This drops any foreign child found above, so the container ends up holding exactly
            // this one status view.
            container.removeAllViews()
            view.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            container.addView(view)
            view.setCancelDeliveryClickListener { clickedView -> onRoverCancelDeliveryClick(this, clickedView) }
            view.setOnProgressAnimationEndListener { onProgressAnimationEnd(this) }
            view.setOnErrorHappenedListener { error -> onRoverError(this, error) }
            view.setFindRoverOnMapClickListener { clickedView -> onFindRoverOnMapClick(this, clickedView) }
            view.setCallSupportClickListener { clickedView -> onCallSupportClick(this, clickedView) }
            view.setOpenARoverCapClickListener { clickedView -> onOpenARoverCapClick(this, clickedView) }
            view.setSendCodeAgainClickListener { clickedView -> onSendCodeAgainClick(this, clickedView) }
            view.setSubtitleLinkClickListener { onSubtitleLinkClick(this) }
            view.setOnFinalActionListener { onFinalActionClick(this) }
        }

        // The view is cached here, so later calls return it directly without inspecting the
        // container.
        deliveryStatusView = view
        return view
    }

    private fun subscribeToEzpStatus() {
        bindObservable(presentationModel.ezpStatusSection.dataState) {
            bindEzpStatus(this, it)
        }
    }

    private fun subscribeToHistoryAndScroll() {
        bindObservable(presentationModel.historyItemSection.dataState) {
            bindHistoryData(this, it)
        }
        // The visibility command scrolls the details to the bottom.
        bindCommand(presentationModel.historyItemSection.visibilityCommand) {
            scrollToBottom(this, it)
        }
    }

    private fun subscribeToInvoiceInfo() {
        bindObservable(presentationModel.invoiceInfoSection.dataState) {
            bindInvoiceInfo(this, it)
        }
        bindCommand(presentationModel.invoiceInfoSection.clickCommand) {
            onInvoiceInfoClick(this, it)
        }
    }
}
