/*
 * Dagger component implementation for the mixed post office and address search screen: each of its
 * interface methods either injects a fragment or dialog, or hands out a presenter. Fragment
 * injection builds a new MixedSuggestionAdapter from the activity provider and stores it through
 * MixedSearchFragment_MembersInjector. Location settings dialogs receive the navigator from their
 * provider. The free-text dialog presenter is rebuilt on each call from values of the parent
 * PresentationComponent, and its base-presenter fields are set in a second step. Values read from
 * the parent go through Preconditions.checkNotNullFromComponent, so a null from that component
 * throws a NullPointerException instead of being injected.
 */
package com.norroria.welreza.client.android.ui.po.search;

import android.app.Activity;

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

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.domain.provider.cache.LocationCache;
import ru.welreza.android.domain.repository.AddressRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.core.utils.LocationHelper;

@DaggerGenerated
public final class DaggerMixedSearchComponent {
  public static final class Builder {
  }

  private static final class MixedSearchComponentImpl implements MixedSearchComponent {
    /**
     * Parent component that supplies the shared dependencies; each read below asks it again on
     * every call.
     */
    private PresentationComponent presentationComponent;

    /**
     * Source of the Activity handed to each new MixedSuggestionAdapter in createAdapter.
     */
    Provider<Activity> activityProvider;

    /**
     * Supplies the navigator that injectLocationSettingsDialog12 writes into location settings
     * dialogs.
     */
    Provider<ExternalAppNavigator> externalAppNavigatorProvider;

    /**
     * getMixedSearchPresenter returns whatever this provider yields, so any reuse of the presenter
     * depends on the provider, not on this class.
     */
    Provider<MixedSearchPresenter> mixedSearchPresenterProvider;

    /**
     * Sets the fragment's adapter field with a freshly created adapter and returns the same
     * instance.
     */
    private MixedSearchFragment injectMixedSearchFragment(MixedSearchFragment instance) {
      MixedSearchFragment_MembersInjector.injectAdapter(instance, createAdapter());
      return instance;
    }

    /**
     * Second construction step for the free-text dialog presenter: after the constructor has run,
     * it fills the sign-out use case, the crash reporting manager and the main-thread scheduler
     * inherited from the base presenter.
     */
    private FreeTextDialogPresenter injectFreeTextDialogPresenter(FreeTextDialogPresenter instance) {
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    private LocationSettingsDialog injectLocationSettingsDialog12(LocationSettingsDialog instance) {
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      return instance;
    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog freeTextDialog) {
    }

    @Override
    public void inject(MixedSearchFragment mixedSearchFragment) {
      injectMixedSearchFragment(mixedSearchFragment);
    }

    @Override
    public MixedSearchPresenter getMixedSearchPresenter() {
      return mixedSearchPresenterProvider.get();
    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Constructor arguments come first, then field injection, and each call yields a new
      // presenter instance.
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    @Override
    public void injectErrorDialog(ErrorDialog errorDialog) {
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
      injectLocationSettingsDialog12(locationSettingsDialog);
    }

    /**
     * Not cached: each fragment injection gets its own adapter, built with the activity the
     * provider returns at that moment.
     */
    MixedSuggestionAdapter createAdapter() {
      return new MixedSuggestionAdapter(activityProvider.get());
    }

    /**
     * Adapts the parent component to the Provider interface; get() re-reads the scheduler on every
     * call and rejects null.
     */
    private static final class MainThreadSchedulerProvider implements Provider<Scheduler> {
      private PresentationComponent presentationComponent;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler());
      }
    }

    /**
     * Same pattern as MainThreadSchedulerProvider, for the crash reporting manager.
     */
    private static final class CrashlyticsManagerProvider implements Provider<CrashlyticsManager> {
      private PresentationComponent presentationComponent;

      @Override
      public CrashlyticsManager get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager());
      }
    }

    /**
     * Same pattern, delegating to the parent's signOut() with a null check.
     */
    private static final class ProvideSignOutProvider implements Provider<SignOut> {
      private PresentationComponent presentationComponent;

      @Override
      public SignOut get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.signOut());
      }
    }

    private static final class AddressRepositoryProvider implements Provider<AddressRepository> {
      private PresentationComponent presentationComponent;

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.addressRepository());
      }
    }

    private static final class LocationCacheProvider implements Provider<LocationCache> {
      private PresentationComponent presentationComponent;

      @Override
      public LocationCache get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.locationCache());
      }
    }

    private static final class LocationHelperProvider implements Provider<LocationHelper> {
      private PresentationComponent presentationComponent;

      @Override
      public LocationHelper get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.locationHelper());
      }
    }

    private static final class PostOfficeMobileApiProvider implements Provider<PostOfficeMobileApi> {
      private PresentationComponent presentationComponent;

      @Override
      public PostOfficeMobileApi get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.postOfficeMobileApi());
      }
    }

    /**
     * Same pattern, for the mobile API use case dependencies.
     */
    private static final class MobileApiUseCaseDepsProvider implements Provider<MobileApiUseCaseDeps> {
      private PresentationComponent presentationComponent;

      @Override
      public MobileApiUseCaseDeps get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps());
      }
    }
  }
}
