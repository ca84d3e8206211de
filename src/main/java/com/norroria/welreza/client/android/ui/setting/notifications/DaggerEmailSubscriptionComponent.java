/*
 * Builds the object graph for the email subscription screens from an ActivityModule and an
 * AppComponent supplied through Builder. Builder.build checks that both are set, the constructor
 * calls initialize, and initialize creates each provider and members injector once, in dependency
 * order, so later providers capture earlier ones. The public methods only delegate: the inject
 * methods fill fields of dialogs and fragments, and the presenter methods ask their provider for a
 * presenter. Values owned by AppComponent are fetched from it on every request. Only the Activity
 * and the ExternalAppNavigator are cached, once per component instance, through DoubleCheck.
 */
package com.norroria.welreza.client.android.ui.setting.notifications;

import android.app.Activity;

import com.norroria.welreza.client.android.di.component.AppComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneFragment;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsFragment;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.splash.dialog.InvalidVersionErrorDialog;
import com.norroria.welreza.client.android.ui.splash.dialog.InvalidVersionErrorDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailChangeAnonNotificationsPresenter;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailChangeAnonNotificationsPresenter_Factory;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSendAgainAnonNotificationsPresenter;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSendAgainAnonNotificationsPresenter_Factory;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeAnonNotificationsPresenter;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeAnonNotificationsPresenter_Factory;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeAnonPresenter;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeAnonPresenter_Factory;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeAuthorizedPresenter;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeAuthorizedPresenter_Factory;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeDialog;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailUnsubscribeAnonNotificationsPresenter;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailUnsubscribeAnonNotificationsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.setting.GetNotificationsState;
import ru.welreza.android.domain.usecase.setting.GetNotificationsState_Factory;
import ru.welreza.android.domain.usecase.setting.UpdateEmailSubscriptionStatus;
import ru.welreza.android.domain.usecase.setting.UpdateEmailSubscriptionStatus_Factory;
import ru.welreza.android.domain.usecase.ti.cb.GetEmailFromClipboard;
import ru.welreza.android.domain.usecase.ti.cb.GetEmailFromClipboard_Factory;

/**
 * Every field below is assigned once, in initialize, and is then only read by the interface
 * methods, so the wiring stays fixed for the life of the component.
 */
public final class DaggerEmailSubscriptionComponent implements EmailSubscriptionComponent {
  /**
   * Wrapped in DoubleCheck, so the first get asks ActivityModule for the Activity and every later
   * get returns that same instance. This holds whether the request comes from activity() or from
   * externalAppNavigatorProvider.
   */
  private Provider<Activity> activityProvider;

  private Provider<EventBus> uiEventBusProvider;

  private MembersInjector<ErrorDialog> errorDialogMembersInjector;

  private Provider<ExternalAppNavigator> externalAppNavigatorProvider;

  private MembersInjector<LocationSettingsFragment> locationSettingsFragmentMembersInjector;

  private MembersInjector<InvalidVersionErrorDialog> invalidVersionErrorDialogMembersInjector;

  private MembersInjector<EmailSubscribeDialog> emailSubscribeDialogMembersInjector;

  private Provider<UserDeviceCache> userDeviceCacheProvider;

  private Provider<UserDeviceMobileApi> userDeviceMobileApiProvider;

  private Provider<NotificationMobileApi> notificationMobileApiProvider;

  private Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  private Provider<GetNotificationsState> getNotificationsStateProvider;

  private Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider;

  private Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  /**
   * Filled from appComponent.barcodeCache(). Its type is ClipboardCache, and only
   * getEmailFromClipboardProvider uses it.
   */
  private Provider<ClipboardCache> barcodeCacheProvider;

  private Provider<GetEmailFromClipboard> getEmailFromClipboardProvider;

  /**
   * The six presenter providers are built from the same three use-case providers and none is
   * wrapped in DoubleCheck, so each presenter accessor call goes back to its factory rather than
   * to a cached presenter.
   */
  private Provider<EmailSubscribeAuthorizedPresenter> emailSubscribeAuthorizedPresenterProvider;

  private Provider<EmailSubscribeAnonPresenter> emailSubscribeAnonPresenterProvider;

