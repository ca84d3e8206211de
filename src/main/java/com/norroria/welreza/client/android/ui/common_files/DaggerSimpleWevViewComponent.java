/*
 * Assembles the object graph for the simple web view screen from an activity module and a parent
 * presentation component. Builder collects both, rejects null or missing ones, and hands them to
 * the component implementation, whose constructor wires every provider once in initialize. Most
 * dependencies are pulled on demand from the parent component through small adapter providers,
 * while the activity-scoped ones and the web view presenter are wrapped so each is built at most
 * once per component. Dialog presenters are built fresh on each request, and their base-presenter
 * members are injected by hand from the parent.
 */
package com.norroria.welreza.client.android.ui.common_files;

import com.norroria.welreza.client.android.base.gcm.RalveNoPushController;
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

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.WebHelper;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@DaggerGenerated
public final class DaggerSimpleWevViewComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one set of providers per built component; they are fields because the presenter getter
   * and the location dialog injector read them after initialize has run.
   */
  private static final class SimpleWevViewComponentImpl implements SimpleWevViewComponent {
    Provider activityProvider;

    Provider fragmentActivityProvider;

    Provider externalAppNavigatorProvider;

    Provider webHelperProvider;

    Provider checkApiVersionProvider;

    Provider signOutProvider;

    Provider crashlyticsManagerProvider;

    Provider mainThreadSchedulerProvider;

    Provider simpleWebViewPresenterProvider;

    private final SimpleWevViewComponentImpl self = this;

    /**
     * Kept so dialog presenters built later can fetch shared services directly from the parent
     * component.
     */
    private final PresentationComponent presentationComponent;

    SimpleWevViewComponentImpl(ActivityModule activityModuleParam,
        PresentationComponent presentationComponent) {
      this.presentationComponent = presentationComponent;

      // Must run in the constructor, because getPresenter and injectLocationSettingsDialog call
      // get() on providers that stay null until initialize assigns them.
      initialize(activityModuleParam, presentationComponent);
    }

    /**
     * Sets the dialog's external app navigator; since that provider is memoized, every dialog
     * injected through one component receives the same navigator.
     */
    private LocationSettingsDialog injectLocationDialog(LocationSettingsDialog instance) {
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, (ExternalAppNavigator) externalAppNavigatorProvider.get());
      return instance;
    }

    private void initialize(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponent) {
      // DoubleCheck memoizes the first value, so the activity and fragment activity from the
      // module are resolved once per component.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
      // Order matters here: the navigator provider wraps fragmentActivityProvider, so that field
      // has to be assigned first.
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
      // These adapters forward each get() to the parent component and cache nothing themselves, so
      // any reuse of these objects depends on the parent.
      this.webHelperProvider = new WebHelperProvider(presentationComponent);
      this.checkApiVersionProvider = new GetCheckApiVersionProvider(presentationComponent);
      this.signOutProvider = new ProvideSignOutProvider(presentationComponent);
      this.crashlyticsManagerProvider = new CrashlyticsManagerProvider(presentationComponent);
      this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(presentationComponent);
      // Built last because its factory takes the five providers above; wrapping it in DoubleCheck
      // makes getPresenter return one presenter for the component's lifetime.
      this.simpleWebViewPresenterProvider = DoubleCheck.provider(SimpleWebViewPresenter_Factory.create(webHelperProvider, checkApiVersionProvider, signOutProvider, crashlyticsManagerProvider, mainThreadSchedulerProvider));
    }

    /**
     * Fills in the members the base presenter expects, reading each straight from the parent;
     * checkNotNullFromComponent throws a NullPointerException if the parent returns null for any
     * of them.
     */
    private FreeTextDialogPresenter injectFreeTextDialogPresenter(
        FreeTextDialogPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    @Override
    public SimpleWebViewPresenter getPresenter() {
      // Returns the memoized presenter, building it on the first call.
      return (SimpleWebViewPresenter) simpleWebViewPresenterProvider.get();
    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog freeTextBaseDialog) {
    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Not cached: every call builds a new presenter from the parent's analytics manager and push
      // controller, then injects its base members before returning it.
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance((AnalyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), (RalveNoPushController) Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog dialog) {
      injectLocationDialog(dialog);
    }

    @Override
    public void injectErrorDialog(ErrorDialog dialog) {
    }

    /**
     * Adapts the parent's web helper accessor to a provider, failing fast when it returns null;
     * the four provider classes below follow the same pattern for their own dependency.
     */
    private static final class WebHelperProvider implements Provider<WebHelper> {
      private final PresentationComponent presentationComponent;

      WebHelperProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public WebHelper get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.webHelper());
      }
    }

    private static final class GetCheckApiVersionProvider implements Provider<CheckApiVersion> {
      private final PresentationComponent presentationComponent;

      GetCheckApiVersionProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public CheckApiVersion get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.checkApiVersion());
      }
    }

    private static final class ProvideSignOutProvider implements Provider<SignOut> {
      private final PresentationComponent presentationComponent;

      ProvideSignOutProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public SignOut get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.signOut());
      }
    }

    private static final class CrashlyticsManagerProvider implements Provider<CrashlyticsManager> {
      private final PresentationComponent presentationComponent;

      CrashlyticsManagerProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public CrashlyticsManager get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager());
      }
    }

    private static final class MainThreadSchedulerProvider implements Provider<Scheduler> {
      private final PresentationComponent presentationComponent;

      MainThreadSchedulerProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler());
      }
    }
  }

  /**
   * Both setters reject null at once, so a null argument fails at the setter rather than later
   * while the graph is used.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private PresentationComponent presentationComponent;

    private Builder() {
    }

    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public SimpleWevViewComponent build() {
      // Checks that each setter was called and throws an IllegalStateException naming the missing
      // module or component class; the order of the setter calls does not matter.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      return new SimpleWevViewComponentImpl(activityModule, presentationComponent);
    }

    public Builder setPresentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }
  }
}
