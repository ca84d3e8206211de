/*
 * Dagger-generated implementation of PostOfficeSearchComponent that wires objects exposed by a
 * parent PresentationComponent into the search screen's presenters, fragments and dialogs. Nested
 * Provider classes each adapt one PresentationComponent accessor. Shared Provider fields back the
 * presenter getters and field injection, and private inject helpers set fields on an existing
 * instance and return it. Some dependencies are read straight from presentationComponent instead
 * of through a provider. The inject methods for ErrorDialog, PostOfficeSearchFragment and
 * FreeTextBaseDialog have empty bodies, so those types receive nothing from this component.
 */
package com.norroria.welreza.client.android.ui.feedback.po.search;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter;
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
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
public final class DaggerPostOfficeSearchComponent {
    /**
     * Builder declares no members, so it offers no way to set the parent component or any module.
     */
    public static final class Builder {
    }

    /**
     * Every dependency ultimately comes from presentationComponent. The provider fields below are
     * read by the getters and inject helpers on each call.
     */
    private static final class PostOfficeSearchComponentImpl implements PostOfficeSearchComponent {
        private PresentationComponent presentationComponent;

        Provider<ExternalAppNavigator> externalAppNavigatorProvider;

        Provider<TrackingNavigator> trackingNavigatorProvider;

        Provider<ClipboardWatcherPresenter> clipboardWatcherPresenterProvider;

        Provider<PostOfficeSearchPresenter> postOfficeSearchPresenterProvider;

        /**
         * Each nested provider has the same shape: get() forwards to one PresentationComponent
         * accessor and passes the result through Preconditions.checkNotNullFromComponent. That
         * check throws NullPointerException when the parent returns null, so null never reaches an
         * injected field. This one forwards clipboardCache().
         */
        private static final class BarcodeCacheProvider implements Provider<ClipboardCache> {
            private PresentationComponent presentationComponent;

            @Override
            public ClipboardCache get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.clipboardCache());
            }
        }

        private static final class BaseRxUseCaseDepsProvider implements Provider<BaseRxUseCaseDeps> {
            private PresentationComponent presentationComponent;

            @Override
            public BaseRxUseCaseDeps get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.baseRxUseCaseDeps());
            }
        }

        private static final class BarcodePreferencesProvider implements Provider<BarcodePreferences> {
            private PresentationComponent presentationComponent;

            @Override
            public BarcodePreferences get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.barcodePreferences());
            }
        }

        private static final class BarcodeHelperProvider implements Provider<BarcodeHelper> {
            private PresentationComponent presentationComponent;

            @Override
            public BarcodeHelper get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.barcodeHelper());
            }
        }

        private static final class ProvideSignOutProvider implements Provider<SignOut> {
            private PresentationComponent presentationComponent;

            @Override
            public SignOut get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.signOut());
            }
        }

        private static final class CrashlyticsManagerProvider implements Provider<CrashlyticsManager> {
            private PresentationComponent presentationComponent;

            @Override
            public CrashlyticsManager get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager());
            }
        }

        /**
         * Forwards mainThreadScheduler(). The same accessor is also read directly when the
         * FreeTextDialogPresenter scheduler is set below.
         */
        private static final class MainThreadSchedulerProvider implements Provider<Scheduler> {
            private PresentationComponent presentationComponent;

            @Override
            public Scheduler get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler());
            }
        }

        private static final class PostOfficeMobileApiProvider implements Provider<PostOfficeMobileApi> {
            private PresentationComponent presentationComponent;

            @Override
            public PostOfficeMobileApi get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.postOfficeMobileApi());
            }
        }

        private static final class MobileApiUseCaseDepsProvider implements Provider<MobileApiUseCaseDeps> {
            private PresentationComponent presentationComponent;

            @Override
            public MobileApiUseCaseDeps get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps());
            }
        }

        /**
         * Sets the dialog's external-app navigator from externalAppNavigatorProvider and returns
         * the same instance so the caller can chain the call.
         */
        private LocationSettingsDialog injectLocationSettingsDialogFields(
                LocationSettingsDialog instance) {
            LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, externalAppNavigatorProvider.get());
            return instance;
        }

        /**
         * Returns whatever clipboardWatcherPresenterProvider yields, so whether the presenter is
         * new or shared depends on how that provider is built.
         */
        @Override
        public ClipboardWatcherPresenter getClipboardWatcherPresenter() {
            return clipboardWatcherPresenterProvider.get();
        }

        private ClipboardWatcherFragment injectClipboardWatcherFragmentFields(
                ClipboardWatcherFragment instance) {
            // ClipboardWatcherFragment gets its navigator from trackingNavigatorProvider, fetched
            // again on each injection.
            ClipboardWatcherFragment_MembersInjector.injectNavigator(instance, trackingNavigatorProvider.get());
            return instance;
        }

        private FreeTextDialogPresenter injectFreeTextDialogPresenterFields(
                FreeTextDialogPresenter instance) {
            // Fills the three BasePresenterImpl fields (sign-out, crash reporting, main-thread
            // scheduler). It calls the parent accessors directly, each null-checked, instead of
            // going through the nested providers.
            BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
            return instance;
        }

        @Override
        public FreeTextDialogPresenter getFreeTextDialogPresenter() {
            // Builds a new presenter on every call. The constructor takes the parent's analytics
            // manager and ralveNoPushController, and the base presenter fields are then filled by
            // injectFreeTextDialogPresenterFields.
            return injectFreeTextDialogPresenterFields(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
        }

        @Override
        public PostOfficeSearchPresenter postOfficeSearchPresenter() {
            // Delegates to postOfficeSearchPresenterProvider, so whether an instance is reused
            // follows that provider.
            return postOfficeSearchPresenterProvider.get();
        }

        @Override
        public void inject(ClipboardWatcherFragment clipboardWatcherFragment) {
            // Routes through the private helper that injects the tracking navigator; the helper's
            // return value is discarded.
            injectClipboardWatcherFragmentFields(clipboardWatcherFragment);
        }

        /**
         * Empty body: an ErrorDialog passed here is left unchanged.
         */
        @Override
        public void injectErrorDialog(ErrorDialog errorDialog) {
        }

        /**
         * Empty body: this component sets no fields of the fragment.
         */
        @Override
        public void injectPostOfficeSearchFragment(PostOfficeSearchFragment postOfficeSearchFragment) {
        }

        /**
         * Also empty; FreeTextDialogPresenter is handed out by getFreeTextDialogPresenter instead.
         */
        @Override
        public void injectFreeTextDialog(FreeTextBaseDialog freeTextBaseDialog) {
        }

        @Override
        public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
            // The only dialog inject method with a body; it sets the external-app navigator.
            injectLocationSettingsDialogFields(locationSettingsDialog);
        }
    }
}
