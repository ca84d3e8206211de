/*
 * Builds the object graph for the main screen and its fragments, dialogs and presenters. Activity
 * objects come from an ActivityModule, and every app-wide service comes from a
 * PresentationComponent. Builder collects both inputs, and build() hands them to
 * MainComponentImpl. Its constructor fills the provider fields in four init steps that must run in
 * order, because later steps wire in providers set by earlier ones. Providers wrapped in
 * DoubleCheck keep one instance for the life of the component, while the small nested Provider
 * classes ask the PresentationComponent again on each get(). Public accessors either return those
 * cached instances or build new objects per call, and the inject methods set fields on targets
 * created elsewhere.
 */
package com.norroria.welreza.client.android.ui.main;

import android.app.Activity;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.norroria.welreza.client.android.base.gcm.RalveNoPushController;
import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer;
import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.auth.AuthNavigator;
import com.norroria.welreza.client.android.ui.auth.AuthNavigator_Factory;
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryScreen;
import com.norroria.welreza.client.android.ui.delivery.CombinedDeliveryScreen_MembersInjector;
import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator;
import com.norroria.welreza.client.android.ui.delivery.DeliveryNavigator_Factory;
import com.norroria.welreza.client.android.ui.delivery.agreement.UserAgreementPresenter;
import com.norroria.welreza.client.android.ui.delivery.agreement.UserAgreementPresenter_Factory;
import com.norroria.welreza.client.android.ui.delivery.ordering.DeliveryOrderingFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.delivery.ordering.courier.CourierDeliveryOrderingFragment;
import com.norroria.welreza.client.android.ui.delivery.ordering.courier.CourierDeliveryOrderingPresenter;
import com.norroria.welreza.client.android.ui.delivery.ordering.courier.CourierDeliveryOrderingPresenter_Factory;
import com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat.PochtomatDeliveryOrderingFragment;
import com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat.PochtomatDeliveryOrderingPresenter;
import com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat.PochtomatDeliveryOrderingPresenter_Factory;
import com.norroria.welreza.client.android.ui.order_courier.CourierActivity;
import com.norroria.welreza.client.android.ui.pc.PostalCodeAdapter;
import com.norroria.welreza.client.android.ui.pc.PostalCodeFragment;
import com.norroria.welreza.client.android.ui.pc.PostalCodeFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.pc.PostalCodePresenter;
import com.norroria.welreza.client.android.ui.pc.PostalCodePresenter_Factory;
import com.norroria.welreza.client.android.ui.pc.viewmodel.PostalCodeViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.picking.PickingCreateOrderScreen;
import com.norroria.welreza.client.android.ui.picking.PickingCreateOrderScreenPM;
import com.norroria.welreza.client.android.ui.picking.PickingCreateOrderScreen_MembersInjector;
import com.norroria.welreza.client.android.ui.picking.PickingNavigator;
import com.norroria.welreza.client.android.ui.po.PostOfficeAdapter;
import com.norroria.welreza.client.android.ui.po.PostOfficeNavigator;
import com.norroria.welreza.client.android.ui.po.PostOfficesFragment;
import com.norroria.welreza.client.android.ui.po.PostOfficesFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.po.PostOfficesPresenter;
import com.norroria.welreza.client.android.ui.po.PostOfficesPresenter_Factory;
import com.norroria.welreza.client.android.ui.po.map.PostOfficeMapPresenter;
import com.norroria.welreza.client.android.ui.po.map.PostOfficeMapPresenter_Factory;
import com.norroria.welreza.client.android.ui.po.map.SearchMapFragment;
import com.norroria.welreza.client.android.ui.po.map.SearchMapFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.po.map.StaticMapFragment;
import com.norroria.welreza.client.android.ui.po.map.StaticMapFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.po.search.MixedSearchFragment;
import com.norroria.welreza.client.android.ui.po.search.MixedSearchFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.po.search.MixedSearchPresenter;
import com.norroria.welreza.client.android.ui.po.search.MixedSearchPresenter_Factory;
import com.norroria.welreza.client.android.ui.po.search.MixedSuggestionAdapter;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModelMapper;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoPm;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoSdkManager;
import com.norroria.welreza.client.android.ui.sendezp.SendEzpNavigator;
import com.norroria.welreza.client.android.ui.sendezp.SendEzpPm;
import com.norroria.welreza.client.android.ui.sendezp.SendEzpScreen;
import com.norroria.welreza.client.android.ui.sendezp.SendEzpScreen_MembersInjector;
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackageScreen;
import com.norroria.welreza.client.android.ui.setting.anonymous.AnonymousUserSettingsScreen;
import com.norroria.welreza.client.android.ui.setting.registered.RegisteredUserSettingsScreen;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhonePresenter;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhonePresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateManager;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModelMapper;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.AddressSuggestionViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextBaseDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImageDialog;
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImageDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImagePresenter;
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImagePresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.viewmodel.CurrencyFormatter;
import com.norroria.welreza.client.android.ui.shared.viewmodel.CurrencyFormatter_Factory;
import com.norroria.welreza.client.android.ui.shared.viewmodel.MassFormatter;
import com.norroria.welreza.client.android.ui.shared.viewmodel.MassFormatter_Factory;
import com.norroria.welreza.client.android.ui.tracking.TrackedItemListFragment;
import com.norroria.welreza.client.android.ui.tracking.TrackedItemListFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.tracking.TrackedItemListPm;
import com.norroria.welreza.client.android.ui.tracking.TrackedItemShimmerAdapter;
import com.norroria.welreza.client.android.ui.tracking.TrackedItemShimmerAdapter_Factory;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator_Factory;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.ShortSearchTrackedItemViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.ShortSearchTrackedItemViewModelMapper_Factory;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.TrackedItemFormatter;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.TrackedItemFormatter_Factory;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModelMapper_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.text.DecimalFormatSymbols;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.data.provider.api.PollsApiImpl;
import ru.welreza.android.data.qr.without.sms.QrWithoutSmsAvailabilityService;
import ru.welreza.android.data.service.onboarding.ServiceOnboardingService;
import ru.welreza.android.domain.access.MobileApiErrorHolder;
import ru.welreza.android.domain.auth.OpenIdService;
import ru.welreza.android.domain.delivery.AgreementsService;
import ru.welreza.android.domain.delivery.FreeDeliveryService;
import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.FileHelper;
import ru.welreza.android.domain.helper.GooglePlayServicesHelper;
import ru.welreza.android.domain.helper.ResendSmsHelper;
import ru.welreza.android.domain.helper.ShortcutHelper;
import ru.welreza.android.domain.helper.StorageTimeHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.helper.SyncHelper;
import ru.welreza.android.domain.helper.TimeHelper;
import ru.welreza.android.domain.manager.MobileAccountManager;
import ru.welreza.android.domain.picker.OmsPickerService;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.preferences.PushTokenPreferences;
import ru.welreza.android.domain.preferences.SendEzpPreferences;
import ru.welreza.android.domain.preferences.TrackingPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.AppMetricaEcommerceManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.provider.MediaProcessingService;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.provider.api.OfficesApi;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.domain.provider.api.PushTokenApi;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.provider.cache.DeliveryCache;
import ru.welreza.android.domain.provider.cache.LocationCache;
import ru.welreza.android.domain.provider.cache.MobileAccountCache;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.qr.QrCodeGenerationService;
import ru.welreza.android.domain.repository.AddressRepository;
import ru.welreza.android.domain.repository.ArchiveRepository;
import ru.welreza.android.domain.repository.PostalCodeRepository;
import ru.welreza.android.domain.repository.SecureDataRepository;
import ru.welreza.android.domain.repository.StoriesRepository;
import ru.welreza.android.domain.repository.TechbreakRepository;
import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.repository.UsersRepository;
import ru.welreza.android.domain.sms.SmsCodeReceiver;
import ru.welreza.android.domain.ti.HideTrackingService;
import ru.welreza.android.domain.time.TimeProvider;
import ru.welreza.android.domain.usecase.auth.GetAndClearUserChangedFlag;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.chat.ChatModel;
import ru.welreza.android.domain.usecase.delivery.ConfirmPhone;
import ru.welreza.android.domain.usecase.delivery.RequestConfirmation;
import ru.welreza.android.domain.usecase.delivery.RequestCourierDelivery;
import ru.welreza.android.domain.usecase.delivery.RequestPochtomatDelivery;
import ru.welreza.android.domain.usecase.delivery.RequestPochtomatDelivery_Factory;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;
import ru.welreza.android.domain.usecase.observables.CachedLocationObservable;
import ru.welreza.android.domain.usecase.observables.CachedLocationObservable_Factory;
import ru.welreza.android.domain.usecase.observables.GetTrackedListObservable;
import ru.welreza.android.domain.usecase.observables.PostOfficeObservable;
import ru.welreza.android.domain.usecase.observables.PostOfficeObservable_Factory;
import ru.welreza.android.domain.usecase.observables.funcs.ResetPushTokenIfNecessary;
import ru.welreza.android.domain.usecase.pc.CreatePostalCode;
import ru.welreza.android.domain.usecase.pc.CreatePostalCode_Factory;
import ru.welreza.android.domain.usecase.pc.DeletePostalCodes;
import ru.welreza.android.domain.usecase.pc.DeletePostalCodes_Factory;
import ru.welreza.android.domain.usecase.pc.GetPostalCodes;
import ru.welreza.android.domain.usecase.pc.GetPostalCodes_Factory;
import ru.welreza.android.domain.usecase.pc.UpdatePostalCodeName;
import ru.welreza.android.domain.usecase.pc.UpdatePostalCodeName_Factory;
import ru.welreza.android.domain.usecase.po.FindNearbyPostOffices;
import ru.welreza.android.domain.usecase.po.FindNearbyPostOffices_Factory;
import ru.welreza.android.domain.usecase.po.GetPostOffice;
import ru.welreza.android.domain.usecase.po.GetPostOffice_Factory;
import ru.welreza.android.domain.usecase.rd.GetUserAgreement;
import ru.welreza.android.domain.usecase.rd.GetUserAgreement_Factory;
import ru.welreza.android.domain.usecase.setting.CheckPlayServicesAvailability;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.share.ShortcutMapper;
import ru.welreza.android.domain.usecase.ti.ClearTrackedItemCache;
import ru.welreza.android.domain.usecase.ti.DeleteTrackedItems;
import ru.welreza.android.domain.usecase.ti.GetExtraSymbolPosition;
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItems;
import ru.welreza.android.domain.usecase.ti.SearchCachedTrackedItems;
import ru.welreza.android.domain.usecase.ti.TrackedItemComparator;
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItem;
import ru.welreza.android.domain.usecase.ti.UserTrackedItemsFilters;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard_Factory;
import ru.welreza.android.domain.usecase.ti.cb.GetPhoneFromClipboard;
import ru.welreza.android.domain.usecase.ti.cb.GetPhoneFromClipboard_Factory;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.domain.usecase.ud.GetEsiaActivationInfo;
import ru.welreza.android.domain.usecase.ud.GetUserInfo;
import ru.welreza.android.domain.usecase.ud.NotificationStateModel;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.android.domain.usecase.ud.SyncUserData;
import ru.welreza.android.domain.usecase.ud.SyncUserData_Factory;
import ru.welreza.android.map.MapClientFragmentFactory;
import ru.welreza.android.repository.DeliveryRepository;
import ru.welreza.android.repository.GeolocationRepository;
import ru.welreza.android.repository.ProfileRepository;
import ru.welreza.android.repository.SendEzpRepository;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.android.repository.SuggestsRepository;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;
import ru.welreza.core.utils.LocationHelper;
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector;
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator;

