/*
 * Builds everything the customs payment screen and its dialogs need. A Builder collects an
 * ActivityModule and a PresentationComponent, and build creates the component, whose constructor
 * sets up cached activity and navigator providers. After that, customsPaymentPresenter creates two
 * use cases and a mapper, constructs the presenter, then fills its base presenter fields.
 * getFreeTextDialogPresenter does the same for the free-text dialog, and
 * injectLocationSettingsDialog hands the dialog the shared ExternalAppNavigator. Other values come
 * from the PresentationComponent, read again on every call.
 */
package com.norroria.welreza.client.android.ui.payment;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.payment.viewmodel.CustomsPaymentInfoViewModelMapper;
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

import ru.welreza.android.domain.usecase.payment.GetCustomsPaymentInfo;
import ru.welreza.android.domain.usecase.payment.RequestConfirmCustomsPayment;

@DaggerGenerated
public final class DaggerCustomsPaymentComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private PresentationComponent presentationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module throws NullPointerException immediately.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder presentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }

    public CustomsPaymentComponent build() {
      // build throws IllegalStateException unless both setters ran.
      Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(this.presentationComponent, PresentationComponent.class);
      return new CustomsPaymentComponentImpl(activityModule, presentationComponent);
    }
  }

  private static final class CustomsPaymentComponentImpl implements CustomsPaymentComponent {
    Provider activityProvider;

    Provider fragmentActivityProvider;

    Provider externalAppNavigatorProvider;

    private final PresentationComponent presentationComponent;

    private final CustomsPaymentComponentImpl customsPaymentComponent = this;

    CustomsPaymentComponentImpl(ActivityModule activityModuleParam,
        PresentationComponent presentationComponentParam) {

      this.presentationComponent = presentationComponentParam;
      initialize(activityModuleParam, presentationComponentParam);
    }

    private void initialize(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      // Cached per component instance, like the two providers below.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
      // Built from fragmentActivityProvider, so this line has to follow it. The navigator is
      // created on first use and then shared by every LocationSettingsDialog this component
      // injects.
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog target) {
    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Returns a new FreeTextDialogPresenter on each call, built from the analytics manager and
      // ralveNoPushController and then completed by injectFreeTextDialogPresenter.
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog dialog) {
      // Delegates to the helper that sets only the external app navigator.
      injectLocationSettingsDialog10(dialog);
    }

    @Override
    public void injectErrorDialog(ErrorDialog dialog) {
    }

    @Override
    public CustomsPaymentPresenter customsPaymentPresenter() {
      // The argument order must match the presenter constructor: info use case, confirm use case,
      // mapper, web helper, API-version check, log sender. The mapper is created with new, so each
      // presenter gets its own.
      return injectCustomsPaymentPresenter(CustomsPaymentPresenter_Factory.newInstance(getCustomsPaymentInfo(), requestConfirmCustomsPayment(), new CustomsPaymentInfoViewModelMapper(), Preconditions.checkNotNullFromComponent(presentationComponent.webHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.checkApiVersion()), Preconditions.checkNotNullFromComponent(presentationComponent.sendLogToBack())));
    }

    private FreeTextDialogPresenter injectFreeTextDialogPresenter(
        FreeTextDialogPresenter instance) {
      // Sets the same three base-presenter fields as injectCustomsPaymentPresenter, checking each
      // for null as it is read.
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    private LocationSettingsDialog injectLocationSettingsDialog10(
        LocationSettingsDialog instance) {
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, (ExternalAppNavigator) externalAppNavigatorProvider.get());
      return instance;
    }

    private CustomsPaymentPresenter injectCustomsPaymentPresenter(
        CustomsPaymentPresenter instance) {

      // These three fields are not constructor arguments; without this step the presenter's
      // sign-out, crash-reporting and scheduler fields would stay unset.
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    RequestConfirmCustomsPayment requestConfirmCustomsPayment() {
      // Both use cases take presentationComponent.mobileApiUseCaseDeps() as their second argument, fetched anew on
      // every call.
      return new RequestConfirmCustomsPayment(Preconditions.checkNotNullFromComponent(presentationComponent.trackedItemsRepository()), Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()));
    }

    GetCustomsPaymentInfo getCustomsPaymentInfo() {
      // Called once per customsPaymentPresenter call, so every presenter gets its own
      // GetCustomsPaymentInfo instance.
      return new GetCustomsPaymentInfo(Preconditions.checkNotNullFromComponent(presentationComponent.paymentMobileApi()), Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()));
    }
  }
}
