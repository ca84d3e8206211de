/*
 * Builds and serves the object graph for the user profile screens: a Builder collects an
 * ActivityModule and an AppComponent, build() checks that both are present, and the constructor
 * runs initialize() once to wire every Provider and MembersInjector field. Bindings owned by
 * AppComponent are reached through small anonymous Factory adapters that call the matching
 * AppComponent method on each get() and reject null results. Use cases and presenters are built by
 * their own factories from those providers, so the graph is assembled bottom-up in a fixed order.
 * The inject methods fill fields of already-created fragments, dialogs and the activity, while the
 * presenter accessors hand out presenters on demand. Fields are written only inside initialize(),
 * so every public method relies on construction having finished.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile;

import android.app.Activity;

import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import com.norroria.welreza.client.android.di.component.AppComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.ui.auth.userprofile.changepassword.ChangePasswordFragment;
import com.norroria.welreza.client.android.ui.auth.userprofile.changepassword.ChangePasswordPresenter;
import com.norroria.welreza.client.android.ui.auth.userprofile.changepassword.ChangePasswordPresenter_Factory;
import com.norroria.welreza.client.android.ui.auth.userprofile.dialog.SignInDialog;
import com.norroria.welreza.client.android.ui.auth.userprofile.dialog.SignInDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.auth.userprofile.dialog.SignOutDialog;
import com.norroria.welreza.client.android.ui.auth.userprofile.dialog.SignOutDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneFragment;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhonePresenter;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhonePresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsFragment;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SmsPermissionDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SmsPermissionDialogPresenter;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SmsPermissionDialogPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SmsPermissionDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.splash.dialog.InvalidVersionErrorDialog;
import com.norroria.welreza.client.android.ui.splash.dialog.InvalidVersionErrorDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.preferences.AccessPreferences;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.preferences.PermissionPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.api.PushTokenApi;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.provider.cache.PushTokenCache;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.ns.RefreshPushToken;
import ru.welreza.android.domain.usecase.ns.RefreshPushToken_Factory;
import ru.welreza.android.domain.usecase.permissions.IsSmsExplanationShown;
import ru.welreza.android.domain.usecase.permissions.IsSmsExplanationShown_Factory;
import ru.welreza.android.domain.usecase.permissions.SetSmsExplanationShown;
import ru.welreza.android.domain.usecase.permissions.SetSmsExplanationShown_Factory;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.share.CheckApiVersion_Factory;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard_Factory;
import ru.welreza.android.domain.usecase.ud.ConfirmPhone;
import ru.welreza.android.domain.usecase.ud.ConfirmPhone_Factory;
import ru.welreza.android.domain.usecase.ud.GetUserInfo;
import ru.welreza.android.domain.usecase.ud.GetUserInfo_Factory;
import ru.welreza.android.domain.usecase.ud.RequestConfirmation;
import ru.welreza.android.domain.usecase.ud.RequestConfirmation_Factory;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.android.domain.usecase.ud.SignOut_Factory;
import ru.welreza.android.domain.usecase.ud.UpdatePassword;
import ru.welreza.android.domain.usecase.ud.UpdatePassword_Factory;
import ru.welreza.android.domain.usecase.ud.UpdateUserInfo;
import ru.welreza.android.domain.usecase.ud.UpdateUserInfo_Factory;
import ru.welreza.android.utils.PermissionUtils;

/**
 * Implements UserProfileComponent by holding one Provider or MembersInjector per binding; each
 * field is assigned exactly once in initialize() and read by the interface methods below.
 */
