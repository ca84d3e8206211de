/*
 * Drives the tracked-item details screen as one RecyclerView, built from many small section
 * adapters joined in a ConcatAdapter whose order fixes the on-screen order from top to bottom.
 * onCreate creates the section adapters and hands each view-holder delegate a callback that sends
 * a tap back to the presentation model through runAction. bindPresentationModel subscribes each
 * section state to setItem or setChildren, where null means the section shows nothing, and
 * subscribes each command to a navigation, dialog or snackbar method here. The presenter switches
 * the animator between shimmer, content and error through the TrackedItemDetailsView methods.
 * Screens started for a result report back through onActivityResult, keyed by the request-code
 * constants. onCreate reads headerAdapter, trackingAdapter, the footer adapters and both feature
 * injectors, so those fields must be set before it runs.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.AlertData;
import com.norroria.welreza.client.android.base.view.TryCatchChoreographerLinearLayoutManager;
import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner;
import com.norroria.welreza.client.android.base.view.delegate.ApiCheckerFragmentDelegate;
import com.norroria.welreza.client.android.base.view.delegate.impl.FocusInterceptorApiCheckerFragmentDelegateImpl;
import com.norroria.welreza.client.android.base.view.dialog_fragment.SingleButtonInfoDialog;
import com.norroria.welreza.client.android.base.view.fragment.ApiCheckerMvpFragment;
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes;
import com.norroria.welreza.client.android.databinding.FragmentTrackedItemDetailsOldBinding;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.component.PresentationComponentKt;
import com.norroria.welreza.client.android.ui.AppActivity;
import com.norroria.welreza.client.android.ui.auth.AuthNavigator;
import com.norroria.welreza.client.android.ui.auth.pep.PepActivity;
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity;
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity;
import com.norroria.welreza.client.android.ui.base.HeaderCellViewHolderDelegate;
import com.norroria.welreza.client.android.ui.common_files.SimpleWebViewActivity;
import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator;
import com.norroria.welreza.client.android.ui.feedback.FeedbackNavigator;
import com.norroria.welreza.client.android.ui.feedback.claims.ClaimsScreen;
import com.norroria.welreza.client.android.ui.feedback.combined.CombinedEvaluationFeedbackActivity;
import com.norroria.welreza.client.android.ui.feedback.combined.courier.CombinedNewEvaluationFeedbackActivity;
import com.norroria.welreza.client.android.ui.main.MainNavigator;
import com.norroria.welreza.client.android.ui.order_courier.CourierActivity;
import com.norroria.welreza.client.android.ui.payment.CustomsPaymentActivity;
import com.norroria.welreza.client.android.ui.picking.PickingNavScreen;
import com.norroria.welreza.client.android.ui.po.PostOfficeNavigator;
import com.norroria.welreza.client.android.ui.po.PostOfficeNavigatorData;
import com.norroria.welreza.client.android.ui.qr.QrCodeScreen;
import com.norroria.welreza.client.android.ui.qr.QrConnectScreen;
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity;
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter;
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackagePm;
import com.norroria.welreza.client.android.ui.sendpackage.pay.sbp.SBPSubscriptionPmViewConnector;
import com.norroria.welreza.client.android.ui.sendpackage.pay.withoutholding.BindingPaymentCardPmViewConnector;
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod;
import com.norroria.welreza.client.android.ui.shared.shimmer.ShimmerConstraintLayout;
import com.norroria.welreza.client.android.ui.shared.view.IdTextSource;
import com.norroria.welreza.client.android.ui.shared.view.RawTextSource;
import com.norroria.welreza.client.android.ui.shared.view.TextSource;
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.PickerBottomSheet;
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog;
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialogTemplateKt;
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.email.EmailConfirmationBottomSheet;
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnAuthFromPaymentDialogListener;
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener;
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.PaymentsMethodsPicker;
import com.norroria.welreza.client.android.ui.shared.view.dialog.CancelOkDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialogFree;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SimpleDialog;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;
import com.norroria.welreza.client.android.ui.tracking.TrackingComponent;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;
import com.norroria.welreza.client.android.ui.tracking.details.about_parcel.AboutParcelDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.avchived.ArchivedDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliveryDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm;
import com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification.DeclarationClarificationScreen;
import com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification.DeclarationClarificationSectionData;
import com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification.DeclarationClarificationViewHolderDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.detailscreen.MenuTrackedItemDetails;
import com.norroria.welreza.client.android.ui.tracking.details.detailscreen.TrackedItemDetailsPm;
import com.norroria.welreza.client.android.ui.tracking.details.emsbooking.EmsBookingSectionPm;
import com.norroria.welreza.client.android.ui.tracking.details.emsbooking.EmsBookingState;
import com.norroria.welreza.client.android.ui.tracking.details.emsbooking.EmsBookingViewHolderDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.emsbooking.EmsPickupBottomSheetDialog;
import com.norroria.welreza.client.android.ui.tracking.details.emscourier.EmsCourierData;
import com.norroria.welreza.client.android.ui.tracking.details.emscourier.EmsCourierViewHolderDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.InvoiceInfoDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.InvoiceInfoSectionPm;
import com.norroria.welreza.client.android.ui.tracking.details.invoice_info.PaymentInfoDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.letter_notification.LetterNotificationDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.parcel_check.ParcelCheckData;
import com.norroria.welreza.client.android.ui.tracking.details.parcel_check.ParcelCheckViewHolderDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.postofficesmap.TrackedItemDetailsPostOfficeActivity;
import com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney.PowerOfAttorneyDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.qr.QrDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.rating.RatingDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.rating.RatingSectionPm;
import com.norroria.welreza.client.android.ui.tracking.details.register_suggestion.RegisterSuggestionDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.RPONameData;
import com.norroria.welreza.client.android.ui.tracking.details.rename_rpo.RenameRPOViewHolderDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.sections.BarcodeDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.sections.EmptyItemViewHolderDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.sections.MenuItemVisibilityData;
import com.norroria.welreza.client.android.ui.tracking.details.sections.NeedPaymentDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.sections.PackageInstructionsDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.sections.PickerBannerDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.sections.PickerBannerFeaturePm;
import com.norroria.welreza.client.android.ui.tracking.details.sections.PickingStatusSectionPm;
import com.norroria.welreza.client.android.ui.tracking.details.sections.PickingStatusViewHolderDelegate;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailFooterBlankAdapter;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailFooterDeliveryAdapter;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailsHeaderAdapter;
import com.norroria.welreza.client.android.ui.tracking.details.sections.TrackedItemDetailsTrackingAdapter;
import com.norroria.welreza.client.android.ui.tracking.details.suggests.SuggestsFeaturePmViewConnector;
import com.norroria.welreza.client.android.ui.tracking.ofd_receipt.OfdReceiptNavScreen;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.payment_methods.ButtonWithPaymentMethodsViewModel;
import com.norroria.welreza.client.android.ui.webview.WebViewActivity;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import me.soldavio.rxpm.widget.DialogControl;

import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.safety.QrConnectLaunchType;
import ru.welreza.android.logger.Logger;
import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.IntentFactory;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.android.utils.SafeRunnable;
import ru.welreza.android.utils.ToastFactory;
import ru.welreza.core.ui.InsetsUtilsKt;
import ru.welreza.core.ui.delegates.FooterWithDividerThinViewHolderDelegate;
import ru.welreza.core.ui.delegates.HeaderWithDividerThinViewHolderDelegate;
import ru.welreza.core.ui.delegates.HorizontalDividerThinViewHolderDelegate;
import ru.welreza.entities.ads.CarouselAd;
import ru.welreza.entities.sendpackage.PaymentMethod;
import ru.welreza.entities.ti.CanceledDeliveryEntity;
import ru.welreza.entities.ti.DeliveryType;
import ru.welreza.entities.ti.TariffOrder;
import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.entities.ti.emsbooking.EmsBookingInfo;
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector;
import ru.welreza.feature.qrAuth.ui.NavigationHelper;
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesFeatureInjector;
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesSectionPm;
import ru.welreza.mobileapp.widget.Snackbar;
import ru.welreza.mobileapp.widget.adapterdelegates.HorizontalViewHolderDelegate;
import ru.welreza.mobileapp.widget.adapterdelegates.ListDelegationAdapter;
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter;
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter;
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate;

/**
 * Implements many callback interfaces so that header, history, footer, payment delegates, dialogs
 * and bottom sheets all report to this one object. The dialogs reach it as target or parent
 * fragment.
 */
