/*
 * Drives the tracked-item details screen: entry points called by the view go through
 * ifViewAttached to private helpers that load a tracked item (by adding it, as the recent item, or
 * by number), wait for the locally stored status of the same barcode, then map the detail with
 * viewModelMapper and draw it. A second flow keeps paymentItems and selectedItem for paying the
 * item, filled from settings plus saved cards or from promo coupons, and redrawn through
 * buttonMapper together with promoState. Paying runs checkPaymentVisibility, a user-info check,
 * then proceedPayment, which fetches settings and requests an order to open. Most requests are
 * guarded by their own Disposable, so a repeat call is skipped while one runs; detachView ends
 * most of them and destroy ends the barcode-event subscription.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents;
import com.norroria.welreza.client.android.base.helper.BaseEventSource;
import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer;
import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl;
import com.norroria.welreza.client.android.ui.promo.PromoLogicConstants;
import com.norroria.welreza.client.android.ui.promo.PromoPaymentError;
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter;
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod;
import com.norroria.welreza.client.android.ui.tracking.details.detailscreen.TrackedItemDetailsPm;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.payment_methods.ButtonWithPaymentsViewModelMapper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.helper.FileHelper;
import ru.welreza.android.domain.model.makingparcel.MakingParcelModel;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.picker.OmsPickerService;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.usecase.base.EmptyDisposable;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.AddTrackedItem;
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem;
import ru.welreza.android.domain.usecase.ti.GetTrackedItem;
import ru.welreza.android.domain.usecase.ti.MarkTrackedItemViewed;
import ru.welreza.android.domain.usecase.ti.SetTrackedItemViewed;
import ru.welreza.android.domain.usecase.ti.TrackedItemArgs;
import ru.welreza.android.domain.usecase.ti.TrackedItemDetailLocalTemporaryStorage;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.domain.usecase.ud.GetWasUserSignedIn;
import ru.welreza.android.domain.usecase.ud.NotificationStateModel;
import ru.welreza.android.logger.Logger;
import ru.welreza.android.repository.DeliveryRepository;
import ru.welreza.android.repository.ProfileRepository;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.entities.sendpackage.CreditCard;
import ru.welreza.entities.sendpackage.CreditCardsNetwork;
import ru.welreza.entities.sendpackage.PaymentMethod;
import ru.welreza.entities.sendpackage.PromoCoupon;
import ru.welreza.entities.settings.Settings;
import ru.welreza.entities.ti.CurrentDelivery;
import ru.welreza.entities.ti.CurrentPartnerDelivery;
import ru.welreza.entities.ti.DeliveryStatus;
import ru.welreza.entities.ti.LocalTemporaryTrackedItemDetail;
import ru.welreza.entities.ti.StatusGroup;
import ru.welreza.entities.ti.TariffOrder;
import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.entities.ti.TrackedItemEntity;
import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;

public final class TrackedItemDetailsPresenter extends ApiCheckerPresenterImpl<TrackedItemDetailsView> {

    private final GetTrackedItem getTrackedItemUseCase;

    private final GetRecentTrackedItem getRecentTrackedItemUseCase;

    private final AddTrackedItem addTrackedItemUseCase;

    private final MarkTrackedItemViewed markTrackedItemViewedUseCase;

    private final SetTrackedItemViewed setTrackedItemViewedUseCase;

    private FileHelper fileHelper;

    private final DetailedTrackedItemViewModelMapper viewModelMapper;

    private final NotificationCenter notificationCenter;

    private final ConnectivityHelper connectivityHelper;

    private final GetWasUserSignedIn getWasUserSignedIn;

    private final SettingsRepository settingsRepository;

    private BaseEventSource<NotificationEvents> barcodeEventSource;

    private final MakingParcelModel makingParcelModel;
    /**
     * Starts as a default Settings and is replaced by each settings load in subscribePayments;
     * only getPaymentSettings reads it.
     */
    private Settings paymentSettings = new Settings();

    private ProfileRepository profileRepository;

    private final ButtonWithPaymentsViewModelMapper buttonMapper;

    private final NotificationStateModel notificationStateModel;

    private final GetCachedUser getCachedUser;

    private final NetworkStateManager networkStateManager;

    private final DeliveryRepository deliveryRepository;

    private final AnalyticsManager analyticsManager;

    private final StringProvider stringProvider;

    private final CrashlyticsManager crashlyticsManager;

    private final TrackedItemDetailLocalTemporaryStorage localTemporaryStorage;

    private OmsPickerService omsPickerService;
    /**
     * True until the first added-item result reaches the end of applyAddResult; it gates the visit
     * counter and the untraceable dialog to that first result.
     */
    private boolean firstLoad;
    /**
     * Guards cancelTrackedItem so a second cancel request is ignored while one is running.
     */
    private Disposable cancelDisposable;
    /**
     * Raw list of PaymentMethodChoiceAdapter.PaymentMethodItem, rebuilt by applyCreditCards,
     * applyPromoCoupons and onPromoLoadError, and read by onPaymentMethodSelected and
     * getPaymentItemsCopy.
     */
    private List paymentItems;
    /**
     * Holds the subscriptions that detachView ends with clear(); clear() leaves the composite
     * usable, so later loads can add to it again.
     */
    private CompositeDisposable disposables;
    /**
     * Holds a Boolean from settings or coupons telling buttonMapper whether online or promo
     * payment is enabled.
     */
    private AtomicReference promoState;
    /**
     * Guards subscribeInfoForDialog; despite the name it is assigned there and disposed in
     * detachView.
     */
    private Disposable unusedDisposable;
    private Disposable couponsDisposable;
    /**
     * While true, a selected PROMO item is refused in proceedPayment. Coupon loading clears it and
     * error code 3106 sets it again.
     */
    private boolean promoRetryNeeded;
    /**
     * Set when loading coupons failed with a ConnectionException, so onNetworkChanged retries the
     * coupon load once the network returns.
     */
    private boolean connectionErrorFlag;
    private Disposable userInfoDisposable;
    private Disposable networkDisposable;
    private Disposable detailRefreshDisposable;
    /**
     * Records whether hideShimmer already ran in the current refresh cycle; showDetails sets it
     * and finishRefresh resets it.
     */
    private boolean loadedOnce;
    /**
     * The chosen payment method, or null. It is changed through selectPaymentMethod except in
     * onDetailLoaded, which clears it directly without a redraw.
     */
    private PaymentMethodChoiceAdapter.PaymentMethodItem selectedItem;
    private final Disposable cleanupDisposable;
    /**
     * Shared by loadTrackedItem, uploadFile, loadBarcodeText and proceedPayment: while any of
     * these runs, the others are skipped. A null value counts as idle.
     */
    private Disposable loadDisposable = null;
    private Disposable userInfoStateDisposable = null;
    private Disposable addItemDisposable = new EmptyDisposable();
    private Disposable detailDisposable = new EmptyDisposable();
    private Disposable paymentDisposable = new EmptyDisposable();
    private Disposable barcodeDisposable = new EmptyDisposable();

    /**
     * Receives every collaborator by injection; only checkApiVersion goes to the superclass, the
     * rest are stored for the load, payment and event flows below.
     */
    public TrackedItemDetailsPresenter(FileHelper fileHelper, GetTrackedItem getTrackedItem, GetRecentTrackedItem getRecentTrackedItem, AddTrackedItem addTrackedItem, MarkTrackedItemViewed markTrackedItemViewed, SetTrackedItemViewed setTrackedItemViewed, DetailedTrackedItemViewModelMapper detailedTrackedItemViewModelMapper, CheckApiVersion checkApiVersion, NotificationCenter notificationCenter, ConnectivityHelper connectivityHelper, GetWasUserSignedIn getWasUserSignedIn, SettingsRepository settingsRepository, MakingParcelModel makingParcelModel, ProfileRepository profileRepository, ButtonWithPaymentsViewModelMapper buttonWithPaymentsViewModelMapper, NotificationStateModel notificationStateModel, GetCachedUser getCachedUser, NetworkStateManager networkStateManager, DeliveryRepository deliveryRepository, TrackedItemDetailLocalTemporaryStorage localTemporaryStorage, AnalyticsManager analyticsManager, StringProvider stringProvider, CrashlyticsManager crashlyticsManager, NotificationEventsSourceContainer notificationEventsSourceContainer, OmsPickerService omsPickerService) {
        super(checkApiVersion);
        this.addItemDisposable = new EmptyDisposable();
        Disposable emptyDisposable = new EmptyDisposable();
        this.cleanupDisposable = emptyDisposable;
        this.detailDisposable = new EmptyDisposable();
        this.paymentDisposable = new EmptyDisposable();
        this.couponsDisposable = new EmptyDisposable();
        this.userInfoDisposable = new EmptyDisposable();
        this.networkDisposable = new EmptyDisposable();
        this.barcodeDisposable = new EmptyDisposable();
        this.cancelDisposable = new EmptyDisposable();
        this.disposables = new CompositeDisposable();
        // The first added-item result counts as the first load.
        this.firstLoad = true;
        this.loadedOnce = false;
        ArrayList arrayList = new ArrayList();
        this.paymentItems = arrayList;
        this.selectedItem = null;
        // Stays null until settings or coupons arrive, and is passed to buttonMapper.map as it is.
        this.promoState = new AtomicReference(null);
        // Starts true so that a PROMO selection is refused until a coupon list has been loaded
        // successfully.
        this.promoRetryNeeded = true;
        this.connectionErrorFlag = false;
        this.detailRefreshDisposable = new EmptyDisposable();
        this.fileHelper = fileHelper;
        this.getTrackedItemUseCase = getTrackedItem;
        this.getRecentTrackedItemUseCase = getRecentTrackedItem;
        this.addTrackedItemUseCase = addTrackedItem;
        this.markTrackedItemViewedUseCase = markTrackedItemViewed;
        this.setTrackedItemViewedUseCase = setTrackedItemViewed;
        this.viewModelMapper = detailedTrackedItemViewModelMapper;
        this.notificationCenter = notificationCenter;
        this.connectivityHelper = connectivityHelper;
        this.getWasUserSignedIn = getWasUserSignedIn;
        this.settingsRepository = settingsRepository;
        this.makingParcelModel = makingParcelModel;
        this.profileRepository = profileRepository;
        this.buttonMapper = buttonWithPaymentsViewModelMapper;
        this.notificationStateModel = notificationStateModel;
        this.getCachedUser = getCachedUser;
        this.networkStateManager = networkStateManager;
        this.deliveryRepository = deliveryRepository;
        this.analyticsManager = analyticsManager;
        this.stringProvider = stringProvider;
        this.crashlyticsManager = crashlyticsManager;
        this.localTemporaryStorage = localTemporaryStorage;
        // The barcode event source is taken once here; subscribeBarcodeEvents later filters it by
        // the screen's barcode.
        this.barcodeEventSource = notificationEventsSourceContainer.getBarcodeSource();
        this.omsPickerService = omsPickerService;
    }

    /**
     * Whatever fetchParcel emits, the details are reloaded so the screen shows the fresh state.
     */
    private void onLoadSuccess(Object result) {
        reload();
    }

    /**
     * Writes the drawn model's current delivery status and partner delivery status (null when
     * either delivery is absent) under its tracking code. The subscription sits in disposables, so
     * detachView stops a write still pending.
     */
    private void updateLocalStatus(TrackedItemDetailsView trackedItemDetailsView) {
        DetailedTrackedItemViewModel model = trackedItemDetailsView.getDetailedItem();
        if (model != null) {
            CurrentDelivery delivery = model.getCurrentDelivery();
            CurrentPartnerDelivery partnerDelivery = model.getCurrentPartnerDelivery();
            // A null delivery or partner delivery becomes a null status here instead of throwing.
            this.disposables.add(this.localTemporaryStorage.updateStatus(model.getTrackingCode(), delivery != null ? delivery.getDeliveryStatus() : null, partnerDelivery != null ? partnerDelivery.getDeliveryStatus() : null).subscribe());
        }
    }

    /**
     * Failures of fetchParcel and of the stored-status read in onPermissionResult are shown
     * without a retry option.
     */
    private void onLoadError(Throwable error) {
        handleCommonErrors(error, false);
    }

    private void saveOnlineFlag(Settings settings) {
        this.promoState.set(settings.getSendingPayonlineEnabled());
    }

    /**
     * Skipped while another loadDisposable request runs. On success the screen reloads; errors go
     * to onLoadError.
     */
    private void loadTrackedItem(String barcode, TrackedItemDetailsView trackedItemDetailsView) {
        Disposable disposable = this.loadDisposable;
        if (disposable == null || disposable.isDisposed()) {
            // hideLoading runs when the request is subscribed and hideDeliveryInfo when it ends,
            // whether it succeeds or fails.
            this.loadDisposable = this.makingParcelModel.fetchParcel(barcode).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(subscription -> trackedItemDetailsView.hideLoading()).doOnTerminate(trackedItemDetailsView::hideDeliveryInfo).subscribe(this::onLoadSuccess, this::onLoadError);
        }
    }

    /**
     * Keeps the settings, then redraws the payment buttons. Passing the current selection with
     * keepCurrent false leaves the selection as it is.
     */
    private void onSettingsLoadedForPayment(Settings settings) {
        this.paymentSettings = settings;
        selectPaymentMethod(this.selectedItem, false);
    }

    /**
     * The settings last loaded for payment; their defaults until the first load.
     */
    Settings getPaymentSettings() {
        return this.paymentSettings;
    }

    /**
     * With showDetails this makes hideShimmer run once per refresh cycle. showDetails calls it and
     * sets loadedOnce when details were drawn; otherwise it is called here. Resetting loadedOnce
     * lets the next cycle call hideShimmer again.
     */
    private void finishRefresh(TrackedItemDetailsView trackedItemDetailsView) {
        trackedItemDetailsView.setRefreshing(false);
        if (!this.loadedOnce) {
            trackedItemDetailsView.hideShimmer();
        }
        this.loadedOnce = false;
    }

    /**
     * The settings argument is not used; it only lets this serve as the flatMap step, so the card
     * list is requested after settings have loaded.
     */
    private Single<CreditCardsNetwork> fetchEmailSubscription(Settings settings) {
        return this.profileRepository.getEmailSubscription();
    }

    /**
     * A connected device gets the download-started toast, an offline one the delayed notice.
     */
    private void showEmptyOrPlaceholder(TrackedItemDetailsView trackedItemDetailsView) {
        if (this.connectivityHelper.isConnected()) {
            trackedItemDetailsView.showDownloadStartingToast();
        } else {
            trackedItemDetailsView.showDownloadDelayed();
        }
    }

    /**
     * Rebuilds the list as the cards in order plus the item from buttonMapper.createNoCardItem() at the end. For
     * two cards that gives card0 (flagged true), card1 and the button, three items in all. With no
     * cards the list stays empty, the selection is forced to null and no button is added.
     */
    private void applyCreditCards(CreditCardsNetwork creditCardsNetwork) {
        this.paymentItems.clear();
        List<CreditCard> cards = creditCardsNetwork.getCards();
        if (cards.isEmpty()) {
            selectPaymentMethod(null, false);
            return;
        }
        int index = 0;
        while (index < cards.size()) {
            CreditCard creditCard = cards.get(index);
            // Each card becomes an available PAYONLINE method; only the first card's item gets
            // true as its second constructor argument.
            PaymentMethodChoiceAdapter.PaymentMethodItem paymentMethodItem = new PaymentMethodChoiceAdapter.PaymentMethodItem(new FullPaymentMethod(PaymentMethod.PAYONLINE, true, creditCard, null), index == 0, new PaymentMethodChoiceAdapter.ShowPromoInfo(false, ""), null, null, null, null);
            this.paymentItems.add(paymentMethodItem);
            if (index == 0) {
                // keepCurrent is true, so the first card becomes the selection only when nothing
                // was selected before.
                selectPaymentMethod(paymentMethodItem, true);
            }
            index++;
        }
        // The item from createNoCardItem is added after the cards, so it is always last when cards
        // exist.
        this.paymentItems.add(this.buttonMapper.createNoCardItem());
    }

    /**
     * Failures of the PDF download go to the common handler without a retry option.
     */
    private void onPromoError(Throwable error) {
        handleCommonErrors(error, false);
    }

    /**
     * Replaces the list with one PROMO item per coupon, sorted ascending by getMoney(); values 300 and
     * 100 become 100, 300. Collections.sort sorts the received list in place. An empty list leaves
     * only the placeholder from addEmptyPromo. A previous selection is kept because keepCurrent is
     * true.
     */
    private void applyPromoCoupons(List list) {
        // Setting promoState before the list is rebuilt means the redraw from selectPaymentMethod
        // already sees promo as enabled.
        this.promoState.set(Boolean.TRUE);
        this.paymentItems.clear();
        List<PromoCoupon> coupons = (List<PromoCoupon>) list;
        // Float.compare keeps equal amounts adjacent and orders the coupons numerically, not as
        // text.
        Collections.sort(coupons, (coupon1, coupon2) -> Float.compare(coupon1.getMoney(), coupon2.getMoney()));
        for (PromoCoupon coupon : coupons) {
            this.paymentItems.add(new PaymentMethodChoiceAdapter.PaymentMethodItem(new FullPaymentMethod(PaymentMethod.PROMO, true, null, coupon), true, new PaymentMethodChoiceAdapter.ShowPromoInfo(false, ""), null, null, null, null));
        }
        if (this.paymentItems.isEmpty()) {
            addEmptyPromo();
        }
        // get(0) cannot fail here, because addEmptyPromo filled the list if no coupon was
        // received.
        selectPaymentMethod((PaymentMethodChoiceAdapter.PaymentMethodItem) this.paymentItems.get(0), true);
        // A successful coupon load, even an empty one, lifts the PROMO refusal in proceedPayment
        // and stops network-driven retries.
        this.promoRetryNeeded = false;
        this.connectionErrorFlag = false;
    }

    /**
     * A null uri calls openPicker with fileHelper.getFileNameFromPath for the barcode and uploads nothing.
     */
    private void uploadFile(Uri uri, String barcode, TrackedItemDetailsView trackedItemDetailsView) {
        if (uri == null) {
            trackedItemDetailsView.openPicker(this.fileHelper.getFileNameFromPath(trackedItemDetailsView.getTitle()));
            return;
        }
        // The download toast or the delayed notice is shown before the download is subscribed,
        // whether or not another loadDisposable request then skips it.
        showPaymentScreenFor();
        Disposable disposable = this.loadDisposable;
        if (disposable == null || disposable.isDisposed()) {
            // The success value is ignored; only errors are handled.
            this.loadDisposable = this.makingParcelModel.downloadPdf(barcode, uri).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(subscription -> trackedItemDetailsView.hideLoading()).doOnTerminate(trackedItemDetailsView::hideDeliveryInfo).subscribe(result -> {}, this::onPromoError);
        }
    }

    /**
     * Skipped while a detail load is running; reload disposes detailDisposable first so a fresh
     * load can start. Each detail waits for the stored-status read before it is drawn; completion
     * runs finishRefresh; the consumer, when given, gets each detail after it is drawn.
     */
    private void loadItemDetail(TrackedItemDetailsView trackedItemDetailsView, String barcode, Consumer consumer) {
        if (this.detailDisposable.isDisposed()) {
            // TrackedItemArgs.of gets the barcode and true, unlike loadDetailsNoItem, which builds
            // its args with TrackedItemArgs.ofNumber.
            this.detailDisposable = ((Observable<TrackedItemDetail>) this.getRecentTrackedItemUseCase.setArgs(TrackedItemArgs.of(barcode, true)).createObservable()).flatMapSingle(this::loadDetailForDelivery).doOnComplete(this::finishLoading).subscribe(detail -> publishDetail(consumer, detail), this::onDetailError);
        }
    }

    private void onCardError(Throwable error) {
        handleCommonErrors(error, false);
    }

    /**
     * An addition screen adds the item by its title; otherwise the title is looked up as a
     * tracking number.
     */
    private void refreshByState(TrackedItemDetailsView trackedItemDetailsView) {
        if (trackedItemDetailsView.isAddition()) {
            addTrackedItem(trackedItemDetailsView, trackedItemDetailsView.getTitle());
        } else {
            loadDetailsNoItem(trackedItemDetailsView.getTitle());
        }
    }

    /**
     * Fetches a text and opens it as instructions; it shares loadDisposable with the other parcel
     * requests, so it is skipped while one of them runs.
     */
    private void loadBarcodeText(TrackedItemDetailsView trackedItemDetailsView) {
        Disposable disposable = this.loadDisposable;
        if (disposable == null || disposable.isDisposed()) {
            this.loadDisposable = this.makingParcelModel.fetchAll().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(subscription -> trackedItemDetailsView.hideLoading()).doOnTerminate(trackedItemDetailsView::hideDeliveryInfo).subscribe(text -> trackedItemDetailsView.openInstruction((String) text), this::onCardError);
        }
    }

    /**
     * Errors go straight to handleFailure, unlike loadItemDetail, which routes them through handleCheckout
     * with retry enabled.
     */
    private void loadDetailsNoItem(String barcode) {
        if (this.detailDisposable.isDisposed()) {
            // The stored status is read with the requested barcode, not the barcode of the
            // returned detail.
            this.detailDisposable = ((Observable<TrackedItemDetail>) this.getTrackedItemUseCase.setArgs(TrackedItemArgs.ofNumber(barcode)).createObservable()).flatMapSingle(detail -> loadDetailForItem(barcode, detail)).doOnComplete(this::finishLoading).subscribe(this::publishDetailAfter, this::handleFailure);
        }
    }

    /**
     * For example, a coupon payment with online payment disabled still gives true; a card payment
     * with it disabled gives false.
     */
    private void applyPromoFlag(boolean usePromo, Settings settings) {
        this.promoState.set(usePromo || settings.getSendingPayonlineEnabled());
    }

    private void markItemViewedOnView(String barcode) {
        ifViewAttached(view -> markItemViewed(barcode, view));
    }

    /**
     * Redraws the buttons with the new promoState; the settings are not stored here, unlike
     * onSettingsLoadedForPayment.
     */
    private void onSettingsForPayment(Settings settings) {
        selectPaymentMethod(this.selectedItem, false);
    }

    /**
     * The settings argument is unused; it only fits the flatMapObservable step in proceedPayment.
     */
    private Observable<TariffOrder> requestPayment(String barcode, String paymentId, String email, Settings settings) {
        return (Observable<TariffOrder>) this.makingParcelModel.fetchParcelStatus(barcode, paymentId, email);
    }

    /**
     * An order without a payment URL is not opened; the details are reloaded instead.
     */
    private void openPaymentOrder(TariffOrder tariffOrder) {
        if (tariffOrder.getPaymentURL() != null) {
            ifViewAttached(view -> view.openPayment(tariffOrder, null, false));
        } else {
            reload();
        }
    }

    /**
     * Decides how to pay for the tracked item. If isPaymentMethodAvailable returns true nothing else happens. Without a
     * selection, isPaymentMethodAvailable gets a PAYONLINE method with no card. A saved card's id takes precedence.
     * Without a card, a selected PROMO item is refused while promoRetryNeeded is true. A coupon
     * payment first goes through subscribeCardState and stops there unless confirmed is true,
     * which handleCopy passes.
     */
    private void proceedPayment(boolean confirmed, String barcode, String email, TrackedItemDetailsView trackedItemDetailsView) {
        PaymentMethodChoiceAdapter.PaymentMethodItem paymentMethodItem = this.selectedItem;
        // The signed-in state goes to the view as the second argument of isPaymentMethodAvailable.
        if (!trackedItemDetailsView.isPaymentMethodAvailable(paymentMethodItem != null ? paymentMethodItem.getPaymentMethod() : new FullPaymentMethod(PaymentMethod.PAYONLINE, true, null, null), isPaymentAvailable())) {
            // The analytics event is logged before the loadDisposable guard, so it is logged even
            // when a running request then skips the payment.
            this.analyticsManager.logEvent(this.stringProvider.getString(R.string.ym_id_parcel_payment_form));
            Disposable disposable = this.loadDisposable;
            if (disposable == null || disposable.isDisposed()) {
                // A selected card supplies its id as the payment id; no selection or a coupon
                // leaves it null here.
                CreditCard card = this.selectedItem != null ? this.selectedItem.getPaymentMethod().getCard() : null;
                String paymentId = card != null ? card.getId() : null;
                boolean promoPayment = false;
                if (paymentId == null) {
                    PaymentMethodChoiceAdapter.PaymentMethodItem paymentMethodItem2 = this.selectedItem;
                    // Checked before hasPromoSelected: after a 3106 error the placeholder is
                    // selected with promoRetryNeeded true, so the user sees the payment-failed
                    // message rather than the no-promo one.
                    if (paymentMethodItem2 != null && paymentMethodItem2.getPaymentMethod().getMethod() == PaymentMethod.PROMO && this.promoRetryNeeded) {
                        showPromoPaymentFailed();
                        return;
                    }
                    PaymentMethodChoiceAdapter.PaymentMethodItem paymentMethodItem3 = this.selectedItem;
                    PromoCoupon coupon = paymentMethodItem3 != null ? paymentMethodItem3.getPaymentMethod().getCoupon() : null;
                    if (coupon != null) {
                        // A coupon's code is sent in the payment id slot in place of a card id.
                        paymentId = coupon.getCode();
                        if (!confirmed) {
                            // Shows the cached user's email first; the payment continues when the
                            // view calls onCopyClick, which comes back here with confirmed true.
                            subscribeCardState();
                            return;
                        }
                    }
                    // After an empty coupon list the placeholder (available false) is selected
                    // with promoRetryNeeded false, so this branch shows the no-promo message.
                    if (hasPromoSelected()) {
                        showNoPromo();
                        return;
                    }
                    // A coupon makes the request go ahead regardless of settings.getSendingPayonlineEnabled(). A card
                    // payment leaves this false, so it depends on settings.getSendingPayonlineEnabled().
                    promoPayment = coupon != null;
                }
                // These copies exist because the lambdas below need effectively final values.
                boolean usePromo = promoPayment;
                String selectedPaymentId = paymentId;
                // applyPromoFlag must run before onSettingsForPayment so the redrawn buttons see
                // the new promoState. When the filter rejects the settings the chain completes
                // empty: showButtonProgress/hideButtonProgress still run but no order opens and no error is shown. The disposable
                // is shared with the other loadDisposable users, so only one of them runs at a
                // time.
                this.loadDisposable = this.settingsRepository.fetchSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(settings -> applyPromoFlag(usePromo, settings)).doOnSuccess(this::onSettingsForPayment).filter(settings -> usePromo || settings.getSendingPayonlineEnabled()).flatMapObservable(settings -> requestPayment(barcode, selectedPaymentId, email, settings)).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(subscription -> trackedItemDetailsView.showButtonProgress()).doOnTerminate(() -> trackedItemDetailsView.hideButtonProgress()).subscribe(this::openPaymentOrder, this::onPaymentError);
            }
        }
    }

    /**
     * A ConnectionException goes to handleCommonErrors with the retry flag and other errors go to the API handler.
     * setRefreshing(false) always runs, so the refresh indicator is cleared.
     */
    private void onCheckoutError(Throwable error, Boolean showRetry, TrackedItemDetailsView trackedItemDetailsView) {
        // Only connection failures can offer a retry; other failures go through the API code
        // check.
        if (error instanceof ConnectionException) {
            handleCommonErrors(error, showRetry);
        } else {
            handleApiError(error);
        }
        trackedItemDetailsView.setRefreshing(false);
    }

    /**
     * Only code 1003 leads to showNotFoundDialog; every other error goes to handleFailure.
     */
    private void onApiError(Throwable error, TrackedItemDetailsView trackedItemDetailsView) {
        if (error instanceof MobileApiException) {
            // Code 1003 is treated as item not found and shown as a dialog instead of the generic
            // failure.
            if (((MobileApiException) error).getCode() == 1003) {
                trackedItemDetailsView.showNotFoundDialog();
            } else {
                handleFailure(error);
            }
        } else {
            handleFailure(error);
        }
    }

    /**
     * Other errors, such as other API codes, change neither the list nor the flags.
     */
    private void onPromoLoadError(Throwable error, TrackedItemDetailsView trackedItemDetailsView) {
        if (error instanceof ConnectionException) {
            this.connectionErrorFlag = true;
        } else if ((error instanceof MobileApiException) && ((MobileApiException) error).getCode() == 3106) {
            // Code 3106 re-arms the PROMO refusal and leaves only the unavailable placeholder,
            // which then replaces the selection because keepCurrent is false.
            this.promoRetryNeeded = true;
            this.paymentItems.clear();
            addEmptyPromo();
            selectPaymentMethod((PaymentMethodChoiceAdapter.PaymentMethodItem) this.paymentItems.get(0), false);
        }
    }

    /**
     * The stored detail is only read so that updateStatusState can set the item flag; the chain
     * then passes on the server detail unchanged.
     */
    private SingleSource<TrackedItemDetail> loadDetailForDelivery(TrackedItemDetail trackedItemDetail) {
        return loadDetailFromStorage(trackedItemDetail.getBarcode(), toDeliveryStatus(trackedItemDetail.getCurrentDelivery())).map(localDetail -> trackedItemDetail);
    }

    /**
     * The detail is drawn before the consumer sees it; a null detail is not drawn but is still
     * passed to the consumer.
     */
    private void publishDetail(Consumer consumer, TrackedItemDetail trackedItemDetail) throws Exception {
        publishDetailNow(trackedItemDetail);
        if (consumer != null) {
            consumer.accept(trackedItemDetail);
        }
    }

    /**
     * Failures of the recent-item load offer a retry, and non-connection failures go through
     * onApiError.
     */
    private void onDetailError(Throwable error) {
        handleCheckout(error, Boolean.TRUE);
    }

    /**
     * Unlike loadDetailForDelivery, the stored record is looked up with the barcode that was
     * requested.
     */
    private SingleSource<TrackedItemDetail> loadDetailForItem(String barcode, TrackedItemDetail trackedItemDetail) {
        return loadDetailFromStorage(barcode, toDeliveryStatus(trackedItemDetail.getCurrentDelivery())).map(localDetail -> trackedItemDetail);
    }

    private void publishDetailAfter(TrackedItemDetail trackedItemDetail) {
        publishDetailNow(trackedItemDetail);
    }

    /**
     * Marking failures are shown without a retry option; a successful result is only logged.
     */
    private void onMarkError(Throwable error) {
        handleCommonErrors(error, false);
    }

    /**
     * The subscription is not stored, so detachView does not stop it.
     */
    private void markItemViewed(String barcode, TrackedItemDetailsView trackedItemDetailsView) {
        ((Observable<Object>) this.markTrackedItemViewedUseCase.setItemId(barcode).createObservable()).subscribe(result -> Logger.debug(() -> "EmptyResult" + result), this::onMarkError);
    }

    private void onSetViewedError(Throwable error) {
        handleCommonErrors(error, false);
    }

    /**
     * The hint is shown only to registered users and only while a view is attached.
     */
    private void showRefreshHintIfRegistered(UserInfo userInfo) {
        ifViewAttached(view -> {
            if (userInfo.isRegistered()) {
                view.showRefreshHint();
            }
        });
    }

    private void onUserInfoError(Throwable error) {
        handleCommonErrors(error, false);
    }

    /**
     * The placeholder is a PROMO method with available false and no card or coupon;
     * hasPromoSelected and getPaymentItemsCopy recognise it by that flag.
     */
    private void addEmptyPromo() {
        this.paymentItems.add(new PaymentMethodChoiceAdapter.PaymentMethodItem(new FullPaymentMethod(PaymentMethod.PROMO, false, null, null), false, new PaymentMethodChoiceAdapter.ShowPromoInfo(false, ""), null, null, null, null));
    }

    /**
     * Shares userInfoStateDisposable with subscribeUserInfoState, so while either subscription is
     * active the other is not started.
     */
    private void subscribeUserInfo(TrackedItemDetailsView trackedItemDetailsView) {
        Disposable disposable = this.userInfoStateDisposable;
        if (disposable == null || disposable.isDisposed()) {
            this.userInfoStateDisposable = this.notificationStateModel.getUserInfoUseCase().createObservable().subscribe(this::showRefreshHintIfRegistered, this::onUserInfoError);
        }
    }

    /**
     * hideKeyboardAndFocus runs before the request. Each result is joined with the stored status before onAddResult.
     */
    private void addTrackedItem(TrackedItemDetailsView trackedItemDetailsView, String barcode) {
        if (this.addItemDisposable.isDisposed()) {
            trackedItemDetailsView.hideKeyboardAndFocus();
            // Failures are sorted by API code in onLoadApiError.
            this.addItemDisposable = ((Observable<AddTrackedItem.Result>) this.addTrackedItemUseCase.setTrackingNumber(barcode).createObservable()).flatMapSingle(this::loadResultDetail).subscribe(this::onAddResult, this::onLoadApiError);
        }
    }

    /**
     * A null detail, or one with isPrepaid() true, triggers nothing.
     */
    private void handleDetailForPayment(TrackedItemDetail trackedItemDetail) {
        // For example, an unpaid detail starts the user check with payButtonClicked false, which
        // moves on to payment only for a registered user with an email.
        if (trackedItemDetail != null && !trackedItemDetail.isPrepaid()) {
            checkPaymentVisibility(Boolean.FALSE);
        }
    }

    /**
     * Every detail load waits for this read; if the read fails the whole detail chain fails, and
     * the flag is updated on the main thread before the detail moves on.
     */
    private Single<LocalTemporaryTrackedItemDetail> loadDetailFromStorage(String barcode, DeliveryStatus deliveryStatus) {
        return this.localTemporaryStorage.getByBarcode(barcode).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(localDetail -> updateStatusState(deliveryStatus, localDetail));
    }

    private void refreshFromNetwork(TrackedItemDetailsView trackedItemDetailsView) {
        // Same load as refreshDetails, but each drawn detail is also checked for payment.
        loadItemDetail(trackedItemDetailsView, trackedItemDetailsView.getTitle(), (Consumer<TrackedItemDetail>) detail -> handleDetailForPayment(detail));
    }

    private void finishLoading() {
        ifViewAttached(view -> finishRefresh(view));
    }

    /**
     * The header is reset only for a user who has signed in before; the load itself runs either
     * way.
     */
    private void refreshDetails(TrackedItemDetailsView trackedItemDetailsView) {
        if (this.getWasUserSignedIn.execute()) {
            trackedItemDetailsView.resetHeader();
        }
        loadItemDetail(trackedItemDetailsView, trackedItemDetailsView.getTitle(), null);
    }

    private void selectPaymentMethod(PaymentMethodChoiceAdapter.PaymentMethodItem paymentMethodItem, boolean keepCurrent) {
        // With keepCurrent false the item always replaces the selection; with true it is used only
        // when nothing is selected. The buttons are redrawn in both cases.
        if (!keepCurrent || this.selectedItem == null) {
            this.selectedItem = paymentMethodItem;
        }
        ifViewAttached(view -> showPaymentButtons(view));
    }

    private void showPaymentScreenFor() {
        ifViewAttached(view -> showEmptyOrPlaceholder(view));
    }

    /**
     * Called once the user has seen the email, so the payment continues as confirmed with that
     * email.
     */
    private void handleCopy(String email, TrackedItemDetailsView trackedItemDetailsView) {
        loadPaymentItems(trackedItemDetailsView.getTitle(), true, email);
    }

    private void markViewedForView(TrackedItemDetailsView trackedItemDetailsView) {
        markItemViewedOnView(trackedItemDetailsView.getTitle());
    }

    /**
     * Each cached-user emission shows the email again; the subscription lasts until detachView and
     * has no error handler.
     */
    private void subscribeCardState() {
        if (this.userInfoDisposable.isDisposed()) {
            this.userInfoDisposable = this.getCachedUser.observeCachedUser().subscribe(this::showDetailedEmail);
        }
    }

    private void uploadFileForView(Uri uri, TrackedItemDetailsView trackedItemDetailsView) {
        uploadFileById(trackedItemDetailsView.getTitle(), uri);
    }

    private void showNoPromo() {
        ifViewAttached(view -> view.showCounter(R.string.send_package_promo_no_promo_title, R.string.send_package_promo_no_promo_description));
    }

    /**
     * The flag is passed through to showDialog untouched.
     */
    private void showRequiredFields(String title, String message, boolean flag, UserInfo userInfo) {
        // All four fields are checked; an empty result goes to showDialog, otherwise showSections gets the missing
        // ones.
        Set missingFields = UserInfo.Companion.findMissingFields(userInfo, EnumSet.of(UserInfo.RequiredFields.EMAIL, UserInfo.RequiredFields.EMAIL_STATUS, UserInfo.RequiredFields.FIRST_NAME, UserInfo.RequiredFields.LAST_NAME));
        ifViewAttached(view -> {
            if (missingFields.isEmpty()) {
                view.showDialog(title, message, flag);
                return;
            }
            view.showSections(missingFields);
        });
    }

    private void showPromoPaymentFailed() {
        ifViewAttached(view -> view.showCounter(R.string.send_package_promo_payment_failed, null));
    }

    /**
     * Lets callers pass a detail without a current delivery; the stored-status comparison then
     * gets null.
     */
    private DeliveryStatus toDeliveryStatus(CurrentDelivery currentDelivery) {
        if (currentDelivery != null) {
            return currentDelivery.getDeliveryStatus();
        }
        return null;
    }

    /**
     * Shows the refresh indicator before loading; finishRefresh clears it when the load completes.
     */
    private void showLoadingAndRefresh(TrackedItemDetailsView trackedItemDetailsView) {
        trackedItemDetailsView.setRefreshing(true);
        loadItemDetail(trackedItemDetailsView, trackedItemDetailsView.getTitle(), null);
    }

    /**
     * A null detail is skipped, so the view keeps whatever it already shows.
     */
    private void publishDetailNow(TrackedItemDetail trackedItemDetail) {
        if (trackedItemDetail == null) {
            return;
        }
        ifViewAttached(view -> showDetails(trackedItemDetail, view));
    }

    /**
     * Only the connected case can close the screen; offline the user just hears that feedback will
     * be sent later.
     */
    private void showFeedbackSent(boolean closeAfter, TrackedItemDetailsView trackedItemDetailsView) {
        trackedItemDetailsView.hideProgressAndSetup();
        if (this.connectivityHelper.isConnected()) {
            trackedItemDetailsView.showSnackbarResource(R.string.thank_you_feedback_has_been_sent);
            if (closeAfter) {
                trackedItemDetailsView.close();
                return;
            }
            return;
        }
        trackedItemDetailsView.showSnackbarResource(R.string.thank_you_feedback_will_be_sent);
    }

    /**
     * The subscription is also added to disposables, so detachView() ends it and the next onPermissionResult() subscribes
     * again.
     */
    private void subscribeNetwork() {
        if (this.networkDisposable.isDisposed()) {
            Disposable subscribe = this.networkStateManager.observeNetworkState().subscribe(this::onNetworkChanged);
            this.networkDisposable = subscribe;
            this.disposables.add(subscribe);
        }
    }

    /**
     * Watches user info for as long as the subscription lasts and shows the refresh hint whenever
     * a registered user arrives.
     */
    public void subscribeUserInfoPublic() {
        ifViewAttached(view -> subscribeUserInfo(view));
    }

    /**
     * After a successful cancellation the details are reloaded to show the new state.
     */
    private void onLoadedEntity(TrackedItemEntity trackedItemEntity) {
        reload();
    }

    /**
     * Only events for this barcode pass; TextUtils.equals accepts null on either side. This
     * subscription is disposed in destroy(), not in detachView().
     */
    private void subscribeBarcodeEvents(String barcode) {
        if (this.barcodeDisposable.isDisposed()) {
            this.barcodeDisposable = this.barcodeEventSource.observe().ofType(NotificationEvents.BarcodeEvent.class).filter(event -> TextUtils.equals(barcode, event.getBarcode())).subscribe(this::onBarcodeEvent);
        }
    }

    private void onRequestError(Throwable error) {
        handleCommonErrors(error, false);
    }

    /**
     * The delivery is cancelled for the barcode with both other arguments null; success reloads,
     * failure goes to the common handler.
     */
    private void cancelTrackedItem(String barcode, TrackedItemDetailsView trackedItemDetailsView) {
        Disposable disposable = this.cancelDisposable;
        if (disposable == null || disposable.isDisposed()) {
            this.cancelDisposable = this.deliveryRepository.cancelDelivery(barcode, null, null).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLoadedEntity, this::onRequestError);
        }
    }

    /**
     * showRetry is passed on to handleCommonErrors only for connection failures.
     */
    private void handleCheckout(Throwable error, Boolean showRetry) {
        ifViewAttached(view -> onCheckoutError(error, showRetry, view));
    }

    /**
     * setItemFlag gets true only when the stored status is non-null and equals the server status. A null
     * server status always gives false.
     */
    private void updateStatusState(DeliveryStatus deliveryStatus, LocalTemporaryTrackedItemDetail localTemporaryTrackedItemDetail) {
        // The view is checked when the read finishes, so a detached view is not touched.
        ifViewAttached(view -> {
            DeliveryStatus localStatus = localTemporaryTrackedItemDetail.getDeliveryStatus();
            view.setItemFlag(localStatus != null && localStatus.equals(deliveryStatus));
        });
    }

    /**
     * If the first item's method has getAvailable() true, the list and the selection are cleared before
     * loading. saveOnlineFlag must precede onSettingsLoadedForPayment so the redraw uses the new
     * promoState. The card list arrives after settings through fetchEmailSubscription.
     */
    private void subscribePayments() {
        if (this.paymentDisposable.isDisposed()) {
            // For example, a list starting with a card is cleared and the selection dropped, but
            // the lone unavailable placeholder is kept and stays selected while settings load.
            if (!this.paymentItems.isEmpty() && ((PaymentMethodChoiceAdapter.PaymentMethodItem) this.paymentItems.get(0)).getPaymentMethod().getAvailable()) {
                this.paymentItems.clear();
                selectPaymentMethod(null, false);
            }
            // The second observeOn brings the card list, fetched after settings, back to the main
            // thread for applyCreditCards.
            Disposable subscribe = this.settingsRepository.fetchSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(this::saveOnlineFlag).doOnSuccess(this::onSettingsLoadedForPayment).flatMap(this::fetchEmailSubscription).observeOn(AndroidSchedulers.mainThread()).subscribe(this::applyCreditCards, this::onCardError);
            this.paymentDisposable = subscribe;
            this.disposables.add(subscribe);
        }
    }

    private void handleApiError(Throwable error) {
        ifViewAttached(view -> onApiError(error, view));
    }

    /**
     * promoState may still be null here, and buttonMapper.map receives it as it is.
     */
    private void showPaymentButtons(TrackedItemDetailsView trackedItemDetailsView) {
        trackedItemDetailsView.showPaymentButtons(this.buttonMapper.map(this.selectedItem, (Boolean) this.promoState.get()));
        PaymentMethodChoiceAdapter.PaymentMethodItem paymentMethodItem = this.selectedItem;
        // The view is told the selected method, or null when nothing is selected.
        trackedItemDetailsView.showPaymentMethod(paymentMethodItem == null ? null : paymentMethodItem.getPaymentMethod());
    }

    /**
     * Skipped while a coupon load runs; the result is handled as the coupon list and errors go to
     * onPromoLoadError.
     */
    private void subscribeCoupons() {
        if (this.couponsDisposable.isDisposed()) {
            Disposable subscribe = this.profileRepository.getAvatar().toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(this::applyPromoCoupons, this::handlePromoError);
            this.couponsDisposable = subscribe;
            this.disposables.add(subscribe);
        }
    }

    private void publishDetailAfterLoad(TrackedItemDetail trackedItemDetail) {
        publishDetailNow(trackedItemDetail);
    }

    private void handlePromoError(Throwable error) {
        ifViewAttached(view -> onPromoLoadError(error, view));
    }

    /**
     * Shows the email of each cached user emitted, which the user sees before confirming a coupon
     * payment.
     */
    private void showDetailedEmail(UserInfo userInfo) {
        ifViewAttached(view -> view.showEmail(userInfo.getEmail()));
    }

    /**
     * Maps the detail and draws it. For a model whose getMakingParcel() is non-null with isNeedPayment() true, it also
     * starts loading coupons or cards. A screen type other than OLD stops the detail subscription
     * and calls onSupportDispatch without drawing. Any exception here is reported and logged and shown as a
     * toast, so the presenter keeps running.
     */
    private void showDetails(TrackedItemDetail trackedItemDetail, TrackedItemDetailsView trackedItemDetailsView) {
        try {
            DetailedTrackedItemViewModel model = this.viewModelMapper.map2(trackedItemDetail);
            if (model.getMakingParcel() != null && model.getMakingParcel().isNeedPayment()) {
                // A selection kept from an earlier load redraws its buttons at once, before the
                // payment lists are reloaded.
                if (this.selectedItem != null) {
                    trackedItemDetailsView.showPaymentButtons(this.buttonMapper.map(this.selectedItem, (Boolean) this.promoState.get()));
                }
                // getPayOnlineInfo() takes precedence and getPayOnlineDetails() is the fallback; its isPromoSystem() picks coupons over cards.
                if ((trackedItemDetail.getPayOnlineInfo() != null ? trackedItemDetail.getPayOnlineInfo() : trackedItemDetail.getPayOnlineDetails()).isPromoSystem()) {
                    subscribeCoupons();
                } else {
                    subscribePayments();
                }
            }
            // Disposing detailDisposable stops further drawing from this load before the view
            // switches to the other screen.
            if (model.resolveScreenType(trackedItemDetailsView.isMultiPlaceViewDisabled()) != TrackDetailsScreenType.OLD) {
                this.detailDisposable.dispose();
                trackedItemDetailsView.onSupportDispatch();
                return;
            }
            // Only the first draw in a refresh cycle hides the shimmer; later emissions in the
            // same cycle skip it.
            if (!this.loadedOnce) {
                trackedItemDetailsView.hideShimmer();
                this.loadedOnce = true;
            }
            trackedItemDetailsView.showDetails(model);
            trackedItemDetailsView.setScreenVisible(!model.isHidden());
            trackedItemDetailsView.showContent();
        } catch (Exception e) {
            this.crashlyticsManager.recordException(e);
            Logger.error(e);
            trackedItemDetailsView.showError(R.string.error_unknown_toast);
        }
    }

    /**
     * A PROMO item is selected but its method has getAvailable() false.
     */
    private boolean hasPromoSelected() {
        return hasPromoSelectedItem() && !this.selectedItem.getPaymentMethod().getAvailable();
    }

    /**
     * For example, coupons failed offline so connectionErrorFlag is true; the next true from the
     * network state starts the coupon load again, and success clears the flag.
     */
    private void onNetworkChanged(Boolean isConnected) {
        if (isConnected.booleanValue() && this.connectionErrorFlag) {
            subscribeCoupons();
        }
    }

    private void onBarcodeEvent(NotificationEvents.BarcodeEvent barcodeEvent) {
        ifViewAttached(view -> refreshFromBarcode(barcodeEvent, view));
    }

    /**
     * The result waits for the stored-status read of its own barcode, then passes on unchanged.
     */
    private SingleSource<AddTrackedItem.Result> loadResultDetail(AddTrackedItem.Result result) {
        return loadDetailFromStorage(result.detail.getBarcode(), toDeliveryStatus(result.detail.getCurrentDelivery())).map(localDetail -> result);
    }

    /**
     * The event barcode is used; the filter in subscribeBarcodeEvents makes it equal to the
     * screen's barcode.
     */
    private void refreshFromBarcode(NotificationEvents.BarcodeEvent barcodeEvent, TrackedItemDetailsView trackedItemDetailsView) {
        trackedItemDetailsView.setRefreshing(true);
        loadItemDetail(trackedItemDetailsView, barcodeEvent.getBarcode(), null);
    }

    /**
     * Reloads by the model's tracking code; applyAddResult schedules this when the model has no
     * history yet.
     */
    private void loadHistoryLater(TrackedItemDetailsView trackedItemDetailsView, DetailedTrackedItemViewModel detailedTrackedItemViewModel) {
        loadItemDetail(trackedItemDetailsView, detailedTrackedItemViewModel.getTrackingCode(), null);
    }

    /**
     * With payButtonClicked true it calls openAuthorization when isRegistered() is false, showAddEmailDialog when email fields are missing, and
     * otherwise starts an unconfirmed payment. With payButtonClicked false it proceeds only for isRegistered() true with
     * a non-empty getEmail(), and otherwise does nothing.
     */
    private void checkUserInfo(UserInfo userInfo, Boolean payButtonClicked, TrackedItemDetailsView trackedItemDetailsView) {
        // Only the email and its status are required for payment, unlike the four fields checked
        // in showRequiredFields.
        Set missingFields = UserInfo.Companion.findMissingFields(userInfo, EnumSet.of(UserInfo.RequiredFields.EMAIL, UserInfo.RequiredFields.EMAIL_STATUS));
        if (payButtonClicked.booleanValue()) {
            if (!userInfo.isRegistered()) {
                trackedItemDetailsView.openAuthorization();
                return;
            } else if (!missingFields.isEmpty()) {
                trackedItemDetailsView.showAddEmailDialog();
                return;
            } else {
                loadPaymentItems(trackedItemDetailsView.getTitle(), false, null);
                return;
            }
        }
        // Without the button click a missing email is not reported, so an automatic check stays
        // silent.
        if (userInfo.isRegistered() && !TextUtils.isEmpty(userInfo.getEmail())) {
            loadPaymentItems(trackedItemDetailsView.getTitle(), false, null);
        }
    }

    /**
     * Runs on the main thread because loadResultDetail observes there; the delayed load is
     * scheduled on that thread. On the non-OLD branch firstLoad stays true, so a later result can still
     * call incrementVisitCounter and showUntraceableDialog.
     */
    private void applyAddResult(AddTrackedItem.Result result, TrackedItemDetailsView trackedItemDetailsView) {
        // Counts a visit only on the first result and only when it is not marked as arrived.
        if (this.firstLoad && !result.isArrived) {
            this.notificationStateModel.incrementVisitCounter();
        }
        DetailedTrackedItemViewModel model = this.viewModelMapper.map2(result.detail);
        // Compared case-insensitively against the enum name, so "archived" and "ARCHIVED" both
        // skip showHintDelayed.
        if (!model.getStatusGroup().equalsIgnoreCase(StatusGroup.ARCHIVED.name())) {
            trackedItemDetailsView.showHintDelayed();
        }
        // The screen-type check comes after the hint but before drawing, so the other screen still
        // gets the delayed hint.
        if (model.resolveScreenType(trackedItemDetailsView.isMultiPlaceViewDisabled()) != TrackDetailsScreenType.OLD) {
            this.detailDisposable.dispose();
            trackedItemDetailsView.onSupportDispatch();
            return;
        }
        trackedItemDetailsView.hideShimmer();
        trackedItemDetailsView.showDetails(model);
        trackedItemDetailsView.setScreenVisible(!model.isHidden());
        // The untraceable dialog appears only when the first result is marked notified.
        if (result.isNotified && this.firstLoad) {
            trackedItemDetailsView.showUntraceableDialog();
        }
        // The delayed reload is kept in disposables, so detachView cancels it if the screen goes
        // away within that second.
        if (model.getHistory().isEmpty()) {
            // no history yet: load the item details again after a short delay
            this.disposables.add(AndroidSchedulers.mainThread().scheduleDirect(() -> loadHistoryLater(trackedItemDetailsView, model), 1000L, TimeUnit.MILLISECONDS));
        }
        this.firstLoad = false;
        // After the added item is drawn, a regular reload follows and refreshes it through the
        // recent-item load.
        reload();
        trackedItemDetailsView.showContent();
    }

    private void checkUserInfoOnView(Boolean payButtonClicked, UserInfo userInfo) {
        ifViewAttached(view -> checkUserInfo(userInfo, payButtonClicked, view));
    }

    private void onAddResult(AddTrackedItem.Result result) {
        ifViewAttached(view -> applyAddResult(result, view));
    }

    private void onUserInfoErrorDetail(Throwable error) {
        handleCommonErrors(error, false);
    }

    /**
     * 1001 goes to handleFailure and then finishWithCancelDelayed with 4000 ms. 1003 shows tracking_item_not_found, and 1006 passes
     * the exception's getMessage() to showInfoDialog. Other API codes go to handleFailure. Non-API errors go to handleSilentError with true.
     */
    private void onLoadApiError(Throwable error) {
        // For example, code 1001 shows the failure and then closes the screen 4000 ms later.
        if (error instanceof MobileApiException) {
            int code = ((MobileApiException) error).getCode();
            if (code != 1001) {
                if (code != 1003) {
                    if (code != 1006) {
                        handleFailure(error);
                        return;
                    } else {
                        ifViewAttached(view -> view.showInfoDialog(((MobileApiException) error).getMessage()));
                        return;
                    }
                }
                ifViewAttached(view -> view.showMessageDialog(R.string.tracking_item_not_found));
                return;
            }
            handleFailure(error);
            ifViewAttached(view -> view.finishWithCancelDelayed(4000L));
            return;
        }
        handleSilentError(error, true);
    }

    /**
     * Only the first user info is taken; showButtonProgress and hideButtonProgress bracket the request.
     */
    private void subscribeUserInfoState(Boolean payButtonClicked, TrackedItemDetailsView trackedItemDetailsView) {
        Disposable disposable = this.userInfoStateDisposable;
        if (disposable == null || disposable.isDisposed()) {
            // firstOrError ends the subscription after one user info, so each button press checks
            // the user once.
            this.userInfoStateDisposable = this.notificationStateModel.getUserInfoUseCase().observeUserInfo().firstOrError().doOnSubscribe(subscription -> trackedItemDetailsView.showButtonProgress()).doOnTerminate(trackedItemDetailsView::hideButtonProgress).subscribe(userInfo -> checkUserInfoOnView(payButtonClicked, userInfo), this::onUserInfoErrorDetail);
        }
    }

    @Override
    public void onActivityResult(TrackedItemDetailsView trackedItemDetailsView, int state) {
        // The superclass runs first, then the notification for this barcode, whose id is the
        // barcode's hashCode, is dismissed.
        super.onActivityResult(trackedItemDetailsView, state);
        String barcode = trackedItemDetailsView.getTitle();
        if (!TextUtils.isEmpty(barcode)) {
            this.notificationCenter.dismissNotification(barcode.hashCode());
        }
        // State 0 starts a full load, 1 refreshes, 2 resets the shimmer cycle and refreshes; other
        // values only dismiss the notification and subscribe to barcode events.
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    this.loadedOnce = false;
                    refreshByState(trackedItemDetailsView);
                }
            } else {
                refreshByState(trackedItemDetailsView);
            }
        } else {
            this.loadedOnce = false;
            // A full load shows the loading state and resets loadedOnce, so the first detail drawn
            // hides the shimmer.
            trackedItemDetailsView.showLoading();
            if (trackedItemDetailsView.isAddition()) {
                addTrackedItem(trackedItemDetailsView, trackedItemDetailsView.getTitle());
            } else {
                reload();
            }
            // This subscription is not stored, so detachView() does not cancel it.
            this.setTrackedItemViewedUseCase.setArgs(new SetTrackedItemViewed.Args(trackedItemDetailsView.getTitle())).createObservable().subscribe(detail -> Logger.debug(() -> "Empty result" + String.valueOf(detail)), this::onSetViewedError);
        }
        // Runs for every state; the guard keeps a single barcode subscription.
        subscribeBarcodeEvents(trackedItemDetailsView.getTitle());
    }

    /**
     * When isEmpty() is true, the current model is redrawn after the stored status is read;
     * detailRefreshDisposable keeps this to one read at a time. Otherwise showLoading() runs while loading,
     * or showInfoDialog gets getInfoMessage(). subscribeNetwork runs on every call and subscribes only after detachView() has
     * cleared the previous subscription.
     */
    @Override
    public void onPermissionResult(TrackedItemDetailsView trackedItemDetailsView, int state) {
        super.onPermissionResult(trackedItemDetailsView, state);
        if (trackedItemDetailsView.isEmpty()) {
            DetailedTrackedItemViewModel model = trackedItemDetailsView.getDetailedItem();
            // A read already running is not repeated, but showContent still runs below.
            if (model != null && this.detailRefreshDisposable.isDisposed()) {
                Disposable subscribe = loadDetailFromStorage(model.getTrackingCode(), toDeliveryStatus(model.getCurrentDelivery())).subscribe(localDetail -> {
                    trackedItemDetailsView.showDetails(model);
                    trackedItemDetailsView.setScreenVisible(!model.isHidden());
                }, this::onLoadError);
                this.detailRefreshDisposable = subscribe;
                this.disposables.add(subscribe);
            }
            trackedItemDetailsView.showContent();
        } else if (trackedItemDetailsView.isLoading()) {
            trackedItemDetailsView.showLoading();
        } else {
            trackedItemDetailsView.showInfoDialog(trackedItemDetailsView.getInfoMessage());
        }
        // Runs after the view state is restored, whichever branch was taken.
        subscribeNetwork();
    }

    /**
     * Loads the recent item and checks unpaid details for payment.
     */
    void onDetailsRequested() {
        ifViewAttached(view -> refreshFromNetwork(view));
    }

    void reloadDetails() {
        ifViewAttached(view -> refreshDetails(view));
    }

    /**
     * Passes the flag straight to the view.
     */
    public void openCourier(boolean enabled) {
        ifViewAttached(view -> view.openCourier(enabled));
    }

    void onReloadClick() {
        reload();
    }

    public void onCopyClick(String email) {
        ifViewAttached(view -> handleCopy(email, view));
    }

    public void onCloseClick() {
        ifViewAttached(TrackedItemDetailsView::close);
    }

    void onFileClick() {
        ifViewAttached(view -> markViewedForView(view));
    }

    public void onFileSelected(Uri uri) {
        Logger.debug(() -> "fileUri: " + uri);
        ifViewAttached(view -> uploadFileForView(uri, view));
    }

    public void onRetryClick() {
        reload();
    }

    public void onReloadOnlyClick() {
        reload();
    }

    /**
     * Each emitted user info re-checks the four required fields and shows either the dialog or the
     * missing sections.
     */
    public void subscribeInfoForDialog(String title, String message, boolean flag) {
        if (this.unusedDisposable == null || this.unusedDisposable.isDisposed()) {
            this.unusedDisposable = this.notificationStateModel.getUserInfoUseCase().observeUserInfo().subscribe(userInfo -> showRequiredFields(title, message, flag, userInfo));
        }
    }

    /**
     * Disposing first ends the running detail load, so loadItemDetail's guard lets a fresh load
     * start instead of skipping it.
     */
    public void reload() {
        this.detailDisposable.dispose();
        ifViewAttached(view -> showLoadingAndRefresh(view));
    }

    public void onTryAgain() {
        reload();
    }

    void showFeedbackResult(boolean closeAfter) {
        ifViewAttached(view -> showFeedbackSent(closeAfter, view));
    }

    /**
     * Nothing happens without an attached view; the barcode is taken from the caller, not from the
     * view title.
     */
    public void cancelItem(String barcode) {
        ifViewAttached(view -> cancelTrackedItem(barcode, view));
    }

    /**
     * Starts the parcel fetch for the given barcode; its success reloads the details.
     */
    void subscribeView(String barcode) {
        ifViewAttached(view -> loadTrackedItem(barcode, view));
    }

    /**
     * A null method clears the selection and redraws.
     */
    public void onPaymentMethodSelected(FullPaymentMethod fullPaymentMethod) {
        if (fullPaymentMethod == null) {
            selectPaymentMethod(null, false);
            return;
        }
        for (PaymentMethodChoiceAdapter.PaymentMethodItem paymentMethodItem : (List<PaymentMethodChoiceAdapter.PaymentMethodItem>) this.paymentItems) {
            // Items are matched by equals on their FullPaymentMethod; if none matches, the
            // selection and buttons stay unchanged.
            if (paymentMethodItem.getPaymentMethod().equals(fullPaymentMethod)) {
                selectPaymentMethod(paymentMethodItem, false);
                return;
            }
        }
    }

    public void onDetailLoaded(TrackedItemDetail trackedItemDetail) {
        this.selectedItem = null;
        // A read already running means this detail is dropped, not queued.
        if (trackedItemDetail != null && this.detailRefreshDisposable.isDisposed()) {
            // doFinally draws the detail whether the stored-status read succeeds or fails, and
            // both results are ignored.
            Disposable subscribe = loadDetailFromStorage(trackedItemDetail.getBarcode(), toDeliveryStatus(trackedItemDetail.getCurrentDelivery())).doFinally(() -> publishDetailAfterLoad(trackedItemDetail)).subscribe(localDetail -> {}, error -> {});
            this.detailRefreshDisposable = subscribe;
            this.disposables.add(subscribe);
        }
    }

    void showPaymentScreen() {
        ifViewAttached(TrackedItemDetailsView::showPaymentScreen);
    }

    /**
     * When the price is pending the PDF uses the item name, otherwise the tracking code.
     */
    public void openPdf() {
        ifViewAttached(view -> {
            DetailedTrackedItemViewModel model = view.getDetailedItem();
            if (model != null) {
                // Boolean.TRUE.equals treats a null getPricePending as not pending.
                boolean pricePending = Boolean.TRUE.equals(model.getPricePending());
                view.openPdf(new TrackedItemDetailsPm.GeneratePdfArgs(pricePending ? model.getItemName() : model.getTrackingCode(), pricePending));
            }
        });
    }

    void uploadFileById(String barcode, Uri uri) {
        ifViewAttached(view -> uploadFile(uri, barcode, view));
    }

    /**
     * Every disposable stored in disposables, payments, coupons, network and detail refresh
     * included, is disposed by clear() while the composite stays usable. The barcode subscription
     * is left for destroy().
     */
    @Override
    public void detachView() {
        // Stops the detail load, so late results do not reach a detached view.
        this.detailDisposable.dispose();
        this.cleanupDisposable.dispose();
        this.addItemDisposable.dispose();
        Disposable disposable = this.loadDisposable;
        // loadDisposable and userInfoStateDisposable start as null, hence the null checks here.
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disposable2 = this.userInfoStateDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        Disposable disposable3 = this.unusedDisposable;
        if (disposable3 != null) {
            disposable3.dispose();
        }
        this.cancelDisposable.dispose();
        this.userInfoDisposable.dispose();
        // clear() is called last among the disposals so every stored subscription, including the
        // delayed history reload, ends before the view is detached.
        this.disposables.clear();
        super.detachView();
    }

    void markViewedOnView() {
        ifViewAttached(view -> loadBarcodeText(view));
    }

    public NetworkStateManager getNetworkStateManager() {
        return this.networkStateManager;
    }

    /**
     * Goes straight to proceedPayment with the given confirmation and email.
     */
    void loadPaymentItems(String barcode, boolean confirmed, String email) {
        ifViewAttached(view -> proceedPayment(confirmed, barcode, email, view));
    }

    /**
     * Starts the user check with button progress shown; payButtonClicked decides whether a missing
     * login or email is reported.
     */
    public void checkPaymentVisibility(Boolean payButtonClicked) {
        ifViewAttached(view -> subscribeUserInfoState(payButtonClicked, view));
    }

    @Override
    public void destroy() {
        // Only the barcode subscription ends here; detachView handles the rest.
        this.barcodeDisposable.dispose();
    }

    /**
     * A lone item whose method has getAvailable() false gives the immutable empty list. Otherwise every item
     * is rebuilt with the mapped method. It is checked only when it is the selected item and its
     * mapped type is not ADD_CARD. An item whose mapping throws is logged and left out.
     */
    public List getPaymentItemsCopy(Function function) {
        if (this.paymentItems.size() == 1 && !((PaymentMethodChoiceAdapter.PaymentMethodItem) this.paymentItems.get(0)).getPaymentMethod().getAvailable()) {
            return Collections.EMPTY_LIST;
        }
        ArrayList arrayList = new ArrayList();
        for (PaymentMethodChoiceAdapter.PaymentMethodItem paymentMethodItem : (List<PaymentMethodChoiceAdapter.PaymentMethodItem>) this.paymentItems) {
            try {
                // The mapping function is applied twice per item: this first result decides the
                // ADD_CARD check and the second becomes the copy's method.
                FullPaymentMethod fullPaymentMethod = (FullPaymentMethod) function.apply(paymentMethodItem.getPaymentMethod());
                // For example, the selected card mapped to a card method is marked true; if it is
                // mapped to ADD_CARD it is marked false; every other item is false.
                arrayList.add(paymentMethodItem.copy((FullPaymentMethod) function.apply(paymentMethodItem.getPaymentMethod()), paymentMethodItem.equals(this.selectedItem) && !fullPaymentMethod.getMethod().equals(PaymentMethod.ADD_CARD), paymentMethodItem.getShowPromoInfo(), paymentMethodItem.getSubtitle(), null, null, null));
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        // The returned list is new, so changing it does not touch paymentItems.
        return arrayList;
    }

    /**
     * The fragment forwards the door-delivery click here; nothing in this presenter tells what it
     * starts, so it does nothing yet.
     */
    void onDoorClick() {
    }

    /**
     * Saves the drawn model's delivery statuses to local storage; without a drawn model nothing is
     * saved.
     */
    public void onReloadView() {
        ifViewAttached(view -> updateLocalStatus(view));
    }

    void onPaymentError(Throwable error) {
        if (error instanceof MobileApiException) {
            MobileApiException mobileApiException = (MobileApiException) error;
            // A code that maps to a PromoPaymentError shows the payment-error counter with its
            // message; any other code falls back to the common handler.
            PromoPaymentError promoPaymentError = PromoPaymentError.Companion.fromCode(mobileApiException.getCode());
            if (promoPaymentError == null) {
                handleCommonErrors(error, false);
                return;
            } else {
                ifViewAttached(view -> view.showCounter(R.string.payment_error, PromoLogicConstants.Companion.getMessageResId(promoPaymentError)));
                return;
            }
        }
        // Non-API failures, such as connection errors, go to the common handler without a retry
        // option.
        handleCommonErrors(error, false);
    }

    boolean hasPromoSelectedItem() {
        PaymentMethodChoiceAdapter.PaymentMethodItem paymentMethodItem = this.selectedItem;
        // True for any selected PROMO item, the unavailable placeholder included.
        return paymentMethodItem != null && paymentMethodItem.getPaymentMethod().getMethod() == PaymentMethod.PROMO;
    }

    /**
     * Payment counts as available when the user has signed in before; proceedPayment passes this
     * to the view's check.
     */
    public boolean isPaymentAvailable() {
        return this.getWasUserSignedIn.execute();
    }
}
