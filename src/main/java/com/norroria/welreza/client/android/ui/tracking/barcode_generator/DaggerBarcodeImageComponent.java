/*
 * Assembles the object graph for the barcode image screen. A Builder collects a
 * PresentationComponent, which supplies app-wide helpers, and an ActivityModule, which supplies
 * the current activity; build() checks both and creates the private implementation. The
 * implementation sets up its activity-level providers once in its constructor. It then builds
 * presenters on demand: each providePresenter or getFreeTextDialogPresenter call creates a new
 * presenter and fills its sign-out, crash-reporting and scheduler fields from the
 * PresentationComponent.
 */
package com.norroria.welreza.client.android.ui.tracking.barcode_generator;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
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
public final class DaggerBarcodeImageComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PresentationComponent presentationComponent;

    private ActivityModule activityModule;

    public Builder presentationComponent(PresentationComponent component) {
      // checkNotNull rejects a null argument at once, so build() only has to detect a setter that
      // was never called.
      this.presentationComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public Builder activityModule(ActivityModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }

    public BarcodeImageComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was skipped; the
      // order in which the two setters were called does not matter.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      return new BarcodeImageComponentImpl(activityModule, presentationComponent);
    }

    private Builder() {
    }
  }

  private static final class BarcodeImageComponentImpl implements BarcodeImageComponent {
    private final PresentationComponent presentationComponent;

    private final BarcodeImageComponentImpl barcodeImageComponentImpl = this;

    Provider<Activity> activityProvider;

    Provider<FragmentActivity> fragmentActivityProvider;

    Provider<ExternalAppNavigator> externalAppNavigatorProvider;

    BarcodeImageComponentImpl(ActivityModule activityModuleParam,
        PresentationComponent presentationComponentParam) {

      this.presentationComponent = presentationComponentParam;
      // initialize reads only the module; the presentation component is kept in a field for the
      // lookups done later by the inject and provide methods.
      initialize(activityModuleParam, presentationComponentParam);

    }

    private FreeTextDialogPresenter injectFreeTextDialogPresenter(FreeTextDialogPresenter instance) {
      // checkNotNullFromComponent throws if the PresentationComponent returns null for any of
      // these, so a missing app-wide dependency surfaces when the presenter is built rather than
      // when it is used.
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    private void initialize(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      // DoubleCheck makes each provider create its value once and return that same instance
      // afterwards. The fragment-activity provider must be assigned before the navigator provider
      // is built from it.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
    }

    private LocationSettingsDialog injectLocationDialog(LocationSettingsDialog instance) {
      // The shared navigator is first created here, on the first dialog injection, not when the
      // component is built.
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      return instance;
    }

    /**
     * Sets the same three base fields as for the free-text presenter, read from the
     * PresentationComponent on every call.
     */
    private BarcodeImagePresenter injectBarcodeImagePresenter(BarcodeImagePresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    /**
     * Performs no injection on the fragment.
     */
    @Override
    public void inject(BarcodeImageFragment fragment) {

    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog dialog) {

    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Builds a new presenter on every call from the analytics manager and ralveNoPushController,
      // then fills its base fields; a caller that needs one shared presenter must keep the result
      // itself.
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog dialog) {
      // Only the navigator field is set on the location dialog.
      injectLocationDialog(dialog);
    }

    @Override
    public void injectErrorDialog(ErrorDialog dialog) {

    }

    @Override
    public BarcodeImagePresenter providePresenter() {
      // Each call returns a distinct presenter built from the barcode, string and clipboard
      // helpers and then field-injected; nothing is cached here.
      return injectBarcodeImagePresenter(BarcodeImagePresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.barcodeHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.stringHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.clipboardHelper())));
    }
  }
}