@FragmentWithArgs
public final class TrackedItemDetailsFragment extends ApiCheckerMvpFragment<TrackedItemDetailsView, TrackedItemDetailsPresenter, TrackedItemDetailsOldPm, FragmentTrackedItemDetailsOldBinding>
        implements TrackedItemDetailsView, TrackedItemDetailsHeaderAdapter.HeaderCallbacks, TrackedItemDetailsTrackingAdapter.HistoryCallback, SwipeRefreshLayout.OnRefreshListener,
        TrackedItemDetailFooterBlankAdapter.BlanksCallback,
        NeedPaymentDelegate.MakingParcelCallback,
        MenuTrackedItemDetails,
        OnSelectPaymentMethodListener,
        OnAuthFromPaymentDialogListener,
        EmailConfirmationBottomSheet.Companion.EmailEnterListener,
        SingleButtonInfoDialog.SingleButtonInfoDialogListener,
        BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener,
        BottomSheetDialog.OnBottomSheetDialogSecondaryButtonClickListener,
        BottomSheetDialog.OnBottomSheetDialogCancelListener {

    /**
     * Fully qualified class name, usable as a stable fragment tag.
     */
    public static final String TAG = TrackedItemDetailsFragment.class.getName();

    /**
     * Request codes for activities, dialogs and connectors started from this screen. All 32 values
     * are distinct, including 27 and 1031 outside the 1001 to 1030 run, so onActivityResult and
     * onPaymentMethodSelected can tell every result apart by code alone.
     */
    private static final int REQUEST_AUTH = 1001;
    private static final int REQUEST_DELIVERY_CHANGE = 1002;
    private static final int REQUEST_COMBINED_EVALUATION = 1003;
    private static final int REQUEST_CUSTOMS_PAYMENT = 1004;
    private static final int REQUEST_DELIVERY_CHANGE_NEW = 1005;
    private static final int REQUEST_EMS_COURIER = 1006;
    private static final int REQUEST_REGISTER = 1007;
    private static final int REQUEST_OFD_RECEIPT = 1008;
    private static final int REQUEST_PICKING = 1009;
    private static final int REQUEST_SIGN_IN = 1010;
    private static final int REQUEST_CONFIRMATION = 1011;
    private static final int REQUEST_PICK = 1012;
    private static final int REQUEST_POWER_OF_ATTORNEY = 1013;
    private static final int REQUEST_CODE_BINDING_OPEN = 1014;
    private static final int REQUEST_CODE_BINDING_BIND_SUCCESS = 1015;
    private static final int REQUEST_CODE_BINDING_BIND_FAILED = 1016;
    private static final int REQUEST_CODE_SBPSUBSCRIPTION_OPEN = 1017;
    private static final int REQUEST_CODE_SBPSUBSCRIPTION_BIND_FAILED = 1018;
    private static final int REQUEST_CODE_SBPSUBSCRIPTION_BIND_SUCCESS = 1019;
    private static final int REQUEST_CODE_BINDING_UNBIND = 1020;
    private static final int REQUEST_CODE_CANCELED_DIALOG = 1031;
    private static final int REQUEST_PAYMENT_METHOD_DIALOG = 1021;
    private static final int REQUEST_PAYMENT_PICKER_DIALOG = 1022;
    private static final int REQUEST_CODE_OPEN_SUGGESTS_SCREEN = 1023;
    private static final int REQUEST_COURIER_ENABLED = 1024;
    private static final int REQUEST_SIGN_IN_FOR_PEP = 1025;
    private static final int REQUEST_PEP = 1026;
    private static final int REQUEST_QR_CONNECT = 1027;
    private static final int REQUEST_PAY_SEND_PACKAGE_ONLINE = 1028;
    private static final int REQUEST_POST_OFFICE = 1029;
    private static final int REQUEST_DECLARATION_CLARIFICATION = 1030;
    private static final int REQUEST_EMS_PEP = 27;
    /**
     * Result code put on the host activity by close and setCloseResult before it finishes, so the
     * caller can tell that the item was closed.
     */
    private static final int RESULT_CLOSE = 100004;
    /**
     * Accepted like RESULT_OK for REQUEST_REGISTER and REQUEST_POWER_OF_ATTORNEY in
     * onActivityResult.
     */
    private static final int RESULT_SHOW_ITEM = 2000;

    /**
     * Barcode of the shown item, returned by getTitle. It is passed to subscribeView and
     * cancelItem from the confirm dialogs, to the customs payment screen and to openBarcodeImage.
     */
    String barcode;
    boolean addition;
    boolean disabledMultiPlaceView;
    /**
     * Fed once into the rating section's visible action in onCreate, and only when there is no
     * saved state.
     */
    boolean showRating;
    /**
     * Returned unchanged by hasPaymentMethods.
     */
    boolean paymentMethodsAvailable;

    /**
     * Returned unchanged by isConsolidated.
     */
    boolean consolidated;

    String infoMessage;

    /**
     * The header, tracking and footer adapters are placed in concatAdapter in onCreate. They get
     * this fragment as callback in onAfterViewBind and lose it again in onDestroyView.
     */
    TrackedItemDetailsHeaderAdapter headerAdapter;

    TrackedItemDetailsTrackingAdapter trackingAdapter;

    TrackedItemDetailFooterDeliveryAdapter footerDeliveryAdapter;

    /**
     * At most one of the two invoice sections holds items at a time. onInvoiceData chooses the top
     * one when the instruction is shown and the bottom one otherwise.
     */
    SectionAdapter invoiceTopAdapter;
    SectionAdapter invoiceBottomAdapter;
    private SingleAdapter powerOfAttorneyAdapter;
    TrackedItemDetailFooterBlankAdapter footerBlankAdapter;
    /**
     * Single adapter given to the RecyclerView. Its child order, set in onCreate, is the screen
     * order.
     */
    ConcatAdapter concatAdapter;
    private SingleAdapter renameRpoAdapter;
    private ListDelegationAdapter topAdsAdapter;
    private ListDelegationAdapter bottomAdsAdapter;
    private SingleAdapter barcodeAdapter;
    private SingleAdapter declarationClarificationAdapter;
    private SingleAdapter ratingAdapter;
    private SingleAdapter deadlineDeliveryAdapter;
    private SingleAdapter pickingStatusAdapter;
    private SingleAdapter pickerBannerAdapter;
    private SingleAdapter letterNotificationAdapter;
    private SectionAdapter packageInstructionsAdapter;
    private SingleAdapter parcelCheckAdapter;
    private SectionAdapter extraAdapter;
    private SingleAdapter mmoBannerAdapter;
    private SingleAdapter registerSuggestionAdapter;
    private SingleAdapter emsCourierAdapter;
    private SectionAdapter trackingStatusesAdapter;
    private SingleAdapter aboutParcelAdapter;
    private SingleAdapter archivedAdapter;
    private SingleAdapter qrAdapter;
    /**
     * Shares its QrDelegate with qrAdapter. onQrData fills at most one of the two, depending on
     * the QR section mode.
     */
    private SingleAdapter bottomQrAdapter;
    private SingleAdapter emsBookingAdapter;

    /**
     * Receives errors passed to onStatusViewError.
     */
    CrashlyticsManager crashlyticsManager;
    TrackingNavigator trackingNavigator;
    PostOfficeNavigator postOfficeNavigator;
    DeliveryNavigator deliveryNavigator;
    MainNavigator mainNavigator;
    FeedbackNavigator feedbackNavigator;
    AuthNavigator authNavigator;
    PermissionUtils permissionUtils;
    /**
     * Handed to the RecyclerView's layout manager in onAfterViewBind.
     */
    CrashlyticsManager layoutCrashlyticsManager;
    /**
     * The animator and the views below are looked up in onAfterViewBind and stay null before that.
     * This is why showContent and setRefreshing defer work until the view exists.
     */
    ViewAnimator animator;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ShimmerConstraintLayout progressShimmer;
    View errorView;
    /**
     * Last model passed to showDetails and returned by getDetailedItem. openPayment dereferences
     * it, so a model must have arrived before a payment screen is opened.
     */
    DetailedTrackedItemViewModel trackedItem;
    /**
     * Last value passed to setRefreshing. onViewCreated replays it when the call came before the
     * view existed. refreshTrackedItem stops the spinner directly and does not update this field.
     */
    boolean refreshing;
    boolean restoredState;
    int restoredPosition;
    boolean restoredExpanded;
    boolean restoredHistoryExpanded;
    boolean itemFlag;
    boolean hasDeliveryInfo;
    /**
     * Set by setProgressVisible and returned by isDetailsVisible.
     */
    boolean detailsHighlighted;
    int resultMessage;
    /**
     * Index of the animator child last shown through showAnimatorChild. isEmpty and isLoading
     * compare against it instead of asking the animator.
     */
    int displayedChild;
    boolean footerVisible;
    boolean restoredFooterExpanded;
    boolean screenVisible;
    // Kept across recreation by TrackedItemDetailsFragmentStateSaver; no other member of this version reads them.
    int rating;
    boolean ratedInOffline, deliverySplashShown, historyCollapsible, blankGenerationEnabled, needToShowAutoAddSplash, preventPickingStatusProgressAnimation;
    /**
     * Captured in onPayButtonClick.
     */
    ButtonWithProgressFrame progressButton = null;
    /**
     * Progress bar taken from the view tag in onCancelPaymentClick. showSpinner, hideSpinner,
     * hideLoading, hideDeliveryInfo and onDestroyView all null-check it before use.
     */
    ProgressBar progressBar = null;
    boolean paymentAvailable;
    /**
     * Kept so hideBanner can dismiss it. A second showOfflineBanner call replaces the reference
     * without dismissing the earlier snackbar.
     */
    private Snackbar offlineBanner = null;

    /**
     * Set when setRefreshing runs before swipeRefreshLayout exists. onViewCreated then replays the
     * stored refreshing value, so the last value wins: setRefreshing(true) followed by
     * setRefreshing(false) before the view replays false.
     */
    private boolean pendingRefreshing = false;

    /**
     * Set when showContent runs before the animator exists; onViewCreated clears it and calls
     * showContent again.
     */
    private boolean pendingShowContent = false;

    /**
     * Connectors are created on first use by their getters, so attach, dialog callbacks and
     * results all reach the same instance.
     */
    private BindingPaymentCardPmViewConnector bindingPaymentCardConnector = null;

    private SuggestsFeaturePmViewConnector suggestsConnector = null;
    private SBPSubscriptionPmViewConnector sbpSubscriptionConnector = null;

    /**
     * Reused from the parent fragment manager when one is already registered under its class-name
     * tag; see showPickerSheet.
     */
    private PickerBottomSheet pickerBottomSheet = null;

    /**
     * Posted by setProgressVisible(true) and calls setProgressVisible(false). That call schedules
     * nothing, because only a true argument posts the runnable, so one highlight ends exactly
     * once.
     */
    private final Runnable resetHighlightRunnable = new SafeRunnable() {

        @Override
        protected void safeRun() {
            TrackedItemDetailsFragment.this.setProgressVisible(false);
        }
    };

    /**
     * Both injectors are used in onCreate to build the statuses and ads adapters, and createPm
     * passes them into the presentation model.
     */
    TrackingStatusesFeatureInjector statusesFeatureInjector;
    MobileAdsFeatureInjector mobileAdsFeatureInjector;

    /**
     * Host activity seen as a toolbar owner. It is set in onAttach and cleared in onDetach, so
     * setMenuItemsVisibility may only run while attached.
     */
    private ToolbarOwner toolbarOwner;

    /**
     * Parcelable dialog callback used by onCancelPaymentClick. writeToParcel writes nothing. The
     * positive button subscribes the view for the current barcode, and the negative button does
     * nothing.
     */
    CancelOkDialog.OnClickButton confirmDialogListener = new CancelOkDialog.OnClickButton() {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void onPositiveClick() {
            presenter.subscribeView(getTitle());
        }

        @Override
        public void onNegativeClick() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    };
    /**
     * Shared by onCancelDeliveryRequested and showCancelDialog. Confirming cancels the item for
     * the current barcode, not for any id passed in.
     */
    private final CancelOkDialog.OnClickButton cancelPaymentDialogListener = new CancelOkDialog.OnClickButton() {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void onPositiveClick() {
            presenter.cancelItem(getTitle());
        }

        @Override
        public void onNegativeClick() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    };

    /**
     * The positive button opens the profile editor requiring email and email status. Its result
     * comes back as REQUEST_SIGN_IN, which makes onActivityResult call
     * presenter.checkPaymentVisibility(false).
     */
    private final CancelOkDialog.OnClickButton addEmailDialogListener = new CancelOkDialog.OnClickButton() {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void onPositiveClick() {
            final Set<UserInfo.RequiredFields> requiredFieldsSet = EnumSet.of(UserInfo.RequiredFields.EMAIL, UserInfo.RequiredFields.EMAIL_STATUS);

            startActivityForResult(
                    UserProfileActivity.createRequiredFieldsIntent(requireActivity(), false, requiredFieldsSet),
                    REQUEST_SIGN_IN
            );
        }

        @Override
        public void onNegativeClick() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    };

    /**
     * A negative rating opens the old combined evaluation screen and a positive one opens the new
     * one. Both results return under REQUEST_COMBINED_EVALUATION, where an OK result hides the
     * rating section.
     */
    private void bindRatingObservers() {
        bindState(
                getPm().getRatingSectionPm().getDataState(),
                (RatingDelegate.Data data) -> onRatingData(data)
        );

        bindTo(
                getPm().getRatingSectionPm().getNegativeRatingCommand().getObservable(),
                (RatingSectionPm.RatingValues values) -> openCombinedEvaluation(values)
        );

        bindTo(
                getPm().getRatingSectionPm().getPositiveRatingCommand().getObservable(),
                (RatingSectionPm.RatingValues values) -> openCombinedNewEvaluation(values)
        );
    }

    /**
     * An empty list is passed on as null. The section handlers in this class follow this
     * convention when there is nothing to show.
     */
    private void setExtraSectionItems(List<Object> extraItems) {
        if (extraItems.isEmpty()) {
            packageInstructionsAdapter.setChildren(null);
        } else {
            packageInstructionsAdapter.setChildren(extraItems);
        }
    }

    /**
     * Second callback of PickingStatusViewHolderDelegate. It runs the payment card feature's
     * confirm action. Returning Unit lets the method reference fit the delegate's Kotlin function
     * type.
     */
    private Unit sendRatingAction() {
        runAction(getPm().getPaymentCardFeaturePm().getConfirmAction(), Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * The auth command leads through handleResultAction(2) to sign-in under REQUEST_AUTH. The PEP
     * command ignores its boolean and opens PEP under REQUEST_REGISTER. The promo command's string
     * opens the OFD receipt screen.
     */
    private void bindRegisterSuggestionObservers() {
        bindState(
                getPm().getRegisterSuggestionPm().getSuggestionState(),
                (RegisterSuggestionDelegate.Data data) -> onRegisterSuggestionState(data)
        );

        bindCommand(
                getPm().getRegisterSuggestionPm().getAuthCommand(),
                (Unit unit) -> onRegisterSuggestionClicked(unit)
        );

        bindCommand(
                getPm().getRegisterSuggestionPm().getPepCommand(),
                (Boolean hidden) -> onFreeDeliveryVisible(hidden)
        );

        bindCommand(
                getPm().getRegisterSuggestionPm().getPromoCommand(),
                (String receiptId) -> onNameSaved(receiptId)
        );
    }

    /**
     * Bound to the package instructions blank command; asks the presenter to open the PDF.
     */
    private void onRegisterSuggestionConfirmed(Unit ignore) {
        presenter.openPdf();
    }

    /**
     * Third callback of PickingStatusViewHolderDelegate; runs the picking status OK action.
     */
    private Unit sendRegisterSuggestionAction() {
        runAction(getPm().getPickingStatusSectionPm().getOkAction(), Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * A reset hides the keyboard and moves focus to the animator. A name update rebinds the rename
     * row. The name state replaces that row's item.
     */
    private void bindRpoObservers() {
        bindCommand(
                getPm().getRenameRpoFeaturePm().getResetCommand(),
                (Unit ignore) -> onSnackbarFinished(ignore)
        );

        bindCommand(
                getPm().getRenameRpoFeaturePm().getFocusCommand(),
                (Unit ignore) -> focusOnFrame(ignore)
        );

        bindCommand(
                getPm().getRenameRpoFeaturePm().getNameUpdatedCommand(),
                (DetailedTrackedItemViewModel model) -> onModelChangedNotify(model)
        );

        bindState(
                getPm().getRenameRpoFeaturePm().getNameState(),
                (RPONameData data) -> onRpoNameData(data)
        );

    }

    /**
     * Bound to the package instructions instruction command; marks the item viewed through the
     * presenter.
     */
    private void onRenameRpoSubmitted(Unit ignore) {
        presenter.markViewedOnView();
    }

    /**
     * Fourth callback of PickingStatusViewHolderDelegate; runs the picking status cancel-payment
     * action.
     */
    private Unit sendRenameRpoAction() {
        runAction(getPm().getPickingStatusSectionPm().getCancelPaymentAction(), Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Toolbar menu visibility follows the RPO details menu state; see setMenuItemsVisibility.
     */
    private void bindMenuObservers() {
        bindState(
                getPm().getRpoDetailsMenuFeaturePm().getState(),
                (MenuItemVisibilityData data) -> setMenuItemsVisibility(data)
        );
    }

    /**
     * Bound to the package instructions courier-picking command. It fires the same picker banner
     * click action as sendPickingAction and onEmsPickupClicked.
     */
    private void onDeclarationTapped(Unit ignore) {
        runAction(getPm().getPickerBannerFeaturePm().getClickAction(), Unit.INSTANCE);
    }

    /**
     * Callback of PickerBannerDelegate; the tapped view is not used.
     */
    private Unit sendPickingAction(View ignore) {
        runAction(getPm().getPickerBannerFeaturePm().getClickAction(), Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * The suggests picker command's string opens the picker bottom sheet.
     */
    private void bindStatusObserversForEdit() {
        bindCommand(
                getPm().getSuggestsFeaturePm().getPickerSuggestCommand(),
                (String title) -> showPickerSheet(title)
        );
    }

    /**
     * Bound to the package instructions post office command; the presenter decides what to show.
     */
    private void onRatingRequested(Unit ignore) {
        presenter.showPaymentScreen();
    }

    /**
     * Callback of LetterNotificationDelegate; runs the letter notification action with no value.
     */
    private Unit sendUnitAction() {
        runAction(getPm().getLetterNotificationSectionPm().getAction());
        return Unit.INSTANCE;
    }

    /**
     * Bound to the package instructions EMS courier command; passes the emitted flag on to
     * presenter.openCourier.
     */
    private void onDetailedItemReceived(Boolean result) {
        presenter.openCourier(result);
    }

    /**
     * First callback of RenameRPOViewHolderDelegate. It forwards the edited text to the rename
     * text-changed action.
     */
    private Unit sendRegisterSuggestionDismiss(String id) {
        runAction(getPm().getRenameRpoFeaturePm().getTextChangedAction(), id);
        return Unit.INSTANCE;
    }

    /**
     * The old tracking section output is handed to the tracking adapter only; showDetails is not
     * involved here.
     */
    private void bindDetailedItemObservers() {
        bindState(
                getPm().getOldTrackingSectionPm().getOutput(),
                (DetailedTrackedItemViewModel model) -> onDetailsViewModel(model)
        );
    }

    private void bindStatusesObservers() {
        bindState(
                getPm().getTrackingStatusesSectionPm().getState(),
                (TrackingStatusesSectionPm.UiData data) -> onStatusesData(data)
        );
    }

    /**
     * The parcel check row is shown only when the data reports completeness; otherwise the row is
     * cleared.
     */
    private void onParcelCheckData(ParcelCheckData data) {
        if (data.getHasCompleteness())
            parcelCheckAdapter.setItem(data);
        else
            parcelCheckAdapter.setItem(null);
    }

    /**
     * Callback of PackageInstructionsDelegate. It forwards the tapped link type to the package
     * instructions link action.
     */
    private Unit sendInstructionLink(PackageInstructionsDelegate.Step.TypeLink linkType) {
        runAction(getPm().getPackageInstructionsSectionPm().getLinkAction(), linkType);
        return Unit.INSTANCE;
    }

    /**
     * Created on first use and then kept, so attach, dialog callbacks and activity results all
     * reach the same instance. It needs getPm(), so it must not be called before the
     * presentation model exists.
     */
    private BindingPaymentCardPmViewConnector getBindingPaymentCardConnector() {
        // Progress views are passed as method references, so the binding's content view is read
        // when the connector asks for it, not at construction.
        if (bindingPaymentCardConnector == null) {
            bindingPaymentCardConnector = new BindingPaymentCardPmViewConnector(
                    getPm().paymentCardBindingPm,
                    this::getProgressView,
                    null,
                    REQUEST_CODE_BINDING_OPEN,
                    REQUEST_CODE_BINDING_BIND_FAILED,
                    REQUEST_CODE_BINDING_BIND_SUCCESS,
                    REQUEST_CODE_BINDING_UNBIND
            );
        }

        return bindingPaymentCardConnector;
    }

    /**
     * Request code -1 is passed to the sheet. It is shown in the child fragment manager, so
     * hideDialog can dismiss it.
     */
    private void showInfoSheet(String sheetSpec) {
        final BottomSheetDialog dialog = BottomSheetDialog.newInstance(BottomSheetDialogTemplateKt.createParcelCheckInfoConfig(sheetSpec), -1);

        dialog.show(getChildFragmentManager(), BottomSheetDialog.class.getName());
    }

    /**
     * Callback of InvoiceInfoDelegate, which both invoice sections share. A click in either
     * section runs the same invoice click action.
     */
    private Unit sendTrackingAction() {
        runAction(getPm().getInvoiceInfoSectionPm().getClickAction(), Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * The banner row is set only while the data reports itself visible.
     */
    private void onPickerBannerData(PickerBannerDelegate.Data data) {
        if (data.isVisible())
            pickerBannerAdapter.setItem(data);
        else
            pickerBannerAdapter.setItem(null);
    }

    /**
     * Callback of MmoBannerViewHolderDelegate; runs the MMO banner dismiss action.
     */
    private Unit sendPickerBannerAction() {
        runAction(getPm().getMmoBannerPm().getDismissAction(), Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Opens the picking order screen under REQUEST_PICKING. On return, onActivityResult calls
     * presenter.onDetailsRequested whatever the result code.
     */
    private void onPickerSelected(PickerBannerFeaturePm.PickerData pickerData) {
        openPickingOrder(pickerData.getBarcode(), pickerData.getCostString(), pickerData.isOmsPicker());
    }

    /**
     * First callback of RegisterSuggestionDelegate; runs the register suggestion primary action.
     */
    private Unit sendPickerFinish() {
        runAction(getPm().getRegisterSuggestionPm().getPrimaryAction());
        return Unit.INSTANCE;
    }

    /**
     * Lazily created like the card binding connector, with its own three request codes. The
     * progress supplier returns the binding content view.
     */
    private SBPSubscriptionPmViewConnector getSbpSubscriptionConnector() {
        if (sbpSubscriptionConnector == null) {
            sbpSubscriptionConnector = new SBPSubscriptionPmViewConnector(
                    getPm().sbpSubscriptionPm,
                    this::getProgressViewOrNull,
                    null,
                    REQUEST_CODE_SBPSUBSCRIPTION_OPEN,
                    REQUEST_CODE_SBPSUBSCRIPTION_BIND_FAILED,
                    REQUEST_CODE_SBPSUBSCRIPTION_BIND_SUCCESS
            );
        }

        return sbpSubscriptionConnector;
    }

    /**
     * Shown on the picker banner's empty command, anchored to the binding content view.
     */
    private void showPickingUnavailable(Unit ignore) {
        Snackbar.Companion.makeWithResource(getBinding().content, R.string.picking_temporarily_unavailable, Snackbar.Style.DEFAULT).show();
    }

    /**
     * Second callback of RegisterSuggestionDelegate; runs the register suggestion dismiss action.
     */
    private Unit sendPickingCancel() {
        runAction(getPm().getRegisterSuggestionPm().getDismissAction());
        return Unit.INSTANCE;
    }

    /**
     * The picking status row is set only while visible.
     */
    private void onPickingStatusData(PickingStatusViewHolderDelegate.Data data) {
        if (data.isVisible())
            pickingStatusAdapter.setItem(data);
        else
            pickingStatusAdapter.setItem(null);
    }

    /**
     * Callback of EmsCourierViewHolderDelegate; runs the EMS courier call-courier action.
     */
    private Unit sendCourierCancel() {
        runAction(getPm().getEmsCourierFeaturePm().getCallCourierAction());
        return Unit.INSTANCE;
    }

    /**
     * The power-of-attorney row is set only while visible.
     */
    private void onPowerOfAttorneyData(PowerOfAttorneyDelegate.Data data) {
        if (data.isVisible())
            powerOfAttorneyAdapter.setItem(data);
        else
            powerOfAttorneyAdapter.setItem(null);
    }

    /**
     * First callback of PowerOfAttorneyDelegate; runs the trusted persons action.
     */
    private Unit sendPowerOfAttorneyAction() {
        runAction(getPm().getPowerOfAttorneySectionPm().getTrustedPersonsAction(), Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * The about-parcel row is set only while visible.
     */
    private void onAboutParcelData(AboutParcelDelegate.Data data) {
        if (data.isVisible())
            aboutParcelAdapter.setItem(data);
        else
            aboutParcelAdapter.setItem(null);
    }

    /**
     * Bound to the network-available command. It starts the profile deep-link intent from the host
     * activity without waiting for a result.
     */
    private void openEpoaConnect(Unit ignore) {
        requireActivity().startActivity(
                UserProfileActivity.newDeeplinkIntent(requireContext(), "mobileapp://user/profile/epoa/connect")
        );
    }

    /**
     * Second callback of PowerOfAttorneyDelegate; runs the give-to-another action.
     */
    private Unit sendPowerOfAttorneyConnect() {
        runAction(getPm().getPowerOfAttorneySectionPm().getGiveOfAnotherAction(), Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Top ads list. An empty list is submitted as null.
     */
    private void onBannerListData(List<Object> list) {
        if (list.isEmpty())
            topAdsAdapter.submitList(null);
        else
            topAdsAdapter.submitList(list);
    }

    /**
     * Bound to the power-of-attorney PEP command.
     */
    private void onRefreshDone(Unit ignore) {
        onPowerOfAttorneyInfoRequested();
    }

    /**
     * PEP is opened for REQUEST_POWER_OF_ATTORNEY, whose result reloads the power-of-attorney section.
     */
    private void onPowerOfAttorneyInfoRequested() {
        startActivityForResult(PepActivity.Companion.createIntent(requireContext()), REQUEST_POWER_OF_ATTORNEY);
    }

    /**
     * Callback of ArchivedDelegate; runs the archived section close action.
     */
    private Unit sendAgreementAction() {
        runAction(getPm().getArchivedSectionPm().getCloseAction());
        return Unit.INSTANCE;
    }

    /**
     * Bottom ads list, handled like the top one.
     */
    private void onPickingListData(List<Object> list) {
        if (list.isEmpty())
            bottomAdsAdapter.submitList(null);
        else
            bottomAdsAdapter.submitList(list);
    }

    /**
     * Bound to the power-of-attorney URL command. It opens the page with an empty title and the
     * extra flag set.
     */
    private void openWebPage(String url) {
        startActivity(WebViewActivity.Companion.createIntent(requireContext(), "", url, true));
    }

    /**
     * Second callback of RenameRPOViewHolderDelegate. It forwards the field's focus flag to the
     * rename focus action.
     */
    private Unit sendPickingStatusData(Boolean shown) {
        runAction(getPm().getRenameRpoFeaturePm().getFocusAction(), shown);
        return Unit.INSTANCE;
    }

    /**
     * The archived row is set only while visible.
     */
    private void onArchivedData(ArchivedDelegate.Data data) {
        if (data.isVisible())
            archivedAdapter.setItem(data);
        else
            archivedAdapter.setItem(null);
    }

    /**
     * Bound to the presentation model's details command; the model goes through the same path as a
     * presenter call to showDetails.
     */
    private void onDetailsModel(DetailedTrackedItemViewModel model) {
        showDetails(model);
    }

    /**
     * First of the eight EmsBookingViewHolderDelegate callbacks. The others, in constructor order,
     * run the connect EPP, courier delivery, office receive, post office info, pickup here, other
     * office and call contact center actions. Their answers arrive through the commands bound in
     * bindEmsObservers.
     */
    private Unit sendHistoryAction() {
        runAction(getPm().getEmsBookingSectionPm().getChangeTimeAction());
        return Unit.INSTANCE;
    }

    /**
     * The barcode row is set only while visible.
     */
    private void onBarcodeData(BarcodeDelegate.Data data) {
        if (data.isVisible())
            barcodeAdapter.setItem(data);
        else
            barcodeAdapter.setItem(null);
    }

    /**
     * Bound to the MMO banner command; finishes the host activity.
     */
    private void onFinishRequested(Unit ignore) {
        requireActivity().finish();
    }

    private Unit sendHistoryCount() {
        runAction(getPm().getEmsBookingSectionPm().getConnectEppAction());
        return Unit.INSTANCE;
    }

    /**
     * The emitted title is ignored; the image is opened for this fragment's barcode.
     */
    private void onBarcodeTitle(String title) {
        trackingNavigator.openBarcodeImage(barcode);
    }

    /**
     * Bound to the archive command. close sets RESULT_CLOSE and finishes.
     */
    private void onCloseRequested(Unit ignore) {
        close();
    }

    private Unit sendHistoryIndex() {
        runAction(getPm().getEmsBookingSectionPm().getCourierDeliveryAction());
        return Unit.INSTANCE;
    }

    /**
     * Confirmation for the barcode copy command.
     */
    private void onBarcodeCopied(Unit ignore) {
        Snackbar.Companion.makeWithResource(getBinding().content, R.string.barcode_copied_to_clipboard, Snackbar.Style.DEFAULT).show();
    }

    /**
     * INSTEAD_OF_BARCODE data goes to qrAdapter, which sits right after the barcode row. Any other
     * mode goes to bottomQrAdapter, after the EMS courier row. Invisible data clears both slots.
     */
    private void onQrData(QrDelegate.Data data) {
        if (data.isVisible()) {
            if (data.getQrSectionMode() == QrDelegate.QrSectionMode.INSTEAD_OF_BARCODE) {
                qrAdapter.setItem(data);
                bottomQrAdapter.setItem(null);
            } else {
                qrAdapter.setItem(null);
                bottomQrAdapter.setItem(data);
            }
        } else {
            qrAdapter.setItem(null);
            bottomQrAdapter.setItem(null);
        }
    }

    private Unit sendBarcodeCopy() {
        runAction(getPm().getEmsBookingSectionPm().getOfficeReceiveAction());
        return Unit.INSTANCE;
    }

    /**
     * Only the hidden state clears the row; any other state object becomes the item as is.
     */
    private void onDeadlineData(DeadlineDeliverySectionPm.DeadlineDeliveryStateUi stateUi) {
        if (stateUi instanceof DeadlineDeliverySectionPm.PackageHiddenStateUI) {
            deadlineDeliveryAdapter.setItem(null);
        } else {
            deadlineDeliveryAdapter.setItem(stateUi);
        }
    }

    /**
     * Hands the device credential result to the QR section.
     */
    private Unit sendDeviceAuthResult(NavigationHelper.DeviceAuthResult result) {
        runAction(getPm().getQrSectionPm().getDeviceAuthAction(), result);
        return Unit.INSTANCE;
    }

    private Unit sendQrShare() {
        runAction(getPm().getEmsBookingSectionPm().getPostOfficeInfoAction());
        return Unit.INSTANCE;
    }

    /**
     * Bound to the deadline submit-claim URL command; opens the link in the web view screen.
     */
    private void openShareLink(String link) {
        startActivity(WebViewActivity.Companion.createIntent(requireActivity(), "", link, true));
    }

    /**
     * The credential dialog result comes back through sendDeviceAuthResult.
     */
    private void onDeviceAuthRequested(Unit ignore) {
        NavigationHelper.INSTANCE.openDeviceCredentialDialog(requireActivity(), result -> sendDeviceAuthResult(result));
    }

    private Unit sendHistoryConnect() {
        runAction(getPm().getEmsBookingSectionPm().getPickupHereAction());
        return Unit.INSTANCE;
    }

    /**
     * Bound to the deadline show-claim command.
     */
    private void onClaimsRequested(Unit ignore) {
        startActivity(AppActivity.createIntent(requireContext(), ClaimsScreen.Companion.getContract()));
    }

    /**
     * Bound to the QR success command; starts the QR code screen without waiting for a result.
     */
    private void onQrOpenRequested(Unit ignore) {
        AppActivity.start(requireContext(), QrCodeScreen.Companion.contract());
    }

    private Unit sendQrConnect() {
        runAction(getPm().getEmsBookingSectionPm().getOtherOfficeAction());
        return Unit.INSTANCE;
    }

    private void onDeclarationData(DeclarationClarificationSectionData data) {
        if (data.isVisible())
            declarationClarificationAdapter.setItem(data);
        else
            declarationClarificationAdapter.setItem(null);
    }

    /**
     * An OK result under REQUEST_QR_CONNECT makes the QR banner visible again.
     */
    private void onQrConnectRequested(Unit ignore) {
        AppActivity.startForResultFromFragment(this, QrConnectScreen.contractFor(QrConnectLaunchType.DEFAULT), REQUEST_QR_CONNECT);
    }

    /**
     * Last EmsBookingViewHolderDelegate callback; runs the call contact center action.
     */
    private Unit sendDeclarationAction() {
        runAction(getPm().getEmsBookingSectionPm().getCallContactCenterAction());
        return Unit.INSTANCE;
    }

    /**
     * The banner click command's string is passed as the screen's id. An OK result reloads the
     * presenter and restarts the presentation model.
     */
    private void openDeclarationClarification(String id) {
        AppActivity.startForResultFromFragment(this, DeclarationClarificationScreen.Companion.newContract(id), REQUEST_DECLARATION_CLARIFICATION);
    }

    /**
     * An OK result under REQUEST_SIGN_IN_FOR_PEP hides the QR banner.
     */
    private void onSignInRequested(Unit ignore) {
        startActivityForResult(SignInActivity.createIntent(requireContext(), null), REQUEST_SIGN_IN_FOR_PEP);
    }

    /**
     * Callback of the statuses adapter; forwards the tapped group id to the tracking statuses
     * action.
     */
    private Unit sendStatusGroupAction(TrackingStatusesSectionPm.GroupId id) {
        runAction(getPm().getTrackingStatusesSectionPm().getAction(), id);
        return Unit.INSTANCE;
    }

    /**
     * Bound to the declaration clarify command.
     */
    private void showDeclarationSentSnackbar(Unit ignore) {
        Snackbar.Companion.makeWithResource(
                getBinding().content,
                R.string.declaration_clarification_sending_success_text,
                Snackbar.Style.SUCCESS
        ).show();
    }

    /**
     * An OK result under REQUEST_PEP hides the QR banner, as after sign-in.
     */
    private void onPepRequested(Unit ignore) {
        startActivityForResult(
                PepActivity.Companion.createIntent(requireContext()),
                REQUEST_PEP
        );
    }

    /**
     * Callback of the QrDelegate shared by both QR adapters. It runs the QR generate click action,
     * which openDeclaration also runs.
     */
    private Unit sendEmsCourierAction() {
        runAction(getPm().getQrSectionPm().getGenerateClickAction());
        return Unit.INSTANCE;
    }

    /**
     * Bound to the presentation model's copy-to-clipboard command.
     */
    private void copyToClipboardText(String text) {
        AppUtils.copyToClipboard(requireContext(), text);
    }

    /**
     * Reports the metric first. The sheet targets this fragment so that onEmailEntered arrives
     * here. It is shown in the activity's fragment manager, so hideDialog does not reach it.
     */
    @Override
    public void showEmail(String email) {

        getAnalyticsManager().reportMetric(R.string.ym_location_email_promo,
                R.string.ym_target_self,
                R.string.ym_id_open_screen);

        final EmailConfirmationBottomSheet emailConfirmationBottomSheet = EmailConfirmationBottomSheet.newInstance(email);

        emailConfirmationBottomSheet.setTargetFragment(this, 0);
        emailConfirmationBottomSheet.show(requireActivity().getSupportFragmentManager(), EmailConfirmationBottomSheet.class.getSimpleName());
    }

    @Override
    public void showInfoDialog(String externalId) {
        // Switches to the error child. The external id is stored as infoMessage, which
        // getInfoMessage returns.
        showAnimatorChild(animator.indexOfChild(errorView));
        hideProgressAndSetup();
        infoMessage = externalId;
        SingleButtonInfoDialog.showInfo(this, externalId, getResources().getString(R.string.ok));
    }

    /**
     * Only records the error; the displayed screen does not change.
     */
    @Override
    public void onStatusViewError(Throwable error) {
        crashlyticsManager.recordException(error);
    }

    @Override
    public void onProgressAnimationEnded() {
        // The status progress animates once; the flag is kept with the saved state.
        preventPickingStatusProgressAnimation = true;
        headerAdapter.setPreventProgressAnimation(true);
    }

    /**
     * True when the content child is displayed. displayedChild starts at 0, so before any
     * showAnimatorChild call the answer depends on which child sits at index 0.
     */
    @Override
    public boolean isEmpty() {
        return displayedChild == animator.indexOfChild(swipeRefreshLayout);
    }

    @Override
    public boolean hasPaymentMethods() {
        return paymentMethodsAvailable;
    }

    /**
     * An OK result under REQUEST_COURIER_ENABLED reloads the presenter. onLoadingFlag passes the
     * courier availability value as the visible flag.
     */
    @Override
    public void openCourier(boolean visible) {
        startActivityForResult(
                CourierActivity.Companion.createIntent(requireContext(), null, false, visible),
                REQUEST_COURIER_ENABLED
        );
    }

    /**
     * The rating row is set only while visible.
     */
    private void onRatingData(RatingDelegate.Data data) {
        if (data.isVisible())
            ratingAdapter.setItem(data);
        else
            ratingAdapter.setItem(null);
    }

    /**
     * Third callback of RenameRPOViewHolderDelegate. It runs the rename name-change action, as
     * shareDetails does.
     */
    private Unit sendLetterAction() {
        runAction(getPm().getRenameRpoFeaturePm().getNameChangeAction());
        return Unit.INSTANCE;
    }

    /**
     * Every booking state is passed on unchanged; the delegate renders whichever state it gets.
     */
    private void onEmsBookingState(EmsBookingState state) {
        emsBookingAdapter.setItem(state);
    }

    /**
     * Started through ActivityCompat on the host activity, so the result reaches that activity
     * first. The REQUEST_COMBINED_EVALUATION branch here runs only if the activity passes the
     * result on.
     */
    private void openCombinedEvaluation(RatingSectionPm.RatingValues values) {
        final Intent evaluationIntent = CombinedEvaluationFeedbackActivity.newIntent(
                requireActivity(),
                values.getBarcode(),
                values.getRating(),
                true
        );

        ActivityCompat.startActivityForResult(
                requireActivity(),
                evaluationIntent,
                REQUEST_COMBINED_EVALUATION,
                Bundle.EMPTY
        );
    }

    /**
     * Retry callback of the top ads adapter; the failed ad is cast to CarouselAd in onCreate.
     */
    private Unit sendCarouselAd(CarouselAd carouselAd) {
        runAction(getPm().getMobileAdsPrimaryPm().getRetryAction(), carouselAd);
        return Unit.INSTANCE;
    }

    /**
     * An OK result under REQUEST_EMS_PEP restarts the presentation model so the booking card
     * reloads.
     */
    private void onPepRequestedFromCard(Unit ignore) {
        startActivityForResult(
                PepActivity.Companion.createIntent(requireContext()),
                REQUEST_EMS_PEP
        );
    }

    /**
     * Same result path as openCombinedEvaluation, under the same request code.
     */
    private void openCombinedNewEvaluation(RatingSectionPm.RatingValues values) {
        final Intent evaluationIntent = CombinedNewEvaluationFeedbackActivity.createIntent(
                requireActivity(),
                values.getBarcode(),
                values.getRating(),
                true
        );

        ActivityCompat.startActivityForResult(
                requireActivity(),
                evaluationIntent,
                REQUEST_COMBINED_EVALUATION,
                Bundle.EMPTY
        );
    }

    /**
     * Retry callback of the bottom ads adapter.
     */
    private Unit sendSecondCarouselAd(CarouselAd carouselAd) {
        runAction(getPm().getMobileAdsSecondaryPm().getRetryAction(), carouselAd);
        return Unit.INSTANCE;
    }

    /**
     * The delivery screen runs under REQUEST_EMS_COURIER. An OK result shows a success message and
     * highlight, then reloads the details.
     */
    private void onEmsDelivery(EmsBookingSectionPm.EmsDeliveryData deliveryData) {
        openEmsCourierOrder(deliveryData.getBarCode(), deliveryData.getEmsBookingInfo());
    }

    /**
     * The suggestion row is hidden only for the NONE state.
     */
    private void onRegisterSuggestionState(RegisterSuggestionDelegate.Data data) {
        if (data.getState() != RegisterSuggestionDelegate.State.NONE)
            registerSuggestionAdapter.setItem(data);
        else
            registerSuggestionAdapter.setItem(null);
    }

    /**
     * First callback of BarcodeDelegate; runs the barcode copy action, as copyBarcode does.
     */
    private Unit sendOmsAction() {
        runAction(getPm().getBarcodeFeaturePm().getCopyAction());
        return Unit.INSTANCE;
    }

    private void copyToClipboardFromEms(String text) {
        AppUtils.copyToClipboard(requireContext(), text);
    }

    /**
     * handleResultAction(2) takes its sign-in branch under REQUEST_AUTH. That result re-subscribes
     * user info and restarts the presentation model.
     */
    private void onRegisterSuggestionClicked(Unit ignore) {
        handleResultAction(2);
    }

    /**
     * Second callback of BarcodeDelegate. It runs the share action, which emits the share command
     * that opens the barcode image.
     */
    private Unit sendBarcodeAction() {
        runAction(getPm().getBarcodeFeaturePm().getShareAction());
        return Unit.INSTANCE;
    }

    /**
     * Opens post office details for the address emitted by the EMS post office index command.
     */
    private void openPostOfficeIndex(String address) {
        postOfficeNavigator.showDetails(new PostOfficeNavigatorData(address, false, false, true));
    }

    /**
     * The flag from the PEP command is ignored; openCourierOrder opens PEP under REQUEST_REGISTER.
     */
    private void onFreeDeliveryVisible(Boolean isForwardAvailable) {
        openCourierOrder();
    }

    /**
     * Callback of DeclarationClarificationViewHolderDelegate; runs the banner click action, which
     * answers with the banner click command.
     */
    private Unit sendUnknownAction() {
        runAction(getPm().getDeclarationClarificationSectionPm().getBannerClickAction());
        return Unit.INSTANCE;
    }

    /**
     * If a pickup sheet is already registered under its class-name tag, that instance is shown
     * again and the new pickupData is not applied to it.
     */
    private void showPickupBottomSheet(EmsBookingSectionPm.EmsPickupData pickupData) {
        EmsPickupBottomSheetDialog emsPickupBottomSheetDialog =
                (EmsPickupBottomSheetDialog) getParentFragmentManager().findFragmentByTag(EmsPickupBottomSheetDialog.class.getName());
        if (emsPickupBottomSheetDialog == null)
            emsPickupBottomSheetDialog = EmsPickupBottomSheetDialog.newInstance(pickupData);

        emsPickupBottomSheetDialog.show(getParentFragmentManager(), EmsPickupBottomSheetDialog.class.getName());
    }

    /**
     * Bound to the register suggestion promo command. An OK result under REQUEST_OFD_RECEIPT calls
     * presenter.onReloadClick.
     */
    private void onNameSaved(String ofdBarcode) {
        openOfdReceipt(ofdBarcode);
    }

    /**
     * Fragment result for a cancelled EMS delivery. It acts only while the booking is
     * BookingByPickup: it refreshes, then shows the RESULT_SUCCESS text. The cast requires a
     * TrackedItemDetailsActivity host.
     */
    private void onPickingResult(String requestKey, Bundle result) {
        if (getPm().getEmsBookingSectionPm().getBookingState().getValue() instanceof EmsBookingState.BookingByPickup) {
            refreshTrackedItem();

            final String deliverySuccessText = result.getString("RESULT_SUCCESS");
            ((TrackedItemDetailsActivity) requireActivity()).showSnackbarText(
                    deliverySuccessText,
                    R.drawable.ic_done,
                    Snackbar.Style.SUCCESS
            );
        }
    }

    /**
     * The about-parcel section has only a data state; its delegate gets no callbacks.
     */
    private void bindAboutParcelObservers() {
        bindState(
                getPm().getAboutParcelSectionPm().getDataState(),
                (AboutParcelDelegate.Data data) -> onAboutParcelData(data)
        );
    }

    /**
     * Same reuse rule as showPickupBottomSheet, for the other-office command.
     */
    private void showPickupBottomSheetFromDetails(EmsBookingSectionPm.EmsPickupData pickupData) {
        EmsPickupBottomSheetDialog emsPickupBottomSheetDialog =
                (EmsPickupBottomSheetDialog) getParentFragmentManager().findFragmentByTag(EmsPickupBottomSheetDialog.class.getName());
        if (emsPickupBottomSheetDialog == null)
            emsPickupBottomSheetDialog = EmsPickupBottomSheetDialog.newInstance(pickupData);

        emsPickupBottomSheetDialog.show(getParentFragmentManager(), EmsPickupBottomSheetDialog.class.getName());
    }

    /**
     * Bound to the rename reset command.
     */
    private void onSnackbarFinished(Unit ignore) {
        hideKeyboardAndFocus();
    }

    /**
     * Error counterpart of onPickingResult; it also acts only for BookingByPickup and hands the
     * error to the booking section.
     */
    private void onEmsPickingResult(String requestKey, Bundle result) {
        if (getPm().getEmsBookingSectionPm().getBookingState().getValue() instanceof EmsBookingState.BookingByPickup) {
            runAction(getPm().getEmsBookingSectionPm().getErrorAction(), Unit.INSTANCE);
        }
    }

    /**
     * Primary ads feed the top ads adapter and secondary ads the bottom one.
     */
    private void bindDeliveryAdapters() {
        bindState(
                getPm().getMobileAdsPrimaryPm().getState(),
                (List list) -> onBannerListData(list)
        );
        bindState(
                getPm().getMobileAdsSecondaryPm().getState(),
                (List list) -> onPickingListData(list)
        );
    }

    /**
     * Builds a Location from the pickup coordinates as the starting point and passes the
     * payment-upon-receipt flag and current index. The activity starts it, so the
     * REQUEST_POST_OFFICE result reaches the activity first.
     */
    private void openPostOfficeForPickup(EmsBookingSectionPm.EmsPickupData pickupData) {
        final Location locationFrom = new Location("");

        locationFrom.setLatitude(pickupData.getLatitude());
        locationFrom.setLongitude(pickupData.getLongitude());
        locationFrom.setProvider("DEFAULT");

        final Intent intent = new Intent(getContext(), TrackedItemDetailsPostOfficeActivity.class);
        intent.putExtra("BOOKING_FILTER", true);
        intent.putExtra("IS_PAYMENT_UPON_RECEIPT_ARG", pickupData.isPaymentUponReceipt());
        intent.putExtra("TAKE_FROM_OTHER_OFFICE_ARG", locationFrom);
        intent.putExtra("EXTRA_POSTAL_CODE_CURRENT_OPS", pickupData.getIndex());

        requireActivity().startActivityForResult(intent, REQUEST_POST_OFFICE);
    }

    private void focusOnFrame(Unit ignore) {
        animator.requestFocus();
    }

    /**
     * Run 800 ms after showHintDelayed. If the fragment is no longer in a
     * TrackedItemDetailsActivity by then, including when detached, instanceof is false and nothing
     * happens.
     */
    private void showTrackedItemHint() {
        if (getActivity() instanceof TrackedItemDetailsActivity) {
            if (getActivity() != null) {
                ((TrackedItemDetailsActivity) getActivity()).getPm().hintFeature().show(requireContext());
            }
        }
    }

    /**
     * The archived row follows the archived item state.
     */
    private void bindArchivedObservers() {
        bindState(
                getPm().getArchivedSectionPm().getArchivedItemState(),
                (ArchivedDelegate.Data data) -> onArchivedData(data)
        );
    }

    /**
     * Dialog for the EMS booking dialog control. It cannot be cancelled by back or an outside tap;
     * only the positive button dismisses it.
     */
    private Dialog buildAlertDialog(AlertData data, DialogControl control) {
        return new AlertDialog.Builder(requireContext())
                .setPositiveButton(data.getPositiveButtonText(), (dialog, id) -> dialog.dismiss())
                .setTitle(data.getTitle())
                .setCancelable(false)
                .setMessage(data.getMessage())
                .create();
    }

    /**
     * The model is ignored; the rename row is rebound from its current item.
     */
    private void onModelChangedNotify(DetailedTrackedItemViewModel model) {
        renameRpoAdapter.notifyDataSetChanged();
    }

    /**
     * Used as the dismiss listener in showMessageDialog, so closing that dialog in any way
     * finishes the activity.
     */
    private void finishOnDialogDismiss(DialogInterface ignore) {
        requireActivity().finish();
    }

    /**
     * Share and copy commands here lead to opening the barcode image and to a copied snackbar.
     */
    private void bindBarcodeObservers() {
        bindState(
                getPm().getBarcodeFeaturePm().getBarcodeState(),
                (BarcodeDelegate.Data data) -> onBarcodeData(data)
        );

        bindTo(
                getPm().getBarcodeFeaturePm().getShareCommand().getObservable(),
                (String title) -> onBarcodeTitle(title)
        );

        bindTo(
                getPm().getBarcodeFeaturePm().getCopyCommand(),
                (Unit ignore) -> onBarcodeCopied(ignore)
        );
    }

    /**
     * The EMS courier row is set only while its banner is visible.
     */
    private void onEmsCourierData(EmsCourierData data) {
        if (data.isBannerVisible())
            emsCourierAdapter.setItem(data);
        else
            emsCourierAdapter.setItem(null);
    }

    /**
     * Every name data value replaces the rename row, null included.
     */
    private void onRpoNameData(RPONameData data) {
        renameRpoAdapter.setItem(data);
    }

    /**
     * Claim commands open either a web link or the claims screen.
     */
    private void bindDeadlineObservers() {
        bindState(
                getPm().getDeadlineDeliverySectionPm().getDeadlineState(),
                (DeadlineDeliverySectionPm.DeadlineDeliveryStateUi stateUi) -> onDeadlineData(stateUi)
        );

        bindTo(
                getPm().getDeadlineDeliverySectionPm().getSubmitClaimUrlCommand().getObservable(),
                (String url) -> openShareLink(url)
        );

        bindTo(
                getPm().getDeadlineDeliverySectionPm().getShowClaimCommand().getObservable(),
                (Unit unit) -> onClaimsRequested(unit)
        );
    }

    /**
     * Forwards the courier availability flag to openCourier.
     */
    private void onLoadingFlag(Boolean isLoading) {
        openCourier(isLoading);
    }

    /**
     * hideRetry runs first, which asks the host to refresh its toolbar, before the four items are
     * set. Share follows getRefreshItem, copy barcode follows getDeleteItem, show barcode follows
     * getRenameItem and show QR follows getShowQrItem. With no toolbar, only hideRetry takes
     * effect.
     */
    private void setMenuItemsVisibility(MenuItemVisibilityData data) {

        hideRetry();

        final Toolbar toolbar = toolbarOwner.getToolbar();

        if (toolbar != null) {

            toolbar.getMenu().findItem(R.id.miActionShare)
                    .setVisible(data.getRefreshItem());

            toolbar.getMenu().findItem(R.id.miActionCopyBarcode)
                    .setVisible(data.getDeleteItem());

            toolbar.getMenu().findItem(R.id.miActionShowBarcode)
                    .setVisible(data.getRenameItem());

            toolbar.getMenu().findItem(R.id.miActionShowQr)
                    .setVisible(data.getShowQrItem());

        }
    }

    /**
     * The banner click command opens the clarification screen; the clarify command shows a success
     * snackbar.
     */
    private void bindDeclarationObservers() {
        bindState(
                getPm().getDeclarationClarificationSectionPm().getSectionState(),
                (DeclarationClarificationSectionData data) -> onDeclarationData(data)
        );

        bindCommand(
                getPm().getDeclarationClarificationSectionPm().getBannerClickCommand(),
                (String url) -> openDeclarationClarification(url)
        );
        bindTo(
                getPm().getDeclarationClarificationSectionPm().getClarifyCommand().getObservable(),
                (Unit ignore) -> showDeclarationSentSnackbar(ignore)
        );
    }

    /**
     * Example: with items [a, b] and the instruction shown, the top section gets [a, b] and the
     * bottom gets null; without the instruction it is the other way round. An empty list clears
     * both whatever the flag is.
     */
    private void onInvoiceData(InvoiceInfoSectionPm.UiData uiData) {
        if (uiData.getItems().isEmpty()) {
            invoiceTopAdapter.setChildren(null);
            invoiceBottomAdapter.setChildren(null);
            return;
        }
        if (uiData.isShowInstruction()) {
            invoiceTopAdapter.setChildren(uiData.getItems());
            invoiceBottomAdapter.setChildren(null);
        } else {
            invoiceTopAdapter.setChildren(null);
            invoiceBottomAdapter.setChildren(uiData.getItems());
        }
    }

    /**
     * Button listener of the picker bottom sheet; the view is ignored and the picker banner click
     * action runs.
     */
    private void onEmsPickupClicked(View view) {
        runAction(getPm().getPickerBannerFeaturePm().getClickAction(), Unit.INSTANCE);
    }

    /**
     * Copy requests from the presentation model go to the clipboard.
     */
    private void bindEmsAuthObservers() {
        bindCommand(
                getPm().getCopyToClipboardCommand(),
                (String text) -> copyToClipboardText(text)
        );
    }

    /**
     * Bound to the invoice click command; opens customs payment.
     */
    private void onPostOfficeChosen(Unit ignore) {
        openCustomsPayment();
    }
    /**
     * Reuses a registered sheet, in which case the new options are not applied. The button
     * listener is set again each time, since a restored sheet would not carry it.
     */
    private void showPickerSheet(String options) {
        pickerBottomSheet = (PickerBottomSheet) getParentFragmentManager()
                .findFragmentByTag(PickerBottomSheet.class.getName());
        if (pickerBottomSheet == null)
            pickerBottomSheet = PickerBottomSheet.create(options);

        pickerBottomSheet.setOnButtonClickListener(this::onEmsPickupClicked);

        pickerBottomSheet.show(getParentFragmentManager(), PickerBottomSheet.class.getName());
    }
    /**
     * Binds the booking state plus every EMS command: PEP, courier delivery, contact center copy,
     * post office index, both pickup sheets, post office change and the alert dialog.
     */
    private void bindEmsObservers() {
        bindState(
                getPm().getEmsBookingSectionPm().getBookingState(),
                (EmsBookingState state) -> onEmsBookingState(state)
        );
        bindCommand(
                getPm().getEmsBookingSectionPm().getConnectEppCommand(),
                (Unit ignore) -> onPepRequestedFromCard(ignore)
        );
        bindCommand(
                getPm().getEmsBookingSectionPm().getDeliveryDataCommand(),
                (EmsBookingSectionPm.EmsDeliveryData deliveryData) -> onEmsDelivery(deliveryData)
        );
        bindCommand(
                getPm().getEmsBookingSectionPm().getCallContactCenterCommand(),
                (String text) -> copyToClipboardFromEms(text)
        );
        bindCommand(
                getPm().getEmsBookingSectionPm().getPostOfficeIndexCommand(),
                (String address) -> openPostOfficeIndex(address)
        );
        bindCommand(
                getPm().getEmsBookingSectionPm().getPickupHereCommand(),
                (EmsBookingSectionPm.EmsPickupData pickupData) -> showPickupBottomSheet(pickupData)
        );
        bindCommand(
                getPm().getEmsBookingSectionPm().getOtherOfficeCommandEx(),
                (EmsBookingSectionPm.EmsPickupData pickupData) -> showPickupBottomSheetFromDetails(pickupData)
        );
        bindCommand(
                getPm().getEmsBookingSectionPm().getChangedPostOfficeCommand(),
                (EmsBookingSectionPm.EmsPickupData pickupData) -> openPostOfficeForPickup(pickupData)
        );
        bindDialog(
                getPm().getEmsBookingSectionPm().getDialogControl(),
                (data, control) -> buildAlertDialog(data, control)
        );
    }

    /**
     * The letter notification row is set only while visible.
     */
    private void onLetterNotificationData(LetterNotificationDelegate.Data data) {
        if (data.isVisible())
            letterNotificationAdapter.setItem(data);
        else
            letterNotificationAdapter.setItem(null);
    }

    /**
     * Sets the model on the tracking adapter only.
     */
    private void onDetailsViewModel(DetailedTrackedItemViewModel model) {
        trackingAdapter.setViewModel(model);
    }

    /**
     * The availability command's flag opens the courier screen.
     */
    private void bindEmsCourierObservers() {
        bindState(
                getPm().getEmsCourierFeaturePm().getCourierDataState(),
                (EmsCourierData data) -> onEmsCourierData(data)
        );
        bindCommand(
                getPm().getEmsCourierFeaturePm().getCallCourierAvailabilityCommand(),
                (Boolean isLoading) -> onLoadingFlag(isLoading)
        );
    }

    /**
     * Shows the letter notification command's message. The cast requires a
     * TrackedItemDetailsActivity host.
     */
    private void onEmsCourierResult(String message) {
        if (getActivity() != null) {
            ((TrackedItemDetailsActivity) getActivity()).showSnackbarText(message, null, Snackbar.Style.SUCCESS);
        }
    }

    /**
     * An empty status list clears the statuses section.
     */
    private void onStatusesData(TrackingStatusesSectionPm.UiData uiData) {
        if (uiData.getItems().isEmpty()) {
            trackingStatusesAdapter.setChildren(null);
        } else {
            trackingStatusesAdapter.setChildren(uiData.getItems());
        }
    }

    /**
     * The click command's value is ignored; any click leads to customs payment.
     */
    private void bindInvoiceObservers() {
        bindState(
                getPm().getInvoiceInfoSectionPm().getUiDataState(),
                (InvoiceInfoSectionPm.UiData data) -> onInvoiceData(data)
        );
        bindCommand(
                getPm().getInvoiceInfoSectionPm().getClickCommand(),
                (Object ignore) -> onPostOfficeChosen(Unit.INSTANCE)
        );
    }

    /**
     * Opens the user agreement for the delivery type emitted by the agreement section.
     */
    private void openDeliveryType(DeliveryType deliveryType) {
        deliveryNavigator.openUserAgreement(deliveryType);
    }

    /**
     * Progress anchor for the card binding connector: the binding's content view.
     */
    private View getProgressView() {
        return getBinding().content;
    }

    /**
     * The letter section's command shows its message as a success snackbar.
     */
    private void bindLetterObservers() {
        bindState(
                getPm().getLetterNotificationSectionPm().getState(),
                (LetterNotificationDelegate.Data data) -> onLetterNotificationData(data)
        );

        bindTo(
                getPm().getLetterNotificationSectionPm().getCommand().getObservable(),
                (String message) -> onEmsCourierResult(message)
        );
    }

    /**
     * Keeps the picking status section in step with the payment method chosen in the payment card
     * feature.
     */
    private void onFullPaymentMethod(FullPaymentMethod fullPaymentMethod) {
        runAction(getPm().getPickingStatusSectionPm().getPaymentMethodAction(), fullPaymentMethod);
    }

    /**
     * Used by finishWithCancelDelayed; does nothing when already detached.
     */
    private void finishWithCancel() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        }
    }

    /**
     * Binds the picking dialog, cancelled sheet, success and cancel-done refreshes, payment form,
     * no-order error and agreement command. It also binds the payment method state and the methods
     * picker.
     */
    private void bindPickingObservers() {
        bindDialog(
                getPm().getPickingStatusSectionPm().getDialog(),
                (f, control) -> buildCancelDialog(f, control)
        );
        bindCommand(
                getPm().getPickingStatusSectionPm().getCancelledDeliveryCommand(),
                (CanceledDeliveryEntity data) -> showCanceledSheet(data)
        );
        bindCommand(
                getPm().getPickingStatusSectionPm().getOneClickSuccessCommand(),
                (Unit data) -> onPickingDone(data)
        );
        bindCommand(
                getPm().getPickingStatusSectionPm().getPaymentFormCommand(),
                (PickingStatusSectionPm.PaymentFormData data) -> openPaymentForm(data)
        );
        bindCommand(
                getPm().getPickingStatusSectionPm().getCancelDoneCommand(),
                (Unit data) -> onPickingFailed(data)
        );
        bindCommand(
                getPm().getPickingStatusSectionPm().getNoOrderCommand(),
                (Unit data) -> showFeedbackErrorDialog(data)
        );
        bindCommand(
                getPm().getAgreementSectionPm().getDeliveryTypeCommand(),
                (DeliveryType data) -> openDeliveryType(data)
        );
        bindState(
                getPm().getPaymentCardFeaturePm().getCurrentPaymentMethodState(),
                (FullPaymentMethod data) -> onFullPaymentMethod(data)
        );
        bindCommand(
                getPm().getPaymentCardFeaturePm().getShowMethodsCommand(),
                (List<PaymentMethodChoiceAdapter.PaymentMethodItem> data) -> showPaymentMethodsPicker(data)
        );
    }

    /**
     * The list's emptiness is passed to the picker. Target request REQUEST_PAYMENT_METHOD_DIALOG
     * makes onPaymentMethodSelected forward the choice to the select-method action.
     */
    private void showPaymentMethodsPicker(List<PaymentMethodChoiceAdapter.PaymentMethodItem> fullPaymentMethods) {
        PaymentsMethodsPicker dialog =
                PaymentsMethodsPicker.create(fullPaymentMethods, false, fullPaymentMethods.isEmpty(), null);
        dialog.setTargetFragment(this, REQUEST_PAYMENT_METHOD_DIALOG);
        dialog.show(requireActivity().getSupportFragmentManager(), PaymentsMethodsPicker.class.getSimpleName());
    }

    /**
     * Progress supplier for the SBP connector; returns the same content view as getProgressView.
     */
    private View getProgressViewOrNull() {
        return getBinding().content;
    }

    /**
     * Package instruction items fill the instructions section; each of its commands leads to a
     * presenter call or an action.
     */
    private void bindFooterObservers() {
        bindState(
                getPm().getPackageInstructionsSectionPm().getItems(),
                (List list) -> setExtraSectionItems(list)
        );
        bindCommand(
                getPm().getPackageInstructionsSectionPm().getBlankF7Command(),
                (Unit ignore) -> onRegisterSuggestionConfirmed(ignore)
        );
        bindCommand(
                getPm().getPackageInstructionsSectionPm().getInstructionCommand(),
                (Unit ignore) -> onRenameRpoSubmitted(ignore)
        );
        bindCommand(
                getPm().getPackageInstructionsSectionPm().getCourierPickingCommand(),
                (Unit ignore) -> onDeclarationTapped(ignore)
        );
        bindCommand(
                getPm().getPackageInstructionsSectionPm().getPostOfficeCommand(),
                (Unit ignore) -> onRatingRequested(ignore)
        );
        bindCommand(
                getPm().getPackageInstructionsSectionPm().getEmsCourierCommand(),
                (Boolean isVisible) -> onDetailedItemReceived(isVisible)
        );
    }

    /**
     * Positive-button handler of buildCancelDialog; runs the picking cancel-courier action.
     */
    private void onDialogDismissedNoop(DialogInterface dialog, int which) {
        runAction(getPm().getPickingStatusSectionPm().getCancelCourierAction(), Unit.INSTANCE);
    }

    /**
     * Bound to the card binding success command; refreshes the whole item.
     */
    private void onFooterTrackingClick(Unit ignore) {
        refreshTrackedItem();
    }

    /**
     * In both branches the field ends up holding the given bar, which showSpinner and hideSpinner
     * then drive.
     */
    private void setProgressBar(ProgressBar progress) {
        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            progressBar = progress;
        } else {
            progressBar = progress;
        }
    }
    /**
     * A parcel check command opens the info sheet built from its string.
     */
    private void bindParcelCheckObservers() {
        bindState(
                getPm().getParcelCheckFeaturePm().getState(),
                (ParcelCheckData data) -> onParcelCheckData(data)
        );

        bindCommand(
                getPm().getParcelCheckFeaturePm().getCommand(),
                (String sheetSpec) -> showInfoSheet(sheetSpec)
        );
    }

    /**
     * Yes runs the cancel-courier action; No only closes.
     */
    private Dialog buildCancelDialog(Unit ignore, DialogControl control) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.oms_picker_cancel_title)
                .setMessage(R.string.oms_picker_cancel_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> {onDialogDismissedNoop(dialog, which);}
                )
                .setNegativeButton(R.string.no, null)
                .create();
    }

    /**
     * The loaded user info is ignored; the item is refreshed.
     */
    private void onUserInfoLoaded(UserInfo userInfo) {
        refreshTrackedItem();
    }

    /**
     * Updates displayedChild together with the animator; switch children only through here, or
     * isEmpty and isLoading drift.
     */
    private void showAnimatorChild(int index) {
        displayedChild = index;
        animator.setDisplayedChild(index);
    }

    /**
     * A picker selection opens the picking order, and the empty command shows the unavailable
     * snackbar.
     */
    private void bindPickerBannerObservers() {
        bindState(
                getPm().getPickerBannerFeaturePm().getBannerState(),
                (PickerBannerDelegate.Data data) -> onPickerBannerData(data)
        );

        bindCommand(
                getPm().getPickerBannerFeaturePm().getPickerDataCommand(),
                (PickerBannerFeaturePm.PickerData data) -> onPickerSelected(data)
        );

        bindCommand(
                getPm().getPickerBannerFeaturePm().getEmptyCommand(),
                (Unit ignore) -> showPickingUnavailable(ignore)
        );
    }

    /**
     * The server title is used when present, with a resource title as fallback; a missing
     * description leaves the message null. The sheet carries REQUEST_CODE_CANCELED_DIALOG and is
     * shown in the parent fragment manager.
     */
    private void showCanceledSheet(CanceledDeliveryEntity data) {

        final TextSource title;

        if (data.getTitle() != null)
            title = new RawTextSource(data.getTitle());
        else
            title = new IdTextSource(R.string.picking_canceled_title);

        final RawTextSource message = data.getDescription() != null ?
                new RawTextSource(data.getDescription()) :
                null;
        final BottomSheetDialog.Companion.BottomSheetDialogConfig config = new BottomSheetDialog.Companion.BottomSheetDialogConfig(
                new DrawableColorRes(R.drawable.ic36_sign_warning,
                        Integer.valueOf(R.color.common_cabernet), false),
                title,
                message,
                null,
                new IdTextSource(R.string.clear),
                null
        );

        final BottomSheetDialog dialog = BottomSheetDialog.newInstance(config, REQUEST_CODE_CANCELED_DIALOG);

        dialog.show(getParentFragmentManager(), "PICKER_CANCELED_DIALOG_TAG");

    }

    /**
     * Callback of RatingDelegate; runs the rating bar click action.
     */
    private Unit sendPickerCancelAction() {
        runAction(getPm().getRatingSectionPm().getRatingBarClickAction(), Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Lazily created; REQUEST_CODE_OPEN_SUGGESTS_SCREEN identifies its screen.
     */
    private SuggestsFeaturePmViewConnector getSuggestsConnector() {
        if (suggestsConnector == null) {
            suggestsConnector = new SuggestsFeaturePmViewConnector(
                    getPm().getSuggestsFeaturePm(),
                    REQUEST_CODE_OPEN_SUGGESTS_SCREEN
            );
        }

        return suggestsConnector;
    }

    /**
     * The picking status row follows its state.
     */
    private void bindPickingStatusObservers() {
        bindState(
                getPm().getPickingStatusSectionPm().getPickingStatusState(),
                (PickingStatusViewHolderDelegate.Data data) -> onPickingStatusData(data)
        );
    }

    /**
     * The one-click success command refreshes the item.
     */
    private void onPickingDone(Unit ignore) {
        refreshTrackedItem();
    }

    /**
     * First callback of DeadlineDeliveryDelegate; runs the show-claim action.
     */
    private Unit sendDeadlineAction() {
        runAction(getPm().getDeadlineDeliverySectionPm().getShowClaimAction(), Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * The URL command's value is cast to String before it is opened.
     */
    private void bindPowerOfAttorneyObservers() {
        bindState(
                getPm().getPowerOfAttorneySectionPm().getDataState(),
                (PowerOfAttorneyDelegate.Data data) -> onPowerOfAttorneyData(data)
        );

        bindTo(
                getPm().getPowerOfAttorneySectionPm().getNetworkAvailableCommand().getObservable(),
                (Object ignore) -> openEpoaConnect(Unit.INSTANCE)
        );

        bindTo(
                getPm().getPowerOfAttorneySectionPm().getPepCommand().getObservable(),
                (Unit ignore) -> onRefreshDone(ignore)
        );

        bindTo(
                getPm().getPowerOfAttorneySectionPm().getUrlCommand().getObservable(),
                (Object url) -> openWebPage((String) url)
        );
    }

    /**
     * Passes PICKING as the screen type, but openPayment may still replace it with EZP or
     * FOREIGN_PACKAGE.
     */
    private void openPaymentForm(PickingStatusSectionPm.PaymentFormData paymentFormData) {
        openPayment(paymentFormData.getTariffOrder(),
                PayOnlineSendPackageActivity.ScreenType.PICKING,
                paymentFormData.isCancel()
        );
    }

    /**
     * Second callback of DeadlineDeliveryDelegate; runs the submit-claim action.
     */
    private Unit sendDeadlineCancel() {
        runAction(getPm().getDeadlineDeliverySectionPm().getSubmitClaimAction(), Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * The cancel-done command refreshes the item, as success does.
     */
    private void onPickingFailed(Unit ignore) {
        refreshTrackedItem();
    }

    /**
     * Callback of ParcelCheckViewHolderDelegate; runs the parcel check action.
     */
    private Unit sendCourierAction() {
        runAction(getPm().getParcelCheckFeaturePm().getAction());
        return Unit.INSTANCE;
    }

    /**
     * Routes the QR section's commands to device auth, the QR screen, QR connect, sign-in or PEP.
     */
    private void bindQrObservers() {
        bindState(
                getPm().getQrSectionPm().getState(),
                (QrDelegate.Data data) -> onQrData(data)
        );

        bindTo(
                getPm().getQrSectionPm().getAuthRequiredCommand().getObservable(),
                (Unit ignore) -> onDeviceAuthRequested(ignore)
        );

        bindTo(
                getPm().getQrSectionPm().getSuccessCommand().getObservable(),
                (Unit ignore) -> onQrOpenRequested(ignore)
        );

        bindTo(
                getPm().getQrSectionPm().getGeneratedCommand().getObservable(),
                (Unit ignore) -> onQrConnectRequested(ignore)
        );

        bindTo(
                getPm().getQrSectionPm().getNoUserCommand().getObservable(),
                (Unit ignore) -> onSignInRequested(ignore)
        );

        bindTo(
                getPm().getQrSectionPm().getNoProfileCommand().getObservable(),
                (Unit ignore) -> onPepRequested(ignore)
        );
    }

    /**
     * Shown on the picking no-order command.
     */
    private void showFeedbackErrorDialog(Unit ignore) {
        ErrorDialog.showTitledErrorRes(
                requireActivity(),
                R.string.error,
                R.string.customs_payment_failed_message
        );
    }

    /**
     * First callback of PickingStatusViewHolderDelegate; runs the picking status pay action.
     */
    private Unit sendCancelPickingAction() {
        runAction(getPm().getPickingStatusSectionPm().getPayAction(), Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Switches to the shimmer child, which makes isLoading true, and starts the shimmer.
     */
    @Override
    public void showLoading() {
        showAnimatorChild(animator.indexOfChild(progressShimmer));
        progressShimmer.setShimmerEnabled(true);
    }

    /**
     * Stops the shimmer without changing the animator child, then asks the host to start its
     * animation.
     */
    public void hideShimmer() {
        progressShimmer.setShimmerEnabled(false);
        if (getActivity() != null) {
            ((TrackedItemDetailsActivity) getActivity()).startAnimation();
        }
    }

    /**
     * INVISIBLE keeps the bar's space; hideSpinner uses GONE instead.
     */
    @Override
    public void hideDeliveryInfo() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Read only by the next showDetails, which passes it to the header adapter.
     */
    public void setScreenVisible(boolean visible) {
        screenVisible = visible;
    }

    @Override
    public void showError(int messageId) {
        Toast.makeText(getContext(), messageId, Toast.LENGTH_LONG).show();
    }

    /**
     * The secondary button's int goes to the SBP connector only.
     */
    @Override
    public void onSecondaryButtonClicked(int resultCode) {
        getSbpSubscriptionConnector().onInfoResult(resultCode);
    }

    /**
     * Both connectors receive every cancelled request code.
     */
    @Override
    public void onBottomSheetCancelled(int requestCode) {
        getBindingPaymentCardConnector().onDialogDismissed(requestCode);
        getSbpSubscriptionConnector().onDialogResultHandled(requestCode);
    }

    /**
     * True while the shimmer child is displayed; hideLoading does not change this.
     */
    @Override
    public boolean isLoading() {
        return displayedChild == animator.indexOfChild(progressShimmer);
    }

    /**
     * A null method resets the picking section's payment method; otherwise it is set.
     */
    @Override
    public void showPaymentMethod(FullPaymentMethod paymentMethod) {
        if (paymentMethod == null) {
            runAction(getPm().getPickingStatusSectionPm().getResetPaymentMethodAction(), Unit.INSTANCE);
        } else {
            runAction(getPm().getPickingStatusSectionPm().getPaymentMethodAction(), paymentMethod);
        }
    }

    /**
     * Clears the header model; resetHeader does the same.
     */
    @Override
    public void hideStub() {
        headerAdapter.setViewModel(null);
    }

    public void resetHeader() {
        headerAdapter.setViewModel(null);
    }

    /**
     * Stored flag, returned by isItemFlag.
     */
    public void setItemFlag(boolean flag) {
        itemFlag = flag;
    }

    public boolean isItemFlag() {
        return itemFlag;
    }

    @Override
    public boolean isMultiPlaceViewDisabled() {
        return disabledMultiPlaceView;
    }

    /**
     * The id is only logged. Confirming cancels by the fragment's barcode through
     * cancelPaymentDialogListener.
     */
    @Override
    public void onCancelDeliveryRequested(String id) {
        Logger.debug(() -> "onPickingCancelClick: %s", id);
        if (getActivity() != null) {
            CancelOkDialog.show(getActivity(), cancelPaymentDialogListener,
                    getString(R.string.making_parcel_cancel_payment_dialog_title),
                    getString(R.string.making_parcel_cancel_payment_dialog_message),
                    getString(R.string.cancel_pay),
                    getString(R.string.button_close_label));
        }
    }

    /**
     * Runs the same QR generate click action as the QR delegate callback.
     */
    @Override
    public void openDeclaration() {
        runAction(getPm().getQrSectionPm().getGenerateClickAction());
    }

    /**
     * Its result arrives as REQUEST_AUTH, which returns early in onActivityResult.
     */
    @Override
    public void openAuthorization() {
        authNavigator.openSignIn(REQUEST_AUTH, null);
    }

    /**
     * The base injection runs before the tracking component injects this fragment.
     */
    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent(TrackingComponent.class).inject(this);

    }

    /**
     * The presenter comes from the tracking component.
     */
    @Override
    public TrackedItemDetailsPresenter createPresenter() {
        return getComponent(TrackingComponent.class).trackedItemDetailsPresenter();
    }

    /**
     * The metric target depends on whether a promo item is selected. The presenter's payment items
     * are mapped through the binding model, and REQUEST_PAYMENT_PICKER_DIALOG makes the choice go
     * to presenter.onPaymentMethodSelected.
     */
    public void showPaymentPicker() {
        getAnalyticsManager().reportMetric(getAnalyticsLocation(), presenter.hasPromoSelectedItem() ? R.string.ym_target_button_select_promo_parcel : R.string.ym_target_button_select_pay_parcel, R.string.ym_id_tap);
        List<PaymentMethodChoiceAdapter.PaymentMethodItem> paymentMethods = presenter.getPaymentItemsCopy(
                (Function<FullPaymentMethod, FullPaymentMethod>) getPm().paymentCardBindingPm::mapToBindingMethod);
        PaymentsMethodsPicker dialog =
                PaymentsMethodsPicker.create(paymentMethods, false, paymentMethods.isEmpty(), null);
        dialog.setTargetFragment(this, REQUEST_PAYMENT_PICKER_DIALOG);
        dialog.show(requireActivity().getSupportFragmentManager(), PaymentsMethodsPicker.class.getSimpleName());
    }

    /**
     * blockingGet holds the calling thread until the check finishes. An SBP subscription is
     * checked by the SBP model; any other method is checked by the card binding model.
     */
    @Override
    public boolean isPaymentMethodAvailable(FullPaymentMethod paymentMethod, boolean isMultiSendPayment) {
        if (paymentMethod.getMethod() == PaymentMethod.SBP_SUBSCRIPTION) {
            return getPm().sbpSubscriptionPm
                    .fetchStatus(isMultiSendPayment, false)
                    .blockingGet();
        } else {
            return getPm().paymentCardBindingPm
                    .checkBindingAvailability(paymentMethod, isMultiSendPayment)
                    .blockingGet();
        }
    }

    /**
     * Opens the post office screen with no extras and no result.
     */
    @Override
    public void showPaymentScreen() {
        startActivity(
                new Intent(getContext(), TrackedItemDetailsPostOfficeActivity.class)
        );
    }

    /**
     * Request code 0 matches neither branch of onPaymentMethodSelected, so the choice leads to no
     * action there.
     */
    @Override
    public void onPaymentMethodClick(FullPaymentMethod paymentMethod) {
        onPaymentMethodSelected(paymentMethod, 0);
    }

    /**
     * Its result arrives as REQUEST_SIGN_IN, which rechecks payment visibility with false.
     */
    @Override
    public void openSignIn() {
        if (getActivity() != null) {
            startActivityForResult(
                    SignInActivity.createIntent(requireContext(), null),
                    REQUEST_SIGN_IN
            );
        }
    }

    /**
     * Runs the barcode share action, the same as BarcodeDelegate's second callback.
     */
    public void refreshToolbarAction() {
        runAction(getPm().getBarcodeFeaturePm().getShareAction());
    }

    /**
     * A null link makes the host share the item itself.
     */
    @Override
    public void onShareClick() {
        ((TrackedItemDetailsActivity) requireActivity()).shareTrackedItem(null);
    }

    /**
     * Opens the profile editor for the required fields, not for a result.
     */
    @Override
    public void showSections(Set<UserInfo.RequiredFields> sectionSet) {
        requireActivity().startActivity(
                UserProfileActivity.createRequiredFieldsIntent(requireActivity(), false, sectionSet)
        );
    }

    /**
     * The focus-intercepting delegate is created for this fragment.
     */
    @Override
    protected ApiCheckerFragmentDelegate createFragmentDelegate() {
        return new FocusInterceptorApiCheckerFragmentDelegateImpl<>(this);
    }

    /**
     * Both card binding signals, binding success and the user info action, end in
     * refreshTrackedItem.
     */
    @Override
    public void onBindPresentationModel(TrackedItemDetailsOldPm presentationModel) {
        super.onBindPresentationModel(presentationModel);

        bindTo(
                presentationModel.paymentCardBindingPm.getBindingSuccessCommand().getObservable(),
                this::onFooterTrackingClick
        );
        bindTo(
                presentationModel.paymentCardBindingPm.getUserInfoAction().getObservable(),
                this::onUserInfoLoaded
        );
    }

    /**
     * Inflated without a parent view group.
     */
    @Override
    public FragmentTrackedItemDetailsOldBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentTrackedItemDetailsOldBinding.inflate(layoutInflater);
    }

    /**
     * The four adapters are refreshed so their rows redraw with the new isDetailsVisible value.
     * Example: after an OK courier order the highlight turns on, and 2400 ms later
     * resetHighlightRunnable turns it off.
     */
    public void setProgressVisible(boolean visible) {
        detailsHighlighted = visible;
        headerAdapter.refreshHeader();
        trackingAdapter.refreshDeadlineItem();
        footerDeliveryAdapter.refreshItems();
        footerBlankAdapter.refreshItems();

        // resets the highlight after a short delay
        if (visible)
            AppUtils.runDelayed(resetHighlightRunnable, 2400L);
    }

    /**
     * Adapters are created here rather than with the view, so they survive view recreation;
     * onDestroyView clears the parts that point at the view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three rename callbacks handle text change, focus change and name change.
        renameRpoAdapter = new SingleAdapter<>(
                new RenameRPOViewHolderDelegate(
                    this::sendRegisterSuggestionDismiss,
                    this::sendPickingStatusData,
                    this::sendLetterAction
                ));
        // Ad retry callbacks cast the failed ad to CarouselAd; the adapters come from the mobile
        // ads injector.
        topAdsAdapter = mobileAdsFeatureInjector.createDelegationAdapter(failedAd -> sendCarouselAd((CarouselAd) failedAd));
        bottomAdsAdapter = mobileAdsFeatureInjector.createDelegationAdapter(failedAd -> sendSecondCarouselAd((CarouselAd) failedAd));
        barcodeAdapter = new SingleAdapter<>(
                new BarcodeDelegate(
                    this::sendOmsAction,
                    this::sendBarcodeAction
                ));
        declarationClarificationAdapter = new SingleAdapter<>(
                new DeclarationClarificationViewHolderDelegate(
                    this::sendUnknownAction
                ));

        ratingAdapter = new SingleAdapter<>(
                new RatingDelegate(
                    this::sendPickerCancelAction
                ));
        deadlineDeliveryAdapter = new SingleAdapter<>(
                new DeadlineDeliveryDelegate(
                    this::sendDeadlineAction,
                    this::sendDeadlineCancel
                ));
        parcelCheckAdapter = new SingleAdapter<>(
                new ParcelCheckViewHolderDelegate(
                    this::sendCourierAction
                ));
        // The empty item is always set, so the list has a first row even before any section has
        // data.
        final SingleAdapter emptyItemAdapter = new SingleAdapter<>(new EmptyItemViewHolderDelegate());
        emptyItemAdapter.setItem(Unit.INSTANCE);
        pickingStatusAdapter = new SingleAdapter<>(
                new PickingStatusViewHolderDelegate(
                    this::sendCancelPickingAction,
                    this::sendRatingAction,
                    this::sendRegisterSuggestionAction,
                    this::sendRenameRpoAction
                ));

        pickerBannerAdapter = new SingleAdapter<>(new PickerBannerDelegate(
                view -> sendPickingAction(view)
        ));

        letterNotificationAdapter = new SingleAdapter<>(
                new LetterNotificationDelegate(
                    this::sendUnitAction
                ));

        // The instructions section gets a titled header and a divider footer around its items.
        packageInstructionsAdapter = new SectionAdapter<>(
                new PackageInstructionsDelegate(
                    this::sendInstructionLink
        ));
        packageInstructionsAdapter.setHeaderDelegate(new HeaderWithDividerThinViewHolderDelegate());
        packageInstructionsAdapter.setHeader(getString(R.string.how_prepare_parcel_instruction));
        packageInstructionsAdapter.setFooterDelegate(new FooterWithDividerThinViewHolderDelegate());
        packageInstructionsAdapter.setFooter(Unit.INSTANCE);
        // The extra section starts with a horizontal delegate over an empty list and a header with
        // a no-op click.
        extraAdapter = new SectionAdapter<>(
                new HorizontalViewHolderDelegate<>(new ViewHolderDelegate[0], new ArrayList<>())
        );
        extraAdapter.setHeaderDelegate(new HeaderCellViewHolderDelegate(item -> Unit.INSTANCE));
        extraAdapter.setHeader(getString(R.string.extra));

        // both invoice sections share the same delegate instances
        final InvoiceInfoDelegate invoiceInfoDelegate = new InvoiceInfoDelegate(
                this::sendTrackingAction
        );
        final PaymentInfoDelegate paymentInfoDelegate = new PaymentInfoDelegate();
        final NeedPaymentDelegate needPaymentDelegate = new NeedPaymentDelegate(this);

        invoiceTopAdapter = new SectionAdapter<>(
                invoiceInfoDelegate,
                paymentInfoDelegate,
                needPaymentDelegate
        );
        invoiceTopAdapter.setFooterDelegate(new HorizontalDividerThinViewHolderDelegate());
        invoiceTopAdapter.setFooter(Unit.INSTANCE);

        invoiceBottomAdapter = new SectionAdapter<>(
                invoiceInfoDelegate,
                paymentInfoDelegate,
                needPaymentDelegate
        );
        invoiceBottomAdapter.setFooterDelegate(new HorizontalDividerThinViewHolderDelegate());
        invoiceBottomAdapter.setFooter(Unit.INSTANCE);

        mmoBannerAdapter = new SingleAdapter<>(
                new MmoBannerViewHolderDelegate(
                    this::sendPickerBannerAction
        ));

        registerSuggestionAdapter = new SingleAdapter<>(
                new RegisterSuggestionDelegate(
                    this::sendPickerFinish,
                    this::sendPickingCancel
                ));

        emsCourierAdapter = new SingleAdapter<>(
                new EmsCourierViewHolderDelegate(
                    this::sendCourierCancel
                ));

        powerOfAttorneyAdapter = new SingleAdapter<>(
                new PowerOfAttorneyDelegate(
                    this::sendPowerOfAttorneyAction,
                    this::sendPowerOfAttorneyConnect
                ));

        archivedAdapter = new SingleAdapter<>(
                new ArchivedDelegate(
                    this::sendAgreementAction
        ));

        // Callback order in this constructor decides which EMS booking action each button runs;
        // see sendHistoryAction.
        emsBookingAdapter = new SingleAdapter<>(new EmsBookingViewHolderDelegate(
                this::sendHistoryAction,
                this::sendHistoryCount,
                this::sendHistoryIndex,
                this::sendBarcodeCopy,
                this::sendQrShare,
                this::sendHistoryConnect,
                this::sendQrConnect,
                this::sendDeclarationAction
        ));

        trackingStatusesAdapter = statusesFeatureInjector.createAdapter(
                this::sendStatusGroupAction
        );

        aboutParcelAdapter = new SingleAdapter<>(new AboutParcelDelegate());

        // One QrDelegate serves both QR slots, so onQrData chooses the slot and the delegate
        // renders identically in either.
        final StringProvider stringProvider = PresentationComponentKt.presentationComponentOfContext(requireContext()).stringProvider();
        final QrDelegate qrDelegate = new QrDelegate(
                stringProvider,
                this::sendEmsCourierAction
        );
        qrAdapter = new SingleAdapter<>(qrDelegate);
        bottomQrAdapter = new SingleAdapter<>(qrDelegate);
        // The order here is the order on screen. For example, qrAdapter comes right after
        // barcodeAdapter, bottomQrAdapter comes after emsCourierAdapter, and bottom ads come last.
        concatAdapter = new ConcatAdapter(
                emptyItemAdapter,
                renameRpoAdapter,
                topAdsAdapter,
                deadlineDeliveryAdapter,
                pickingStatusAdapter,
                mmoBannerAdapter,
                barcodeAdapter,
                qrAdapter,
                registerSuggestionAdapter,
                declarationClarificationAdapter,
                ratingAdapter,
                headerAdapter,
                emsBookingAdapter,
                parcelCheckAdapter,
                trackingAdapter,
                pickerBannerAdapter,
                emsCourierAdapter,
                bottomQrAdapter,
                packageInstructionsAdapter,
                invoiceTopAdapter,
                extraAdapter,
                footerDeliveryAdapter,
                trackingStatusesAdapter,
                invoiceBottomAdapter,
                powerOfAttorneyAdapter,
                aboutParcelAdapter,
                footerBlankAdapter,
                archivedAdapter,
                bottomAdsAdapter
        );

        // Only on first creation; after recreation the rating visibility is not reset from the
        // argument.
        if (savedInstanceState == null) {
            runAction(
                    getPm().getRatingSectionPm().getVisibleAction(),
                    showRating
            );
        }
    }

    @Override
    public TrackedItemDetailsOldPm createPm() {
        // Every dependency comes from the application's presentation component, the mapper from
        // the tracking component.
        final PresentationComponent component = PresentationComponentKt.presentationComponentOfContext(requireContext());
        return new TrackedItemDetailsOldPm(
                getAnalyticsLocation(),
                component.paymentCardBindingPm(),
                component.sbpSubscriptionPm(),
                component.analyticsManager(),
                component.updateTrackedItem(),
                getComponent(TrackingComponent.class).detailedTrackedItemViewModelMapper(),
                component.suggestsRepository(),
                component.freeDeliveryService(),
                component.omsPickerService(),
                component.deliveryRepository(),
                component.paymentCallbacksRepository(),
                component.profileRepository(),
                component.getUserInfo(),
                component.getCachedUser(),
                component.agreementsService(),
                component.stringProvider(),
                component.archiveRepository(),
                component.settingsRepository(),
                component.electronicPowerOfAttorneyRepository(),
                component.networkStateManager(),
                component.clipboardHelper(),
                component.qrFeatureActivator(),
                component.qrCodeGenerationService(),
                component.secureDataRepository(),
                component.notificationStateModel(),
                component.resources(),
                component.remoteConfigPreferences(),
                statusesFeatureInjector,
                mobileAdsFeatureInjector);
    }

    /**
     * The presenter is destroyed before the base class tears down.
     */
    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Callbacks are cleared so the adapters, which outlive the view, keep no reference to the old
     * view. Four single rows are emptied as well.
     */
    @Override
    public void onDestroyView() {
        headerAdapter.setCallbacks(null);
        trackingAdapter.setHistoryCallback(null);
        swipeRefreshLayout.setOnRefreshListener(null);
        trackingAdapter.setHistoryCallback(null);
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        footerDeliveryAdapter.setCallback(null);
        footerDeliveryAdapter.setDetailsView(null);
        footerBlankAdapter.setCallback(null);

        renameRpoAdapter.setItem(null);
        parcelCheckAdapter.setItem(null);
        mmoBannerAdapter.setItem(null);
        emsCourierAdapter.setItem(null);
        super.onDestroyView();
    }

    /**
     * Clears the reference set in onAttach.
     */
    @Override
    public void onDetach() {
        toolbarOwner = null;
        super.onDetach();
    }

    @Override
    public boolean isDetailsVisible() {
        return detailsHighlighted;
    }

    /**
     * Stores the message resource; onActivityResult sets it before highlighting.
     */
    public void setResultMessage(int message) {
        resultMessage = message;
    }

    /**
     * Sets RESULT_CLOSE without finishing, unlike close.
     */
    public void setCloseResult() {
        if (getActivity() != null) {
            getActivity().setResult(RESULT_CLOSE);
        }
    }

    /**
     * The barcode serves as the title for presenter and dialogs.
     */
    @Override
    public String getTitle() {
        return barcode;
    }

    @Override
    public boolean isConsolidated() {
        return consolidated;
    }

    /**
     * Reads the rename field's focused state and unboxes it, so that state must already hold a
     * value.
     */
    @Override
    public boolean isCopyAvailable() {
        return (boolean) getPm().getRenameRpoFeaturePm().getFocusedState().getValue();
    }

    /**
     * In edit mode this only clears focus. Otherwise it destroys the presenter and finishes the
     * activity. refreshTrackedItem and onActivityResult call it only when isCopyAvailable is true,
     * so from them the first branch is the one taken.
     */
    @Override
    public void copyDetails() {
        if (isCopyAvailable()) {
            runAction(
                    getPm().getRenameRpoFeaturePm().getFocusAction(), Boolean.FALSE
            );
        } else {
            if (getActivity() != null) {
                presenter.destroy();

                getActivity().finish();
            }
        }
    }

    /**
     * Runs the rename name-change action.
     */
    @Override
    public void shareDetails() {
        runAction(
                getPm().getRenameRpoFeaturePm().getNameChangeAction()
        );
    }

    /**
     * The code and F22 flag come from the presentation model's PDF arguments.
     */
    @Override
    public void openPdf(TrackedItemDetailsPm.GeneratePdfArgs generatePdfArgs) {
        trackingNavigator.openBlankGenerator(generatePdfArgs.getCode(), generatePdfArgs.isF22o());
    }

    /**
     * Before the view exists, the call is remembered and replayed by onViewCreated.
     */
    @Override
    public void showContent() {
        if (animator != null) {
            showAnimatorChild(animator.indexOfChild(swipeRefreshLayout));
            progressShimmer.setShimmerEnabled(false);
        } else {
            pendingShowContent = true;
        }
    }

    /**
     * A ProgressBar in the view tag is captured. The dialog title is read from messageYmTarget as
     * a string resource, and missing button labels fall back to yes and no. Confirming subscribes
     * the view for the barcode.
     */
    @Override
    public void onCancelPaymentClick(View view, int messageYmTarget, int messageResId, Integer positiveButtonText, Integer negativeButtonText) {
        if (view.getTag() instanceof ProgressBar) {
            setProgressBar((ProgressBar) view.getTag());
        }

        if (getActivity() != null) {
            CancelOkDialog.Companion.show(getActivity(), confirmDialogListener,
                    getResources().getString(messageYmTarget),
                    getResources().getString(messageResId),
                    getResources().getString(positiveButtonText == null ? R.string.yes : positiveButtonText),
                    getResources().getString(negativeButtonText == null ? R.string.no : negativeButtonText));
        }
    }

    /**
     * Does nothing until onPayButtonClick has captured a button.
     */
    @Override
    public void showButtonProgress() {
        if (progressButton != null) {
            progressButton.setProgress(true);
        }
    }

    @Override
    public void hideButtonProgress() {
        if (progressButton != null) {
            progressButton.setProgress(false);
        }
    }

    /**
     * Asks the host to start its animation and then refresh its toolbar.
     */
    @Override
    public void hideRetry() {
        hideProgressAndSetup();
        if (getActivity() != null) {
            ((TrackedItemDetailsActivity) getActivity()).refreshToolbar();
        }
    }

    @Override
    public boolean isAddition() {
        return addition;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Keeps the value even without a view, so onViewCreated can apply it later.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        } else {
            pendingRefreshing = true;
        }
    }

    /**
     * OK only dismisses; the screen stays open.
     */
    @Override
    public void showNotFoundDialog() {
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.error_not_found_item_message)
                    .setPositiveButton(R.string.ok, (dialog, id) -> dialog.dismiss())
                    .create()
                    .show();
        }
    }

    /**
     * The saver writes this fragment's fields after the base state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        TrackedItemDetailsFragmentStateSaverKt.saveState(this, outState);
    }

    /**
     * The check uses getActivity and the cast uses context, which are the same object for an
     * activity host. A host without ToolbarOwner fails at attach with ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(getActivity() instanceof ToolbarOwner)) {
            throw new ClassCastException("Activity must implement com.norroria.welreza." +
                    "client.android.base.view.activity.ToolbarOwner");
        }
        toolbarOwner = (ToolbarOwner) context;
    }

    /**
     * Hides only the captured progress bar; the animator child stays as it was.
     */
    @Override
    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void hideProgressAndSetup() {
        if (getActivity() != null) {
            ((TrackedItemDetailsActivity) getActivity()).startAnimation();
        }
    }

    /**
     * Opens the PDF through the presenter, then reports the tap.
     */
    @Override
    public void onBlankClick() {
        presenter.openPdf();
        getAnalyticsManager().reportMetric(getAnalyticsLocation(), R.string.ym_target_ti_blank_button, R.string.ym_id_tap);
    }

    /**
     * Shown only while resumed; a call at another time is dropped, not queued.
     */
    @Override
    public void showCounter(final int count, Integer packageOrders) {
        if (isResumed()) {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                ErrorDialogFree.Companion.createWithArgs(
                        activity,
                        count,
                        packageOrders,
                        R.string.clear,
                        false
                ).show(getChildFragmentManager(), "PromoPayErrorDialog");
            }
        }
    }

    /**
     * The second argument is the flag passed to showToastWithFlag, here true.
     */
    @Override
    public void showDownloadDelayed() {
        showToastWithFlag(
            ToastFactory.createLongToastText(
                getContext(),
                getString(R.string.download_starts_after_internet_connection_available)
            ), true
        );
    }

    /**
     * The detail goes to the presentation model first, then to the presenter.
     */
    @Override
    public void showDetail(TrackedItemDetail trackedItemDetail) {
        runAction(getPm().getDetailAction(), trackedItemDetail);
        presenter.onDetailLoaded(trackedItemDetail);
    }

    /**
     * Shown only when the host is a TrackedItemDetailsActivity.
     */
    @Override
    public void showSnackbarResource(int messageId) {
        if (getActivity() instanceof TrackedItemDetailsActivity) {
            ((TrackedItemDetailsActivity) getActivity()).showSnackbarResource(messageId, Snackbar.Style.SUCCESS);
        }
    }

    /**
     * The int from the main button goes to all three connectors.
     */
    @Override
    public void onMainButtonClicked(int errorTextResId) {
        getBindingPaymentCardConnector().onAddCardResult(errorTextResId);
        getSbpSubscriptionConnector().onAwaitingResult(errorTextResId);
        getSuggestsConnector().handleActivityResult(errorTextResId);
    }

    /**
     * Asks the host to show the barcode item; skipped when detached.
     */
    @Override
    public void onSupportDispatch() {
        if (getActivity() == null) {
            return;
        }
        ((TrackedItemDetailsActivity) getActivity()).showBarcodeItem(null);
    }

    @Override
    public void showDownloadStartingToast() {
        showToastWithFlag(
            ToastFactory.createShortToastText(
                getContext(),
                getString(R.string.download_starting)
            ), true
        );
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tracked_item_details_old;
    }

    /**
     * Stored only.
     */
    @Override
    public void setFooterVisible(boolean visible) {
        footerVisible = visible;
    }

    /**
     * Passed straight to the presenter.
     */
    public void onDoorClick() {
        presenter.onDoorClick();
    }

    @Override
    public void showRefreshHint() {
        trackedItem.isCourierDelivery();
    }

    @Override
    public void onPayButtonClick(View view) {
        // Only a ButtonWithProgressFrame is kept. showButtonProgress and hideButtonProgress drive its
        // progress state.
        if (view instanceof ButtonWithProgressFrame) {
            progressButton = (ButtonWithProgressFrame) view;
        }

        getAnalyticsManager().reportMetric(getAnalyticsLocation(), R.string.ym_target_button_pay_parcel, R.string.ym_id_tap);
        // true here; the REQUEST_SIGN_IN result path uses false.
        presenter.checkPaymentVisibility(Boolean.TRUE);
    }

    /**
     * Confirming opens the profile editor through addEmailDialogListener.
     */
    @Override
    public void showAddEmailDialog() {
        if (getActivity() != null) {
            CancelOkDialog.show(getActivity(), addEmailDialogListener,
                    getString(R.string.tracking_items_add_email_header_title),
                    getString(R.string.tracking_items_add_email_header_text),
                    getString(R.string.yes),
                    getString(R.string.no)
            );
        }
    }

    @Override
    public DetailedTrackedItemViewModel getDetailedItem() {
        return trackedItem;
    }

    @Override
    public String getInfoMessage() {
        return infoMessage;
    }

    /**
     * hasDeliveryInfo is true for courier or postman delivery. The MMO banner appears only for
     * items in a group, with the grouped or ungrouped message chosen by hasGroupFavorite and the
     * item title inserted; otherwise null hides it. The item detail is then forwarded to the
     * detail action.
     */
    @Override
    public void showDetails(DetailedTrackedItemViewModel model) {
        trackedItem = model;

        hasDeliveryInfo = model.isCourierDelivery() || model.isPostmanDelivery();

        headerAdapter.setScreenVisible(screenVisible);
        headerAdapter.setViewModel(model);
        footerDeliveryAdapter.setModel(model);
        footerBlankAdapter.setModel(model);

        final MmoBannerViewHolderDelegate.MMOBannerData bannerData;

        if (model.hasItemGroup()) {
            bannerData =  new MmoBannerViewHolderDelegate.MMOBannerData(
                    String.format(
                            getString(model.hasGroupFavorite() ? R.string.mmo_banner_message_grouped : R.string.mmo_banner_message_ungrouped),
                            model.getItemTitle()
                    )
            );
        } else {
            bannerData = null;
        }
        mmoBannerAdapter.setItem(bannerData);

        runAction(
                getPm().getDetailAction(),
                model.getTrackedItemDetail()
        );
    }

    /**
     * The host shares the item with the given link.
     */
    @Override
    public void onShareLink(String url) {
        if (getActivity() != null) {
            ((TrackedItemDetailsActivity) getActivity()).shareTrackedItem(url);
        }
    }

    /**
     * Skipped when the fragment has no context.
     */
    public void openInstruction(String url) {
        if (getContext() != null) {
            startActivity(SimpleWebViewActivity.Companion.newUrlIntent(getContext(),
                    getResources().getString(R.string.making_parcel_title_instruction), url, null));
        }
    }

    /**
     * Asks for a PDF file. An OK result with data under REQUEST_PICK passes the URI to
     * presenter.onFileSelected.
     */
    @Override
    public void openPicker(String value) {
        startActivityForResult(IntentFactory.createFileIntent(requireContext(), "application/pdf", value), REQUEST_PICK);
    }

    /**
     * Nothing in the tree tells what is shown when paying by the recipient is switched off.
     */
    private void onPaymentUnavailable() {
    }

    /**
     * When the offer is enabled, the PDF link opens only if some app can handle it; otherwise an
     * error dialog explains why.
     */
    @Override
    public void onAgreementClick() {
        if (!presenter.getPaymentSettings().isPaymentUponReceiptOfferEnabled()) {
            onPaymentUnavailable();
        } else {
            Intent intent = IntentFactory.createViewIntent(getString(R.string.pay_by_receipient_pdf_url));
            if (AppUtils.canHandleIntent(requireActivity(), intent)) {
                startActivity(intent);
            } else {
                ErrorDialog.showErrorMessageRes(requireActivity(), R.string.warning_no_app_to_open_pdf);
            }
        }
    }

    /**
     * The picking screen is started through AppActivity under REQUEST_PICKING.
     */
    public void openPickingOrder(String barcode, String cost, boolean isOms) {
        Logger.debug(() -> "onPickingClick: %s, %s", barcode, cost);
        AppActivity.startForResultFromFragment(
                this,
                PickingNavScreen.createContract(barcode, cost, isOms),
                REQUEST_PICKING
        );
    }

    /**
     * Started by the activity with its base context, so the REQUEST_CUSTOMS_PAYMENT result reaches
     * the activity first.
     */
    public void openCustomsPayment() {
        if (getActivity() != null) {
            getActivity().startActivityForResult(
                CustomsPaymentActivity.Companion.createIntent(
                    getActivity().getBaseContext(), getTitle()),
                    REQUEST_CUSTOMS_PAYMENT
            );
        }
    }

    /**
     * The navigator starts the EMS delivery screen under REQUEST_EMS_COURIER.
     */
    public void openEmsCourierOrder(String id, EmsBookingInfo emsBookingInfo) {
        deliveryNavigator.navigateToEmsDelivery(id, emsBookingInfo, REQUEST_EMS_COURIER);
    }

    /**
     * PEP under REQUEST_REGISTER; OK or RESULT_SHOW_ITEM re-subscribes user info.
     */
    public void openCourierOrder() {
        authNavigator.openPep(REQUEST_REGISTER, true);
    }

    /**
     * OFD receipt screen under REQUEST_OFD_RECEIPT.
     */
    public void openOfdReceipt(String barcode) {
        AppActivity.startForResultFromFragment(
            this,
            OfdReceiptNavScreen.createContract(barcode),
            REQUEST_OFD_RECEIPT
        );
    }

    /**
     * The payment buttons model goes to the invoice instruction action.
     */
    @Override
    public void showPaymentButtons(ButtonWithPaymentMethodsViewModel viewModel) {
        runAction(
                getPm().getInvoiceInfoSectionPm().getInstructionAction(),
                viewModel
        );
    }

    /**
     * requireView throws when there is no view. The posted block checks the activity again before
     * finishing.
     */
    @Override
    public void finishWithCancelDelayed(long delayMillis) {
        requireView().postDelayed(() -> {
            this.finishWithCancel();
        }, delayMillis);
    }

    /**
     * Shows the deadline alert in the child fragment manager.
     */
    @Override
    public void onHistoryItemClick() {
        if (getActivity() != null) {
            ErrorDialogFree.Companion.createWithArgs(
                    getActivity(),
                    R.string.tracking_deadline_alert_title,
                    R.string.tracking_deadline_alert_text,
                    R.string.tracking_items_registered_enabled_ok,
                    false
            ).show(getChildFragmentManager(), "item_click_deadline");
        }
    }

    /**
     * A swipe triggers the same full refresh used after picking results.
     */
    @Override
    public void onRefresh() {
        refreshTrackedItem();
    }

    @Override
    public void onAuthRequested() {
        openAuthorization();
    }

    /**
     * The info dialog of showInfoDialog was closed; the error view it switched to stays, so there
     * is nothing more to do here.
     */
    @Override
    public void onConfirm() {
    }

    @Override
    public void copyBarcode() {
        runAction(getPm().getBarcodeFeaturePm().getCopyAction());
    }

    /**
     * Leaves edit mode first, then reloads the presenter and restarts the presentation model. The
     * swipe spinner is stopped at once; swipeRefreshLayout is used without a null check, so the
     * view must exist.
     */
    public void refreshTrackedItem() {
        if (isCopyAvailable()) {
            copyDetails();
        }
        presenter.reload();
        runAction(getPm().getStartAction());
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Both connectors see every result before the checks below, and an edited name loses focus
     * first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getBindingPaymentCardConnector().onActivityResult(requestCode, data);
        getSbpSubscriptionConnector().onWebViewResult(requestCode);
        if (isCopyAvailable()) {
            copyDetails();
        }

        // Reloads whatever the result code is; the extra only adds an error dialog.
        if (requestCode == REQUEST_PAY_SEND_PACKAGE_ONLINE) {
            if (data != null && data.getBooleanExtra("EXTRA_SHOW_ERROR", false) && getActivity() != null) {
                ErrorDialog.showErrorMessageRes(getActivity(), R.string.customs_payment_failed);
            }
            presenter.reload();
        }

        // Both extras must be present for the booking section to learn the new post office.
        if (requestCode == REQUEST_POST_OFFICE && resultCode == Activity.RESULT_OK && data != null) {
            final String postOfficeIndex = data.getStringExtra("POST_OFFICE_INDEX_ARG");
            final String postOfficeAddress = data.getStringExtra("POST_OFFICE_ADDRESS_ARG");

            if (postOfficeAddress != null && postOfficeIndex != null) {
                runAction(
                        getPm().getEmsBookingSectionPm().getChangedPostOfficeAction(),
                        new EmsBookingSectionPm.EmsPickupDataAfterChangedPostOffice(
                                postOfficeAddress,
                                postOfficeIndex
                        )
                );
            }
        }

        // data is dereferenced when the host is a TrackedItemDetailsActivity, so an OK result must
        // carry an intent.
        if (requestCode == REQUEST_EMS_COURIER && resultCode == Activity.RESULT_OK) {
            setResultMessage(R.string.delivery_ordering_by_courier_successfully_formed);
            setProgressVisible(true);
            if (getActivity() instanceof TrackedItemDetailsActivity) {
                final String deliverySuccessText = data.getStringExtra("EMS_SUCCESS_DELIVERY");
                ((TrackedItemDetailsActivity) getActivity()).showSnackbarText(
                        deliverySuccessText,
                        null,
                        Snackbar.Style.SUCCESS
                );
            }
            presenter.reloadDetails();
        }

        // Returns early, so no later branch runs for this code.
        if (requestCode == REQUEST_AUTH) {
            presenter.subscribeUserInfoPublic();
            runAction(getPm().getStartAction());
            return;
        }

        // The extra is read as an enum ordinal. Without it the default 0 selects the first
        // DeliveryType constant; an index outside the enum range throws.
        if ((requestCode == REQUEST_DELIVERY_CHANGE || requestCode == REQUEST_DELIVERY_CHANGE_NEW) && resultCode == Activity.RESULT_OK) {
            int resId;
            if (data != null) {
                DeliveryType deliveryType = DeliveryType.values()[data.getIntExtra("EXTRA_OUTPUT_DELIVERY_TYPE", 0)];
                switch (deliveryType) {
                    case COURIER:
                        resId = R.string.delivery_ordering_by_courier_successfully_formed;
                        break;

                    case POSTMAN:
                        resId = R.string.delivery_ordering_by_postman_successfully_formed;
                        break;

                    case POCHTOMAT:
                        resId = R.string.delivery_ordering_to_pochtomat_successfully_formed;
                        break;

                    default:
                        resId = R.string.delivery_ordering_successfully_formed;
                        break;
                }
            } else {
                resId = R.string.delivery_ordering_successfully_formed;
            }
            setResultMessage(resId);
            setProgressVisible(true);
            presenter.reloadDetails();
        } else if (requestCode == REQUEST_COMBINED_EVALUATION) {
            // data is read on OK, so an OK result must carry an intent.
            if (resultCode == Activity.RESULT_OK) {
                final boolean needShowToast = data.getBooleanExtra(
                        "EXTRA_NEED_EVALUATION",
                        false
                );
                runAction(
                        getPm().getRatingSectionPm().getVisibleAction(),
                        Boolean.FALSE
                );
                presenter.showFeedbackResult(needShowToast);
            }
        } else if (requestCode == REQUEST_CUSTOMS_PAYMENT) {
            presenter.reload();
        } else if (requestCode == REQUEST_REGISTER) {
            if (resultCode == Activity.RESULT_OK || resultCode == RESULT_SHOW_ITEM) {
                presenter.subscribeUserInfoPublic();
                runAction(getPm().getStartAction());
            }
        } else if (requestCode == REQUEST_OFD_RECEIPT) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onReloadClick();
            }
        } else if (requestCode == REQUEST_PICKING) {
            // Runs for every picking result, including cancel.
            Logger.debug(() -> "onReturnFromPickingOrderScreen");
            presenter.onDetailsRequested();
        } else if (requestCode == REQUEST_SIGN_IN) {
            presenter.checkPaymentVisibility(Boolean.FALSE);
        } else if (requestCode == REQUEST_CONFIRMATION && resultCode == Activity.RESULT_OK) {
            presenter.onReloadView();
        } else if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null) {
            Logger.debug(() -> "intent: " + data);
            final Uri contactUri = data.getData();
            presenter.onFileSelected(contactUri);
        } else if (requestCode == REQUEST_POWER_OF_ATTORNEY) {
            if (resultCode == Activity.RESULT_OK || resultCode == RESULT_SHOW_ITEM) {
                runAction(getPm().getPowerOfAttorneySectionPm().getLoadAction(), Unit.INSTANCE);
            }
        } else if (requestCode == REQUEST_COURIER_ENABLED && resultCode == Activity.RESULT_OK) {
            presenter.reload();
        } else if (requestCode == REQUEST_SIGN_IN_FOR_PEP && resultCode == Activity.RESULT_OK) {
            runAction(getPm().getQrSectionPm().getBannerVisibilityAction(), Boolean.FALSE);
        } else if (requestCode == REQUEST_PEP && resultCode == Activity.RESULT_OK) {
            runAction(getPm().getQrSectionPm().getBannerVisibilityAction(), Boolean.FALSE);
        } else if (requestCode == REQUEST_QR_CONNECT && resultCode == Activity.RESULT_OK) {
            runAction(getPm().getQrSectionPm().getBannerVisibilityAction(), Boolean.TRUE);
        } else if (requestCode == REQUEST_EMS_PEP && resultCode == Activity.RESULT_OK) {
            runAction(getPm().getStartAction(), Unit.INSTANCE);
        } else if (requestCode == REQUEST_DECLARATION_CLARIFICATION && resultCode == Activity.RESULT_OK) {
            presenter.reload();
            runAction(getPm().getStartAction(), Unit.INSTANCE);
        }
    }

    @Override
    public int getAnalyticsLocation() {
        return R.string.ym_location_ti_details;
    }

    /**
     * Looks up the views, sets up swipe and the list, and attaches this fragment as callback to
     * the header, tracking and footer adapters before the concat adapter is set.
     */
    @Override
    public void onAfterViewBind(View view) {
        super.onAfterViewBind(view);

        animator = view.findViewById(R.id.animator);
        swipeRefreshLayout = view.findViewById(R.id.recycler_swipe_container);
        recyclerView = view.findViewById(R.id.recycler);
        progressShimmer = view.findViewById(R.id.progress);
        errorView = view.findViewById(R.id.error);

        swipeRefreshLayout.setColorSchemeResources(R.color.common_xenon, R.color.common_sky_light);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new TryCatchChoreographerLinearLayoutManager(requireActivity(), layoutCrashlyticsManager));
        headerAdapter.setCallbacks(this);
        trackingAdapter.setHistoryCallback(this);
        trackingAdapter.setHistoryCallback(this);
        footerDeliveryAdapter.setDetailsView(this);
        footerBlankAdapter.setCallback(this);
        recyclerView.setAdapter(concatAdapter);
    }

    /**
     * State is restored after the base call. Deferred refresh and content calls are replayed, and
     * both EMS cancel results are listened for with this fragment as lifecycle owner.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TrackedItemDetailsFragmentStateSaverKt.restoreState(this, savedInstanceState);
        InsetsUtilsKt.applyInsetsPadding(getBinding().content, false, true, false, null, null, true);

        if (pendingRefreshing) {
            pendingRefreshing = false;
            setRefreshing(refreshing);
        }

        if (pendingShowContent) {
            pendingShowContent = false;
            showContent();
        }

        getParentFragmentManager().setFragmentResultListener("RESULT_EMS_DELIVERY_CANCELLED_SUCCESS", this, this::onPickingResult);
        getParentFragmentManager().setFragmentResultListener("RESULT_EMS_DELIVERY_CANCELLED_ERROR", this, this::onEmsPickingResult);
    }

    /**
     * Skipped when detached.
     */
    public void showUntraceableDialog() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SimpleDialog.showSimpleRes(
                activity,
                R.string.untraceable_dialog_title,
                R.string.untraceable_dialog_message,
                R.string.ok
            );
        }
    }

    /**
     * Finishes with RESULT_CLOSE; nothing happens when detached.
     */
    @Override
    public void close() {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(RESULT_CLOSE);
            activity.finish();
        }
    }

    /**
     * Posted on the main handler, not on the view, so it may run after detachment;
     * showTrackedItemHint checks the host then.
     */
    public void showHintDelayed() {
        AppUtils.mainHandler().postDelayed(this::showTrackedItemHint, 800L);
    }

    /**
     * Any dismissal of this dialog finishes the activity.
     */
    @Override
    public void showMessageDialog(int messageId) {
        hideProgressAndSetup();
        new AlertDialog.Builder(requireContext())
            .setMessage(messageId)
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener(this::finishOnDialogDismiss)
            .show();
    }

    /**
     * Example: a null type becomes PACKAGE. An EZP-supported item becomes EZP. A barcode with any
     * non-digit, such as AB12, becomes FOREIGN_PACKAGE and overrides EZP, since that check runs
     * last.
     */
    @Override
    public void openPayment(TariffOrder order, PayOnlineSendPackageActivity.ScreenType screenType, boolean showCancelPaySuggestionMessage) {
        if (getActivity() != null) {
            PayOnlineSendPackageActivity.ScreenType screenType2 =
                    (screenType != null) ? screenType : PayOnlineSendPackageActivity.ScreenType.PACKAGE;

            if (getDetailedItem().isEzpSupported()) {
                screenType2 = PayOnlineSendPackageActivity.ScreenType.EZP;
            }
            if (!getDetailedItem().getBarcode().matches("[0-9]+")) {
                screenType2 = PayOnlineSendPackageActivity.ScreenType.FOREIGN_PACKAGE;
            }
            startActivityForResult(
                    PayOnlineSendPackageActivity.Companion.createIntent(
                            getActivity(),
                            order,
                            screenType2,
                            showCancelPaySuggestionMessage ? PayOnlineSendPackagePm.MessageType.CANCEL_PAY_SUGGESTION : PayOnlineSendPackagePm.MessageType.NO_MESSAGE),
                    REQUEST_PAY_SEND_PACKAGE_ONLINE
            );
        }
    }

    /**
     * The picker dialog's choice is resolved through the binding model before the presenter gets
     * it. The methods dialog's choice goes to the select-method action. Other codes are ignored.
     */
    @Override
    public void onPaymentMethodSelected(FullPaymentMethod paymentMethod, int requestCode) {
        if (requestCode == REQUEST_PAYMENT_PICKER_DIALOG) {
            presenter.onPaymentMethodSelected(
                    getPm().paymentCardBindingPm
                            .resolvePaymentMethod(
                                    paymentMethod,
                                    presenter.isPaymentAvailable()
                            )
            );
        } else if (requestCode == REQUEST_PAYMENT_METHOD_DIALOG) {
            runAction(
                getPm().getPaymentCardFeaturePm().getSelectMethodAction(),
                paymentMethod
            );
        }
    }

    /**
     * The entered email goes to presenter.onCopyClick before the metric is reported.
     */
    @Override
    public void onEmailEntered(String email) {
        presenter.onCopyClick(email);
        getAnalyticsManager().reportMetric(R.string.ym_location_email_promo, R.string.ym_target_button_ready, R.string.ym_id_tap);
    }

    /**
     * A value of 2 opens sign-in under REQUEST_AUTH; any other value clears the header model.
     */
    public void handleResultAction(int resultCode) {
        if (resultCode != 2) {
            hideStub();
        } else {
            authNavigator.openSignIn(REQUEST_AUTH, null);
        }
    }

    @Override
    public void clearFocus() {
        if (getView() != null) {
            getView().clearFocus();
        }
    }

    /**
     * The text serves as both clip label and content.
     */
    @Override
    public void copyText(String text) {
        final ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    @Override
    public void showOfflineBanner() {
        offlineBanner = Snackbar.Companion.makeWithResource(getBinding().content, R.string.error_no_network_message, Snackbar.Style.DEFAULT);
        offlineBanner.show();
    }

    /**
     * Safe to call twice: the second call finds null and does nothing.
     */
    @Override
    public void hideBanner() {
        if (offlineBanner != null) {
            offlineBanner.dismiss();
            offlineBanner = null;
        }
    }

    /**
     * Only dialogs in the child fragment manager are dismissed. Sheets shown on the activity or
     * parent fragment manager stay open, such as the email sheet, payment pickers, pickup sheets
     * and the cancelled sheet.
     */
    @Override
    public void hideDialog() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * No effect until a progress bar has been captured.
     */
    @Override
    public void showSpinner() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSpinner() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isPaymentAvailable() {
        return paymentAvailable;
    }

    @Override
    public void setPaymentAvailable(boolean paymentAvailable) {
        this.paymentAvailable = paymentAvailable;
    }

    @Override
    public void openFeedback() {
        feedbackNavigator.openDeliveryEvaluation();
    }

    @Override
    public void setSwipeEnabled(boolean isEnabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(isEnabled);
        }
    }

    /**
     * Same dialog callback as onCancelDeliveryRequested, with yes and no labels.
     */
    @Override
    public void showCancelDialog() {
        if (getActivity() != null) {
            CancelOkDialog.show(getActivity(), cancelPaymentDialogListener,
                    getString(R.string.making_parcel_cancel_payment_dialog_title),
                    getString(R.string.making_parcel_cancel_payment_dialog_message),
                    getString(R.string.yes),
                    getString(R.string.no)
            );
        }
    }

    /**
     * Shows title, message and OK; closing it has no further effect.
     */
    @Override
    public void showDialog(String errorTitle, String message, boolean isForError) {
        new AlertDialog.Builder(requireContext())
                .setTitle(errorTitle)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void showMessageRes(int messageRes) {
        showToast(Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT));
    }

    @Override
    public void showToast(String message) {
        showToast(Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT));
    }

    /**
     * Switches to the error child, so isEmpty and isLoading become false.
     */
    @Override
    public void showPlaceholder() {
        showAnimatorChild(animator.indexOfChild(errorView));
    }

    @Override
    public void showTitle(String title) {
        requireActivity().setTitle(title);
    }

    /**
     * Sets the subtitle only when the host has a support action bar.
     */
    @Override
    public void showSubtitle(String subtitle) {
        if (getActivity() instanceof AppCompatActivity && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(subtitle);
        }
    }

    /**
     * Focus moves to the animator so the edited field loses it.
     */
    public void hideKeyboardAndFocus() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUtils.hideKeyboard(activity);
        }
        animator.requestFocus();
    }

    /**
     * The three connectors are bound first, then the details, banner and archive commands, then
     * each section's state and commands through the helpers below.
     */
    @Override
    public void bindPresentationModel(TrackedItemDetailsOldPm pm) {
        getBindingPaymentCardConnector().bind(this);
        getSuggestsConnector().bind(this);
        getSbpSubscriptionConnector().bindScreen(this);
        bindCommand(
                getPm().getDetailsCommand(),
                (DetailedTrackedItemViewModel model) -> onDetailsModel(model)
        );
        bindStatusObserversForEdit();
        bindTo(
                pm.getMmoBannerPm().getBannerCommand(),
                (Object ignore) -> onFinishRequested(Unit.INSTANCE)
        );
        bindTo(
                getPm().getArchiveCommand().getObservable(),
                (Unit ignore) -> onCloseRequested(ignore)
        );
        bindRpoObservers();
        bindDeliveryAdapters();
        bindBarcodeObservers();
        bindDetailedItemObservers();
        bindPickingStatusObservers();
        bindParcelCheckObservers();
        bindEmsAuthObservers();
        bindRatingObservers();
        bindDeadlineObservers();
        bindPickerBannerObservers();
        bindFooterObservers();
        bindPickingObservers();
        bindEmsCourierObservers();
        bindInvoiceObservers();
        bindArchivedObservers();
        bindPowerOfAttorneyObservers();
        bindRegisterSuggestionObservers();
        bindEmsObservers();
        bindStatusesObservers();
        bindLetterObservers();
        bindAboutParcelObservers();
        bindQrObservers();
        bindMenuObservers();
        bindDeclarationObservers();
    }

}
