/*
 * Wires the confirm-phone screen's objects from a PresentationComponent: the inner
 * ConfirmPhoneComponentImpl builds presenters on request and fills dialog fields. Every dependency
 * is pulled from presentationComponent at call time and passed through
 * Preconditions.checkNotNullFromComponent, so a null from the parent fails at that call rather
 * than later inside a presenter. Presenters are built in two steps: constructor first, then the
 * base presenter's sign-out, crash-reporting and scheduler members. Nothing is cached, so each
 * getPresenter or getFreeTextDialogPresenter call returns a new object.
 */
package com.norroria.welreza.client.android.ui.shared.confirmation;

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

import ru.welreza.android.domain.usecase.delivery.ConfirmPhone;

@DaggerGenerated
public final class DaggerConfirmPhoneComponent {
  public static final class Builder {
  }

  private static final class ConfirmPhoneComponentImpl implements ConfirmPhoneComponent {
    /**
     * Source of the navigator that injectLocationSettingsDialogMembers places into a
     * LocationSettingsDialog; get() is called once per injection.
     */
    Provider<ExternalAppNavigator> externalAppNavigatorProvider;

    private PresentationComponent presentationComponent;

    /**
     * Empty body, so the free-text dialog receives nothing from this component.
     */
    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog freeTextDialog) {
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
      injectLocationSettingsDialogMembers(locationSettingsDialog);
    }

    /**
     * Also empty, so an ErrorDialog passed here keeps whatever fields it already had.
     */
    @Override
    public void injectErrorDialog(ErrorDialog errorDialog) {
    }

    @Override
    public ConfirmPhonePresenter getPresenter() {
      // ConfirmPhone is built fresh by provideConfirmPhone rather than fetched from the parent,
      // while the other three constructor arguments come from presentationComponent.
      return injectConfirmPhonePresenter(ConfirmPhonePresenter_Factory.newInstance(provideConfirmPhone(), Preconditions.checkNotNullFromComponent(presentationComponent.requestConfirmation()), Preconditions.checkNotNullFromComponent(presentationComponent.resendSmsHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.smsCodeReceiver())));
    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    private LocationSettingsDialog injectLocationSettingsDialogMembers(
        LocationSettingsDialog instance) {
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      return instance;
    }

    /**
     * Performs the same member injection as ConfirmPhonePresenter_Factory.get(), but takes each
     * value from presentationComponent with a null check instead of from a provider.
     */
    private ConfirmPhonePresenter injectConfirmPhonePresenter(ConfirmPhonePresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    /**
     * Sets the same three base-presenter members as for the confirm-phone presenter; the two
     * helpers differ only in the instance type they accept and return.
     */
    private FreeTextDialogPresenter injectFreeTextDialogPresenter(FreeTextDialogPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    /**
     * Creates a new ConfirmPhone on every call from the parent's delivery API, string helper and
     * use-case dependencies, so two getPresenter calls never share one use case instance.
     */
    ConfirmPhone provideConfirmPhone() {
      return new ConfirmPhone(Preconditions.checkNotNullFromComponent(presentationComponent.deliveryMobileApi()), Preconditions.checkNotNullFromComponent(presentationComponent.stringHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()));
    }
  }
}
