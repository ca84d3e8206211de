/*
 * Declares everything the tracked item details screen can be asked to do or report: showing the
 * title, details, payment methods and buttons, dialogs, toasts and snackbars, showing and hiding
 * the spinner, shimmer, refresh and button progress, and opening other screens such as payment,
 * PDF, sign-in, feedback and instructions. Query methods such as getDetailedItem,
 * hasPaymentMethods, isPaymentAvailable, isConsolidated and isAddition let the calling code read
 * the screen's state before it chooses what to show next. An implementer must also fulfil
 * ApiCheckerView, LCView and LoaderView, which this interface extends.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.LCView;
import com.norroria.welreza.client.android.base.view.LoaderView;
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity;
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod;
import com.norroria.welreza.client.android.ui.tracking.details.detailscreen.TrackedItemDetailsPm;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.payment_methods.ButtonWithPaymentMethodsViewModel;

import java.util.Set;

import ru.welreza.android.domain.model.ud.UserInfo;

import ru.welreza.entities.ti.TariffOrder;

@SuppressWarnings("unused")
public interface TrackedItemDetailsView extends ApiCheckerView, LCView, LoaderView {

    void showAddEmailDialog();

    void showTitle(String title);

    void showSubtitle(String subtitle);

    /**
     * Returns the same view model type that showDetails takes, so the caller can read back what
     * the screen currently holds.
     */
    DetailedTrackedItemViewModel getDetailedItem();

    void showPaymentMethod(FullPaymentMethod paymentMethod);

    void showPaymentButtons(ButtonWithPaymentMethodsViewModel buttonViewModel);

    void showPlaceholder();

    void showDetails(DetailedTrackedItemViewModel details);

    void setSwipeEnabled(boolean isEnabled);

    void showMessageRes(int messageRes);

    void showMessageDialog(int messageId);

    boolean hasPaymentMethods();

    void openCourier(boolean enabled);

    void hideStub();

    void hideDeliveryInfo();

    void showError(int errorT);

    void hideRetry();

    boolean isPaymentAvailable();

    /**
     * Interfaces keep no instance state, so the flag set here and read by isPaymentAvailable has
     * to live in the implementing class.
     */
    void setPaymentAvailable(boolean paymentAvailable);

    /**
     * The answer takes the isCanPay flag along with the method, so the same payment method may be
     * reported as available or not depending on that flag.
     */
    boolean isPaymentMethodAvailable(FullPaymentMethod fullPaymentMethod, boolean isCanPay);

    void showPaymentScreen();

    void setRefreshing(boolean refreshing);

    void showButtonProgress();

    void close();

    void showCancelDialog();

    void showOfflineBanner();

    void showNotFoundDialog();

    /**
     * count is a primitive int while maxItemsCount is a boxed Integer, so the maximum may arrive
     * as null and must be checked before it is unboxed.
     */
    void showCounter(int count, Integer maxItemsCount);

    void showSpinner();

    void finishWithCancelDelayed(long delayMillis);

    /**
     * The profile fields the user still has to fill in.
     */
    void showSections(Set<UserInfo.RequiredFields> sections);

    void showToast(String message);

    void showDownloadStartingToast();

    void hideDialog();

    /**
     * The order, the PayOnlineSendPackageActivity screen type and the insurance flag all go into
     * one call, so the caller must have all three ready at the same time.
     */
    void openPayment(TariffOrder tariffOrder, PayOnlineSendPackageActivity.ScreenType screenType, boolean isInsurance);

    void copyText(String text);

    boolean isCopyAvailable();

    String getInfoMessage();

    String getTitle();

    void openPdf(TrackedItemDetailsPm.GeneratePdfArgs generatePdfArgs);

    void openSignIn();

    boolean isConsolidated();

    void showDialog(String errorTitle, String message, boolean isForError);

    void hideSpinner();

    void setFooterVisible(boolean visible);

    void showRefreshHint();

    void openFeedback();

    void clearFocus();

    void hideBanner();

    void showSnackbarResource(int messageId);

    void hideButtonProgress();

    void showDownloadDelayed();

    void openPicker(String value);

    void showEmail(String email);

    void openAuthorization();

    void showInfoDialog(String message);

    /**
     * Whether the screen was opened to add the item (the builder's addition argument).
     */
    boolean isAddition();

    void hideShimmer();

    void hideKeyboardAndFocus();

    void openInstruction(String url);

    void resetHeader();

    void hideProgressAndSetup();

    void setItemFlag(boolean flag);

    /**
     * The builder's disabledMultiPlaceView argument: resolveScreenType then skips the multi-place screen.
     */
    boolean isMultiPlaceViewDisabled();

    void showHintDelayed();

    void showUntraceableDialog();

    /**
     * The item needs another screen than this one: the host activity resolves the screen again.
     */
    void onSupportDispatch();

    void setScreenVisible(boolean visible);
}