/**
 * The only public way to obtain a MainComponent is builder(). The outer class is final and keeps
 * no state of its own.
 */
@DaggerGenerated
public final class DaggerMainComponent {
  /**
   * Returns a new, empty Builder on every call. Nothing is shared between builders, so two calls
   * lead to independent components, each with its own cached presenters and navigators.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two required inputs. The setters may be called in either order and more than
   * once, and the last value wins. A null argument is rejected at once with a NullPointerException
   * from Preconditions.checkNotNull, instead of surfacing later inside a factory.
   */
  public static final class Builder {
    /**
     * Stays null until activityModule(...) is called, and build() refuses to go on while it is
     * still null.
     */
    private ActivityModule activityModule;

    private PresentationComponent presentationComponent;

    private Builder() {
    }

    /**
     * Stores the non-null module and returns this builder so that calls can be chained.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same contract as activityModule: null check, store, return this.
     */
    public Builder presentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }

    /**
     * Validates both inputs, then constructs the component. Each build() call creates a new
     * MainComponentImpl, so calling it twice on one builder gives two components. They share the
     * same module and parent component but keep separate DoubleCheck caches.
     */
    public MainComponent build() {
      // checkBuilderRequirement throws an IllegalStateException that names the missing class. A
      // forgotten setter therefore fails here and not as a null deep inside a factory.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      return new MainComponentImpl(activityModule, presentationComponent);
    }
  }

  /**
   * Holds the provider graph and answers every MainComponent request. Objects come from three
   * sources: DoubleCheck-wrapped providers, which build once and then reuse the instance; plain
   * wrapper providers, which call the PresentationComponent on each get(); and helper methods,
   * which construct a new object on every call.
   */
  private static final class MainComponentImpl implements MainComponent {
    /**
     * Read by the helper methods, inject methods and accessors after construction. Every read goes
     * through checkNotNullFromComponent, so a null returned by the parent surfaces as a
     * NullPointerException at the call that needed the value.
     */
    private final PresentationComponent presentationComponent;

    private final MainComponentImpl mainComponentImpl = this;

    /**
     * Both activity providers wrap ActivityModule factories in DoubleCheck. The module is
     * therefore asked once per provider, and every navigator and adapter built here sees the same
     * Activity object.
     */
    Provider<Activity> activityProvider;

    /**
     * Source for ExternalAppNavigator, TrackingNavigator, AuthNavigator, MainNavigator and
     * TrackedItemShimmerAdapter. It also feeds each PostOfficeNavigator made by
     * postOfficeNavigator().
     */
    Provider<FragmentActivity> fragmentActivityProvider;

    /**
     * Cached once, so every LocationSettingsDialog injected through this component holds the same
     * navigator.
     */
    Provider<ExternalAppNavigator> externalAppNavigatorProvider;

    /**
     * Read when injecting MainActivity, ClipboardWatcherFragment and TrackedItemListFragment.
     * Because it is cached, all three receive one TrackingNavigator instance.
     */
    Provider<TrackingNavigator> getTrackingNavigatorProvider;

    /**
     * Built over activityProvider rather than fragmentActivityProvider. The single cached instance
     * goes to CombinedDeliveryScreen and to both the courier and the pochtomat ordering fragments.
     */
    Provider<DeliveryNavigator> deliveryNavigatorProvider;

    /**
     * Cached, and read only when injecting CombinedDeliveryScreen.
     */
    Provider<AuthNavigator> authNavigatorProvider;

    /**
     * Used in two places, MainActivity injection and MainPresenter_Factory. Because it is cached,
     * the activity and its presenter drive the same MainNavigator.
     */
    Provider<MainNavigator> mainNavigatorProvider;

    /**
     * Cached, so every TrackedItemListFragment injected by one component receives the same shimmer
     * adapter.
     */
    Provider<TrackedItemShimmerAdapter> trackedItemShimmerAdapterProvider;

    /**
     * Filled from presentationComponent.clipboardCache(). It serves both the barcode and the phone
     * clipboard use cases, so both read the same ClipboardCache source.
     */
    Provider<ClipboardCache> barcodeCacheProvider;

    /**
     * Plain wrapper around presentationComponent.baseRxUseCaseDeps(). It feeds both clipboard use
     * cases, the four postal code use cases and SyncUserData.
     */
    Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

    /**
     * Not memoized here. ClipboardWatcherPresenter_Factory receives the provider itself, not an
     * instance.
     */
    Provider<GetBarcodeFromClipboard> getBarcodeFromClipboardProvider;

    Provider<BarcodePreferences> barcodePreferencesProvider;

    /**
     * Built from barcodePreferencesProvider and consumed only by the clipboard watcher presenter.
     */
    Provider<BanBarcode> banBarcodeProvider;

    Provider<BarcodeHelper> barcodeHelperProvider;

    /**
     * Feeds only ClipboardWatcherPresenter. validateBarcode() builds its own ValidateBarcode
     * straight from the parent component, so the tracked item list and the clipboard watcher never
     * share one instance.
     */
    Provider<ValidateBarcode> validateBarcodeProvider;

    /**
     * Sign-out, crash reporting and the main-thread scheduler make up the trio passed to most
     * presenter factories in this class. Each get() on these three asks the parent component
     * again.
     */
    Provider<SignOut> provideSignOutProvider;

    Provider<CrashlyticsManager> crashlyticsManagerProvider;

    Provider<Scheduler> mainThreadSchedulerProvider;

    /**
     * Cached, so getClipboardWatcherPresenter() returns the same presenter on every call for the
     * life of this component.
     */
    Provider<ClipboardWatcherPresenter> clipboardWatcherPresenterProvider;

    /**
     * Wrapper over the parent's mobileApiUseCaseDeps(). It feeds GetPostOffice, GetUserAgreement,
     * RequestPochtomatDelivery and FindNearbyPostOffices.
     */
    Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

    Provider<PostOfficeMobileApi> postOfficeMobileApiProvider;

    Provider<LocationHelper> locationHelperProvider;

    Provider<LocationCache> locationCacheProvider;

    /**
     * Built only from locationCacheProvider. It is shared as a provider by PostOfficeObservable
     * and FindNearbyPostOffices.
     */
    Provider<CachedLocationObservable> cachedLocationObservableProvider;

    /**
     * Not wrapped in DoubleCheck. It combines the post office API, the location helper and the
     * cached location observable, and GetPostOffice consumes it.
     */
    Provider<PostOfficeObservable> postOfficeObservableProvider;

    Provider<GetPostOffice> getPostOfficeProvider;

    Provider<AddressSuggestionViewModelMapper> addressSuggestionViewModelMapperProvider;

    Provider<AddressRepository> addressRepositoryProvider;

    /**
     * Cached. Built from GetPostOffice, the address suggestion mapper, the address repository and
     * the three base presenter providers.
     */
    Provider<MixedSearchPresenter> mixedSearchPresenterProvider;

    Provider<PostalCodeRepository> postalCodeRepositoryProvider;

    /**
     * The four postal code use case providers share one repository provider and one base Rx deps
     * provider, and all four go into PostalCodePresenter.
     */
    Provider<GetPostalCodes> getPostalCodesProvider;

    Provider<CreatePostalCode> createPostalCodeProvider;

    Provider<UpdatePostalCodeName> updatePostalCodeNameProvider;

    Provider<DeletePostalCodes> deletePostalCodesProvider;

    /**
     * Passed to the postal code, user agreement, courier, pochtomat and post offices presenters.
     */
    Provider<CheckApiVersion> getCheckApiVersionProvider;

    /**
     * Cached. It receives a PostalCodeViewModelMapper factory that is created inline in
     * initDeliveryProviders rather than stored in a field. It takes the sign-out provider but not
     * the crash-reporting or scheduler providers.
     */
    Provider<PostalCodePresenter> postalCodePresenterProvider;

    Provider<DeliveryMobileApi> deliveryMobileApiProvider;

    Provider<DeliveryCache> deliveryCacheProvider;

    /**
     * Combines the delivery API, the delivery cache and the mobile API deps, and feeds only
     * UserAgreementPresenter.
     */
    Provider<GetUserAgreement> getUserAgreementProvider;

    Provider<UserAgreementPresenter> userAgreementPresenterProvider;

    Provider<RequestConfirmation> requestConfirmationProvider;

    Provider<RequestCourierDelivery> requestCourierDeliveryProvider;

    Provider<CheckPlayServicesAvailability> getCheckPlayServicesAvailabilityProvider;

    Provider<ResendSmsHelper> resendSmsHelperProvider;

    /**
     * Set in initDeliveryProviders but also read by initMainProviders for MainPresenter, which is
     * one reason the init order cannot change.
     */
    Provider<GetCachedUser> cachedUserProvider;

    Provider<GetPhoneFromClipboard> getPhoneFromClipboardProvider;

    /**
     * Both ordering presenters are cached. They share the request confirmation, resend-SMS, cached
     * user, play services and phone clipboard providers, and differ in which delivery request use
     * case they receive.
     */
    Provider<CourierDeliveryOrderingPresenter> courierDeliveryOrderingPresenterProvider;

    Provider<StringHelper> stringHelperProvider;

    /**
     * Composed here from the delivery API, the string helper and the mobile API deps. The courier
     * counterpart, requestCourierDeliveryProvider, is taken ready-made from the parent.
     */
    Provider<RequestPochtomatDelivery> requestPochtomatDeliveryProvider;

    Provider<PochtomatDeliveryOrderingPresenter> pochtomatDeliveryOrderingPresenterProvider;

    Provider<StringProvider> getStringProviderProvider;

    /**
     * Cached, so every PickingCreateOrderScreenPM built by providePresenter() shares one
     * CurrencyFormatter even though each PM is new.
     */
    Provider<CurrencyFormatter> currencyFormatterProvider;

    Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

    Provider<SyncHelper> syncHelperProvider;

    /**
     * Built from syncHelperProvider and baseRxUseCaseDepsProvider, and used only by MainPresenter.
     */
    Provider<SyncUserData> syncUserDataProvider;

    Provider<GetEsiaActivationInfo> getEsiaActivationInfoProvider;

    Provider<ChatModel> chatModelProvider;

    Provider<AppPreferences> appPreferencesProvider;

    /**
     * Named after app config, but its provider reads
     * presentationComponent.remoteConfigPreferences().
     */
    Provider<RemoteConfigPreferences> appConfigPreferencesProvider;

    Provider<MobileAccountManager> mobileAccountManagerProvider;

    Provider<NotificationEventsSourceContainer> notificationEventsSourceContainerProvider;

    /**
     * Cached, so mainPresenter() returns the same instance on every call.
     */
    Provider<MainPresenter> mainPresenterProvider;

    Provider<Resources> resourcesProvider;

    Provider<StorageTimeHelper> storageTimeHelperProvider;

    Provider<DecimalFormatSymbols> decimalFormatSymbolsProvider;

    /**
     * Cached and passed into TrackedItemFormatter, which is itself cached. Both short tracked item
     * mappers therefore format through one TrackedItemFormatter that holds one MassFormatter.
     */
    Provider<MassFormatter> massFormatterProvider;

    Provider<SettingsRepository> settingsRepositoryProvider;

    Provider<TrackedItemFormatter> trackedItemFormatterProvider;

    Provider<FreeDeliveryService> freeDeliveryServiceProvider;

    Provider<OmsPickerService> omsPickerServiceProvider;

    /**
     * Cached here and read by trackedItemListPm(). Every TrackedItemListPm from this component
     * therefore shares the same two mappers, while the PMs themselves are new.
     */
    Provider<ShortTrackedItemViewModelMapper> shortTrackedItemViewModelMapperProvider;

    Provider<ShortSearchTrackedItemViewModelMapper> shortSearchTrackedItemViewModelMapperProvider;

    Provider<OfficesApi> getOfficesApiProvider;

    /**
     * Not cached here. It combines the mobile API deps, two office APIs, the cached location
     * observable and the location helper for PostOfficesPresenter.
     */
    Provider<FindNearbyPostOffices> findNearbyPostOfficesProvider;

    /**
     * Not wrapped in DoubleCheck, unlike the tracked item mappers. PostOfficesPresenter_Factory
     * receives the factory itself.
     */
    Provider<PostOfficeViewModelMapper> postOfficeViewModelMapperProvider;

    Provider<PermissionUtils> permissionUtilsProvider;

    Provider<GeolocationRepository> geoLocationRepositoryProvider;

    Provider<MobileAccountCache> mobileAccountCacheProvider;

    Provider<TimeProvider> getTimeProviderProvider;

    /**
     * Cached, and the last provider to be set. It depends on fields from all three earlier init
     * steps.
     */
    Provider<PostOfficesPresenter> postOfficesPresenterProvider;

    /**
     * Runs the four init steps in a fixed order. Factory create calls capture the provider objects
     * held in the fields at that moment, so a step that read a field before the step assigning it
     * would wire in a null. For example, initPostOfficeProviders passes
     * findNearbyPostOfficesProvider, set by initMainProviders, and getCheckApiVersionProvider, set
     * by initDeliveryProviders.
     */
    MainComponentImpl(ActivityModule activityModuleParam,
        PresentationComponent presentationComponentParam) {
      // Assigned first so that the helper methods and accessors can reach the parent. The init
      // steps use the parameter directly.
      this.presentationComponent = presentationComponentParam;
      // Sets the activity providers, navigators, clipboard barcode chain and post office
      // observable chain that the later steps build on.
      initNavigatorsAndBarcodeProviders(activityModuleParam, presentationComponentParam);
      // Needs the base Rx deps, sign-out, crash, scheduler, mobile API deps, barcode cache and
      // post office observable providers from the previous step.
      initDeliveryProviders(activityModuleParam, presentationComponentParam);
      // Needs mainNavigatorProvider from the first step and cachedUserProvider from the second,
      // plus the post office API, location helper and cached location providers.
      initMainProviders(activityModuleParam, presentationComponentParam);
      // Needs findNearbyPostOfficesProvider and postOfficeViewModelMapperProvider from the
      // previous step, and location and scheduler providers from the first.
      initPostOfficeProviders(activityModuleParam, presentationComponentParam);
    }

    /**
     * Creates a new adapter on every call over the cached Activity. injectMixedSearchFragment
     * calls it, so each fragment gets its own adapter.
     */
    MixedSuggestionAdapter mixedSuggestionAdapter() {
      return new MixedSuggestionAdapter((Activity) activityProvider.get());
    }

    /**
     * Creates a new navigator per call over the cached FragmentActivity, so each injected
     * PostOfficesFragment gets its own.
     */
    PostOfficeNavigator postOfficeNavigator() {
      return new PostOfficeNavigator((FragmentActivity) fragmentActivityProvider.get());
    }

    /**
     * Same pattern as the other adapters: a new adapter per call over the shared Activity.
     */
    PostOfficeAdapter postOfficeAdapter() {
      return new PostOfficeAdapter((Activity) activityProvider.get());
    }

    /**
     * Creates a new comparator on each call. getTrackedListObservable, searchCachedTrackedItems
     * and deleteTrackedItems each call it, so one TrackedItemListPm holds three separate
     * comparators over the same TimeHelper.
     */
    TrackedItemComparator trackedItemComparator() {
      return new TrackedItemComparator((TimeHelper) Preconditions.checkNotNullFromComponent(presentationComponent.timeHelper()));
    }

    /**
     * Builds the observable with its own comparator plus five parent-component services. Only
     * getRecentTrackedItems calls it.
     */
    GetTrackedListObservable getTrackedListObservable() {
      return new GetTrackedListObservable(trackedItemComparator(), (GeofencesUtils) Preconditions.checkNotNullFromComponent(presentationComponent.geofencesUtils()), (AppPreferences) Preconditions.checkNotNullFromComponent(presentationComponent.appPreferences()), (UserExperiencePreferences) Preconditions.checkNotNullFromComponent(presentationComponent.userExperiencePreferences()), (ShortcutHelper) Preconditions.checkNotNullFromComponent(presentationComponent.shortcutHelper()), (ShortcutMapper) Preconditions.checkNotNullFromComponent(presentationComponent.shortcutMapper()));
    }

    /**
     * Built per call and used only by trackedItemListPm. It is separate from
     * validateBarcodeProvider, which feeds the clipboard watcher.
     */
    ValidateBarcode validateBarcode() {
      return new ValidateBarcode((BarcodeHelper) Preconditions.checkNotNullFromComponent(presentationComponent.barcodeHelper()));
    }

    /**
     * Takes TrackedItemRepository, not TrackedItemsRepository, together with the users repository
     * and a new comparator.
     */
    SearchCachedTrackedItems searchCachedTrackedItems() {
      return new SearchCachedTrackedItems((BaseRxUseCaseDeps) Preconditions.checkNotNullFromComponent(presentationComponent.baseRxUseCaseDeps()), (TrackedItemRepository) Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemRepository()), (UsersRepository) Preconditions.checkNotNullFromComponent(presentationComponent.usersRepository()), trackedItemComparator());
    }

    /**
     * Needs only the base Rx deps and TrackedItemsRepository, and returns a new instance per call.
     */
    ClearTrackedItemCache clearTrackedItemCache() {
      return new ClearTrackedItemCache((BaseRxUseCaseDeps) Preconditions.checkNotNullFromComponent(presentationComponent.baseRxUseCaseDeps()), (TrackedItemsRepository) Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemsRepository()));
    }

    /**
     * Builds a nested graph on every call: a new GetTrackedListObservable with its own comparator
     * and a new ResetPushTokenIfNecessary. The repositories and mobile API deps come from the
     * parent.
     */
    GetRecentTrackedItems getRecentTrackedItems() {
      return new GetRecentTrackedItems((TrackedItemsRepository) Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemsRepository()), (TrackedItemRepository) Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemRepository()), (UsersRepository) Preconditions.checkNotNullFromComponent(presentationComponent.usersRepository()), (MobileApiUseCaseDeps) Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()), getTrackedListObservable(), resetPushTokenIfNecessary());
    }

    /**
     * Takes eight inputs: a new comparator and seven services from the parent. A null from any of
     * them throws here while trackedItemListPm is being built.
     */
    DeleteTrackedItems deleteTrackedItems() {
      return new DeleteTrackedItems((TrackedItemsRepository) Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemsRepository()), (TrackedItemRepository) Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemRepository()), (TrackingPreferences) Preconditions.checkNotNullFromComponent(presentationComponent.trackingPreferences()), trackedItemComparator(), (MobileApiUseCaseDeps) Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()), (ShortcutHelper) Preconditions.checkNotNullFromComponent(presentationComponent.shortcutHelper()), (ShortcutMapper) Preconditions.checkNotNullFromComponent(presentationComponent.shortcutMapper()), (GeofencesUtils) Preconditions.checkNotNullFromComponent(presentationComponent.geofencesUtils()));
    }

    /**
     * Queries UserExperiencePreferences from the parent each time it is called.
     */
    GetAndClearUserChangedFlag getAndClearUserChangedFlag() {
      return new GetAndClearUserChangedFlag((UserExperiencePreferences) Preconditions.checkNotNullFromComponent(presentationComponent.userExperiencePreferences()));
    }

    /**
     * Shares the parent's BarcodeHelper with validateBarcode(), but each use case is a separate
     * new object.
     */
    GetExtraSymbolPosition getExtraSymbolPosition() {
      return new GetExtraSymbolPosition((BarcodeHelper) Preconditions.checkNotNullFromComponent(presentationComponent.barcodeHelper()));
    }

    /**
     * Combines push token preferences and the push token API. Only getRecentTrackedItems consumes
     * it.
     */
    ResetPushTokenIfNecessary resetPushTokenIfNecessary() {
      return new ResetPushTokenIfNecessary((PushTokenPreferences) Preconditions.checkNotNullFromComponent(presentationComponent.pushTokenPreferences()), (PushTokenApi) Preconditions.checkNotNullFromComponent(presentationComponent.pushTokenApi()));
    }

    /**
     * Creates a new use case per call, used only by getPresenter() when building
     * ConfirmPhonePresenter.
     */
    ConfirmPhone confirmPhone() {
      return new ConfirmPhone((DeliveryMobileApi) Preconditions.checkNotNullFromComponent(presentationComponent.deliveryMobileApi()), (StringHelper) Preconditions.checkNotNullFromComponent(presentationComponent.stringHelper()), (MobileApiUseCaseDeps) Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()));
    }

    /**
     * Sets the three base presenter members after construction. The ConfirmPhonePresenter
     * constructor runs before signOut, the crash manager and the scheduler are set, so it cannot
     * rely on them. Returns the same instance it was given.
     */
    private ConfirmPhonePresenter injectConfirmPhonePresenter(ConfirmPhonePresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    /**
     * Sets only the navigator, which is the cached TrackingNavigator.
     */
    private ClipboardWatcherFragment injectClipboardWatcherFragment(ClipboardWatcherFragment instance) {
      ClipboardWatcherFragment_MembersInjector.injectNavigator(instance, getTrackingNavigatorProvider.get());
      return instance;
    }

    /**
     * Sets the cached delivery navigator and auth navigator.
     */
    private CombinedDeliveryScreen injectCombinedDeliveryScreen(CombinedDeliveryScreen instance) {
      CombinedDeliveryScreen_MembersInjector.injectDeliveryNavigator(instance, deliveryNavigatorProvider.get());
      CombinedDeliveryScreen_MembersInjector.injectAuthNavigator(instance, authNavigatorProvider.get());
      return instance;
    }

    /**
     * Uses the shared DeliveryOrderingFragment injector. Courier and pochtomat fragments therefore
     * receive the same two members: the cached DeliveryNavigator and the parent's
     * GooglePlayServicesHelper.
     */
    private CourierDeliveryOrderingFragment injectCourierDeliveryOrderingFragment(
        CourierDeliveryOrderingFragment instance) {
      DeliveryOrderingFragment_MembersInjector.injectDeliveryNavigator(instance, deliveryNavigatorProvider.get());
      DeliveryOrderingFragment_MembersInjector.injectGooglePlayServicesHelper(instance, (GooglePlayServicesHelper) Preconditions.checkNotNullFromComponent(presentationComponent.googlePlayServicesHelper()));
      return instance;
    }

    /**
     * Sets the same three members as the other presenters, querying the parent again for each one.
     */
    private FreeTextDialogPresenter injectFreeTextDialogPresenter(FreeTextDialogPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    /**
     * Sets the cached ExternalAppNavigator, so dialogs opened one after another share it.
     */
    private LocationSettingsDialog injectLocationSettingsDialogMembers(LocationSettingsDialog instance) {
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      return instance;
    }

    /**
     * Sets four members. The two navigators come from this component's cache, and the error holder
     * and event container come from the parent.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMainNavigator(instance, mainNavigatorProvider.get());
      MainActivity_MembersInjector.injectTrackingNavigator(instance, getTrackingNavigatorProvider.get());
      MainActivity_MembersInjector.injectMobileApiErrorHolder(instance, (MobileApiErrorHolder) Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiErrorHolder()));
      MainActivity_MembersInjector.injectGeneralEventsSourceContainer(instance, (GeneralEventsSourceContainer) Preconditions.checkNotNullFromComponent(presentationComponent.generalEventsSourceContainer()));
      return instance;
    }

    /**
     * Each fragment receives a freshly built MixedSuggestionAdapter.
     */
    private MixedSearchFragment injectMixedSearchFragment(MixedSearchFragment instance) {
      MixedSearchFragment_MembersInjector.injectAdapter(instance, mixedSuggestionAdapter());
      return instance;
    }

    /**
     * Each injection receives a new PickingNavigator built with no arguments.
     */
    private PickingCreateOrderScreen injectPickingCreateOrderScreen(
        PickingCreateOrderScreen instance) {
      PickingCreateOrderScreen_MembersInjector.injectNavigator(instance, new PickingNavigator());
      return instance;
    }

    /**
     * Same as courier fragment injection, because both use the base DeliveryOrderingFragment
     * injector.
     */
    private PochtomatDeliveryOrderingFragment injectPochtomatDeliveryOrderingFragment(
        PochtomatDeliveryOrderingFragment instance) {
      DeliveryOrderingFragment_MembersInjector.injectDeliveryNavigator(instance, deliveryNavigatorProvider.get());
      DeliveryOrderingFragment_MembersInjector.injectGooglePlayServicesHelper(instance, (GooglePlayServicesHelper) Preconditions.checkNotNullFromComponent(presentationComponent.googlePlayServicesHelper()));
      return instance;
    }

    /**
     * The navigator and adapter are new for each fragment. Permission utils and the ads injector
     * come from the parent.
     */
    private PostOfficesFragment injectPostOfficesFragment(PostOfficesFragment instance) {
      PostOfficesFragment_MembersInjector.injectNavigator(instance, postOfficeNavigator());
      PostOfficesFragment_MembersInjector.injectAdapter(instance, postOfficeAdapter());
      PostOfficesFragment_MembersInjector.injectPermissionUtils(instance, (PermissionUtils) Preconditions.checkNotNullFromComponent(presentationComponent.permissionUtils()));
      PostOfficesFragment_MembersInjector.injectMobileAdsFeatureInjector(instance, (MobileAdsFeatureInjector) Preconditions.checkNotNullFromComponent(presentationComponent.mobileAdsFeatureInjector()));
      return instance;
    }

    /**
     * Each injection receives a new PostalCodeAdapter built with no arguments.
     */
    private PostalCodeFragment injectPostalCodeFragment(PostalCodeFragment instance) {
      PostalCodeFragment_MembersInjector.injectAdapter(instance, new PostalCodeAdapter());
      return instance;
    }

    /**
     * Takes MapClientFragmentFactory from the parent. StaticMapFragment injection does the same.
     */
    private SearchMapFragment injectSearchMapFragmentMembers(SearchMapFragment instance) {
      SearchMapFragment_MembersInjector.injectMapClientFragmentFactory(instance, (MapClientFragmentFactory) Preconditions.checkNotNullFromComponent(presentationComponent.mapClientFragmentFactory()));
      return instance;
    }

    /**
     * Each injection receives a new SendEzpNavigator built with no arguments.
     */
    private SendEzpScreen injectSendEzpScreenMembers(SendEzpScreen instance) {
      SendEzpScreen_MembersInjector.injectNavigator(instance, new SendEzpNavigator());
      return instance;
    }

    /**
     * Sets the same MapClientFragmentFactory source as the search map fragment.
     */
    private StaticMapFragment injectStaticMapFragmentMembers(StaticMapFragment instance) {
      StaticMapFragment_MembersInjector.injectMapClientFragmentFactory(instance, (MapClientFragmentFactory) Preconditions.checkNotNullFromComponent(presentationComponent.mapClientFragmentFactory()));
      return instance;
    }

    /**
     * Sets six members: the cached tracking navigator and shimmer adapter, and four services from
     * the parent.
     */
    private TrackedItemListFragment injectTrackedItemListFragment(TrackedItemListFragment instance) {
      TrackedItemListFragment_MembersInjector.injectTrackingNavigator(instance, getTrackingNavigatorProvider.get());
      TrackedItemListFragment_MembersInjector.injectPermissionUtils(instance, (PermissionUtils) Preconditions.checkNotNullFromComponent(presentationComponent.permissionUtils()));
      TrackedItemListFragment_MembersInjector.injectShimmerAdapter(instance, trackedItemShimmerAdapterProvider.get());
      TrackedItemListFragment_MembersInjector.injectAppEvaluateManager(instance, (AppEvaluateManager) Preconditions.checkNotNullFromComponent(presentationComponent.appEvaluateManager()));
      TrackedItemListFragment_MembersInjector.injectRalveNoSdkManager(instance, (RalveNoSdkManager) Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoSdkManager()));
      TrackedItemListFragment_MembersInjector.injectMobileAdsFeatureInjector(instance, (MobileAdsFeatureInjector) Preconditions.checkNotNullFromComponent(presentationComponent.mobileAdsFeatureInjector()));
      return instance;
    }

    /**
     * Builds a new SendEzpPm on each call. All nine inputs come from the parent component and none
     * from this component's own providers.
     */
    @Override
    public SendEzpPm getSendEzpPm() {
      return new SendEzpPm((SettingsRepository) Preconditions.checkNotNullFromComponent(presentationComponent.settingsRepository()), (SendEzpRepository) Preconditions.checkNotNullFromComponent(presentationComponent.sendEzpRepository()), (GetCachedUser) Preconditions.checkNotNullFromComponent(presentationComponent.getCachedUser()), (StringProvider) Preconditions.checkNotNullFromComponent(presentationComponent.stringProvider()), (AppMetricaEcommerceManager) Preconditions.checkNotNullFromComponent(presentationComponent.appMetricaEcommerceManager()), (MediaProcessingService) Preconditions.checkNotNullFromComponent(presentationComponent.mediaProcessingService()), (SendEzpPreferences) Preconditions.checkNotNullFromComponent(presentationComponent.sendEzpPreferences()), (GeneralEventsSourceContainer) Preconditions.checkNotNullFromComponent(presentationComponent.generalEventsSourceContainer()), (AnalyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()));
    }

    /**
     * Passes the parent's value through, and throws a NullPointerException if the parent returns
     * null.
     */
    @Override
    public UserExperiencePreferences getUserExperiencePreferences() {
      return (UserExperiencePreferences) Preconditions.checkNotNullFromComponent(presentationComponent.userExperiencePreferences());
    }

    /**
     * A new RalveNoPm on every call. provideTrackedItemListPm makes its own separate one, so
     * the two never share state through this component.
     */
    @Override
    public RalveNoPm providePm() {
      return new RalveNoPm();
    }

    /**
     * Builds a new PM on each call. Only the currency formatter comes from this component's cache,
     * so all PMs share it.
     */
    @Override
    public PickingCreateOrderScreenPM providePresenter() {
      return new PickingCreateOrderScreenPM((MobileAccountManager) Preconditions.checkNotNullFromComponent(presentationComponent.mobileAccountManager()), (DeliveryRepository) Preconditions.checkNotNullFromComponent(presentationComponent.deliveryRepository()), (ProfileRepository) Preconditions.checkNotNullFromComponent(presentationComponent.profileRepository()), (NetworkStateManager) Preconditions.checkNotNullFromComponent(presentationComponent.networkStateManager()), (StringProvider) Preconditions.checkNotNullFromComponent(presentationComponent.stringProvider()), currencyFormatterProvider.get(), (AgreementsService) Preconditions.checkNotNullFromComponent(presentationComponent.agreementsService()));
    }

    /**
     * Builds a new MainPm on each call, with all eleven inputs from the parent. This differs from
     * MainPresenter, which is cached.
     */
    @Override
    public MainPm mainPm() {
      return new MainPm((SuggestsRepository) Preconditions.checkNotNullFromComponent(presentationComponent.suggestsRepository()), (ServiceOnboardingService) Preconditions.checkNotNullFromComponent(presentationComponent.serviceOnboardingService()), (UserDeviceCache) Preconditions.checkNotNullFromComponent(presentationComponent.userDeviceCache()), (RemoteConfigPreferences) Preconditions.checkNotNullFromComponent(presentationComponent.remoteConfigPreferences()), (NetworkStateManager) Preconditions.checkNotNullFromComponent(presentationComponent.networkStateManager()), (GetUserInfo) Preconditions.checkNotNullFromComponent(presentationComponent.getUserInfo()), (QrFeatureActivator) Preconditions.checkNotNullFromComponent(presentationComponent.qrFeatureActivator()), (QrCodeGenerationService) Preconditions.checkNotNullFromComponent(presentationComponent.qrCodeGenerationService()), (SettingsRepository) Preconditions.checkNotNullFromComponent(presentationComponent.settingsRepository()), (TechbreakRepository) Preconditions.checkNotNullFromComponent(presentationComponent.techbreakRepository()), (StringProvider) Preconditions.checkNotNullFromComponent(presentationComponent.stringProvider()));
    }

    /**
     * Returns the cached presenter, building it and its dependency chain only on the first call.
     */
    @Override
    public MainPresenter mainPresenter() {
      return mainPresenterProvider.get();
    }

    /**
     * Returns the cached presenter, so callers share one instance.
     */
    @Override
    public ClipboardWatcherPresenter getClipboardWatcherPresenter() {
      return clipboardWatcherPresenterProvider.get();
    }

    /**
     * Builds a new presenter on every call, unlike the cached presenters below. It builds a new
     * ConfirmPhone, takes three services from the parent, then injects the base members, so two
     * calls return two distinct objects.
     */
    @Override
    public ConfirmPhonePresenter getPresenter() {
      return injectConfirmPhonePresenter(ConfirmPhonePresenter_Factory.newInstance(confirmPhone(), (RequestConfirmation) Preconditions.checkNotNullFromComponent(presentationComponent.requestConfirmation()), (ResendSmsHelper) Preconditions.checkNotNullFromComponent(presentationComponent.resendSmsHelper()), (SmsCodeReceiver) Preconditions.checkNotNullFromComponent(presentationComponent.smsCodeReceiver())));
    }

    /**
     * Returns the cached courier presenter, so repeated calls within one component return the same
     * object.
     */
    @Override
    public CourierDeliveryOrderingPresenter getCourierPresenter() {
      return courierDeliveryOrderingPresenterProvider.get();
    }

    /**
     * Returns the cached pochtomat presenter.
     */
    @Override
    public PochtomatDeliveryOrderingPresenter getPochtomatPresenter() {
      return pochtomatDeliveryOrderingPresenterProvider.get();
    }

    /**
     * Returns the cached user agreement presenter.
     */
    @Override
    public UserAgreementPresenter getUserAgreementPresenter() {
      return userAgreementPresenterProvider.get();
    }

    /**
     * Builds a new presenter on each call from two parent services, then sets the base presenter
     * members.
     */
    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance((AnalyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), (RalveNoPushController) Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    /**
     * Follows the same pattern with the media processing service and the file helper, then injects
     * the base members.
     */
    @Override
    public AttachImagePresenter createAttachImagePresenter() {
      return injectAttachImagePresenter(AttachImagePresenter_Factory.newInstance((MediaProcessingService) Preconditions.checkNotNullFromComponent(presentationComponent.mediaProcessingService()), (FileHelper) Preconditions.checkNotNullFromComponent(presentationComponent.fileHelper())));
    }

    /**
     * Returns the cached post offices presenter.
     */
    @Override
    public PostOfficesPresenter postOfficesPresenter() {
      return postOfficesPresenterProvider.get();
    }

    /**
     * Returns the cached postal code presenter.
     */
    @Override
    public PostalCodePresenter getPostalCodePresenter() {
      return postalCodePresenterProvider.get();
    }

    /**
     * Returns the cached mixed search presenter.
     */
    @Override
    public MixedSearchPresenter getMixedSearchPresenter() {
      return mixedSearchPresenterProvider.get();
    }

    /**
     * Sets the same three base presenter members as the ConfirmPhone and FreeTextDialog injectors.
     */
    private AttachImagePresenter injectAttachImagePresenter(AttachImagePresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    /**
     * Passes the parent's OpenIdService through with a null check.
     */
    @Override
    public OpenIdService openIdService() {
      return (OpenIdService) Preconditions.checkNotNullFromComponent(presentationComponent.openIdService());
    }

    /**
     * Passes the parent's AnalyticsManager through with a null check.
     */
    @Override
    public AnalyticsManager analyticsManager() {
      return (AnalyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager());
    }

    /**
     * Builds a new TrackedItemListPm with new use case instances and a new RalveNoPm. The two
     * view-model mappers come from this component's provider fields.
     */
    @Override
    public TrackedItemListPm trackedItemListPm() {
      return new TrackedItemListPm(new RalveNoPm(), (StoriesRepository) Preconditions.checkNotNullFromComponent(presentationComponent.storiesRepository()), getRecentTrackedItems(), shortTrackedItemViewModelMapperProvider.get(), shortSearchTrackedItemViewModelMapperProvider.get(), (ArchiveRepository) Preconditions.checkNotNullFromComponent(presentationComponent.archiveRepository()), (UpdateTrackedItem) Preconditions.checkNotNullFromComponent(presentationComponent.updateTrackedItem()), deleteTrackedItems(), searchCachedTrackedItems(), clearTrackedItemCache(), (UserTrackedItemsFilters) Preconditions.checkNotNullFromComponent(presentationComponent.userTrackedItemsFilters()), (NotificationStateModel) Preconditions.checkNotNullFromComponent(presentationComponent.notificationStateModel()), getExtraSymbolPosition(), validateBarcode(), (PollsApiImpl) Preconditions.checkNotNullFromComponent(presentationComponent.pollsApi()), (NetworkStateManager) Preconditions.checkNotNullFromComponent(presentationComponent.networkStateManager()), getAndClearUserChangedFlag(), (MobileAccountManager) Preconditions.checkNotNullFromComponent(presentationComponent.mobileAccountManager()), (NotificationEventsSourceContainer) Preconditions.checkNotNullFromComponent(presentationComponent.notificationEventsSourceContainer()), (AnalyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), (SettingsRepository) Preconditions.checkNotNullFromComponent(presentationComponent.settingsRepository()), (GetUserInfo) Preconditions.checkNotNullFromComponent(presentationComponent.getUserInfo()), (GetCachedUser) Preconditions.checkNotNullFromComponent(presentationComponent.getCachedUser()), (QrFeatureActivator) Preconditions.checkNotNullFromComponent(presentationComponent.qrFeatureActivator()), (QrCodeGenerationService) Preconditions.checkNotNullFromComponent(presentationComponent.qrCodeGenerationService()), (SecureDataRepository) Preconditions.checkNotNullFromComponent(presentationComponent.secureDataRepository()), (HideTrackingService) Preconditions.checkNotNullFromComponent(presentationComponent.hideTrackingService()), (QrWithoutSmsAvailabilityService) Preconditions.checkNotNullFromComponent(presentationComponent.qrWithoutSmsAvailabilityService()), (MobileAdsFeatureInjector) Preconditions.checkNotNullFromComponent(presentationComponent.mobileAdsFeatureInjector()));
    }

    /**
     * Delegates to injectMainActivity.
     */
    @Override
    public void injectMain(MainActivity target) {
      injectMainActivity(target);
    }

    /**
     * Delegates to injectPostalCodeFragment.
     */
    @Override
    public void inject(PostalCodeFragment target) {
      injectPostalCodeFragment(target);
    }

    /**
     * Delegates to injectPickingCreateOrderScreen.
     */
    @Override
    public void inject(PickingCreateOrderScreen target) {
      injectPickingCreateOrderScreen(target);
    }

    /**
     * Delegates to the pochtomat fragment injector.
     */
    @Override
    public void injectPochtomatFragment(PochtomatDeliveryOrderingFragment target) {
      injectPochtomatDeliveryOrderingFragment(target);
    }

    /**
     * Delegates to the courier fragment injector.
     */
    @Override
    public void injectCourierFragment(CourierDeliveryOrderingFragment target) {
      injectCourierDeliveryOrderingFragment(target);
    }

    /**
     * Sets no members on the target.
     */
    @Override
    public void injectCourier(CourierActivity target) {
    }

    /**
     * Delegates to injectCombinedDeliveryScreen.
     */
    @Override
    public void injectCombinedScreen(CombinedDeliveryScreen target) {
      injectCombinedDeliveryScreen(target);
    }

    /**
     * Delegates to injectTrackedItemListFragment.
     */
    @Override
    public void injectTrackedItemList(TrackedItemListFragment target) {
      injectTrackedItemListFragment(target);
    }

    /**
     * Delegates to injectClipboardWatcherFragment.
     */
    @Override
    public void inject(ClipboardWatcherFragment target) {
      injectClipboardWatcherFragment(target);
    }

    /**
     * Sets no members on the target.
     */
    @Override
    public void injectSendPackageScreen(SendPackageScreen target) {
    }

    /**
     * Delegates to injectSendEzpScreenMembers.
     */
    @Override
    public void injectSendEzpScreen(SendEzpScreen target) {
      injectSendEzpScreenMembers(target);
    }

    /**
     * Sets no members on the target.
     */
    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog target) {
    }

    /**
     * Delegates to injectAttachImageDialogMembers.
     */
    @Override
    public void injectAttachImageDialog(AttachImageDialog target) {
      injectAttachImageDialogMembers(target);
    }

    /**
     * Delegates to injectLocationSettingsDialogMembers.
     */
    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog target) {
      injectLocationSettingsDialogMembers(target);
    }

    /**
     * Sets no members on the target.
     */
    @Override
    public void injectErrorDialog(ErrorDialog target) {
    }

    /**
     * Sets no members on the target.
     */
    @Override
    public void injectRegisteredSettings(RegisteredUserSettingsScreen target) {
    }

    /**
     * Sets no members on the target.
     */
    @Override
    public void injectAnonymousSettings(AnonymousUserSettingsScreen target) {
    }

    /**
     * Delegates to injectStaticMapFragmentMembers.
     */
    @Override
    public void injectStaticMapFragment(StaticMapFragment target) {
      injectStaticMapFragmentMembers(target);
    }

    /**
     * Builds a new presenter on each call from the geolocation repository, permission utils and
     * location helper, then injects the base members.
     */
    @Override
    public PostOfficeMapPresenter getPostOfficeMapPresenter() {
      return injectPostOfficeMapPresenter(PostOfficeMapPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.geolocationRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.permissionUtils()), Preconditions.checkNotNullFromComponent(presentationComponent.locationHelper())));
    }

    /**
     * Sets the same three base members as the other presenter injectors, each taken from the
     * parent at call time.
     */
    private PostOfficeMapPresenter injectPostOfficeMapPresenter(PostOfficeMapPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    /**
     * Delegates to injectSearchMapFragmentMembers.
     */
    @Override
    public void injectSearchMapFragment(SearchMapFragment target) {
      injectSearchMapFragmentMembers(target);
    }

    /**
     * Delegates to injectMixedSearchFragment.
     */
    @Override
    public void inject(MixedSearchFragment target) {
      injectMixedSearchFragment(target);
    }

    /**
     * Delegates to injectPostOfficesFragment.
     */
    @Override
    public void injectPostOffices(PostOfficesFragment target) {
      injectPostOfficesFragment(target);
    }

    /**
     * First init step. It covers activity-bound navigators, the clipboard barcode chain and the
     * post office observable chain.
     */
    private void initNavigatorsAndBarcodeProviders(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      // On the first get(), DoubleCheck calls the module factory, and later calls return the
      // stored Activity.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
      this.getTrackingNavigatorProvider = DoubleCheck.provider(TrackingNavigator_Factory.create(fragmentActivityProvider));
      this.deliveryNavigatorProvider = DoubleCheck.provider(DeliveryNavigator_Factory.create(activityProvider));
      this.authNavigatorProvider = DoubleCheck.provider(AuthNavigator_Factory.create(fragmentActivityProvider));
      this.mainNavigatorProvider = DoubleCheck.provider(MainNavigator_Factory.create(fragmentActivityProvider));
      this.trackedItemShimmerAdapterProvider = DoubleCheck.provider(TrackedItemShimmerAdapter_Factory.create(fragmentActivityProvider));
      // Plain wrapper, not memoized. Each get() calls presentationComponent.clipboardCache()
      // again.
      this.barcodeCacheProvider = new BarcodeCacheProvider(presentationComponentParam);
      this.baseRxUseCaseDepsProvider = new BaseRxUseCaseDepsProvider(presentationComponentParam);
      // Builds the barcode clipboard use case from the shared clipboard cache and the base Rx
      // deps.
      this.getBarcodeFromClipboardProvider = GetBarcodeFromClipboard_Factory.create(barcodeCacheProvider, baseRxUseCaseDepsProvider);
      this.barcodePreferencesProvider = new BarcodePreferencesProvider(presentationComponentParam);
      this.banBarcodeProvider = BanBarcode_Factory.create(barcodePreferencesProvider);
      this.barcodeHelperProvider = new BarcodeHelperProvider(presentationComponentParam);
      this.validateBarcodeProvider = ValidateBarcode_Factory.create(barcodeHelperProvider);
      this.provideSignOutProvider = new ProvideSignOutProvider(presentationComponentParam);
      this.crashlyticsManagerProvider = new CrashlyticsManagerProvider(presentationComponentParam);
      this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(presentationComponentParam);
      // Wires six providers into a single cached presenter. Because the inputs are providers, the
      // use cases are fetched when the presenter is first built.
      this.clipboardWatcherPresenterProvider = DoubleCheck.provider(ClipboardWatcherPresenter_Factory.create(getBarcodeFromClipboardProvider, banBarcodeProvider, validateBarcodeProvider, provideSignOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
      this.mobileApiUseCaseDepsProvider = new MobileApiUseCaseDepsProvider(presentationComponentParam);
      this.postOfficeMobileApiProvider = new PostOfficeMobileApiProvider(presentationComponentParam);
      this.locationHelperProvider = new LocationHelperProvider(presentationComponentParam);
      this.locationCacheProvider = new LocationCacheProvider(presentationComponentParam);
      this.cachedLocationObservableProvider = CachedLocationObservable_Factory.create(locationCacheProvider);
      // Depends on the three providers assigned just above, so these lines must stay in this
      // order.
      this.postOfficeObservableProvider = PostOfficeObservable_Factory.create(postOfficeMobileApiProvider, locationHelperProvider, cachedLocationObservableProvider);
    }

    /**
     * Second init step. It covers search, postal codes, user agreement and the two delivery
     * ordering presenters.
     */
    private void initDeliveryProviders(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      this.getPostOfficeProvider = GetPostOffice_Factory.create(mobileApiUseCaseDepsProvider, postOfficeObservableProvider);
      // Cached with no inputs, so there is one mapper for the life of the component.
      this.addressSuggestionViewModelMapperProvider = DoubleCheck.provider(AddressSuggestionViewModelMapper_Factory.create());
      this.addressRepositoryProvider = new AddressRepositoryProvider(presentationComponentParam);
      this.mixedSearchPresenterProvider = DoubleCheck.provider(MixedSearchPresenter_Factory.create(getPostOfficeProvider, addressSuggestionViewModelMapperProvider, addressRepositoryProvider, provideSignOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
      this.postalCodeRepositoryProvider = new PostalCodeRepositoryProvider(presentationComponentParam);
      this.getPostalCodesProvider = GetPostalCodes_Factory.create(postalCodeRepositoryProvider, baseRxUseCaseDepsProvider);
      this.createPostalCodeProvider = CreatePostalCode_Factory.create(postalCodeRepositoryProvider, baseRxUseCaseDepsProvider);
      this.updatePostalCodeNameProvider = UpdatePostalCodeName_Factory.create(postalCodeRepositoryProvider, baseRxUseCaseDepsProvider);
      this.deletePostalCodesProvider = DeletePostalCodes_Factory.create(postalCodeRepositoryProvider, baseRxUseCaseDepsProvider);
      this.getCheckApiVersionProvider = new GetCheckApiVersionProvider(presentationComponentParam);
      // PostalCodeViewModelMapper_Factory.create() is passed inline and not kept in a field, so no
      // other provider shares it.
      this.postalCodePresenterProvider = DoubleCheck.provider(PostalCodePresenter_Factory.create(getPostalCodesProvider, createPostalCodeProvider, updatePostalCodeNameProvider, deletePostalCodesProvider, PostalCodeViewModelMapper_Factory.create(), getCheckApiVersionProvider, provideSignOutProvider));
      this.deliveryMobileApiProvider = new DeliveryMobileApiProvider(presentationComponentParam);
      this.deliveryCacheProvider = new DeliveryCacheProvider(presentationComponentParam);
      this.getUserAgreementProvider = GetUserAgreement_Factory.create(deliveryMobileApiProvider, deliveryCacheProvider, mobileApiUseCaseDepsProvider);
      this.userAgreementPresenterProvider = DoubleCheck.provider(UserAgreementPresenter_Factory.create(getUserAgreementProvider, getCheckApiVersionProvider, provideSignOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
      this.requestConfirmationProvider = new RequestConfirmationProvider(presentationComponentParam);
      this.requestCourierDeliveryProvider = new RequestCourierDeliveryProvider(presentationComponentParam);
      this.getCheckPlayServicesAvailabilityProvider = new GetCheckPlayServicesAvailabilityProvider(presentationComponentParam);
      this.resendSmsHelperProvider = new ResendSmsHelperProvider(presentationComponentParam);
      this.cachedUserProvider = new CachedUserProvider(presentationComponentParam);
      // Reuses barcodeCacheProvider, so phone and barcode lookups read the same ClipboardCache
      // source.
      this.getPhoneFromClipboardProvider = GetPhoneFromClipboard_Factory.create(baseRxUseCaseDepsProvider, barcodeCacheProvider);
      // The courier presenter takes requestCourierDeliveryProvider from the parent, whereas the
      // pochtomat presenter uses the locally composed RequestPochtomatDelivery.
      this.courierDeliveryOrderingPresenterProvider = DoubleCheck.provider(CourierDeliveryOrderingPresenter_Factory.create(getCheckApiVersionProvider, requestConfirmationProvider, requestCourierDeliveryProvider, getCheckPlayServicesAvailabilityProvider, resendSmsHelperProvider, cachedUserProvider, getPhoneFromClipboardProvider, provideSignOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
      this.stringHelperProvider = new StringHelperProvider(presentationComponentParam);
      this.requestPochtomatDeliveryProvider = RequestPochtomatDelivery_Factory.create(deliveryMobileApiProvider, stringHelperProvider, mobileApiUseCaseDepsProvider);
      this.pochtomatDeliveryOrderingPresenterProvider = DoubleCheck.provider(PochtomatDeliveryOrderingPresenter_Factory.create(getCheckApiVersionProvider, requestConfirmationProvider, requestPochtomatDeliveryProvider, getPhoneFromClipboardProvider, resendSmsHelperProvider, cachedUserProvider, getCheckPlayServicesAvailabilityProvider, provideSignOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
    }

    /**
     * Third init step. It covers MainPresenter, formatters, tracked item mappers and post office
     * lookup.
     */
    private void initMainProviders(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      this.getStringProviderProvider = new GetStringProviderProvider(presentationComponentParam);
      this.currencyFormatterProvider = DoubleCheck.provider(CurrencyFormatter_Factory.create(getStringProviderProvider));
      this.userExperiencePreferencesProvider = new UserExperiencePreferencesProvider(presentationComponentParam);
      this.syncHelperProvider = new SyncHelperProvider(presentationComponentParam);
      this.syncUserDataProvider = SyncUserData_Factory.create(syncHelperProvider, baseRxUseCaseDepsProvider);
      this.getEsiaActivationInfoProvider = new GetEsiaActivationInfoProvider(presentationComponentParam);
      this.chatModelProvider = new ChatModelProvider(presentationComponentParam);
      this.appPreferencesProvider = new AppPreferencesProvider(presentationComponentParam);
      this.appConfigPreferencesProvider = new AppConfigPreferencesProvider(presentationComponentParam);
      this.mobileAccountManagerProvider = new MobileAccountManagerProvider(presentationComponentParam);
      this.notificationEventsSourceContainerProvider = new NotificationEventsSourceContainerProvider(presentationComponentParam);
      // Thirteen providers go in, including mainNavigatorProvider from step one and
      // cachedUserProvider from step two.
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(userExperiencePreferencesProvider, syncUserDataProvider, getEsiaActivationInfoProvider, chatModelProvider, appPreferencesProvider, appConfigPreferencesProvider, mobileAccountManagerProvider, mainNavigatorProvider, cachedUserProvider, notificationEventsSourceContainerProvider, provideSignOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
      this.resourcesProvider = new ResourcesProvider(presentationComponentParam);
      this.storageTimeHelperProvider = new StorageTimeHelperProvider(presentationComponentParam);
      this.decimalFormatSymbolsProvider = new DecimalFormatSymbolsProvider(presentationComponentParam);
      // Combines Resources and DecimalFormatSymbols from the parent into one cached formatter.
      this.massFormatterProvider = DoubleCheck.provider(MassFormatter_Factory.create(resourcesProvider, decimalFormatSymbolsProvider));
      this.settingsRepositoryProvider = new SettingsRepositoryProvider(presentationComponentParam);
      // Uses the cached MassFormatter, so both tracked item mappers format mass through the same
      // instance.
      this.trackedItemFormatterProvider = DoubleCheck.provider(TrackedItemFormatter_Factory.create(resourcesProvider, storageTimeHelperProvider, massFormatterProvider, settingsRepositoryProvider));
      this.freeDeliveryServiceProvider = new FreeDeliveryServiceProvider(presentationComponentParam);
      this.omsPickerServiceProvider = new OmsPickerServiceProvider(presentationComponentParam);
      // Both mappers take the same three inputs and are cached independently.
      this.shortTrackedItemViewModelMapperProvider = DoubleCheck.provider(ShortTrackedItemViewModelMapper_Factory.create(trackedItemFormatterProvider, freeDeliveryServiceProvider, omsPickerServiceProvider));
      this.shortSearchTrackedItemViewModelMapperProvider = DoubleCheck.provider(ShortSearchTrackedItemViewModelMapper_Factory.create(trackedItemFormatterProvider, freeDeliveryServiceProvider, omsPickerServiceProvider));
      this.getOfficesApiProvider = new GetOfficesApiProvider(presentationComponentParam);
      // Reuses the post office API, the cached location observable and the location helper from
      // step one.
      this.findNearbyPostOfficesProvider = FindNearbyPostOffices_Factory.create(mobileApiUseCaseDepsProvider, postOfficeMobileApiProvider, getOfficesApiProvider, cachedLocationObservableProvider, locationHelperProvider);
      // Not wrapped in DoubleCheck, and takes Resources only.
      this.postOfficeViewModelMapperProvider = PostOfficeViewModelMapper_Factory.create(resourcesProvider);
    }

    /**
     * Last init step. It builds the post offices presenter from providers set in every earlier
     * step.
     */
    private void initPostOfficeProviders(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      this.permissionUtilsProvider = new PermissionUtilsProvider(presentationComponentParam);
      this.geoLocationRepositoryProvider = new GeoLocationRepositoryProvider(presentationComponentParam);
      this.mobileAccountCacheProvider = new MobileAccountCacheProvider(presentationComponentParam);
      this.getTimeProviderProvider = new GetTimeProviderProvider(presentationComponentParam);
      // The presenter receives twelve providers. Its location, scheduler, sign-out and crash
      // providers come from step one, the API version check from step two, and office lookup and
      // mapper from step three.
      this.postOfficesPresenterProvider = DoubleCheck.provider(PostOfficesPresenter_Factory.create(findNearbyPostOfficesProvider, postOfficeViewModelMapperProvider, getCheckApiVersionProvider, permissionUtilsProvider, locationHelperProvider, geoLocationRepositoryProvider, mobileAccountCacheProvider, mainThreadSchedulerProvider, getTimeProviderProvider, provideSignOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
    }

    /**
     * Sets only PermissionUtils, taken from the parent at injection time.
     */
    private AttachImageDialog injectAttachImageDialogMembers(AttachImageDialog instance) {
      AttachImageDialog_MembersInjector.injectPermissionUtils(instance, (PermissionUtils) Preconditions.checkNotNullFromComponent(presentationComponent.permissionUtils()));
      return instance;
    }

    /**
     * Feeds the barcode and phone clipboard use cases. Like every wrapper below, it keeps no
     * instance of its own and asks the parent on each get().
     */
    private static final class BarcodeCacheProvider implements Provider<ClipboardCache> {
      private final PresentationComponent presentationComponent;

      BarcodeCacheProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public ClipboardCache get() {
        return (ClipboardCache) Preconditions.checkNotNullFromComponent(presentationComponent.clipboardCache());
      }
    }

    /**
     * Read by both clipboard use cases, the four postal code use cases and SyncUserData.
     */
    private static final class BaseRxUseCaseDepsProvider implements Provider<BaseRxUseCaseDeps> {
      private final PresentationComponent presentationComponent;

      BaseRxUseCaseDepsProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public BaseRxUseCaseDeps get() {
        return (BaseRxUseCaseDeps) Preconditions.checkNotNullFromComponent(presentationComponent.baseRxUseCaseDeps());
      }
    }

    /**
     * Read only by BanBarcode.
     */
    private static final class BarcodePreferencesProvider implements Provider<BarcodePreferences> {
      private final PresentationComponent presentationComponent;

      BarcodePreferencesProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public BarcodePreferences get() {
        return (BarcodePreferences) Preconditions.checkNotNullFromComponent(presentationComponent.barcodePreferences());
      }
    }

    /**
     * Read only by validateBarcodeProvider for the clipboard watcher.
     */
    private static final class BarcodeHelperProvider implements Provider<BarcodeHelper> {
      private final PresentationComponent presentationComponent;

      BarcodeHelperProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public BarcodeHelper get() {
        return (BarcodeHelper) Preconditions.checkNotNullFromComponent(presentationComponent.barcodeHelper());
      }
    }

    /**
     * Sign-out source for all eight cached presenters.
     */
    private static final class ProvideSignOutProvider implements Provider<SignOut> {
      private final PresentationComponent presentationComponent;

      ProvideSignOutProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public SignOut get() {
        return (SignOut) Preconditions.checkNotNullFromComponent(presentationComponent.signOut());
      }
    }

    /**
     * Crash-manager source for every cached presenter except PostalCodePresenter.
     */
    private static final class CrashlyticsManagerProvider implements Provider<CrashlyticsManager> {
      private final PresentationComponent presentationComponent;

      CrashlyticsManagerProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public CrashlyticsManager get() {
        return (CrashlyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager());
      }
    }

    /**
     * Scheduler source for the same presenters as the crash manager. PostOfficesPresenter_Factory
     * receives it twice.
     */
    private static final class MainThreadSchedulerProvider implements Provider<Scheduler> {
      private final PresentationComponent presentationComponent;

      MainThreadSchedulerProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public Scheduler get() {
        return (Scheduler) Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler());
      }
    }

    /**
     * Read by GetPostOffice, GetUserAgreement, RequestPochtomatDelivery and FindNearbyPostOffices.
     */
    private static final class MobileApiUseCaseDepsProvider implements Provider<MobileApiUseCaseDeps> {
      private final PresentationComponent presentationComponent;

      MobileApiUseCaseDepsProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public MobileApiUseCaseDeps get() {
        return (MobileApiUseCaseDeps) Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps());
      }
    }

    /**
     * Read by PostOfficeObservable and FindNearbyPostOffices.
     */
    private static final class PostOfficeMobileApiProvider implements Provider<PostOfficeMobileApi> {
      private final PresentationComponent presentationComponent;

      PostOfficeMobileApiProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public PostOfficeMobileApi get() {
        return (PostOfficeMobileApi) Preconditions.checkNotNullFromComponent(presentationComponent.postOfficeMobileApi());
      }
    }

    /**
     * Read by PostOfficeObservable, FindNearbyPostOffices and PostOfficesPresenter.
     */
    private static final class LocationHelperProvider implements Provider<LocationHelper> {
      private final PresentationComponent presentationComponent;

      LocationHelperProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public LocationHelper get() {
        return (LocationHelper) Preconditions.checkNotNullFromComponent(presentationComponent.locationHelper());
      }
    }

    /**
     * Read only by CachedLocationObservable.
     */
    private static final class LocationCacheProvider implements Provider<LocationCache> {
      private final PresentationComponent presentationComponent;

      LocationCacheProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public LocationCache get() {
        return (LocationCache) Preconditions.checkNotNullFromComponent(presentationComponent.locationCache());
      }
    }

    /**
     * Read only by MixedSearchPresenter.
     */
    private static final class AddressRepositoryProvider implements Provider<AddressRepository> {
      private final PresentationComponent presentationComponent;

      AddressRepositoryProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public AddressRepository get() {
        return (AddressRepository) Preconditions.checkNotNullFromComponent(presentationComponent.addressRepository());
      }
    }

    /**
     * Shared by the four postal code use cases.
     */
    private static final class PostalCodeRepositoryProvider implements Provider<PostalCodeRepository> {
      private final PresentationComponent presentationComponent;

      PostalCodeRepositoryProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public PostalCodeRepository get() {
        return (PostalCodeRepository) Preconditions.checkNotNullFromComponent(presentationComponent.postalCodeRepository());
      }
    }

    /**
     * Read by the postal code, user agreement, courier, pochtomat and post offices presenters.
     */
    private static final class GetCheckApiVersionProvider implements Provider<CheckApiVersion> {
      private final PresentationComponent presentationComponent;

      GetCheckApiVersionProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public CheckApiVersion get() {
        return (CheckApiVersion) Preconditions.checkNotNullFromComponent(presentationComponent.checkApiVersion());
      }
    }

    /**
     * Read by GetUserAgreement and RequestPochtomatDelivery.
     */
    private static final class DeliveryMobileApiProvider implements Provider<DeliveryMobileApi> {
      private final PresentationComponent presentationComponent;

      DeliveryMobileApiProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public DeliveryMobileApi get() {
        return (DeliveryMobileApi) Preconditions.checkNotNullFromComponent(presentationComponent.deliveryMobileApi());
      }
    }

    /**
     * Read only by GetUserAgreement.
     */
    private static final class DeliveryCacheProvider implements Provider<DeliveryCache> {
      private final PresentationComponent presentationComponent;

      DeliveryCacheProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public DeliveryCache get() {
        return (DeliveryCache) Preconditions.checkNotNullFromComponent(presentationComponent.deliveryCache());
      }
    }

    /**
     * Read by the courier and pochtomat ordering presenters.
     */
    private static final class RequestConfirmationProvider implements Provider<RequestConfirmation> {
      private final PresentationComponent presentationComponent;

      RequestConfirmationProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public RequestConfirmation get() {
        return (RequestConfirmation) Preconditions.checkNotNullFromComponent(presentationComponent.requestConfirmation());
      }
    }

    /**
     * Read only by the courier ordering presenter.
     */
    private static final class RequestCourierDeliveryProvider implements Provider<RequestCourierDelivery> {
      private final PresentationComponent presentationComponent;

      RequestCourierDeliveryProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public RequestCourierDelivery get() {
        return (RequestCourierDelivery) Preconditions.checkNotNullFromComponent(presentationComponent.requestCourierDelivery());
      }
    }

    /**
     * Read by both ordering presenters.
     */
    private static final class GetCheckPlayServicesAvailabilityProvider implements Provider<CheckPlayServicesAvailability> {
      private final PresentationComponent presentationComponent;

      GetCheckPlayServicesAvailabilityProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public CheckPlayServicesAvailability get() {
        return (CheckPlayServicesAvailability) Preconditions.checkNotNullFromComponent(presentationComponent.checkPlayServicesAvailability());
      }
    }

    /**
     * Read by both ordering presenters.
     */
    private static final class ResendSmsHelperProvider implements Provider<ResendSmsHelper> {
      private final PresentationComponent presentationComponent;

      ResendSmsHelperProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public ResendSmsHelper get() {
        return (ResendSmsHelper) Preconditions.checkNotNullFromComponent(presentationComponent.resendSmsHelper());
      }
    }

    /**
     * Read by both ordering presenters and MainPresenter.
     */
    private static final class CachedUserProvider implements Provider<GetCachedUser> {
      private final PresentationComponent presentationComponent;

      CachedUserProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public GetCachedUser get() {
        return (GetCachedUser) Preconditions.checkNotNullFromComponent(presentationComponent.getCachedUser());
      }
    }

    /**
     * Read only by RequestPochtomatDelivery.
     */
    private static final class StringHelperProvider implements Provider<StringHelper> {
      private final PresentationComponent presentationComponent;

      StringHelperProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public StringHelper get() {
        return (StringHelper) Preconditions.checkNotNullFromComponent(presentationComponent.stringHelper());
      }
    }

    /**
     * Read only by CurrencyFormatter, which is cached, so in practice get() runs once per
     * component through that path.
     */
    private static final class GetStringProviderProvider implements Provider<StringProvider> {
      private final PresentationComponent presentationComponent;

      GetStringProviderProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public StringProvider get() {
        return (StringProvider) Preconditions.checkNotNullFromComponent(presentationComponent.stringProvider());
      }
    }

    /**
     * Read only by MainPresenter. The public getUserExperiencePreferences() reads the parent
     * directly.
     */
    private static final class UserExperiencePreferencesProvider implements Provider<UserExperiencePreferences> {
      private final PresentationComponent presentationComponent;

      UserExperiencePreferencesProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public UserExperiencePreferences get() {
        return (UserExperiencePreferences) Preconditions.checkNotNullFromComponent(presentationComponent.userExperiencePreferences());
      }
    }

    /**
     * Read only by SyncUserData.
     */
    private static final class SyncHelperProvider implements Provider<SyncHelper> {
      private final PresentationComponent presentationComponent;

      SyncHelperProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public SyncHelper get() {
        return (SyncHelper) Preconditions.checkNotNullFromComponent(presentationComponent.syncHelper());
      }
    }

    /**
     * Read only by MainPresenter.
     */
    private static final class GetEsiaActivationInfoProvider implements Provider<GetEsiaActivationInfo> {
      private final PresentationComponent presentationComponent;

      GetEsiaActivationInfoProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public GetEsiaActivationInfo get() {
        return (GetEsiaActivationInfo) Preconditions.checkNotNullFromComponent(presentationComponent.getEsiaActivationInfo());
      }
    }

    /**
     * Read only by MainPresenter.
     */
    private static final class ChatModelProvider implements Provider<ChatModel> {
      private final PresentationComponent presentationComponent;

      ChatModelProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public ChatModel get() {
        return (ChatModel) Preconditions.checkNotNullFromComponent(presentationComponent.chatModel());
      }
    }

    /**
     * Read only by MainPresenter. getTrackedListObservable() reads the parent directly.
     */
    private static final class AppPreferencesProvider implements Provider<AppPreferences> {
      private final PresentationComponent presentationComponent;

      AppPreferencesProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public AppPreferences get() {
        return (AppPreferences) Preconditions.checkNotNullFromComponent(presentationComponent.appPreferences());
      }
    }

    /**
     * Returns remoteConfigPreferences() despite the class name, for MainPresenter.
     */
    private static final class AppConfigPreferencesProvider implements Provider<RemoteConfigPreferences> {
      private final PresentationComponent presentationComponent;

      AppConfigPreferencesProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public RemoteConfigPreferences get() {
        return (RemoteConfigPreferences) Preconditions.checkNotNullFromComponent(presentationComponent.remoteConfigPreferences());
      }
    }

    /**
     * Read only by MainPresenter.
     */
    private static final class MobileAccountManagerProvider implements Provider<MobileAccountManager> {
      private final PresentationComponent presentationComponent;

      MobileAccountManagerProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public MobileAccountManager get() {
        return (MobileAccountManager) Preconditions.checkNotNullFromComponent(presentationComponent.mobileAccountManager());
      }
    }

    /**
     * Read only by MainPresenter. trackedItemListPm() reads the parent directly.
     */
    private static final class NotificationEventsSourceContainerProvider implements Provider<NotificationEventsSourceContainer> {
      private final PresentationComponent presentationComponent;

      NotificationEventsSourceContainerProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public NotificationEventsSourceContainer get() {
        return (NotificationEventsSourceContainer) Preconditions.checkNotNullFromComponent(presentationComponent.notificationEventsSourceContainer());
      }
    }

    /**
     * Read by MassFormatter, TrackedItemFormatter and PostOfficeViewModelMapper.
     */
    private static final class ResourcesProvider implements Provider<Resources> {
      private final PresentationComponent presentationComponent;

      ResourcesProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public Resources get() {
        return (Resources) Preconditions.checkNotNullFromComponent(presentationComponent.resources());
      }
    }

    /**
     * Read only by TrackedItemFormatter.
     */
    private static final class StorageTimeHelperProvider implements Provider<StorageTimeHelper> {
      private final PresentationComponent presentationComponent;

      StorageTimeHelperProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public StorageTimeHelper get() {
        return (StorageTimeHelper) Preconditions.checkNotNullFromComponent(presentationComponent.storageTimeHelper());
      }
    }

    /**
     * Read only by MassFormatter.
     */
    private static final class DecimalFormatSymbolsProvider implements Provider<DecimalFormatSymbols> {
      private final PresentationComponent presentationComponent;

      DecimalFormatSymbolsProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public DecimalFormatSymbols get() {
        return (DecimalFormatSymbols) Preconditions.checkNotNullFromComponent(presentationComponent.decimalFormatSymbols());
      }
    }

    /**
     * Read only by TrackedItemFormatter. The PM accessors read the parent directly.
     */
    private static final class SettingsRepositoryProvider implements Provider<SettingsRepository> {
      private final PresentationComponent presentationComponent;

      SettingsRepositoryProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public SettingsRepository get() {
        return (SettingsRepository) Preconditions.checkNotNullFromComponent(presentationComponent.settingsRepository());
      }
    }

    /**
     * Read by both short tracked item mappers.
     */
    private static final class FreeDeliveryServiceProvider implements Provider<FreeDeliveryService> {
      private final PresentationComponent presentationComponent;

      FreeDeliveryServiceProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public FreeDeliveryService get() {
        return (FreeDeliveryService) Preconditions.checkNotNullFromComponent(presentationComponent.freeDeliveryService());
      }
    }

    /**
     * Read by both short tracked item mappers.
     */
    private static final class OmsPickerServiceProvider implements Provider<OmsPickerService> {
      private final PresentationComponent presentationComponent;

      OmsPickerServiceProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public OmsPickerService get() {
        return (OmsPickerService) Preconditions.checkNotNullFromComponent(presentationComponent.omsPickerService());
      }
    }

    /**
     * Read only by FindNearbyPostOffices.
     */
    private static final class GetOfficesApiProvider implements Provider<OfficesApi> {
      private final PresentationComponent presentationComponent;

      GetOfficesApiProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public OfficesApi get() {
        return (OfficesApi) Preconditions.checkNotNullFromComponent(presentationComponent.officesApi());
      }
    }

    /**
     * Read only by PostOfficesPresenter. Fragment and dialog injectors read the parent directly.
     */
    private static final class PermissionUtilsProvider implements Provider<PermissionUtils> {
      private final PresentationComponent presentationComponent;

      PermissionUtilsProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public PermissionUtils get() {
        return (PermissionUtils) Preconditions.checkNotNullFromComponent(presentationComponent.permissionUtils());
      }
    }

    /**
     * Read only by PostOfficesPresenter.
     */
    private static final class GeoLocationRepositoryProvider implements Provider<GeolocationRepository> {
      private final PresentationComponent presentationComponent;

      GeoLocationRepositoryProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public GeolocationRepository get() {
        return (GeolocationRepository) Preconditions.checkNotNullFromComponent(presentationComponent.geolocationRepository());
      }
    }

    /**
     * Read only by PostOfficesPresenter.
     */
    private static final class MobileAccountCacheProvider implements Provider<MobileAccountCache> {
      private final PresentationComponent presentationComponent;

      MobileAccountCacheProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public MobileAccountCache get() {
        return (MobileAccountCache) Preconditions.checkNotNullFromComponent(presentationComponent.mobileAccountCache());
      }
    }

    /**
     * Read only by PostOfficesPresenter.
     */
    private static final class GetTimeProviderProvider implements Provider<TimeProvider> {
      private final PresentationComponent presentationComponent;

      GetTimeProviderProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public TimeProvider get() {
        return (TimeProvider) Preconditions.checkNotNullFromComponent(presentationComponent.timeProvider());
      }
    }
  }
}
