package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentTrackedItemDetailsNewBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.pep.PepActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.base.HeaderCellViewHolderDelegate
import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.RoverDeliveryStatusView
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.OnPickSBPBankListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.shelflife.ShelfLifeScreen
import com.norroria.welreza.client.android.ui.tracking.details.BlankGeneratorButtonViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.MmoBannerViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.ShelfLifeButtonViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import com.norroria.welreza.client.android.ui.tracking.details.about_parcel.AboutParcelDelegate
import com.norroria.welreza.client.android.ui.tracking.details.avchived.ArchivedDelegate
import com.norroria.welreza.client.android.ui.tracking.details.connect_pep.ConnectPepDelegate
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliveryDelegate
import com.norroria.welreza.client.android.ui.tracking.details.euv.EuvDelegate
import com.norroria.welreza.client.android.ui.tracking.details.ezp_status.EzpStatusDelegate
import com.norroria.welreza.client.android.ui.tracking.details.history.HistoryHeaderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.history.HistoryItemDelegate
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.InvoiceInfoDelegate
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.PaymentInfoDelegate
import com.norroria.welreza.client.android.ui.tracking.details.letter_notification.LetterNotificationDelegate
import com.norroria.welreza.client.android.ui.tracking.details.parcel_check.ParcelCheckViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.pochtomat_delivery.PochtomatDeliveryDelegate
import com.norroria.welreza.client.android.ui.tracking.details.pochtomat_order.PochtomatOrderingDelegate
import com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney.PowerOfAttorneyDelegate
import com.norroria.welreza.client.android.ui.tracking.details.rating.RatingDelegate
import com.norroria.welreza.client.android.ui.tracking.details.register_suggestion.RegisterSuggestionDelegate
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.RenameRPOViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.BarcodeDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.CanceledDeliveryDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.DeliveryMethodDelegates
import com.norroria.welreza.client.android.ui.tracking.details.sections.FreeDeliveryDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.NeedPaymentDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficeDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.PostOfficePickupDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.ServiceButtonDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.StorageTimeDelegate
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.core.ui.delegates.HorizontalDividerThinViewHolderDelegate
import ru.welreza.mobileapp.widget.adapterdelegates.ExpandableAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.HorizontalBordersItemDecorator
import ru.welreza.mobileapp.widget.adapterdelegates.HorizontalViewHolderDelegate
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

    companion object {

        /**
         * Fully qualified class name, so the tag is the same for every instance and changes if the
         * class is renamed or moved to another package.
         */
        private val CLASS_NAME: String = TrackedItemDetailsScreen::class.java.name

        val screenTag: String
            get() = CLASS_NAME
    }

    /**
     * These numbers are what the two button delegates below receive as appBuildVersion; this enum
     * is the one place the values are defined.
     */
    private enum class ActionServiceButtonsViewTypes(val viewType: Int) {
        BLANK_GENERATOR_BUTTON(0),
        SHELF_LIFE_BUTTON(1)
    }

    private var deliveryNavigator: DeliveryNavigator? = null

    private var roverDeliveryStatusView: RoverDeliveryStatusView? = null

    override val locationTitleRes: Int = R.string.ym_location_ti_details

    /**
     * Each lazy builds its value once, on the first read of value, and Kotlin's default lazy
     * synchronizes that first build.
     */
    private val adsDependenciesLazy: Lazy<GlideImageLoader> = lazy { getImageLoader() }

    private val ezpLazy = lazy { createEzp() }

    private val detailsViewModel = lazy { createDetailsViewModel() }

    private val adapterLazy = lazy { getAdsDependencies() }

    /**
     * The lambdas wrap the member references, so each one resolves the handler only when the
     * rename delegate fires its callback.
     */
    private var adapter = SingleAdapter(
        RenameRPOViewHolderDelegate(
            onNameChanged = { value ->
                this::onNameChanged.invoke(value)
            },
            onFocusChanged = { hasFocus ->
                this::onNameChangeFocused.invoke(hasFocus)
            },
            onChangeRequested = {
                this::onNameChangeRequested.invoke()
            }
        )
    )

    private val deliveryLazy = lazy { createDelivery() }

    private val adapterViewModel = lazy { createAdapterViewModel() }

    /**
     * Each delegate gets a bound reference to this screen's method; the adapters are built with
     * the fragment instance, before any view exists.
     */
    private val freeDeliveryAdapter: SingleAdapter<FreeDeliveryDelegate.Data> =
        SingleAdapter(FreeDeliveryDelegate(this::onDeliveryTypeSelected))

    private val canceledDeliveryAdapter: SingleAdapter<CanceledDeliveryDelegate.Data> =
        SingleAdapter(CanceledDeliveryDelegate(this::onSupportPhoneClick))

    private val storageTimeAdapter: SingleAdapter<StorageTimeDelegate.Data> =
        SingleAdapter(StorageTimeDelegate(this::onShelfLifeClick))

    private val euvAdapter: SingleAdapter<EuvDelegate.Data> =
        SingleAdapter(EuvDelegate(this::openEuv))

    private val pochtomatDeliveryAdapter: SingleAdapter<PochtomatDeliveryDelegate.Data> =
        SingleAdapter(PochtomatDeliveryDelegate(this::onPochtomatDeliveryClick))

    private val penaltyAdapter: SingleAdapter<RegisterSuggestionDelegate.Data> =
        SingleAdapter(
            RegisterSuggestionDelegate(
                positiveClick = this::onRegisterSuggestionPositiveClick,
                closeClick = this::onRegisterSuggestionCloseClick
            )
        )

    private val courierAdapter: SingleAdapter<LetterNotificationDelegate.Data> =
        SingleAdapter(LetterNotificationDelegate(this::onLetterNotificationClick))

    private val parcelCheckAdapter: SingleAdapter<Unit> =
        SingleAdapter(ParcelCheckViewHolderDelegate(this::onParcelCheckClick))

    private val ratingAdapter: SingleAdapter<RatingDelegate.Data> =
        SingleAdapter(RatingDelegate(this::onCourierDataAction))

    private val deadlineAdapter: SingleAdapter<DeadlineDeliveryDelegate.Data> =
        SingleAdapter(
            DeadlineDeliveryDelegate(
                onSubmitClaimClick = this::onSubmitClaimClick,
                onToggleClick = { dispatchPrimaryAction() }
            )
        )

    private val barcodeAdapter: SingleAdapter<BarcodeDelegate.Data> = SingleAdapter(
        BarcodeDelegate(
            onCopyClick = this::onBarcodeCopyClick,
            onShowBarcodeClick = this::onBarcodeShareClick
        )
    )

    private val connectPepAdapter: SingleAdapter<Unit> =
        SingleAdapter(ConnectPepDelegate(this::onConnectPepClick))

    private val ezpStatusAdapter: SingleAdapter<EzpStatusDelegate.Data> =
        SingleAdapter(
            EzpStatusDelegate()
        )

    private val deliveryMethodsAdapter =
        SectionAdapter(
            HorizontalViewHolderDelegate(
                DeliveryMethodDelegates(this::onDeliveryMethodSelected),
                decorations = listOf(
                    HorizontalBordersItemDecorator(
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_12dp
                    )
                )
            )
        ).apply {
            // Inside apply, this is the SectionAdapter, so the label is needed to pass the
            // screen's own handler.
            setHeaderDelegate(HeaderCellViewHolderDelegate(this@TrackedItemDetailsScreen::onDeliveryMethodsHeaderClick))
        }

    private val postOfficeAdapter: SingleAdapter<PostOfficeDelegate.Data> =
        SingleAdapter(
            PostOfficeDelegate(this::onPostOfficeClick, this::onPostOfficeOpsBookClick)
        )

    private val pickupAdapter: SingleAdapter<PostOfficePickupDelegate.Data> =
        SingleAdapter(
            PostOfficePickupDelegate(this::applyDeliveryModel, this::applyStatusModel)
        )

    /**
     * Both button delegates and the generic service delegate share one horizontal row, using the
     * same border dimensions as the delivery methods section.
     */
    private val buttonsAdapter =
        SectionAdapter(
            HorizontalViewHolderDelegate(
                ShelfLifeButtonViewHolderDelegate(
                    appBuildVersion = ActionServiceButtonsViewTypes.SHELF_LIFE_BUTTON.viewType,
                    onClick = this::onShelfLifeButtonClick
                ),
                BlankGeneratorButtonViewHolderDelegate(
                    appBuildVersion = ActionServiceButtonsViewTypes.BLANK_GENERATOR_BUTTON.viewType,
                    onClick = this::onBlankGeneratorClick
                ),
                ServiceButtonDelegate(this::onServiceClick),
                decorations = listOf(
                    HorizontalBordersItemDecorator(
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_16dp,
                        R.dimen.spacebar_12dp
                    )
                )
            )
        ).apply {
            setHeaderDelegate(HeaderCellViewHolderDelegate(this@TrackedItemDetailsScreen::onServiceHeaderClick))
            // Only the footer delegate is registered here; no footer item is set on this adapter
            // in this class.
            setFooterDelegate(HorizontalDividerThinViewHolderDelegate())
        }

    private val paymentSheetAdapter: SingleAdapter<PochtomatOrderingDelegate.Data> =
        SingleAdapter(PochtomatOrderingDelegate(this::onPochtomatOrderingClick))

    private val footerAdapter: SingleAdapter<PowerOfAttorneyDelegate.Data> =
        SingleAdapter(
            PowerOfAttorneyDelegate(
                onTransferClick = this::applyRetryState,
                onTransferCancelled = this::applyTariffState
            )
        )

    private val invoiceInfoAdapter =
        SectionAdapter(
            InvoiceInfoDelegate(this::refreshInvoiceItem),
            PaymentInfoDelegate(),
            NeedPaymentDelegate(null)
        ).apply {
            // The footer item is supplied at construction with Unit, since the divider delegate
            // takes no data.
            setFooterDelegate(HorizontalDividerThinViewHolderDelegate())
            setFooter(Unit)
        }

    private val headerBannerAdapter = SingleAdapter(
        MmoBannerViewHolderDelegate(this::onMmoBannerClick)
    )

    private val archivedAdapter: SingleAdapter<ArchivedDelegate.Data> = SingleAdapter(
        ArchivedDelegate(this::onArchivedClick)
    )

    private val paymentButtonLazy = lazy { createPaymentButton() }

    private val aboutParcelAdapter: SingleAdapter<AboutParcelDelegate.Data> = SingleAdapter(
        AboutParcelDelegate()
    )

    private val notificationLazy = lazy { createNotification() }

    private val notificationStateModel = lazy { createNotificationStateModel() }

    private val precountPriceLazy = lazy { createPrecountPrice() }

    /**
     * Unit is the header data, because HistoryHeaderDelegate draws its header without a model.
     */
    private val historyAdapter = ExpandableAdapter(
        HistoryHeaderDelegate(this::bindNotificationState),
        Unit,
        HistoryItemDelegate()
    )

    private val paymentLazy = lazy { createPayment() }

    private val canceledDeliveryServiceLazy = lazy { createCanceledDeliveryService() }

    private val euvExtendSuccessLazy = lazy { createEuvExtendSuccess() }

    private fun observeState() {
        // Visibility comes from the data's own flag, so the adapter is only ever given visible
        // barcode data or null.
        observeData(presentationModel.barcodeFeature.barcodeData()) { barcodeData ->
            barcodeAdapter.setItem(if (barcodeData.isVisible) barcodeData else null)
        }
        observeEvent(presentationModel.barcodeFeature.errorEvent(), ::copyBarcode)
        observeEvent(presentationModel.barcodeFeature.unitEvent(), ::showBarcodeCopiedSnackbar)
    }

    private fun onAddEmailDialogConfirmed(dialog: DialogInterface, which: Int) {
        // Results come back to onActivityResult under this request code, which sets this launch
        // apart from the email-only profile launch below that opens the same activity.
        startActivityForResult(
            UserProfileActivity.createRequiredFieldsIntent(
                requireContext(),
                false
            ),
            16
        )
    }

    private fun showError(throwable: Throwable) {
        runActionWith(presentationModel.openAction, throwable)
    }

    private fun openPepActivity(data: Unit) {
        // Request code 23 identifies the result of the PEP activity.
        startActivityForResult(
            PepActivity.createIntent(requireContext()),
            23
        )
    }

    private fun openUserProfileForEmail(userInfo: Unit) {
        // Passing only EMAIL as the required field limits the profile screen to that field; its
        // result comes back under request code 26.
        startActivityForResult(
            UserProfileActivity.createRequiredFieldsIntent(requireActivity(), false, setOf(
                UserInfo.RequiredFields.EMAIL)), 26
        )
    }

    /**
     * The negative button has no listener, so Cancel only dismisses the dialog; OK goes on to the
     * profile screen.
     */
    private fun createAddEmailDialog(data: Unit, control: DialogControl<Unit, *>): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.tracking_items_add_email_header_title)
            .setMessage(R.string.tracking_items_add_email_header_text)
            .setPositiveButton(R.string.ok, this::onAddEmailDialogConfirmed)
            .setNegativeButton(R.string.cancel, null)
            .create()

    /**
     * The positive button hands over to startPepForResult; Cancel only dismisses.
     */
    private fun createNeedPepDialog(data: Unit, control: DialogControl<Unit, *>): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.need_pep_title)
            .setMessage(R.string.need_pep_message)
            .setPositiveButton(R.string.connect_text, this::startPepForResult)
            .setNegativeButton(R.string.cancel, null)
            .create()

    private fun showPaymentState() {
        runAction(presentationModel.payAction)
    }

    private fun onDeliveryMethodSelected(delivery: DeliveryMethodDelegates.Data) {
        // Only the delivery type is passed on; the rest of the selected item's data is dropped.
        runActionWith(
            presentationModel.deliveryMethodFeature.selectDeliveryMethodAction(),
            delivery.deliveryType
        )
    }

    private fun onDeliveryMethodsHeaderClick(v: View) {
        runAction(presentationModel.deliveryMethodFeature.headerClickAction())
    }

    private fun copyBarcode(code: String) {
        // Precondition: the screen must be attached to a TrackedItemDetailsActivity. A null
        // activity or any other host makes the cast throw before anything is copied.
        activity.let { (it as TrackedItemDetailsActivity).component.clipboard.copy(code) }
    }

    private fun openShelfLifeScreen(screen: ShelfLifeFeaturePm.TrackingItemHelperData) {
        // The helper data's fields map onto the shelf life screen's arguments, for example barcode
        // becomes trackingNumber, and the result returns under request code 25.
        startActivityForResult(
            AppActivity.createIntent(
                context = requireContext(),
                screen = ShelfLifeScreen.create(
                    trackingNumber = screen.barcode,
                    name = screen.trackingName,
                    isEpoaAvailable = screen.isEpoaAvailable,
                    endTimeShelfLife = screen.endStorageDate
                )
            ),
            25
        )
    }

    private fun openEuv() {
        // Extending through the EUV section first asks for confirmation rather than extending
        // straight away.
        runAction(presentationModel.euvSection.extendConfirmCommand())
    }

    private fun onPochtomatOrderClick() {
        runAction(presentationModel.shareAction)
    }

}
