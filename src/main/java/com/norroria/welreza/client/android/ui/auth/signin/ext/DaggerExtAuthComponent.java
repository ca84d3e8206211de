/*
 * Builds the object graph for the external sign-in screen. A Builder takes an activity module and
 * a parent presentation component, and the resulting component hands out presenters and screen
 * models and fills fields of fragments and dialogs. Activity-bound objects are created once per
 * component and reused: the fragment activity, the two navigators and the clipboard watcher
 * presenter. The other presenters and use cases are built fresh on each request. Nearly every
 * dependency comes from the parent component, either directly at call time or through small
 * adapter providers, and each returned value is null-checked so a null fails fast.
 */
package com.norroria.welreza.client.android.ui.auth.signin.ext;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.auth.signin.openid.OpenIdScreenPm;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhonePresenter;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhonePresenter_Factory;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextBaseDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter_Factory;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator;
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.ResourcesStringProvider;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.usecase.delivery.ConfirmPhone;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode_Factory;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard_Factory;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
public final class DaggerExtAuthComponent {
    /**
     * Returns a new, empty Builder on each call; both of its setters must be called before build()
     * succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the wiring for one component instance. The memoized providers live in its fields, so
     * every object they produce is shared for as long as this instance is kept, and a new instance
     * starts with none of them cached.
     */
    private static final class ExtAuthComponentImpl implements ExtAuthComponent {
        /**
         * Kept so the direct factory methods below can query the parent at call time, separately
         * from the adapter providers that capture the same reference in initialize.
         */
        private final PresentationComponent presentationComponent;

        private final ExtAuthComponentImpl self = this;

        Provider activityProvider;

        /**
         * Both navigators are built on this provider, so they receive the same fragment activity
         * object.
         */
        Provider fragmentActivityProvider;

        /**
         * Memoized, so every LocationSettingsDialog injected by this component gets the same
         * navigator instance.
         */
        Provider externalAppNavigatorProvider;

        /**
         * Memoized TrackingNavigator handed to each injected ClipboardWatcherFragment.
         */
        Provider trackingNavigatorProvider;

        /**
         * Not memoized: each get() asks the parent for its clipboard cache again, so whether the
         * cache is shared depends on the parent's own scoping.
         */
        Provider barcodeCacheProvider;

        Provider baseRxUseCaseDepsProvider;

        /**
         * Plain factory without caching, so each get() would build a new use case; it is consumed
         * only through the memoized presenter provider below.
         */
        Provider getBarcodeFromClipboardProvider;

        Provider barcodePreferencesProvider;

        Provider banBarcodeProvider;

        Provider barcodeHelperProvider;

        Provider validateBarcodeProvider;

        Provider signOutProvider;

        Provider crashlyticsManagerProvider;

        Provider mainThreadSchedulerProvider;

        /**
         * Memoized, so getClipboardWatcherPresenter returns one presenter for the life of this
         * component, unlike the other presenter accessors, which build a new one per call.
         */
        Provider clipboardWatcherPresenterProvider;

        /**
         * Reached only from Builder.build, which has already rejected a missing module or parent,
         * so neither argument is null here.
         */
        ExtAuthComponentImpl(ActivityModule activityModuleParam, PresentationComponent presentationComponentParam) {
            this.presentationComponent = presentationComponentParam;
            initialize(activityModuleParam, presentationComponentParam);
        }

        /**
         * Finishes a FreeTextDialogPresenter by setting the base presenter's sign-out, crash
         * reporting and main-thread scheduler. These are assigned after the constructor returns,
         * so the presenter's constructor cannot rely on them.
         */
        private FreeTextDialogPresenter injectFreeTextDialogPresenter(FreeTextDialogPresenter instance) {
            // checkNotNullFromComponent throws a NullPointerException if the parent returns null
            // for one of these dependencies, so the failure surfaces here and not later inside the
            // presenter.
            BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
            return instance;
        }

        /**
         * The first call builds the TrackingNavigator from the fragment activity; later calls, for
         * any fragment, reuse that same navigator.
         */
        private ClipboardWatcherFragment injectClipboardWatcher(ClipboardWatcherFragment instance) {
            ClipboardWatcherFragment_MembersInjector.injectNavigator(instance, ((TrackingNavigator) (trackingNavigatorProvider.get())));
            return instance;
        }

