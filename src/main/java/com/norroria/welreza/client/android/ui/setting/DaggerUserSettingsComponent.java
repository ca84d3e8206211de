/*
 * Builds what the user-settings screens need from a PresentationComponent: new
 * FreeTextDialogPresenter objects and the navigator for a LocationSettingsDialog. A presenter is
 * made in two steps. The factory's constructor receives the analytics manager and push controller,
 * then member injection sets the sign-out use case, crash reporting manager and scheduler. Each
 * value taken from the parent component is null-checked at the moment it is requested, so a parent
 * getter that returns null throws then rather than later.
 */
package com.norroria.welreza.client.android.ui.setting;

import com.norroria.welreza.client.android.base.gcm.RalveNoPushController;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextBaseDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.ud.SignOut;

@DaggerGenerated
public final class DaggerUserSettingsComponent {
  public static final class Builder {
  }

  /**
   * Keeps the parent component and the navigator provider, and reads both on each request; it
   * stores no presenter or dialog of its own.
   */
  private static final class UserSettingsComponentImpl implements UserSettingsComponent {
    private PresentationComponent presentationComponent;

    Provider externalAppNavigatorProvider;

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog freeTextBaseDialog) {
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
      // Delegates to the private helper, which sets the navigator on the same dialog object that
      // was passed in.
      injectLocationSettingsDialog2(locationSettingsDialog);
    }

    @Override
    public void injectErrorDialog(ErrorDialog errorDialog) {
    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Each call returns a new presenter. Its constructor arguments are fetched and checked
      // first, and the base fields are filled before the object reaches the caller.
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance((AnalyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), (RalveNoPushController) Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    private FreeTextDialogPresenter injectFreeTextDialogPresenter(FreeTextDialogPresenter instance) {
      // Sets the three base-presenter fields in a fixed order. If any parent getter yields null
      // the check throws, and the instance is never returned.
      BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    private LocationSettingsDialog injectLocationSettingsDialog2(LocationSettingsDialog instance) {
      // Takes the navigator from the provider on every injection, so whether dialogs share one
      // navigator depends on that provider.
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, (ExternalAppNavigator) externalAppNavigatorProvider.get());
      return instance;
    }
  }
}