  private Provider<EmailSubscribeAnonNotificationsPresenter>
      emailSubscribeAnonNotificationsPresenterProvider;

  private Provider<EmailSendAgainAnonNotificationsPresenter>
      emailSendAgainAnonNotificationsPresenterProvider;

  private Provider<EmailChangeAnonNotificationsPresenter>
      emailChangeAnonNotificationsPresenterProvider;

  private Provider<EmailUnsubscribeAnonNotificationsPresenter>
      emailUnsubscribeAnonNotificationsPresenterProvider;

  /**
   * The assert runs only when the JVM has assertions enabled; build is the sole caller and always
   * passes itself.
   */
  private DaggerEmailSubscriptionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The returned Builder needs both activityModule and appComponent before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the provider references as they stand at its create
   * call, so a provider must be assigned before any line that passes it on. For example, moving
   * the userDeviceCacheProvider assignment below getNotificationsStateProvider would hand that
   * factory a null reference.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck makes the Activity a single instance per component, which matches the
    // component's per-activity scope.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    // Each anonymous Factory copies builder.appComponent into its own field when initialize runs,
    // so setting another AppComponent on the builder afterwards does not affect this component.
    // The value is fetched again from appComponent on every get, and a null result throws
    // NullPointerException with the given message.
    this.uiEventBusProvider =
        new Factory<EventBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                appComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // ErrorDialog, InvalidVersionErrorDialog and EmailSubscribeDialog all receive this same
    // uiEventBusProvider, so each reaches whatever EventBus the AppComponent returns at injection
    // time.
    this.errorDialogMembersInjector = ErrorDialog_MembersInjector.create(uiEventBusProvider);
    // noOp means the navigator gets no field injection after construction, only its Activity.
    // DoubleCheck keeps one navigator, which LocationSettingsFragment and
    // InvalidVersionErrorDialog injections share.
    this.externalAppNavigatorProvider =
        DoubleCheck.provider(
            ExternalAppNavigator_Factory.create(MembersInjectors.noOp(), activityProvider));
    this.locationSettingsFragmentMembersInjector =
        LocationSettingsFragment_MembersInjector.create(externalAppNavigatorProvider);
    this.invalidVersionErrorDialogMembersInjector =
        InvalidVersionErrorDialog_MembersInjector.create(
            uiEventBusProvider, externalAppNavigatorProvider);
    this.emailSubscribeDialogMembersInjector =
        EmailSubscribeDialog_MembersInjector.create(uiEventBusProvider);
    this.userDeviceCacheProvider =
        new Factory<UserDeviceCache>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserDeviceCache get() {
            return Preconditions.checkNotNull(
                appComponent.userDeviceCache(), "Cannot return null from a non-@Nullable component method");
          }
        };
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
    // Neither use-case provider is wrapped in DoubleCheck, so this component holds no single
    // shared GetNotificationsState or UpdateEmailSubscriptionStatus for the presenters below;
    // every request goes through the factory.
    this.getNotificationsStateProvider =
        GetNotificationsState_Factory.create(
            MembersInjectors.noOp(),
            userDeviceCacheProvider,
            userDeviceMobileApiProvider,
            notificationMobileApiProvider,
            mobileApiUseCaseDepsProvider);
    this.updateEmailSubscriptionStatusProvider =
        UpdateEmailSubscriptionStatus_Factory.create(
            notificationMobileApiProvider,
            userDeviceCacheProvider,
            userDeviceMobileApiProvider,
            mobileApiUseCaseDepsProvider);
    this.baseRxUseCaseDepsProvider =
        new Factory<BaseRxUseCaseDeps>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BaseRxUseCaseDeps get() {
            return Preconditions.checkNotNull(
                appComponent.baseRxUseCaseDeps(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.barcodeCacheProvider =
        new Factory<ClipboardCache>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ClipboardCache get() {
            return Preconditions.checkNotNull(
                appComponent.barcodeCache(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // GetEmailFromClipboard is built from baseRxUseCaseDeps and the ClipboardCache, not from the
    // mobile API providers used by the two use cases above.
    this.getEmailFromClipboardProvider =
        GetEmailFromClipboard_Factory.create(
            MembersInjectors.noOp(), baseRxUseCaseDepsProvider, barcodeCacheProvider);
    // Each of the six presenter factories takes the same three use-case providers in the same
    // order; noOp again means no field injection after construction.
    this.emailSubscribeAuthorizedPresenterProvider =
        EmailSubscribeAuthorizedPresenter_Factory.create(
            MembersInjectors.noOp(),
            getNotificationsStateProvider,
            updateEmailSubscriptionStatusProvider,
            getEmailFromClipboardProvider);
    this.emailSubscribeAnonPresenterProvider =
        EmailSubscribeAnonPresenter_Factory.create(
            MembersInjectors.noOp(),
            getNotificationsStateProvider,
            updateEmailSubscriptionStatusProvider,
            getEmailFromClipboardProvider);
    this.emailSubscribeAnonNotificationsPresenterProvider =
        EmailSubscribeAnonNotificationsPresenter_Factory.create(
            MembersInjectors.noOp(),
            getNotificationsStateProvider,
            updateEmailSubscriptionStatusProvider,
            getEmailFromClipboardProvider);
    this.emailSendAgainAnonNotificationsPresenterProvider =
        EmailSendAgainAnonNotificationsPresenter_Factory.create(
            MembersInjectors.noOp(),
            getNotificationsStateProvider,
            updateEmailSubscriptionStatusProvider,
            getEmailFromClipboardProvider);
    this.emailChangeAnonNotificationsPresenterProvider =
        EmailChangeAnonNotificationsPresenter_Factory.create(
            MembersInjectors.noOp(),
            getNotificationsStateProvider,
            updateEmailSubscriptionStatusProvider,
            getEmailFromClipboardProvider);
    this.emailUnsubscribeAnonNotificationsPresenterProvider =
        EmailUnsubscribeAnonNotificationsPresenter_Factory.create(
            MembersInjectors.noOp(),
            getNotificationsStateProvider,
            updateEmailSubscriptionStatusProvider,
            getEmailFromClipboardProvider);
  }

  /**
   * Returns the cached Activity, so repeated calls give the same instance.
   */
  @Override
  public Activity activity() {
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
    // No injector is built for ConfirmPhoneFragment, so the noOp injector is used and the call
    // leaves the fragment's fields unchanged.
    MembersInjectors.<ConfirmPhoneFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(InvalidVersionErrorDialog dialog) {
    invalidVersionErrorDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(EmailSubscribeDialog dialog) {
    emailSubscribeDialogMembersInjector.injectMembers(dialog);
  }

  /**
   * Delegates to an uncached provider, so two calls do not return a shared cached presenter; a
   * caller that needs one instance must keep the result.
   */
  @Override
  public EmailSubscribeAuthorizedPresenter authorizedPresenter() {
    return emailSubscribeAuthorizedPresenterProvider.get();
  }

  @Override
  public EmailSubscribeAnonPresenter anonPresenter() {
    return emailSubscribeAnonPresenterProvider.get();
  }

  @Override
  public EmailSubscribeAnonNotificationsPresenter anonNotificationsPresenter() {
    return emailSubscribeAnonNotificationsPresenterProvider.get();
  }

  @Override
  public EmailSendAgainAnonNotificationsPresenter sendAgainAnonNotificationsPresenter() {
    return emailSendAgainAnonNotificationsPresenterProvider.get();
  }

  @Override
  public EmailChangeAnonNotificationsPresenter changeAnonNotificationsPresenter() {
    return emailChangeAnonNotificationsPresenterProvider.get();
  }

  @Override
  public EmailUnsubscribeAnonNotificationsPresenter unsubscribeAnonNotificationsPresenter() {
    return emailUnsubscribeAnonNotificationsPresenterProvider.get();
  }

  /**
   * Collects the two required inputs. Neither has a default, and calling a setter twice keeps only
   * the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * activityModule is checked first, so when both inputs are missing the error names
     * ActivityModule. The builder stays usable after build, and each call creates an independent
     * component with its own cached Activity and navigator.
     */
    public EmailSubscriptionComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEmailSubscriptionComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException from checkNotNull, so the
     * IllegalStateException in build only reports a setter that was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