        /**
         * Same pattern for the location settings dialog, using the memoized ExternalAppNavigator.
         */
        private LocationSettingsDialog injectLocationDialog(LocationSettingsDialog instance) {
            LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, ((ExternalAppNavigator) (externalAppNavigatorProvider.get())));
            return instance;
        }

        /**
         * Repeats the base presenter field injection used for the free-text presenter; the three
         * values are read straight from the parent on every call rather than through the adapter
         * providers.
         */
        private ConfirmPhonePresenter injectConfirmPhonePresenter(ConfirmPhonePresenter instance) {
            BasePresenterImpl_MembersInjector.injectSignOut(instance, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(instance, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
            return instance;
        }

        /**
         * Assigns providers in dependency order. Each factory captures the provider objects passed
         * to it when it is created, so a provider must be assigned before any line that passes it
         * on, or the factory would hold null and fail on its first get().
         */
        private void initialize(final ActivityModule activityModuleParam, final PresentationComponent presentationComponentParam) {
            // DoubleCheck.provider caches the first value it produces and returns that same value
            // on every later get(), with thread-safe initialization.
            this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModuleParam));
            this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(this.fragmentActivityProvider));
            this.trackingNavigatorProvider = DoubleCheck.provider(TrackingNavigator_Factory.create(this.fragmentActivityProvider));
            // Adapter providers defer each parent lookup until get() is called instead of
            // resolving it during wiring.
            this.barcodeCacheProvider = new DaggerExtAuthComponent.ExtAuthComponentImpl.BarcodeCacheProvider(presentationComponentParam);
            this.baseRxUseCaseDepsProvider = new DaggerExtAuthComponent.ExtAuthComponentImpl.BaseRxUseCaseDepsProvider(presentationComponentParam);
            // Combines the clipboard cache and the shared Rx use case dependencies into the
            // clipboard barcode reader.
            this.getBarcodeFromClipboardProvider = GetBarcodeFromClipboard_Factory.create(this.barcodeCacheProvider, this.baseRxUseCaseDepsProvider);
            this.barcodePreferencesProvider = new DaggerExtAuthComponent.ExtAuthComponentImpl.BarcodePreferencesProvider(presentationComponentParam);
            this.banBarcodeProvider = BanBarcode_Factory.create(this.barcodePreferencesProvider);
            this.barcodeHelperProvider = new DaggerExtAuthComponent.ExtAuthComponentImpl.BarcodeHelperProvider(presentationComponentParam);
            this.validateBarcodeProvider = ValidateBarcode_Factory.create(this.barcodeHelperProvider);
            // These three supply the same parent values the inject helpers above fetch directly;
            // here they feed the presenter factory instead.
            this.signOutProvider = new DaggerExtAuthComponent.ExtAuthComponentImpl.ProvideSignOutProvider(presentationComponentParam);
            this.crashlyticsManagerProvider = new DaggerExtAuthComponent.ExtAuthComponentImpl.CrashlyticsManagerProvider(presentationComponentParam);
            this.mainThreadSchedulerProvider = new DaggerExtAuthComponent.ExtAuthComponentImpl.MainThreadSchedulerProvider(presentationComponentParam);
            // Wrapping the presenter factory in DoubleCheck means the factory runs only on the
            // first get(), and the presenter it builds is kept for later calls.
            this.clipboardWatcherPresenterProvider = DoubleCheck.provider(ClipboardWatcherPresenter_Factory.create(this.getBarcodeFromClipboardProvider, this.banBarcodeProvider, this.validateBarcodeProvider, this.signOutProvider, this.crashlyticsManagerProvider, this.mainThreadSchedulerProvider));
        }

        @Override
        public void injectFreeTextDialog(FreeTextBaseDialog freeTextBaseDialog) {
        }

        /**
         * Builds a new string provider over the parent's resources on every call, so each
         * OpenIdScreenPm gets its own wrapper.
         */
        ResourcesStringProvider createResourcesStringProvider() {
            return new ResourcesStringProvider(Preconditions.checkNotNullFromComponent(presentationComponent.resources()));
        }

        @Override
        public OpenIdScreenPm createOpenIdScreenPm() {
            // Constructs a fresh OpenIdScreenPm per call. Apart from the string provider, its
            // arguments come from the parent and are null-checked in argument order, so the first
            // null aborts construction.
            return new OpenIdScreenPm(Preconditions.checkNotNullFromComponent(presentationComponent.openIdService()), Preconditions.checkNotNullFromComponent(presentationComponent.loginService()), Preconditions.checkNotNullFromComponent(presentationComponent.scheduler()), Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), createResourcesStringProvider(), Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.userExperiencePreferences()), Preconditions.checkNotNullFromComponent(presentationComponent.sendLogToBack()));
        }

        @Override
        public FreeTextDialogPresenter getFreeTextDialogPresenter() {
            // Returns a new presenter each call: the factory constructs it with the analytics and
            // push-control dependencies, then the inject helper fills the base presenter fields
            // before it is handed out.
            return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
        }

        @Override
        public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
            // Fills the given dialog in place; the dialog itself is not retained by the component.
            injectLocationDialog(locationSettingsDialog);
        }

        ConfirmPhone createConfirmPhone() {
            // Builds a new phone confirmation use case from the parent's delivery API, string
            // helper and use case dependencies; it is not cached.
            return new ConfirmPhone(Preconditions.checkNotNullFromComponent(presentationComponent.deliveryMobileApi()), Preconditions.checkNotNullFromComponent(presentationComponent.stringHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()));
        }

        @Override
        public ConfirmPhonePresenter getPresenter() {
            // Each call yields a separate ConfirmPhonePresenter with its own ConfirmPhone use
            // case, completed by the base presenter field injection before return.
            return injectConfirmPhonePresenter(ConfirmPhonePresenter_Factory.newInstance(createConfirmPhone(), Preconditions.checkNotNullFromComponent(presentationComponent.requestConfirmation()), Preconditions.checkNotNullFromComponent(presentationComponent.resendSmsHelper()), Preconditions.checkNotNullFromComponent(presentationComponent.smsCodeReceiver())));
        }

        @Override
        public void injectErrorDialog(ErrorDialog errorDialog) {
        }

        @Override
        public ClipboardWatcherPresenter getClipboardWatcherPresenter() {
            // The cast is needed because the field is a raw Provider; the object is the memoized
            // ClipboardWatcherPresenter wired in initialize, since the field is assigned nowhere
            // else.
            return ((ClipboardWatcherPresenter) (clipboardWatcherPresenterProvider.get()));
        }

        @Override
        public void inject(ClipboardWatcherFragment clipboardWatcherFragment) {
            // Sets only the navigator; no other fields of the fragment are touched.
            injectClipboardWatcher(clipboardWatcherFragment);
        }

        /**
         * Exposes the parent's clipboard cache as a Provider. It holds no value itself, so each
         * get() repeats the parent call and its null check.
         */
        private static final class BarcodeCacheProvider implements Provider<ClipboardCache> {
            private final PresentationComponent presentationComponent;

            BarcodeCacheProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public ClipboardCache get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.clipboardCache());
            }
        }

        /**
         * Same deferred adapter pattern, for the shared Rx use case dependencies.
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

        private static final class BarcodePreferencesProvider implements Provider<BarcodePreferences> {
            private final PresentationComponent presentationComponent;

            BarcodePreferencesProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public BarcodePreferences get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.barcodePreferences());
            }
        }

        private static final class BarcodeHelperProvider implements Provider<BarcodeHelper> {
            private final PresentationComponent presentationComponent;

            BarcodeHelperProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public BarcodeHelper get() {
                return Preconditions.checkNotNullFromComponent(presentationComponent.barcodeHelper());
            }
        }

        /**
         * Behaves like the other adapters, returning the parent's SignOut on each get().
         */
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

        /**
         * Supplies the parent's main-thread scheduler to the clipboard presenter, the same
         * scheduler the inject helpers set on the other presenters.
         */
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
     * Setters may be called in any order, and again to replace a value. Each build() creates an
     * independent component with its own cached objects.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private PresentationComponent presentationComponent;

        private Builder() {
        }

        public Builder activityModule(com.norroria.welreza.client.android.di.module.ActivityModule activityModule) {
            // Rejects null immediately with a NullPointerException, so a bad value is reported at
            // the call site rather than at build().
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder presentationComponent(PresentationComponent presentationComponent) {
            this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
            return this;
        }

        public ExtAuthComponent build() {
            // Throws IllegalStateException naming the missing type if this setter, or the next
            // one, was never called.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
            return new DaggerExtAuthComponent.ExtAuthComponentImpl(activityModule, presentationComponent);
        }
    }
}
