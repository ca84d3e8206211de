package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentTrackedItemDetailsNewBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.delivery.CommonDeliveryFunction
import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.PostmanDeliveryCashStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.PostmanDeliveryOnlinePaymentStatusView
import com.norroria.welreza.client.android.ui.payment.CustomsPaymentActivity
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateDialog
import com.norroria.welreza.client.android.ui.shared.view.IdTextSource
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.OnPickSBPBankListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import com.norroria.welreza.client.android.ui.tracking.details.additional.AdditionalServicesInfoScreen
import com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney.PowerOfAttorneyDelegate
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.core.common.di.MobileAdsDependencies
import ru.welreza.core.common.di.provider.MobileAdsDependenciesProvider
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.ti.CurrentDelivery
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.mobileapp.widget.CellView
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter

class TrackedItemDetailsScreen :
    Screen<TrackedItemDetailsPm, FragmentTrackedItemDetailsNewBinding>(),
    MenuTrackedItemDetails,
    AppEvaluateDialog.AppEvaluateDialogListener,
    GlideImageLoader.GlideImageLoaderListener,
    OnSelectPaymentMethodListener,
    OnPickSBPBankListener,
    BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener {

    private lateinit var deliveryNavigator: DeliveryNavigator

    private val locationTitleRes: Int = R.string.ym_location_ti_details

    private lateinit var adapter: SingleAdapter

    private lateinit var freeDeliveryAdapter: SingleAdapter
    private lateinit var canceledDeliveryAdapter: SingleAdapter
    private lateinit var euvAdapter: SingleAdapter
    private lateinit var pochtomatDeliveryAdapter: SingleAdapter
    private lateinit var courierAdapter: SingleAdapter
    private lateinit var parcelCheckAdapter: SingleAdapter
    private lateinit var ratingAdapter: SingleAdapter
    private lateinit var deadlineAdapter: SingleAdapter
    private lateinit var connectPepAdapter: SingleAdapter
    private lateinit var paymentSheetAdapter: SingleAdapter
    private lateinit var footerAdapter: SingleAdapter
    private lateinit var invoiceInfoAdapter: SectionAdapter
    private lateinit var archivedAdapter: SingleAdapter

    /**
     * The application object must implement MobileAdsDependenciesProvider, or the cast throws.
     * Because the value is lazy, it is resolved on first use, which needs an attached context.
     */
    private val mobileAdsDependencies: MobileAdsDependencies by lazy {
        (requireContext().applicationContext as MobileAdsDependenciesProvider).mobileAdsDependencies
    }

    private val screenTag: String by lazy {
        // This uses the runtime class, so a subclass gets its own name. TAG below always names
        // this class.
        this::class.java.name
    }

    private fun openAdditionalServices(screen: TrackedItemDetailsScreen, services: Set<*>) {
        AppActivity.launch(screen.requireContext(), AdditionalServicesInfoScreen.newScreen(services))
    }

    private fun onLetterNotificationClick(screen: TrackedItemDetailsScreen) {
        screen.trigger(screen.pm.letterNotificationSection.notificationClicks)
    }

    /**
     * The online and cash progress callbacks both end in the same PM action.
     */
    private fun onProgressAnimationEnd(screen: TrackedItemDetailsScreen) {
        screen.trigger(screen.pm.progressAnimationEndAction)
    }

    private fun onStatusProgressAnimationEnd(screen: TrackedItemDetailsScreen) {
        screen.trigger(screen.pm.progressAnimationEndAction)
    }

    private fun openCustomsPayment(screen: TrackedItemDetailsScreen, it: Unit) {
        // If the fragment is detached, activity is null and nothing is launched.
        screen.activity?.let { activity ->
            val baseContext = activity.baseContext
            // The activity must be started with an EXTRA_BARCODE string extra. If it is missing,
            // the `!!` throws a NullPointerException.
            val barcode = activity.intent.getStringExtra("EXTRA_BARCODE")!!
            // The request is started from the activity, not from this fragment. The result
            // therefore goes to the activity's onActivityResult.
            activity.startActivityForResult(CustomsPaymentActivity.createIntent(baseContext, barcode), 5)
        }
    }

    private fun bindDetailedItem(
        screen: TrackedItemDetailsScreen,
        binding: FragmentTrackedItemDetailsNewBinding,
        model: DetailedTrackedItemViewModel
    ) {
        (screen.activity as? TrackedItemDetailsActivity)?.onItemLoaded()
        // The EZP block is shown only for EZP items and never in read-only mode.
        if (model.isEzp && !screen.pm.isReadOnlyMode) {
            binding.ezpButtons.setVisibleOrGone(true)
            // When penalty details are already loaded, they are shown directly and the plain read
            // button is hidden.
            if (model.ezpPenaltyInfo != null) {
                binding.buttonEzpRead.setVisibleOrGone(false)
                screen.showEzpPenaltyInfo(model.ezpPenaltyInfo!!)
            } else {
                // Only one of the two read buttons is visible at a time, depending on
                // hasEzpPenalty.
                if (model.hasEzpPenalty) {
                    binding.buttonEzpPenaltyRead.setVisibleOrGone(true)
                    binding.buttonEzpRead.setVisibleOrGone(false)
                } else {
                    binding.buttonEzpPenaltyRead.setVisibleOrGone(false)
                    binding.buttonEzpRead.setVisibleOrGone(true)
                }
                // Without loaded penalty details, the pay button and sale subtitle are always
                // hidden.
                binding.buttonEzpPenaltyPay.setVisibleOrGone(false)
                binding.saleSubtitle.setVisibleOrGone(false)
            }
        } else {
            binding.ezpButtons.setVisibleOrGone(false)
        }
    }

    private fun showPowerOfAttorney(screen: TrackedItemDetailsScreen, it: PowerOfAttorneyDelegate.Data) {
        // A null item removes the footer row when the data is marked invisible.
        screen.footerAdapter.setItem(if (!it.isVisible) null else it)
    }

    private fun onHeaderClick(screen: TrackedItemDetailsScreen) {
        screen.trigger(screen.pm.headerSection.headerClicks)
    }

    /**
     * Errors from the online and cash status views go to the same deliveryErrorAction.
     */
    private fun onErrorHappened(screen: TrackedItemDetailsScreen, it: Throwable) {
        screen.sendTo(screen.pm.deliveryErrorAction, it)
    }

    private fun onStatusErrorHappened(screen: TrackedItemDetailsScreen, it: Throwable) {
        screen.sendTo(screen.pm.deliveryErrorAction, it)
    }

    private fun bindLetterNotification() = with(pm) {
        // Letter notification data is shown through courierAdapter.
        bindState(letterNotificationSection.data) { data ->
            courierAdapter.setItem(data)
        }

        // The command is ignored if the host is not a TrackedItemDetailsActivity.
        bindCommand(letterNotificationSection.openNotificationCommand) { it ->
            (activity as? TrackedItemDetailsActivity)?.openLetterNotification(it)
        }
    }

    private fun showInvalidApiVersionDialog(screen: TrackedItemDetailsScreen, it: Unit) {
        // The positive button opens the store only when the host is a TrackedItemDetailsActivity
        // that has a tracking component. Otherwise it just closes the dialog.
        AlertDialog.Builder(screen.requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.error_message_invalid_api_version)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.update) { _, _ ->
                (screen.activity as? TrackedItemDetailsActivity)
                    ?.trackingComponent
                    ?.externalAppNavigator()
                    ?.openStore()
            }
            .show()
    }

    private fun updateDividers(pm: TrackedItemDetailsPm, screen: TrackedItemDetailsScreen, o: Any?) {
        val deliveryMethodData = pm.deliveryMethodFeature.data.valueOrNull
        // The location divider needs both sections to have content. A null value counts as absent.
        val hasDeliveryMethod = deliveryMethodData != null && deliveryMethodData.isAvailable
        val postOfficeData = pm.postOfficeSection.data.valueOrNull
        val hasPostOffice = postOfficeData != null && postOfficeData.hasPostOffice
        screen.binding.deliveryLocationDivider.visibility =
            if (hasDeliveryMethod && hasPostOffice) View.VISIBLE else View.GONE
        val serviceButtons = pm.serviceButtonsSection.data.valueOrNull
        // Both a null list and an empty list hide the services divider.
        screen.binding.servicesButtonsDivider.visibility =
            if (serviceButtons.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun onFinalAction(screen: TrackedItemDetailsScreen) {
        screen.trigger(screen.pm.finalAction)
    }

    private fun onEzpPenaltyReadClick(screen: TrackedItemDetailsScreen, view: View) {
        screen.trigger(screen.pm.ezpPenaltyReadClicks)
    }

    private fun openDelivery(screen: TrackedItemDetailsScreen, deliveryType: DeliveryType) {
        screen.deliveryNavigator.openDelivery(deliveryType)
    }

    private fun launchAppReview(screen: TrackedItemDetailsScreen) {
        // requireActivity would throw when detached, so the null check guards the review launch.
        if (screen.activity != null) {
            val manager = screen.presentationComponent.appEvaluateManager()
            manager.launchReview(screen.requireActivity())
        }
    }

    private fun onCompleteAction(screen: TrackedItemDetailsScreen) {
        screen.trigger(screen.pm.completeAction)
    }

    private fun onEzpReadClick(screen: TrackedItemDetailsScreen, view: View) {
        screen.trigger(screen.pm.ezpReadClicks)
    }

    private fun showFreeDeliverySuggestion(screen: TrackedItemDetailsScreen, unit: Unit) {
        // The dialog is hosted by the child fragment manager and tagged with its class name.
        BottomSheetDialog.newInstance(
            BottomSheetDialog.Companion.BottomSheetDialogConfig(
                DrawableColorRes(R.drawable.ic36_postal_shipment_default, R.color.common_sky),
                IdTextSource(R.string.free_delivery_suggest_title),
                IdTextSource(R.string.free_delivery_suggest_description),
                null,
                IdTextSource(R.string.delivery_order)
            ),
            27
        ).show(screen.childFragmentManager, BottomSheetDialog::class.java.name)
    }

    private fun onSwipeRefresh(screen: TrackedItemDetailsScreen) {
        screen.pm.refreshAction.consumer.accept(Unit)
        // The spinner is cleared as soon as the refresh is requested. It does not wait for the
        // reload to finish.
        screen.binding.swipeRefresh.isRefreshing = false
    }

    private fun showCurrentDelivery(
        currentDelivery: CurrentDelivery,
        preventProgressAnimationBetweenStates: Boolean,
        onlinePaymentCallback: PaymentCallback,
        preventAnimation: Boolean
    ) {
        // Only ONLINE and CASH build a status view. Any other payment type leaves the container as
        // it is.
        when (currentDelivery.paymentType) {
            DeliveryPaymentType.ONLINE -> {
                val viewType = buildOnlinePayStatusModel(
                    currentDelivery,
                    onlinePaymentCallback,
                    currentDelivery.deliveryStatus,
                    currentDelivery.availablePaymentKinds?.size ?: 0,
                    if (currentDelivery.date.isEmpty()) {
                        ""
                    } else {
                        formatDeliveryDateTime(currentDelivery, stringProvider)
                    }
                )

                with(binding.llDeliveryStatusViewContainer) {
                    val existedView =
                        getChildAt(0) as? PostmanDeliveryOnlinePaymentStatusView
                    // The child at index 0 is reused only if it is already the online view. If the
                    // container is empty or holds another view type, a new view is created and
                    // added.
                    val statusView = existedView ?: PostmanDeliveryOnlinePaymentStatusView(context).apply {
                        addDeliveryStatusView(this)
                    }

                    // Listeners are set on every call, so reused views and new views get the same
                    // callbacks.
                    statusView.setCancelDeliveryClickListener {
                        trigger(pm.cancelDeliveryClicks)
                    }
                    statusView.setOnProgressAnimationEndListener {
                        onlineProgressAnimationEnded(this@TrackedItemDetailsScreen)
                    }
                    statusView.setOnErrorHappenedListener {
                        onlineErrorHappened(this@TrackedItemDetailsScreen, it)
                    }
                    statusView.setOnFinalActionListener {
                        onlineFinalAction(this@TrackedItemDetailsScreen)
                    }
                    statusView.setPreventProgressAnimationBetweenStates(preventProgressAnimationBetweenStates)
                    statusView.setViewModel(viewType)

                    // The cell may be absent from the layout. In that case the expand arrow is not
                    // bound.
                    statusView.findViewById<CellView>(R.id.cellDeliveryPaymentMethodBtn)?.let {
                        CommonDeliveryFunction.bindExpandArrow(it, preventAnimation)
                    }
                }
            }
            DeliveryPaymentType.CASH -> {
                val viewModel = createCommonDeliveryStatus(
                    currentDelivery,
                    formatDeliveryDateTime(currentDelivery, stringProvider),
                    currentDelivery.deliveryStatus
                )

                with(binding.llDeliveryStatusViewContainer) {
                    // The cash view is reused only if it is already at index 0. Otherwise a new
                    // one is created through addDeliveryStatusView.
                    val statusView = getChildAt(0) as? PostmanDeliveryCashStatusView
                        ?: PostmanDeliveryCashStatusView(context).apply {
                            addDeliveryStatusView(this)
                        }

                    statusView.setCancelDeliveryClickListener {
                        cashCancelDeliveryClicked(this@TrackedItemDetailsScreen, it)
                    }
                    statusView.setOnProgressAnimationEndListener {
                        cashProgressAnimationEnded(this@TrackedItemDetailsScreen)
                    }
                    statusView.setOnErrorHappenedListener {
                        showLoadError2(
                            this@TrackedItemDetailsScreen,
                            it
                        )
                    }
                    statusView.setOnFinalActionListener {
                        applyOperatorState(this@TrackedItemDetailsScreen)
                    }
                    statusView.setPreventProgressAnimationBetweenStates(preventProgressAnimationBetweenStates)
                    statusView.setViewModel(viewModel)
                }
            }
            else -> {
            }
        }
    }

    private fun onEzpPenaltyPayClick(screen: TrackedItemDetailsScreen, view: View) {
        screen.trigger(screen.pm.ezpPenaltyPayClicks)
    }

    private fun bindPochtomatDelivery() = with(pm) {
        bindState(pochtomatDeliverySection.data) { data ->
            pochtomatDeliveryAdapter.setItem(if (!data.isShown) null else data)
        }
    }

    private fun finishWithResult(screen: TrackedItemDetailsScreen, unit: Unit) {
        screen.activity?.let { activity ->
            activity.setResult(100004)
            activity.finish()
        }
    }

    private fun openConsolidatedScreen(
        screen: TrackedItemDetailsScreen,
        openScreenData: TrackedItemDetailsPm.OpenConsolidatedScreenData
    ) {
        (screen.activity as? TrackedItemDetailsActivity)?.openConsolidatedScreen(
            openScreenData.barcode!!,
            openScreenData.showPayButton
        )
    }

    private fun openImage(fileName: String) {
        val uri = presentationComponent.fileUriProvider().getUri(fileName)
        val intent = Intent(Intent.ACTION_VIEW)
        // The wildcard MIME type lets any image viewer handle the URI.
        intent.setDataAndType(uri, "image/*")
        // This grants the viewer read access to the content URI. Assigning with `=` replaces any
        // flags set earlier.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // This throws ActivityNotFoundException if no app can view images.
        startActivity(intent)
    }

    private fun onSaleClick(screen: TrackedItemDetailsScreen, view: View) {
        screen.trigger(screen.pm.saleClicks)
    }

    companion object {
        val TAG: String = TrackedItemDetailsScreen::class.java.name
    }
}
