/*
 * Implements AuthComponent by creating every provider and members injector once in initialize.
 * Each inject method and accessor then delegates to the matching stored object. Providers wrapped
 * in DoubleCheck hand out one instance per component: the Activity, ExternalAppNavigator,
 * TrackingNavigator, ClipboardWatcherPresenter and AuthNavigator. The remaining providers build or
 * fetch a value again on each get(). Values owned by AppComponent are reached through small
 * Factory wrappers that ask it on demand. Instances are made only through Builder, which requires
 * both an ActivityModule and an AppComponent.
 */
package com.norroria.welreza.client.android.ui.auth;

import android.app.Activity;

import com.norroria.welreza.client.android.di.component.AppComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneFragment;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsFragment;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsFragment_MembersInjector;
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
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard_Factory;

public final class DaggerAuthComponent implements AuthComponent {
  /**
   * Cached Activity shared by the three navigator providers, so they all wrap the same Activity
   * instance.
   */
  private Provider<Activity> activityProvider;

  /**
   * Not cached: each get() asks AppComponent for the bus again, so whether the bus is shared
   * depends on AppComponent's own binding.
   */
  private Provider<EventBus> uiEventBusProvider;

  private MembersInjector<ErrorDialog> errorDialogMembersInjector;

  private Provider<ExternalAppNavigator> externalAppNavigatorProvider;

  private MembersInjector<LocationSettingsFragment> locationSettingsFragmentMembersInjector;

  private MembersInjector<InvalidVersionErrorDialog> invalidVersionErrorDialogMembersInjector;

  private Provider<TrackingNavigator> trackingNavigatorProvider;

  private MembersInjector<ClipboardWatcherFragment> clipboardWatcherFragmentMembersInjector;

  /**
   * Supplies a ClipboardCache obtained from AppComponent.barcodeCache().
   */
  private Provider<ClipboardCache> barcodeCacheProvider;

  private Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  private Provider<GetBarcodeFromClipboard> getBarcodeFromClipboardProvider;

  private Provider<BarcodePreferences> barcodePreferencesProvider;

  private Provider<BanBarcode> banBarcodeProvider;

  private Provider<BarcodeHelper> barcodeHelperProvider;

  private Provider<ValidateBarcode> validateBarcodeProvider;

  private Provider<ClipboardWatcherPresenter> clipboardWatcherPresenterProvider;

  private Provider<AuthNavigator> authNavigatorProvider;

  private MembersInjector<AuthActivity> authActivityMembersInjector;

  /**
   * Reached only from Builder.build, which has already checked that both dependencies are set, so
   * initialize can read them without null checks.
   */
  private DaggerAuthComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each create call captures the current value of the providers passed
   * to it, so a provider must be assigned before anything that depends on it. For example, moving
   * the externalAppNavigatorProvider assignment below the location settings injector would hand
   * that injector a null provider.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck runs the module's factory on the first get() only and returns that same result
    // afterwards.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    // Captures the AppComponent at construction and calls uiEventBus() on every get(). A null
    // result throws NullPointerException with the message below instead of being injected.
    this.uiEventBusProvider =
        new Factory<EventBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                appComponent.uiEventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.errorDialogMembersInjector = ErrorDialog_MembersInjector.create(uiEventBusProvider);
    // The no-op members injector adds no field injection after construction, so the cached
    // Activity provider is its only input.
    this.externalAppNavigatorProvider =
        DoubleCheck.provider(
            ExternalAppNavigator_Factory.create(MembersInjectors.<ExternalAppNavigator>noOp(), activityProvider));
    this.locationSettingsFragmentMembersInjector =
        LocationSettingsFragment_MembersInjector.create(externalAppNavigatorProvider);
    // The dialog receives both the uncached event bus provider and the cached external navigator.
    this.invalidVersionErrorDialogMembersInjector =
        InvalidVersionErrorDialog_MembersInjector.create(
            uiEventBusProvider, externalAppNavigatorProvider);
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
    // Not cached, so every get() constructs a fresh use case from the clipboard cache and the
    // shared use-case deps.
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
    // Also uncached; each instance is built from BarcodePreferences obtained from AppComponent.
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
    // ValidateBarcode is likewise rebuilt on each get() from the app-wide BarcodeHelper.
    this.validateBarcodeProvider = ValidateBarcode_Factory.create(barcodeHelperProvider);
    // Cached, so clipboardWatcherPresenter() returns the same presenter for the life of this
    // component. The three use-case providers above are its inputs.
    this.clipboardWatcherPresenterProvider =
        DoubleCheck.provider(
            ClipboardWatcherPresenter_Factory.create(
                MembersInjectors.<ClipboardWatcherPresenter>noOp(),
                getBarcodeFromClipboardProvider,
                banBarcodeProvider,
                validateBarcodeProvider));
    // Cached, so repeated AuthActivity injections from one component share a single navigator
    // built around the same Activity.
    this.authNavigatorProvider =
        DoubleCheck.provider(
            AuthNavigator_Factory.create(
                MembersInjectors.<AuthNavigator>noOp(), activityProvider));
    // Assigned last because it needs authNavigatorProvider from the step before it.
    this.authActivityMembersInjector = AuthActivity_MembersInjector.create(authNavigatorProvider);
  }

  @Override
  public Activity activity() {
    // Always the same Activity for this component, as produced by ActivityModule on the first
    // call.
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
    // Nothing is bound for this fragment's members, so the no-op injector leaves it unchanged.
    MembersInjectors.<ConfirmPhoneFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(InvalidVersionErrorDialog dialog) {
    invalidVersionErrorDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(ClipboardWatcherFragment fragment) {
    clipboardWatcherFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public ClipboardWatcherPresenter clipboardWatcherPresenter() {
    return clipboardWatcherPresenterProvider.get();
  }

  @Override
  public void inject(AuthActivity activity) {
    authActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required dependencies. The setters reject null at once and return the builder
   * for chaining. Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing class, for example when
     * appComponent(...) was never called. Each successful call yields a new component with its own
     * DoubleCheck caches.
     */
    public AuthComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthComponent(this);
    }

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
