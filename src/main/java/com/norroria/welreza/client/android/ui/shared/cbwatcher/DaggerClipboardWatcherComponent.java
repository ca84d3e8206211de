/*
 * Implements ClipboardWatcherComponent on top of a PresentationComponent parent, serving the
 * clipboard watcher fragment and the shared dialogs. The fragment gets its TrackingNavigator from
 * trackingNavigatorProvider, the presenter comes from clipboardWatcherPresenterProvider, and
 * LocationSettingsDialog gets an ExternalAppNavigator from externalAppNavigatorProvider.
 * FreeTextDialogPresenter is built on each request from parent-supplied objects and then receives
 * its base-class members. The nested provider classes each forward get to a single
 * PresentationComponent accessor and throw instead of returning a null result.
 */
package com.norroria.welreza.client.android.ui.shared.cbwatcher;

import androidx.annotation.NonNull;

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
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
public final class DaggerClipboardWatcherComponent {

  public static final class Builder {
  }

  /**
   * Holds the providers and parent reference that every inject and get method below reads from.
   */
  private static final class ClipboardWatcherComponentImpl implements ClipboardWatcherComponent {
    /**
     * Parent component called directly by FreeTextDialogPresenter construction and by each nested
     * provider class.
     */
    private PresentationComponent presentationComponent;

    /**
     * Provider fields consumed by the methods below; each request calls get again, so any caching
     * depends on the provider held.
     */
    Provider<ExternalAppNavigator> externalAppNavigatorProvider;

    Provider<TrackingNavigator> trackingNavigatorProvider;

    Provider<ClipboardWatcherPresenter> clipboardWatcherPresenterProvider;

    @Override
    @NonNull
    public ClipboardWatcherPresenter getClipboardWatcherPresenter() {
      // ClipboardWatcherFragment.createPresenter reaches this method, so the fragment's presenter
      // is whatever this provider yields.
      return clipboardWatcherPresenterProvider.get();
    }

    @Override
    public void inject(ClipboardWatcherFragment fragment) {
      // Delegates to the private helper, which sets only the navigator field.
      injectClipboardWatcherFragment(fragment);
    }

    @Override
    public void injectFreeTextDialog(FreeTextBaseDialog dialog) {
    }

    @Override
    public FreeTextDialogPresenter getFreeTextDialogPresenter() {
      // Creates a new presenter on every call: analyticsManager and ralveNoPushController come
      // from the parent, each checked non-null, and injectFreeTextDialogPresenter then sets its
      // base-class members.
      return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
    }

    @Override
    public void injectLocationSettingsDialog(LocationSettingsDialog dialog) {
      // The dialog receives only its ExternalAppNavigator.
      injectLocationSettingsDialogMembers(dialog);
    }

    @Override
    public void injectErrorDialog(ErrorDialog dialog) {
    }

    @NonNull
    private ClipboardWatcherFragment injectClipboardWatcherFragment(
        ClipboardWatcherFragment instance) {
      // Only the navigator is set here; the fragment obtains its presenter separately through
      // getClipboardWatcherPresenter.
      ClipboardWatcherFragment_MembersInjector.injectNavigator(instance, trackingNavigatorProvider.get());
      return instance;
    }

    private LocationSettingsDialog injectLocationSettingsDialogMembers(LocationSettingsDialog instance) {
      // Takes a value from externalAppNavigatorProvider on each injection.
      LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
      return instance;
    }

    private FreeTextDialogPresenter injectFreeTextDialogPresenter(FreeTextDialogPresenter instance) {
      // Sets the same three base members as ClipboardWatcherPresenter_Factory; here the Scheduler
      // is the parent's mainThreadScheduler, and each value is checked non-null.
      BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
      BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
      BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
      return instance;
    }

    /**
     * Supplies ClipboardCache from the parent's clipboardCache accessor and throws if the parent
     * returns null.
     */
    private static final class BarcodeCacheProvider implements Provider<ClipboardCache> {
      private PresentationComponent presentationComponent;

      @Override
      public ClipboardCache get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.clipboardCache());
      }
    }

    /**
     * Supplies BaseRxUseCaseDeps from the parent and throws if the parent returns null.
     */
    private static final class BaseRxUseCaseDepsProvider implements Provider<BaseRxUseCaseDeps> {
      private PresentationComponent presentationComponent;

      @Override
      public BaseRxUseCaseDeps get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.baseRxUseCaseDeps());
      }
    }

    /**
     * Supplies BarcodePreferences from the parent and throws if the parent returns null.
     */
    private static final class BarcodePreferencesProvider implements Provider<BarcodePreferences> {
      private PresentationComponent presentationComponent;

      @Override
      public BarcodePreferences get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.barcodePreferences());
      }
    }

    /**
     * Supplies BarcodeHelper from the parent and throws if the parent returns null.
     */
    private static final class BarcodeHelperProvider implements Provider<BarcodeHelper> {
      private PresentationComponent presentationComponent;

      @Override
      public BarcodeHelper get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.barcodeHelper());
      }
    }

    /**
     * Supplies SignOut from the parent; the value feeds the base-class member of the same type.
     */
    private static final class ProvideSignOutProvider implements Provider<SignOut> {
      private PresentationComponent presentationComponent;

      @Override
      public SignOut get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.signOut());
      }
    }

    /**
     * Supplies CrashlyticsManager from the parent and throws if the parent returns null.
     */
    private static final class CrashlyticsManagerProvider implements Provider<CrashlyticsManager> {
      private PresentationComponent presentationComponent;

      @Override
      public CrashlyticsManager get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager());
      }
    }

    /**
     * Supplies the parent's mainThreadScheduler as the Scheduler and throws if the parent returns
     * null.
     */
    private static final class MainThreadSchedulerProvider implements Provider<Scheduler> {
      private PresentationComponent presentationComponent;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler());
      }
    }
  }
}
