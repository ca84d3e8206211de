/*
 * Wires the feedback screen's dependencies. A Builder collects an ActivityModule and a parent
 * PresentationComponent, and build() creates a component whose initialize() links providers into a
 * graph rooted at the hosting FragmentActivity. The navigators and the FeedbackPresenter are
 * wrapped in DoubleCheck, so each is created once per component instance and then reused. Values
 * taken from the parent component are fetched from it again on every get(). The constructor runs
 * initialize() before returning, so every provider field is set before the fragment or dialogs
 * call any inject or getter method.
 */
package com.norroria.welreza.client.android.ui.feedback;

import com.norroria.welreza.client.android.base.gcm.RalveNoPushController;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_ActivityFactory;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.chat.ChatsNavigator;
import com.norroria.welreza.client.android.ui.chat.ChatsNavigator_Factory;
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

import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.fb.SetAppEvaluated_Factory;
import ru.welreza.android.domain.usecase.setting.LoadSupportPhone;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@DaggerGenerated
public final class DaggerFeedbackComponent {

    /**
     * Both dependencies are required. Each setter rejects null at once with a
     * NullPointerException, and the setters may be called in any order before build().
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private PresentationComponent presentationComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = (ActivityModule) Preconditions.checkNotNull(activityModule);
            return this;
        }

        public FeedbackComponent build() {
            // Checks the two requirements in this order and throws IllegalStateException naming
            // the first module or component that was never set.
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.presentationComponent, PresentationComponent.class);
            return new FeedbackComponentImpl(this.activityModule, this.presentationComponent);
        }

        public Builder presentationComponent(PresentationComponent presentationComponent) {
            this.presentationComponent = (PresentationComponent) Preconditions.checkNotNull(presentationComponent);
            return this;
        }
    }

    /**
     * Each build() creates one of these. Its DoubleCheck-wrapped providers hold the cached
     * navigators and presenter, so a new component means new instances of those.
     */
    private static final class FeedbackComponentImpl implements FeedbackComponent {
        Provider activityProvider;
        Provider appPreferencesProvider;
        Provider chatsNavigatorProvider;
        Provider checkApiVersionProvider;
        Provider crashlyticsManagerProvider;
        Provider externalAppNavigatorProvider;
        Provider feedbackNavigatorProvider;
        Provider feedbackPresenterProvider;
        Provider fragmentActivityProvider;
        Provider loadSupportPhoneProvider;
        Provider mainThreadSchedulerProvider;
        private final PresentationComponent presentationComponent;
        Provider setAppEvaluatedProvider;
        Provider signOutProvider;

        private final FeedbackComponentImpl self;

        /**
         * Each nested provider below adapts one accessor of the parent component to the Provider
         * interface without caching. checkNotNullFromComponent turns a null from the parent into a
         * NullPointerException at get() time.
         */
        private static final class AppPreferencesProvider implements Provider<AppPreferences> {
            private final PresentationComponent presentationComponent;

            AppPreferencesProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public AppPreferences get() {
                return (AppPreferences) Preconditions.checkNotNullFromComponent(this.presentationComponent.appPreferences());
            }
        }

        private static final class CrashlyticsManagerProvider implements Provider<CrashlyticsManager> {
            private final PresentationComponent presentationComponent;

            CrashlyticsManagerProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public CrashlyticsManager get() {
                return (CrashlyticsManager) Preconditions.checkNotNullFromComponent(this.presentationComponent.crashlyticsManager());
            }
        }

        private static final class GetCheckApiVersionProvider implements Provider<CheckApiVersion> {
            private final PresentationComponent presentationComponent;

            GetCheckApiVersionProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public CheckApiVersion get() {
                return (CheckApiVersion) Preconditions.checkNotNullFromComponent(this.presentationComponent.checkApiVersion());
            }
        }

        private static final class GetLoadSupportPhoneProvider implements Provider<LoadSupportPhone> {
            private final PresentationComponent presentationComponent;

            GetLoadSupportPhoneProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public LoadSupportPhone get() {
                return (LoadSupportPhone) Preconditions.checkNotNullFromComponent(this.presentationComponent.loadSupportPhone());
            }
        }

        private static final class MainThreadSchedulerProvider implements Provider<Scheduler> {
            private final PresentationComponent presentationComponent;

            MainThreadSchedulerProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public Scheduler get() {
                return (Scheduler) Preconditions.checkNotNullFromComponent(this.presentationComponent.mainThreadScheduler());
            }
        }

        private static final class ProvideSignOutProvider implements Provider<SignOut> {
            private final PresentationComponent presentationComponent;

            ProvideSignOutProvider(PresentationComponent presentationComponent) {
                this.presentationComponent = presentationComponent;
            }

            @Override
            public SignOut get() {
                return (SignOut) Preconditions.checkNotNullFromComponent(this.presentationComponent.signOut());
            }
        }

        /**
         * The parent is kept in a field as well as passed to initialize(), because the free-text
         * dialog methods read it directly instead of going through providers.
         */
        FeedbackComponentImpl(ActivityModule activityModule, PresentationComponent presentationComponent) {
            this.self = this;
            this.presentationComponent = presentationComponent;
            initialize(activityModule, presentationComponent);
        }

