package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentTrackedItemDetailsNewBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.RoverDeliveryStatusView
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.OnPickSBPBankListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import ru.welreza.android.utils.AppUtils
import ru.welreza.core.ui.applyInsetsPadding
import ru.welreza.entities.payment.PaymentCallback
import ru.welreza.entities.po.booking.OpsBookingInfoEntity
import ru.welreza.entities.ti.CommonPaymentStatus
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.mobileapp.widget.adapterdelegates.ExpandableAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter

class TrackedItemDetailsScreen() : Screen<TrackedItemDetailsPm, FragmentTrackedItemDetailsNewBinding>(),
  MenuTrackedItemDetails,
  AppEvaluateDialog.AppEvaluateDialogListener,
  GlideImageLoader.GlideImageLoaderListener,
  OnSelectPaymentMethodListener,
  OnPickSBPBankListener,
  BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener {
  private val deliveryMethodsAdapter = SectionAdapter()

  private val footerAdapter = SingleAdapter()

  private val invoiceInfoAdapter = SectionAdapter()

  private val qrContainerAdapter by lazy { SingleAdapter() }

  private val aboutParcelAdapter = SingleAdapter()

  private val buttonsAdapter = SectionAdapter()

  private val mainAdapter by lazy { ListDelegationAdapter() }

  private val paymentSheetAdapter: SingleAdapter = SingleAdapter()

  private val barcodeAdapter = SingleAdapter()

  private val historyAdapter: ExpandableAdapter = ExpandableAdapter()

  private var adapter: SingleAdapter = SingleAdapter()

  private val headerBannerContainerAdapter = SingleAdapter()

  private val secondaryAdapter by lazy { ListDelegationAdapter() }

  private val penaltyAdapter = SingleAdapter()

  private val courierAdapter = SingleAdapter()

  private val parcelCheckAdapter = SingleAdapter()

  private val ezpStatusAdapter = SingleAdapter()

  private val deadlineDeliveryAdapter = SingleAdapter()

  private val pochtomatDeliveryAdapter = SingleAdapter()

  private val canceledDeliveryAdapter = SingleAdapter()

  private val storageTimeAdapter = SingleAdapter()

  private val euvAdapter = SingleAdapter()

  private val freeDeliveryAdapter = SingleAdapter()

  private val connectPepAdapter = SingleAdapter()

  private val extraOperationsAdapter by lazy { SingleAdapter() }

  private val sectionAdapter by lazy { SectionAdapter() }

  private val archivedAdapter = SingleAdapter()

  private var deliveryNavigator: DeliveryNavigator? = null

  private var deliveryStatusView: RoverDeliveryStatusView? = null

  private val ratingAdapter = SingleAdapter()

  private val pickupAdapter = SingleAdapter()

  private val postOfficeAdapter = SingleAdapter()

  private val deliveryMethodsAdapterOfAdapters by lazy { SectionAdapter() }

  private val adapterViewModel: TrackedItemDeliveryMethodAdapter by lazy { TrackedItemDeliveryMethodAdapter() }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    intent: Intent?,
  ) {
    // The unsubscribe action runs for every result, before any request-specific handling below.
    runAction(pm.unsubscribeAction)
    // Request 2 counts both RESULT_OK and the custom code 2000 as success. The activity-level
    // handler gets the request code whatever the result, but only while attached.
    if (requestCode == 2) {
      if (resultCode == Activity.RESULT_OK || resultCode == 2000) {
        pm.openSuggestAction.a().accept(Unit)
      }
      activity?.let {
        it.applicationContext.getPresentationComponent().activityResultHandler().handleResult(requestCode)
      }
    }

    // The share link is pushed only while the view exists. The extra may be absent, in which case
    // null is passed.
    if (requestCode == 12 && resultCode == Activity.RESULT_OK && view != null) {
      pm.shareLinkAction.a().accept(
        intent?.getStringExtra("EMS_SUCCESS_DELIVERY"),
      )
    }

    // For request 14, success reports true to the payment flow. Any other result, including
    // cancel, goes back instead.
    if (requestCode == 14 && resultCode == Activity.RESULT_OK) {
      runActionWith(pm.deliveryPayment.successAction(), true)
    } else if (requestCode == 14) {
      pm.backAction2.a().accept(Unit)
    }

    when (requestCode) {
      // These three requests restore the screen whatever the result code.
      ARG_REQUEST_ADD_COURIERS,
      ARG_REQUEST_ADD_PENALTY,
      ARG_REQUEST_ADD_INSURANCE,
      -> runAction(pm.restoreAction)
      else -> Unit
    }

    // Requests 10 and 11 share this handling and are skipped once the view is gone.
    if ((requestCode == REQUEST_CODE_SEND_POST_TO_HOME || requestCode == 11) && view != null) {
      when (resultCode) {
        Activity.RESULT_OK -> {
          val deliveryType = intent?.let {
            // The extra is an ordinal into DeliveryType. When it is missing, ordinal 0 is used,
            // and an index outside the enum range throws.
            DeliveryType.values()[it.getIntExtra("EXTRA_OUTPUT_DELIVERY_TYPE", 0)]
          }
          val isConsolidated = intent?.getBooleanExtra("EXTRA_OUTPUT_IS_CONSOLIDATED_DELIVERY_ORDER", false) ?: false

          // This block runs even for a null intent. deliveryType is then null and the generic
          // success message is chosen.
          intent.let {
            val successMessageId = when (deliveryType) {
              DeliveryType.COURIER -> R.string.delivery_ordering_by_courier_successfully_formed
              DeliveryType.POSTMAN, DeliveryType.POSTMAN_IN_PO -> R.string.delivery_ordering_by_postman_successfully_formed
              DeliveryType.POCHTOMAT -> R.string.delivery_ordering_to_pochtomat_successfully_formed
              else -> R.string.delivery_ordering_successfully_formed
            }

            // Consolidated orders open the consolidated screen instead of showing the snackbar.
            if (isConsolidated) {
              runActionWith(
                pm.subscribeAction,
                TrackedItemDetailsPm.OpenConsolidatedScreenData(barcode(), deliveryType),
              )
            } else {
              (activity as? TrackedItemDetailsActivity)?.showSnackbarResource(successMessageId, Snackbar.Style.SUCCESS)
              binding.scrollViewInDetails.scrollTo(0, 0)
              // After a rover or pochtomat order, the screen also goes back on top of the
              // snackbar.
              if (deliveryType == DeliveryType.ROVER || deliveryType == DeliveryType.POCHTOMAT) {
                pm.backAction2.a().accept(Unit)
              }
            }
          }
        }
        // Result code 100 from these requests only triggers going back.
        100 -> {
          pm.backAction2.a().accept(Unit)
        }
      }
    }

    if (requestCode == REQUEST_CODE_ADD_FEEDBACK && resultCode == Activity.RESULT_OK) {
      // Without a connectivity helper, nothing in this block runs, including the evaluation
      // request.
      activity?.getPresentationComponent()?.connectivityHelper()?.let {
        val message = if (it.isConnected) R.string.thank_you_feedback_has_been_sent else R.string.thank_you_feedback_will_be_sent
        (activity as TrackedItemDetailsActivity).showSnackbarResource(message, Snackbar.Style.SUCCESS)
        // A RESULT_OK from the feedback screen must carry an intent, or this throws.
        val needEvaluation = intent!!.getBooleanExtra("EXTRA_NEED_EVALUATION", false)
        // The host activity's intent now carries EXTRA_ENABLE_EVALUATING as false, and the rating
        // section is told evaluating is off.
        requireActivity().intent.putExtra(EXTRA_ENABLE_EVALUATING, false)
        runActionWith(pm.ratingSection.evaluatingAction(), false)
        if (needEvaluation) {
          // The evaluation prompt is posted 800 ms later rather than shown at once.
          AppUtils.runDelayed(
            { requestEvaluation(this) },
            800L,
          )
        }
      }
    }

    // This applies to every request code except feedback, including ones already handled above.
    if (resultCode == Activity.RESULT_OK && requestCode != REQUEST_CODE_ADD_FEEDBACK) {
      pm.backAction2.a().accept(Unit)
    }
    when (requestCode) {
      1 -> runAction(pm.retryAction)
      5 -> pm.backAction2.a().accept(Unit)
      8 -> pm.backAction2.a().accept(Unit)
    }

    if (requestCode == REQUEST_CODE_ADD_TO_TRACKING && resultCode == Activity.RESULT_OK) {
      (activity as? TrackedItemDetailsActivity)?.showSnackbarResource(
        R.string.tracking_items_registered_enabled_title,
        Snackbar.Style.SUCCESS,
      )
    }

    // Request 12 always goes back, and the delete action follows only on RESULT_OK.
    if (requestCode == 12) {
      pm.backAction2.a().accept(Unit)

      if (resultCode == Activity.RESULT_OK) {
        pm.deleteAction3.a().accept(Unit)
      }
    }

    if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FIX_DELIVERY) {
      runAction(pm.deliveryMethodFeature.deliveryUpdatedAction())
    }
    if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FIX_POCHTOMAT) {
      pm.expandAction.a().accept(Unit)
    }
    if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD_POWER_OF_ATTORNEY_BY_USER) {
      pm.refreshAction.a().accept(Unit)
    }
    // The booking info is read whatever the result code. The map opens only if the extra is an
    // OpsBookingInfoEntity.
    if (requestCode == REQUEST_CODE_OMOP_QRCODE) {
      (intent?.getSerializableExtra("EXTRA_BOOKING_INFO") as? OpsBookingInfoEntity)?.let { bookingInfo ->
        pm.openMapAction.a().accept(bookingInfo)
      }
    }

    // Like request 2, 2000 is treated as success here.
    if (requestCode == REQUEST_CODE_POWER_OF_ATTORNEY && (resultCode == Activity.RESULT_OK || resultCode == 2000)) {
      runAction(pm.powerOfAttorneySection.powerOfAttorneyUpdatedAction())
    }
    if (requestCode == REQUEST_CODE_REGISTER_UPDRAGE && resultCode == Activity.RESULT_OK) {
      // The upgrade and short-code registrations pass false, while the activation-code
      // registration passes true.
      runActionWith(pm.qrSection.codeRegisteredAction(), false)
    }
    if (requestCode == REQUEST_CODE_REGISTER_OMOP_SHORT_CODE && resultCode == Activity.RESULT_OK) {
      runActionWith(pm.qrSection.codeRegisteredAction(), false)
    }

    if (requestCode == REQUEST_CODE_REGISTER_OMOP_ACTIVATION_CODE && resultCode == Activity.RESULT_OK) {
      runActionWith(pm.qrSection.codeRegisteredAction(), true)
    }

    // Requests 23–26 belong to the shelf-life feature. Only 23 also accepts 2000 as success.
    when (requestCode) {
      23 -> {
        if (resultCode == Activity.RESULT_OK || resultCode == 2000) {
          runAction(pm.shelfLifeFeature.addedAction())
        }
      }
      24 -> {
        if (resultCode == Activity.RESULT_OK) {
          runAction(pm.shelfLifeFeature.editedAction())
        }
      }
      25 -> {
        // The result code tells which entry was deleted
        when (resultCode) {
          // Only result codes 1 and 3 are handled. Anything else, including RESULT_OK, is ignored.
          1 -> runAction(pm.shelfLifeFeature.activumDeletedAction())
          3 -> runAction(pm.shelfLifeFeature.deletedAction())
        }
      }
      26 -> {
        if (resultCode == Activity.RESULT_OK) runAction(pm.shelfLifeFeature.photoScannedAction())
      }
    }

    // The superclass sees the result only after all screen handling above has run.
    super.onActivityResult(requestCode, resultCode, intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The host must be a TrackedItemDetailsActivity, otherwise this cast throws.
    deliveryNavigator = (activity as TrackedItemDetailsActivity).component.deliveryNavigator()
    // This is true only on first creation, not when restoring from saved state.
    runActionWith(pm.backAction, savedInstanceState == null)
    if (savedInstanceState == null) {
      // The evaluating argument is applied only on fresh creation. A missing argument or bundle
      // counts as false.
      runActionWith(pm.ratingSection.evaluatingAction(), arguments?.getBoolean(ARG_IS_EVALUATING, false) ?: false)
    }
  }

  override fun onStart() {
    super.onStart()
    pm.deleteAction.a().accept(Unit)
  }

  override fun onStop() {
    super.onStop()
    // The status view reference is dropped while stopped and backAction is reset to false.
    deliveryStatusView = null
    runActionWith(pm.backAction, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Top insets go to both the scroll view and the EZP buttons as padding.
    binding.scrollViewInDetails.applyInsetsPadding(top = true)
    binding.ezpButtons.applyInsetsPadding(top = true)

    binding.rootSwipeRefresh.setOnRefreshListener {
      refreshDetails(this@TrackedItemDetailsScreen)
    }

    binding.renameRpoSection.setAdapter(adapter)
    binding.adsTopSection.setAdapter(secondaryAdapter)
    binding.freeDeliverySection.setAdapter(freeDeliveryAdapter)
    binding.canceledDeliverSection.setAdapter(canceledDeliveryAdapter)
    binding.parcelCheckSection.setAdapter(parcelCheckAdapter)
    binding.storageTimeSection.setAdapter(storageTimeAdapter)
    binding.euvSection.setAdapter(euvAdapter)
    binding.pochtomatDeliverySection.setAdapter(pochtomatDeliveryAdapter)
    binding.ratingContainer.setAdapter(ratingAdapter)
    binding.deadlineDeliverySection.setAdapter(deadlineDeliveryAdapter)
    binding.registerSuggestionSection.setAdapter(penaltyAdapter)
    binding.letterNotificationSection.setAdapter(courierAdapter)
    binding.barcodeContainer.setAdapter(barcodeAdapter)
    binding.qrContainer.setAdapter(qrContainerAdapter)
    binding.connectPepSection.setAdapter(connectPepAdapter)
    binding.ezpStatusSection.setAdapter(ezpStatusAdapter)

    // Header and footer are set before the adapter is attached. The footer carries no data, only
    // Unit.
    buttonsAdapter.setHeader(getString(R.string.extra))
    buttonsAdapter.setFooter(Unit)
    binding.servicesButtons.setAdapter(buttonsAdapter)
    binding.powerOfAttorneySection.setAdapter(footerAdapter)
    binding.pochtomatOrderingSection.setAdapter(paymentSheetAdapter)
    binding.invoiceInfoSection.setAdapter(invoiceInfoAdapter)
    binding.deliveryLocationSection.setAdapter(postOfficeAdapter)
    binding.pickupLocationSection.setAdapter(pickupAdapter)
    // The header is set before attaching, as for the services buttons.
    deliveryMethodsAdapter.setHeader(getString(R.string.delivery))
    binding.deliveryMethods.setAdapter(deliveryMethodsAdapter)

    binding.mmoBanner.setAdapter(headerBannerContainerAdapter)
    binding.trackedStatusesSection.setAdapter(sectionAdapter)
    binding.historySection.setAdapter(historyAdapter)
    binding.archivedSection.setAdapter(archivedAdapter)
    binding.aboutParcelSection.setAdapter(aboutParcelAdapter)
    binding.adsBottomSection.setAdapter(mainAdapter)
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTrackedItemDetailsNewBinding {
    return FragmentTrackedItemDetailsNewBinding.inflate(inflater, container, false)
  }

  /**
   * The view type numbers are 0 and 1 and must stay distinct.
   */
  private enum class ActionServiceButtonsViewTypes(val viewType: Int) {
    BLANK_GENERATOR_BUTTON(0),
    SHELF_LIFE_BUTTON(1),
  }

  companion object {
    private const val REQUEST_CODE_SEND_POST_TO_HOME = 10

    private const val REQUEST_CODE_ADD_FEEDBACK = 1003

    private const val EXTRA_ENABLE_EVALUATING = "EXTRA_ENABLE_EVALUATING"

    private const val ARG_IS_EVALUATING = "arg_is_evaluating"

    private const val ARG_REQUEST_ADD_PENALTY = 15

    private const val ARG_REQUEST_ADD_COURIERS = 16

    private const val ARG_REQUEST_ADD_INSURANCE = 17

    private const val REQUEST_CODE_ADD_TO_TRACKING = 9

    private const val REQUEST_CODE_FIX_DELIVERY = 18

    private const val REQUEST_CODE_FIX_POCHTOMAT = 19

    private const val REQUEST_CODE_ADD_POWER_OF_ATTORNEY_BY_USER = 20

    private const val REQUEST_CODE_OMOP_QRCODE = 21

    private const val REQUEST_CODE_POWER_OF_ATTORNEY = 22

    private const val REQUEST_CODE_REGISTER_OMOP_SHORT_CODE = 29

    private const val REQUEST_CODE_REGISTER_OMOP_ACTIVATION_CODE = 31

    private const val REQUEST_CODE_REGISTER_UPDRAGE = 30

    /**
     * This tag identifies the screen for lookup by tag.
     */
    val screenTag = TrackedItemDetailsScreen::class.tag()
  }

  /**
   * Takes the payment and delivery inputs for one online-payment-to-delivery item. The display
   * fields below start empty or false.
   */
  class OnlinePayToDeliveryVmCommonAdapter(
    private val context: Context,
    private val paymentKind: DeliveryPaymentKindType,
    private val barcode: String,
    private val paymentStatus: CommonPaymentStatus,
    private val amount: Double?,
    private val isOnlinePaymentAvailable: Boolean,
    private val itemCount: Int,
    private val paymentCallback: PaymentCallback,
    private val deliveryType: DeliveryType,
    private val isPaid: Boolean,
    private val isPaymentInProgress: Boolean,
    private val isPaymentError: Boolean,
    private val isDeliveryOrdered: Boolean,
    private val isDeliveryCanceled: Boolean,
    private val isDeliveryAvailable: Boolean,
    private val isConsolidated: Boolean,
    private val isCashOnDelivery: Boolean,
    private val isExpanded: Boolean,
  ) {
    /**
     * Must be assigned before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var state: BaseDeliveryStatusView.State

    private var title: String? = null

    private var subtitle: String? = null

    private var description: CharSequence? = null

    private var iconRes: Int? = null

    private var tintRes: Int? = null

    private var buttonText: String? = null

    private var secondaryButtonText: String? = null

    private var isButtonVisible = false

    private var isSecondaryButtonVisible = false

    private var isProgressVisible = false

    private var isCancelVisible = false
  }
}
