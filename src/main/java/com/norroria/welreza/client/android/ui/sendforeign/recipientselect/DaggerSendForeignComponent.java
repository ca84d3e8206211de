/*
 * Builds the dependency graph for the send-foreign screens from an ActivityModule and a
 * PresentationComponent supplied through a Builder. build() checks that both were set, then the
 * private implementation's constructor wires three Dagger DoubleCheck providers: activity,
 * fragment activity, and an ExternalAppNavigator that is built on the fragment activity provider.
 * LocationSettingsDialog receives that navigator, and FreeTextDialogPresenter is built fresh from
 * the parent component's dependencies and then gets its base-presenter members. The error dialog,
 * free-text dialog, foreign enclose, item select and recipient inject methods do nothing.
 */
package com.norroria.welreza.client.android.ui.sendforeign.recipientselect;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.sendforeign.foreignenclose.ForeignEncloseScreen;
import com.norroria.welreza.client.android.ui.sendforeign.itemselect.ItemSelectScreen;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextBaseDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSendForeignComponent {
  // Each call returns a separate Builder, so two setups never share module references.
  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private PresentationComponent presentationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException here instead of failing later inside build();
      // calling the setter twice keeps the last module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder presentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }

    public SendForeignComponent build() {
      // If a setter was never called, the field is still null and this throws
      // IllegalStateException before any provider is wired.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      // Each build() call makes a new component with its own cached providers, so navigators are
      // not shared between components.
      return new SendForeignComponentImpl(activityModule, presentationComponent);
    }
  }

  private static final class SendForeignComponentImpl implements SendForeignComponent {
    private final PresentationComponent presentationComponent;

    private final SendForeignComponentImpl self = this;

    /**
     * The provider fields are raw, so values read from them must be cast, as at the navigator
     * lookup below.
     */
    Provider activityProvider;

    Provider fragmentActivityProvider;

    Provider externalAppNavigatorProvider;

    SendForeignComponentImpl(ActivityModule activityModuleParam,
        PresentationComponent presentationComponentParam) {

      this.presentationComponent = presentationComponentParam;
      initialize(activityModuleParam, presentationComponentParam);

    }

    private void initialize(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      // DoubleCheck caches the first get() result, so each of these three objects is created at
      // most once per component.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
      // This must run after the fragment activity line, because it captures that field; with the
      // order swapped it would capture null.
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
    }

    @Override
    public void injectErrorDialog(ErrorDialog errorDialog) {
    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog freeTextBaseDialog) {
    }

    /**
     * Builds a new presenter on every call. It reads analyticsManager and ralveNoPushController
     * from presentationComponent at that moment.
     */
    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // checkNotNullFromComponent throws NullPointerException if the parent component returns null
      // for either dependency; the base-presenter members are set only after the constructor
      // returns.
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    @Override
    public void injectForeignEnclose(ForeignEncloseScreen foreignEncloseScreen) {
    }

    @Override
    public void injectItemSelect(ItemSelectScreen itemSelectScreen) {
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
      // The helper returns the same instance, and that return value is ignored here.
      injectLocationSettingsDialog13(locationSettingsDialog);
    }

    @Override
    public void injectRecipient(SendForeignRecipientScreen sendForeignRecipientScreen) {
    }

    private LocationSettingsDialog injectLocationSettingsDialog13(
        LocationSettingsDialog instance) {
      // Every dialog injected by this component gets the same cached navigator, created on the
      // first get().
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, (ExternalAppNavigator) externalAppNavigatorProvider.get());
      return instance;
    }

    private FreeTextDialogPresenter injectFreeTextDialogPresenter(FreeTextDialogPresenter instance) {
      // These three members are assigned after construction, so the presenter's constructor cannot
      // use them; each is null-checked against the parent component in the order sign-out, crash
      // reporting, scheduler.
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }
  }
}