public final class DaggerUserProfileComponent implements UserProfileComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() asks ActivityModule for the Activity and later
   * calls return that same object; ExternalAppNavigator and TrackingNavigator both receive this
   * provider and so share one Activity.
   */
  private Provider<Activity> activityProvider;

  /**
   * UI event bus taken from AppComponent.uiEventBus(); the dialogs and UserProfilePresenter use
   * this one, whereas ConfirmPhonePresenter is given eventBusProvider, a separate binding read
   * from AppComponent.eventBus().
   */
  private Provider<EventBus> uiEventBusProvider;

  private MembersInjector<ErrorDialog> errorDialogMembersInjector;

  private Provider<ExternalAppNavigator> externalAppNavigatorProvider;

  private MembersInjector<LocationSettingsFragment> locationSettingsFragmentMembersInjector;

  private MembersInjector<InvalidVersionErrorDialog> invalidVersionErrorDialogMembersInjector;

  private Provider<UserDeviceMobileApi> userDeviceMobileApiProvider;

  private Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  private Provider<ConfirmPhone> confirmPhoneProvider;

  private Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

  private Provider<RequestConfirmation> requestConfirmationProvider;

  /**
   * Kept apart from uiEventBusProvider and consumed here only by ConfirmPhonePresenter; whether
   * both buses are the same object depends entirely on what AppComponent returns.
   */
  private Provider<EventBus> eventBusProvider;

  private Provider<AccessPreferences> accessPreferencesProvider;

  private Provider<CheckApiVersion> checkApiVersionProvider;

  private Provider<ConfirmPhonePresenter> confirmPhonePresenterProvider;

  private Provider<TrackingNavigator> trackingNavigatorProvider;

  private MembersInjector<ClipboardWatcherFragment> clipboardWatcherFragmentMembersInjector;

  /**
   * Typed as ClipboardCache but filled from AppComponent.barcodeCache(); GetBarcodeFromClipboard
   * is its only consumer in this component.
   */
  private Provider<ClipboardCache> barcodeCacheProvider;

  private Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  private Provider<GetBarcodeFromClipboard> getBarcodeFromClipboardProvider;

  private Provider<BarcodePreferences> barcodePreferencesProvider;

  private Provider<BanBarcode> banBarcodeProvider;

  private Provider<BarcodeHelper> barcodeHelperProvider;

  private Provider<ValidateBarcode> validateBarcodeProvider;

  /**
   * Scoped with DoubleCheck, so every clipboardWatcherPresenter() call on one component returns
   * the same presenter, unlike the other presenters exposed here.
   */
  private Provider<ClipboardWatcherPresenter> clipboardWatcherPresenterProvider;

  private MembersInjector<SmsPermissionDialog> smsPermissionDialogMembersInjector;

  private Provider<PermissionPreferences> permissionPreferencesProvider;

  private Provider<SetSmsExplanationShown> setSmsExplanationShownProvider;

  private Provider<SmsPermissionDialogPresenter> smsPermissionDialogPresenterProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private MembersInjector<UserProfileFragment> userProfileFragmentMembersInjector;

  private MembersInjector<SignOutDialog> signOutDialogMembersInjector;

  private MembersInjector<SignInDialog> signInDialogMembersInjector;

  private Provider<NotificationCenter> notificationCenterProvider;

  private Provider<UserDeviceCache> userDeviceCacheProvider;

  private Provider<GetUserInfo> getUserInfoProvider;

  private Provider<UpdateUserInfo> updateUserInfoProvider;

  private Provider<PushTokenApi> pushTokenApiProvider;

  private Provider<PushTokenCache> pushTokenCacheProvider;

  private Provider<NotificationMobileApi> notificationMobileApiProvider;

  private Provider<RefreshPushToken> refreshPushTokenProvider;

  private Provider<SignOut> signOutProvider;

  private Provider<IsSmsExplanationShown> isSmsExplanationShownProvider;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no instance of its own; each
   * userProfilePresenter() call goes back to UserProfilePresenter_Factory, and the use cases it
   * receives come from unscoped providers as well.
   */
  private Provider<UserProfilePresenter> userProfilePresenterProvider;

  private Provider<UpdatePassword> updatePasswordProvider;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  /**
   * Private so instances come only from Builder.build(), which has already verified that both
   * inputs are set before initialize() reads them.
   */
  private DaggerUserProfileComponent(Builder builder) {
    // Checked only when assertions are enabled at runtime; build() passes itself, so the value
    // cannot be null on that path.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers set activityModule and appComponent on the returned Builder, then call build();
   * skipping either setter makes build() throw.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call receives the current value of the provider fields
   * it is given, so a provider must be assigned before any line that passes it on. Moving
   * uiEventBusProvider below errorDialogMembersInjector, for example, would hand
   * ErrorDialog_MembersInjector a null provider. Each anonymous factory copies
   * builder.appComponent into its own final field when it is created.
   */
  private void initialize(final Builder builder) {

    // ActivityModule_ActivityFactory supplies the Activity from the module set on the builder;
    // DoubleCheck caches the first result so the Activity is resolved once per component.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Adapter over the parent AppComponent: each get() calls appComponent.uiEventBus() anew with
    // no caching in this class, and the same pattern repeats for every AppComponent-backed
    // provider below.
    this.uiEventBusProvider =
        new Factory<EventBus>() {
          // Copied when the adapter is created, so calling Builder.appComponent() again after
          // build() does not change which AppComponent this provider reads.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EventBus get() {
            // Throws NullPointerException with this message if AppComponent returns null, so
            // consumers never receive a null EventBus from here.
            return Preconditions.checkNotNull(
                appComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs uiEventBusProvider already assigned above; inject(ErrorDialog) later runs this
    // injector.
    this.errorDialogMembersInjector = ErrorDialog_MembersInjector.create(uiEventBusProvider);

    // Scoped with DoubleCheck so there is one navigator per component, built on the scoped
    // Activity; the noOp members injector adds no field injection after construction.
    this.externalAppNavigatorProvider =
        DoubleCheck.provider(
            ExternalAppNavigator_Factory.create(
                MembersInjectors.<ExternalAppNavigator>noOp(), activityProvider));

    // Receives the scoped navigator provider, so this fragment and InvalidVersionErrorDialog get
    // the same ExternalAppNavigator object within one component.
    this.locationSettingsFragmentMembersInjector =
        LocationSettingsFragment_MembersInjector.create(externalAppNavigatorProvider);

    this.invalidVersionErrorDialogMembersInjector =
        InvalidVersionErrorDialog_MembersInjector.create(
            uiEventBusProvider, externalAppNavigatorProvider);

    // ConfirmPhone, RequestConfirmation, GetUserInfo, UpdateUserInfo and UpdatePassword are all
    // built on this one AppComponent-backed API provider.
    this.userDeviceMobileApiProvider =
        new Factory<UserDeviceMobileApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserDeviceMobileApi get() {
            return Preconditions.checkNotNull(
                appComponent.userDeviceMobileApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Passed, next to the relevant API, into ConfirmPhone, RequestConfirmation, GetUserInfo,
    // UpdateUserInfo, RefreshPushToken and UpdatePassword.
    this.mobileApiUseCaseDepsProvider =
        new Factory<MobileApiUseCaseDeps>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MobileApiUseCaseDeps get() {
            return Preconditions.checkNotNull(
                appComponent.mobileApiUseCaseDeps(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.confirmPhoneProvider =
        ConfirmPhone_Factory.create(userDeviceMobileApiProvider, mobileApiUseCaseDepsProvider);

    this.userExperiencePreferencesProvider =
        new Factory<UserExperiencePreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserExperiencePreferences get() {
            return Preconditions.checkNotNull(
                appComponent.userExperiencePreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unlike ConfirmPhone it also takes UserExperiencePreferences, so
    // userExperiencePreferencesProvider must be assigned before this line.
    this.requestConfirmationProvider =
        RequestConfirmation_Factory.create(
            userDeviceMobileApiProvider, mobileApiUseCaseDepsProvider, userExperiencePreferencesProvider);

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                appComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.accessPreferencesProvider =
        new Factory<AccessPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AccessPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.accessPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // One CheckApiVersion provider feeds ConfirmPhonePresenter, UserProfilePresenter and
    // ChangePasswordPresenter; it is not wrapped in DoubleCheck, so this component caches none of
    // its results.
    this.checkApiVersionProvider = CheckApiVersion_Factory.create(accessPreferencesProvider);

    // Unscoped, so smsConfirmPresenter() reaches this factory on every call; this is the only
    // consumer of eventBusProvider rather than uiEventBusProvider.
    this.confirmPhonePresenterProvider =
        ConfirmPhonePresenter_Factory.create(
            MembersInjectors.<ConfirmPhonePresenter>noOp(),
            confirmPhoneProvider,
            requestConfirmationProvider,
            eventBusProvider,
            checkApiVersionProvider);

    // Scoped like the external navigator and built on the same cached Activity;
    // ClipboardWatcherFragment receives it through the injector below.
    this.trackingNavigatorProvider =
        DoubleCheck.provider(
            TrackingNavigator_Factory.create(
                MembersInjectors.<TrackingNavigator>noOp(), activityProvider));

    this.clipboardWatcherFragmentMembersInjector =
        ClipboardWatcherFragment_MembersInjector.create(trackingNavigatorProvider);

    this.barcodeCacheProvider =
        new Factory<ClipboardCache>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ClipboardCache get() {
            return Preconditions.checkNotNull(
                appComponent.barcodeCache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseRxUseCaseDepsProvider =
        new Factory<BaseRxUseCaseDeps>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BaseRxUseCaseDeps get() {
            return Preconditions.checkNotNull(
                appComponent.baseRxUseCaseDeps(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reads from the cache supplied by AppComponent.barcodeCache() and the shared
    // BaseRxUseCaseDeps, which SignOut also receives.
    this.getBarcodeFromClipboardProvider =
        GetBarcodeFromClipboard_Factory.create(
            MembersInjectors.<GetBarcodeFromClipboard>noOp(),
            barcodeCacheProvider,
            baseRxUseCaseDepsProvider);

    this.barcodePreferencesProvider =
        new Factory<BarcodePreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BarcodePreferences get() {
            return Preconditions.checkNotNull(
                appComponent.barcodePreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.banBarcodeProvider = BanBarcode_Factory.create(barcodePreferencesProvider);

    this.barcodeHelperProvider =
        new Factory<BarcodeHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BarcodeHelper get() {
            return Preconditions.checkNotNull(
                appComponent.barcodeHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.validateBarcodeProvider = ValidateBarcode_Factory.create(barcodeHelperProvider);

    // Aggregates three barcode use cases, one backed by the clipboard cache, one by
    // BarcodePreferences and one by BarcodeHelper; all three providers must already be assigned
    // above this line.
    this.clipboardWatcherPresenterProvider =
        DoubleCheck.provider(
            ClipboardWatcherPresenter_Factory.create(
                MembersInjectors.<ClipboardWatcherPresenter>noOp(),
                getBarcodeFromClipboardProvider,
                banBarcodeProvider,
                validateBarcodeProvider));

    this.smsPermissionDialogMembersInjector =
        SmsPermissionDialog_MembersInjector.create(uiEventBusProvider);

    this.permissionPreferencesProvider =
        new Factory<PermissionPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PermissionPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.permissionPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.setSmsExplanationShownProvider =
        SetSmsExplanationShown_Factory.create(permissionPreferencesProvider);

    // Gets only SetSmsExplanationShown; the matching IsSmsExplanationShown goes to
    // UserProfilePresenter instead, and both are built from the same PermissionPreferences
    // provider.
    this.smsPermissionDialogPresenterProvider =
        SmsPermissionDialogPresenter_Factory.create(
            MembersInjectors.<SmsPermissionDialogPresenter>noOp(), setSmsExplanationShownProvider);

    this.permissionUtilsProvider =
        new Factory<PermissionUtils>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PermissionUtils get() {
            return Preconditions.checkNotNull(
                appComponent.permissionUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The injector fills UserProfileFragment from PermissionUtils alone; UserProfilePresenter is
    // not injected into it here and is exposed through userProfilePresenter() instead.
    this.userProfileFragmentMembersInjector =
        UserProfileFragment_MembersInjector.create(permissionUtilsProvider);

    // SignOutDialog and SignInDialog, like ErrorDialog and SmsPermissionDialog, receive only the
    // UI event bus.
    this.signOutDialogMembersInjector = SignOutDialog_MembersInjector.create(uiEventBusProvider);

    this.signInDialogMembersInjector = SignInDialog_MembersInjector.create(uiEventBusProvider);

    this.notificationCenterProvider =
        new Factory<NotificationCenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NotificationCenter get() {
            return Preconditions.checkNotNull(
                appComponent.notificationCenter(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userDeviceCacheProvider =
        new Factory<UserDeviceCache>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserDeviceCache get() {
            return Preconditions.checkNotNull(
                appComponent.userDeviceCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the remote UserDeviceMobileApi with the local UserDeviceCache; SignOut also
    // receives userDeviceCacheProvider, so both reach the cache through the same AppComponent
    // method.
    this.getUserInfoProvider =
        GetUserInfo_Factory.create(
            MembersInjectors.<GetUserInfo>noOp(),
            userDeviceMobileApiProvider,
            userDeviceCacheProvider,
            mobileApiUseCaseDepsProvider);

    this.updateUserInfoProvider =
        UpdateUserInfo_Factory.create(userDeviceMobileApiProvider, mobileApiUseCaseDepsProvider);

    this.pushTokenApiProvider =
        new Factory<PushTokenApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PushTokenApi get() {
            return Preconditions.checkNotNull(
                appComponent.pushTokenApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.pushTokenCacheProvider =
        new Factory<PushTokenCache>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PushTokenCache get() {
            return Preconditions.checkNotNull(
                appComponent.pushTokenCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.notificationMobileApiProvider =
        new Factory<NotificationMobileApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NotificationMobileApi get() {
            return Preconditions.checkNotNull(
                appComponent.notificationMobileApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built from four providers that are all assigned above; it is passed only into SignOut and no
    // component method exposes it.
    this.refreshPushTokenProvider =
        RefreshPushToken_Factory.create(
            MembersInjectors.<RefreshPushToken>noOp(),
            pushTokenApiProvider,
            pushTokenCacheProvider,
            notificationMobileApiProvider,
            mobileApiUseCaseDepsProvider);

    // Depends on refreshPushTokenProvider, so that assignment must stay above; it also shares
    // userExperiencePreferencesProvider with RequestConfirmation.
    this.signOutProvider =
        SignOut_Factory.create(
            MembersInjectors.<SignOut>noOp(),
            userDeviceCacheProvider,
            refreshPushTokenProvider,
            userExperiencePreferencesProvider,
            baseRxUseCaseDepsProvider);

    this.isSmsExplanationShownProvider =
        IsSmsExplanationShown_Factory.create(permissionPreferencesProvider);

    // Takes the most dependencies in this component: UI bus, NotificationCenter, reading and
    // updating user info, sign-out, the API version check and the SMS explanation flag. Each of
    // those fields must be non-null here, which is why this assignment comes after all of them.
    this.userProfilePresenterProvider =
        UserProfilePresenter_Factory.create(
            MembersInjectors.<UserProfilePresenter>noOp(),
            uiEventBusProvider,
            notificationCenterProvider,
            getUserInfoProvider,
            updateUserInfoProvider,
            signOutProvider,
            checkApiVersionProvider,
            isSmsExplanationShownProvider);

    this.updatePasswordProvider =
        UpdatePassword_Factory.create(userDeviceMobileApiProvider, mobileApiUseCaseDepsProvider);

    // Shares checkApiVersionProvider with the other presenters but uses its own UpdatePassword
    // provider, assigned just above.
    this.changePasswordPresenterProvider =
        ChangePasswordPresenter_Factory.create(
            MembersInjectors.<ChangePasswordPresenter>noOp(),
            updatePasswordProvider,
            checkApiVersionProvider);
  }

  @Override
  public Activity activity() {
    // Returns the cached Activity; repeated calls give the same object because activityProvider is
    // DoubleCheck-scoped.
    return activityProvider.get();
  }

  @Override
  public void inject(ErrorDialog fragment) {
    errorDialogMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LocationSettingsFragment fragment) {
    locationSettingsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ConfirmPhoneFragment fragment) {
    // The noOp injector does nothing, so this call leaves the fragment unchanged;
    // ChangePasswordFragment and UserProfileActivity are handled the same way.
    MembersInjectors.<ConfirmPhoneFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(InvalidVersionErrorDialog dialog) {
    invalidVersionErrorDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public ConfirmPhonePresenter smsConfirmPresenter() {
    // Goes through the unscoped presenter factory on each call; this component caches nothing for
    // it, so callers needing one instance must keep the result themselves.
    return confirmPhonePresenterProvider.get();
  }

  @Override
  public void inject(ClipboardWatcherFragment fragment) {
    clipboardWatcherFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public ClipboardWatcherPresenter clipboardWatcherPresenter() {
    // Backed by DoubleCheck: the first call builds the presenter and every later call on this
    // component returns it.
    return clipboardWatcherPresenterProvider.get();
  }

  @Override
  public void inject(SmsPermissionDialog dialog) {
    smsPermissionDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public SmsPermissionDialogPresenter smsPermissionDialogPresenter() {
    return smsPermissionDialogPresenterProvider.get();
  }

  @Override
  public void inject(UserProfileActivity activity) {
    MembersInjectors.<UserProfileActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(UserProfileFragment fragment) {
    userProfileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChangePasswordFragment fragment) {
    MembersInjectors.<ChangePasswordFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(SignOutDialog dialog) {
    signOutDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(SignInDialog dialog) {
    signInDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public UserProfilePresenter userProfilePresenter() {
    // Unscoped like smsConfirmPresenter(): nothing in this component caches the presenter between
    // calls.
    return userProfilePresenterProvider.get();
  }

  @Override
  public ChangePasswordPresenter changePasswordPresenter() {
    return changePasswordPresenterProvider.get();
  }

  /**
   * Collects the two required inputs; each setter rejects null at once and returns the builder so
   * calls can be chained.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validates both inputs before constructing, so a missing one fails here with
     * IllegalStateException rather than later when a provider first runs.
     */
    public UserProfileComponent build() {
      if (activityModule == null) {
        // The message names the missing input by its canonical class name.
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserProfileComponent(this);
    }

    /**
     * Passing null throws NullPointerException from Preconditions.checkNotNull; calling it twice
     * keeps the last module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same rule as activityModule(); only the AppComponent present when build() runs is copied
     * into the anonymous factories.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
