/*
 * Wires a dependency scope for the SMS-permission dialog from two parents. An ActivityModule
 * supplies the Activity, and an AppComponent supplies the UI EventBus and PermissionPreferences.
 * Builder requires both, and the constructor then creates every provider and members injector
 * once. The inject methods pass each dialog or fragment to its injector. The Activity and
 * ExternalAppNavigator are cached per component through DoubleCheck, while the AppComponent-backed
 * factories ask the parent again on every get().
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.app.Activity;

import com.norroria.welreza.client.android.di.component.AppComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneFragment;
import com.norroria.welreza.client.android.ui.splash.dialog.InvalidVersionErrorDialog;
import com.norroria.welreza.client.android.ui.splash.dialog.InvalidVersionErrorDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.preferences.PermissionPreferences;
import ru.welreza.android.domain.usecase.permissions.SetSmsExplanationShown;
import ru.welreza.android.domain.usecase.permissions.SetSmsExplanationShown_Factory;

@SuppressWarnings("unchecked")
public final class DaggerSmsPermissionComponent implements SmsPermissionComponent {
  private MembersInjector<ErrorDialog> errorDialogMembersInjector;
  private Provider<PermissionPreferences> permissionPreferencesProvider;
  private Provider<SetSmsExplanationShown> setSmsExplanationShownProvider;
  private Provider<SmsPermissionDialogPresenter> smsPermissionDialogPresenterProvider;
  private MembersInjector<LocationSettingsFragment> locationSettingsFragmentMembersInjector;
  private Provider<ExternalAppNavigator> externalAppNavigatorProvider;
  private MembersInjector<SmsPermissionDialog> smsPermissionDialogMembersInjector;
  private MembersInjector<InvalidVersionErrorDialog> invalidVersionErrorDialogMembersInjector;
  private Provider<EventBus> uiEventBusProvider;
  private Provider<Activity> activityProvider;

  private DaggerSmsPermissionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order: each create call receives providers already assigned
   * above, and a field passed before it is set would hand over null.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck gives one Activity per component, and the navigator below reuses it.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Calls the parent on every get(); a null result throws NullPointerException with this
    // message.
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

    // Cached per component, so the LocationSettingsFragment and InvalidVersionErrorDialog
    // injectors share one navigator; noOp means no fields are injected into the navigator itself.
    this.externalAppNavigatorProvider =
        DoubleCheck.provider(
            ExternalAppNavigator_Factory.create(MembersInjectors.<ExternalAppNavigator>noOp(), activityProvider));

    this.locationSettingsFragmentMembersInjector =
        LocationSettingsFragment_MembersInjector.create(externalAppNavigatorProvider);

    this.invalidVersionErrorDialogMembersInjector =
            InvalidVersionErrorDialog_MembersInjector.create(uiEventBusProvider, externalAppNavigatorProvider);

    this.smsPermissionDialogMembersInjector = SmsPermissionDialog_MembersInjector.create(uiEventBusProvider);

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

    // Not wrapped in DoubleCheck, so this component does not cache the presenter and each
    // smsPermissionDialogPresenter() call asks the factory again.
    this.smsPermissionDialogPresenterProvider =
        SmsPermissionDialogPresenter_Factory.create(
            MembersInjectors.<SmsPermissionDialogPresenter>noOp(), setSmsExplanationShownProvider);
  }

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
    // Uses a no-op injector, so the fragment is left unchanged.
    MembersInjectors.<ConfirmPhoneFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(InvalidVersionErrorDialog dialog) {
    invalidVersionErrorDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(SmsPermissionDialog dialog) {
    smsPermissionDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public SmsPermissionDialogPresenter smsPermissionDialogPresenter() {
    return smsPermissionDialogPresenterProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing parent, rather than failing later
     * inside a provider.
     */
    public SmsPermissionComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSmsPermissionComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException here, so build only ever meets unset values,
      // never nulls.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
