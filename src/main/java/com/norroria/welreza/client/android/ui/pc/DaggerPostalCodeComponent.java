/*
 * Builds the Dagger object graph for the postal-code screen from an ActivityModule and a parent
 * PresentationComponent. The Builder collects both, and build() passes them to
 * PostalCodeComponentImpl. Its initialize() wires a chain of providers: the repository and Rx
 * dependencies are pulled from the parent component on demand, go into the four postal-code use
 * case factories, and those go into one memoized PostalCodePresenter. The fragment, dialog and
 * presenter accessors then either read from these providers or build objects straight from
 * parent-component getters.
 */
package com.norroria.welreza.client.android.ui.pc;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.pc.viewmodel.PostalCodeViewModelMapper_Factory;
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

import ru.welreza.android.domain.repository.PostalCodeRepository;
import ru.welreza.android.domain.usecase.pc.CreatePostalCode_Factory;
import ru.welreza.android.domain.usecase.pc.DeletePostalCodes_Factory;
import ru.welreza.android.domain.usecase.pc.GetPostalCodes_Factory;
import ru.welreza.android.domain.usecase.pc.UpdatePostalCodeName_Factory;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
public final class DaggerPostalCodeComponent {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both setters must be called before build(), in either order.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private PresentationComponent presentationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null at once with a NullPointerException, so a missing module fails where it was
      // passed rather than at build time.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public PostalCodeComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was never called.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
      return new PostalCodeComponentImpl(activityModule, presentationComponent);
    }

    public Builder presentationComponent(PresentationComponent presentationComponent) {
      this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
      return this;
    }
  }

  private static final class PostalCodeComponentImpl implements PostalCodeComponent {
    private final PresentationComponent presentationComponent;

    private final PostalCodeComponentImpl postalCodeComponentImpl = this;

    /**
     * Raw-typed providers filled once by initialize(); callers must cast what get() returns, as
     * getPostalCodePresenter() does.
     */
    Provider activityProvider;

    Provider fragmentActivityProvider;

    Provider externalAppNavigatorProvider;

    Provider postalCodeRepositoryProvider;

    Provider baseRxUseCaseDepsProvider;

    Provider getPostalCodesProvider;

    Provider createPostalCodeProvider;

    Provider updatePostalCodeNameProvider;

    Provider deletePostalCodesProvider;

    Provider getCheckApiVersionProvider;

    Provider provideSignOutProvider;

    Provider postalCodePresenterProvider;

    PostalCodeComponentImpl(ActivityModule activityModuleParam,
        PresentationComponent presentationComponentParam) {
      // Kept for the accessors that call the parent component directly instead of going through a
      // provider.
      this.presentationComponent = presentationComponentParam;
      initialize(activityModuleParam, presentationComponentParam);

    }

    private LocationSettingsDialog injectLocationSettingsDialogMembers(
        LocationSettingsDialog instance) {
      // The navigator comes from a DoubleCheck provider, so every LocationSettingsDialog injected
      // through this component gets the same instance.
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, (ExternalAppNavigator) externalAppNavigatorProvider.get());
      return instance;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam,
        final PresentationComponent presentationComponentParam) {
      // DoubleCheck makes the first get() create the object and every later call return that same
      // instance, which scopes it to this component.
      this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
      this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
      // Must run after fragmentActivityProvider is assigned: the factory keeps the reference it is
      // given, so a still-null field would be captured.
      this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(fragmentActivityProvider));
      // These adapters call the parent component on each get(); nothing is memoized at this level.
      this.postalCodeRepositoryProvider = new PostalCodeRepositoryProvider(presentationComponentParam);
      this.baseRxUseCaseDepsProvider = new BaseRxUseCaseDepsProvider(presentationComponentParam);
      // The use case factories are unscoped, so each get() builds a new use case; each is built
      // when the memoized presenter is first created.
      this.getPostalCodesProvider = GetPostalCodes_Factory.create(postalCodeRepositoryProvider, baseRxUseCaseDepsProvider);
      this.createPostalCodeProvider = CreatePostalCode_Factory.create(postalCodeRepositoryProvider, baseRxUseCaseDepsProvider);
      this.updatePostalCodeNameProvider = UpdatePostalCodeName_Factory.create(postalCodeRepositoryProvider, baseRxUseCaseDepsProvider);
      this.deletePostalCodesProvider = DeletePostalCodes_Factory.create(postalCodeRepositoryProvider, baseRxUseCaseDepsProvider);
      this.getCheckApiVersionProvider = new GetCheckApiVersionProvider(presentationComponentParam);
      this.provideSignOutProvider = new ProvideSignOutProvider(presentationComponentParam);
      // Memoized, so there is one PostalCodePresenter per component; the mapper factory is created
      // inline as its only consumer here.
      this.postalCodePresenterProvider = DoubleCheck.provider(PostalCodePresenter_Factory.create(getPostalCodesProvider, createPostalCodeProvider, updatePostalCodeNameProvider, deletePostalCodesProvider, PostalCodeViewModelMapper_Factory.create(), getCheckApiVersionProvider, provideSignOutProvider));
    }

    private PostalCodeFragment injectPostalCodeFragment(PostalCodeFragment instance) {
      // Builds a new PostalCodeAdapter for each injection instead of taking one from a provider,
      // so each injected fragment gets its own adapter.
      PostalCodeFragment_MembersInjector.injectAdapter(instance, new PostalCodeAdapter());
      return instance;
    }

    private FreeTextDialogPresenter injectFreeTextDialogPresenter(
        FreeTextDialogPresenter instance) {
      // Fills the three BasePresenterImpl fields from the parent component; if the parent returns
      // null for any of them, a NullPointerException is thrown.
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()));
      return instance;
    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Unscoped: each call constructs and injects a new presenter, unlike
      // getPostalCodePresenter().
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    @Override
    public void inject(PostalCodeFragment fragment) {
      injectPostalCodeFragment(fragment);
    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog freeTextDialog) {
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
      injectLocationSettingsDialogMembers(locationSettingsDialog);
    }

    @Override
    public void injectErrorDialog(ErrorDialog errorDialog) {
    }

    @Override
    public PostalCodePresenter getPostalCodePresenter() {
      // Returns the same instance on every call because of DoubleCheck; the cast is needed because
      // the provider field is raw.
      return (PostalCodePresenter) postalCodePresenterProvider.get();
    }

    /**
     * Adapts a parent-component getter to the Provider interface so the use case factories can
     * take it.
     */
    private static final class PostalCodeRepositoryProvider implements Provider<PostalCodeRepository> {
      private final PresentationComponent presentationComponent;

      PostalCodeRepositoryProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public PostalCodeRepository get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.postalCodeRepository());
      }
    }

    /**
     * Same bridging pattern as PostalCodeRepositoryProvider, here and in the two classes below,
     * each for one parent getter.
     */
    private static final class BaseRxUseCaseDepsProvider implements Provider<BaseRxUseCaseDeps> {
      private final PresentationComponent presentationComponent;

      BaseRxUseCaseDepsProvider(PresentationComponent presentationComponent) {
        this.presentationComponent = presentationComponent;
      }

      @Override
      public BaseRxUseCaseDeps get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.baseRxUseCaseDeps());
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
  }
}