        /**
         * Fills the base-presenter fields with sign-out, crash logging and the main-thread
         * scheduler, each fetched from the parent on this call. It returns the same object so it
         * can wrap a newInstance call.
         */
        private FreeTextDialogPresenter injectFreeTextDialogPresenter(FreeTextDialogPresenter freeTextDialogPresenter) {
            BasePresenterImpl_MembersInjector.injectSignOut(freeTextDialogPresenter, (SignOut) Preconditions.checkNotNullFromComponent(this.presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(freeTextDialogPresenter, (CrashlyticsManager) Preconditions.checkNotNullFromComponent(this.presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(freeTextDialogPresenter, (Scheduler) Preconditions.checkNotNullFromComponent(this.presentationComponent.mainThreadScheduler()));
            return freeTextDialogPresenter;
        }

        /**
         * The navigator comes from the cached provider, so the dialog shares the
         * ExternalAppNavigator instance this component already gave the fragment.
         */
        private LocationSettingsDialog injectLocationSettingsDialogMembers(LocationSettingsDialog locationSettingsDialog) {
            LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(locationSettingsDialog, (ExternalAppNavigator) this.externalAppNavigatorProvider.get());
            return locationSettingsDialog;
        }

        /**
         * Sets the fragment's three navigator fields through the static injector helpers. All
         * three are the cached per-component instances built on the same FragmentActivity.
         */
        private FeedbackFragment injectFeedbackFragment(FeedbackFragment feedbackFragment) {
            FeedbackFragment_MembersInjector.injectChatsNavigator(feedbackFragment, (ChatsNavigator) this.chatsNavigatorProvider.get());
            FeedbackFragment_MembersInjector.injectFeedbackNavigator(feedbackFragment, (FeedbackNavigator) this.feedbackNavigatorProvider.get());
            FeedbackFragment_MembersInjector.injectExternalAppNavigator(feedbackFragment, (ExternalAppNavigator) this.externalAppNavigatorProvider.get());
            return feedbackFragment;
        }

        private void initialize(ActivityModule activityModule, PresentationComponent presentationComponent) {
            this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModule));
            // The three navigators below all take this cached provider, so they share one
            // FragmentActivity from the module; it must be assigned before them.
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(activityModule));
            this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(this.fragmentActivityProvider));
            this.chatsNavigatorProvider = DoubleCheck.provider(ChatsNavigator_Factory.create(this.fragmentActivityProvider));
            this.feedbackNavigatorProvider = DoubleCheck.provider(FeedbackNavigator_Factory.create(this.fragmentActivityProvider));
            // Parent-backed providers are plain adapters, so the use cases and scheduler are
            // fetched from the parent whenever a consumer's provider is asked, not captured here.
            this.loadSupportPhoneProvider = new GetLoadSupportPhoneProvider(presentationComponent);
            this.checkApiVersionProvider = new GetCheckApiVersionProvider(presentationComponent);
            AppPreferencesProvider appPreferencesProvider = new AppPreferencesProvider(presentationComponent);
            this.appPreferencesProvider = appPreferencesProvider;
            // SetAppEvaluated is unscoped, but its only consumer here is the cached presenter
            // provider below, so one instance is built together with that presenter.
            this.setAppEvaluatedProvider = SetAppEvaluated_Factory.create(appPreferencesProvider);
            ProvideSignOutProvider provideSignOutProvider = new ProvideSignOutProvider(presentationComponent);
            this.signOutProvider = provideSignOutProvider;
            this.crashlyticsManagerProvider = new CrashlyticsManagerProvider(presentationComponent);
            MainThreadSchedulerProvider mainThreadSchedulerProvider = new MainThreadSchedulerProvider(presentationComponent);
            this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
            // Built last because it takes six providers created above. The DoubleCheck wrapper
            // means getPresenter() returns one FeedbackPresenter per component, built on its first
            // call.
            this.feedbackPresenterProvider = DoubleCheck.provider(FeedbackPresenter_Factory.create(this.loadSupportPhoneProvider, this.checkApiVersionProvider, this.setAppEvaluatedProvider, provideSignOutProvider, this.crashlyticsManagerProvider, mainThreadSchedulerProvider));
        }

        @Override
        public FeedbackPresenter getPresenter() {
            // Repeated calls on one component return the same presenter; the first call builds it
            // along with its dependencies.
            return (FeedbackPresenter) this.feedbackPresenterProvider.get();
        }

        @Override
        public void injectErrorDialog(ErrorDialog errorDialog) {
        }

        @Override
        public void injectFragment(FeedbackFragment feedbackFragment) {
            // Called from the fragment's onDelegateInit; the fragment's navigator fields stay null
            // until this runs.
            injectFeedbackFragment(feedbackFragment);
        }

        @Override
        public FreeTextDialogPresenter getFreeTextDialogPresenter() {
            // Unlike getPresenter(), each call builds a new FreeTextDialogPresenter from analytics
            // and push-controller values fetched from the parent now. It then injects the
            // presenter's base fields before returning it.
            return injectFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance((AnalyticsManager) Preconditions.checkNotNullFromComponent(this.presentationComponent.analyticsManager()), (RalveNoPushController) Preconditions.checkNotNullFromComponent(this.presentationComponent.ralveNoPushController())));
        }

        @Override
        public void injectFreeTextDialog(FreeTextBaseDialog freeTextBaseDialog) {
        }

        @Override
        public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
            injectLocationSettingsDialogMembers(locationSettingsDialog);
        }
    }

    /**
     * Entry point: call activityModule() and presentationComponent(), then build().
     */
    public static Builder builder() {
        return new Builder();
    }
}
