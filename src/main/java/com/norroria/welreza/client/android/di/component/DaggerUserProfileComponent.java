/*
 * Implements UserProfileComponent by pulling every dependency from a PresentationComponent and
 * building presenters on demand. Each presenter getter first constructs a new object through its
 * factory's newInstance. It then passes that object to an apply method, which sets the three
 * BasePresenterImpl members: SignOut, CrashlyticsManager and Scheduler. Fragment and dialog
 * injection reads from provider fields instead. Every value taken from the parent component goes
 * through checkNotNullFromComponent, so a null from the parent fails at the point of use and is
 * never stored.
 */
package com.norroria.welreza.client.android.di.component;

import com.norroria.welreza.client.android.base.gcm.RalveNoPushController;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherPresenter;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhonePresenter;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhonePresenter_Factory;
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
import ru.welreza.android.domain.helper.ResendSmsHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.api.DeliveryMobileApi;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.sms.SmsCodeReceiver;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.delivery.ConfirmPhone;
import ru.welreza.android.domain.usecase.delivery.RequestConfirmation;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
public final class DaggerUserProfileComponent {

    /**
     * Holds the parent component and the raw providers used by the member-injection paths. The
     * presenter getters read presentationComponent on every call and keep no cached presenters.
     */
    private static final class UserProfileComponentImpl implements UserProfileComponent {

        /**
         * Source of every dependency this class resolves. Each accessor on it is called again
         * whenever a presenter or use case is built.
         */
        private PresentationComponent presentationComponent;

        /**
         * Raw-typed providers, so their results are cast at the call sites. A provider that
         * returns the wrong type fails there with a ClassCastException.
         */
        Provider externalAppNavigatorProvider;
        Provider trackingNavigatorProvider;
        Provider cropActionPresenterProvider;

        @Override
        public void injectFreeTextDialog(FreeTextBaseDialog freeTextBaseDialog) {
        }

        /**
         * Builds a FreeTextDialogPresenter from AnalyticsManager and RalveNoPushController, each
         * null-checked before construction, then sets its base presenter members. The cast applies
         * to the value returned by applyFreeTextDialogPresenter, which is the same object it was
         * given.
         */
        @Override
        public FreeTextDialogPresenter getFreeTextDialogPresenter() {
            return (FreeTextDialogPresenter) applyFreeTextDialogPresenter(FreeTextDialogPresenter_Factory.newInstance((AnalyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()), (RalveNoPushController) Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController())));
        }

        /**
         * Sets only the ExternalAppNavigator on the dialog, through CheckInstanceProvider.
         */
        @Override
        public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
            CheckInstanceProvider(locationSettingsDialog);
        }

        /**
         * Sets the fragment's navigator to the TrackingNavigator from trackingNavigatorProvider.
         * No other fragment members are set here.
         */
        @Override
        public void inject(ClipboardWatcherFragment clipboardWatcherFragment) {
            applyClipboardWatcherFragment(clipboardWatcherFragment);
        }

        @Override
        public void injectErrorDialog(ErrorDialog errorDialog) {
        }

        /**
         * Builds a ConfirmPhonePresenter on each call. The constructor arguments go in this order:
         * a freshly built ConfirmPhone, then RequestConfirmation, ResendSmsHelper and
         * SmsCodeReceiver from the parent, each null-checked. Member injection runs only after
         * construction, so the constructor cannot rely on the base presenter fields.
         */
        @Override
        public ConfirmPhonePresenter getPresenter() {
            return (ConfirmPhonePresenter) applyConfirmPhonePresenter(ConfirmPhonePresenter_Factory.newInstance(createConfirmPhone(), (RequestConfirmation) Preconditions.checkNotNullFromComponent(presentationComponent.requestConfirmation()), (ResendSmsHelper) Preconditions.checkNotNullFromComponent(presentationComponent.resendSmsHelper()), (SmsCodeReceiver) Preconditions.checkNotNullFromComponent(presentationComponent.smsCodeReceiver())));
        }

        /**
         * Unlike the other presenter getters, this one returns whatever
         * cropActionPresenterProvider yields. Whether callers get a new presenter or a shared one
         * therefore depends on that provider.
         */
        @Override
        public ClipboardWatcherPresenter getClipboardWatcherPresenter() {
            return (ClipboardWatcherPresenter) cropActionPresenterProvider.get();
        }

        /**
         * Creates a new ConfirmPhone from DeliveryMobileApi, StringHelper and
         * MobileApiUseCaseDeps, so each ConfirmPhonePresenter gets its own use case instance.
         */
        ConfirmPhone createConfirmPhone() {
            return new ConfirmPhone((DeliveryMobileApi) Preconditions.checkNotNullFromComponent(presentationComponent.deliveryMobileApi()), (StringHelper) Preconditions.checkNotNullFromComponent(presentationComponent.stringHelper()), (MobileApiUseCaseDeps) Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()));
        }

        /**
         * Applies the base presenter members in the order SignOut, CrashlyticsManager, Scheduler.
         * It returns the same instance so the call works inline in getPresenter. A null from any
         * parent accessor throws before the remaining members are set.
         */
        private ConfirmPhonePresenter applyConfirmPhonePresenter(ConfirmPhonePresenter instance) {
            BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
            return instance;
        }

        /**
         * Sets the same three members in the same order as applyConfirmPhonePresenter, so a change
         * to the base presenter members has to be made in both.
         */
        private FreeTextDialogPresenter applyFreeTextDialogPresenter(FreeTextDialogPresenter instance) {
            BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
            return instance;
        }

        /**
         * Injects one member, the ExternalAppNavigator. It is taken from
         * externalAppNavigatorProvider on each call and cast from the raw provider's result.
         */
        private LocationSettingsDialog CheckInstanceProvider(LocationSettingsDialog instance) {
            LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(instance, (ExternalAppNavigator) externalAppNavigatorProvider.get());
            return instance;
        }

        /**
         * Returns the same fragment after setting its navigator, following the pattern of the
         * presenter apply methods.
         */
        private ClipboardWatcherFragment applyClipboardWatcherFragment(ClipboardWatcherFragment instance) {
            ClipboardWatcherFragment_MembersInjector.injectNavigator(instance, (TrackingNavigator) trackingNavigatorProvider.get());
            return instance;
        }

        /**
         * Each nested provider class forwards get() to one accessor on its own
         * presentationComponent field and null-checks the result. None of them caches, so every
         * get() reaches the parent again.
         */
        private static final class BarcodePreferencesProvider implements Provider<BarcodePreferences> {
            private PresentationComponent presentationComponent;

            @Override
            public BarcodePreferences get() {
                return (BarcodePreferences) Preconditions.checkNotNullFromComponent(presentationComponent.barcodePreferences());
            }
        }

        private static final class BaseRxUseCaseDepsProvider implements Provider<BaseRxUseCaseDeps> {
            private PresentationComponent presentationComponent;

            @Override
            public BaseRxUseCaseDeps get() {
                return (BaseRxUseCaseDeps) Preconditions.checkNotNullFromComponent(presentationComponent.baseRxUseCaseDeps());
            }
        }

        private static final class BarcodeHelperProvider implements Provider<BarcodeHelper> {
            private PresentationComponent presentationComponent;

            @Override
            public BarcodeHelper get() {
                return (BarcodeHelper) Preconditions.checkNotNullFromComponent(presentationComponent.barcodeHelper());
            }
        }

        private static final class BarcodeCacheProvider implements Provider<ClipboardCache> {
            private PresentationComponent presentationComponent;

            @Override
            public ClipboardCache get() {
                return (ClipboardCache) Preconditions.checkNotNullFromComponent(presentationComponent.clipboardCache());
            }
        }

        private static final class ProvideSignOutProvider implements Provider<SignOut> {
            private PresentationComponent presentationComponent;

            @Override
            public SignOut get() {
                return (SignOut) Preconditions.checkNotNullFromComponent(presentationComponent.signOut());
            }
        }

        private static final class CrashlyticsManagerProvider implements Provider<CrashlyticsManager> {
            private PresentationComponent presentationComponent;

            @Override
            public CrashlyticsManager get() {
                return (CrashlyticsManager) Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager());
            }
        }

        /**
         * Supplies the same main-thread Scheduler accessor that the apply methods read directly
         * from presentationComponent.
         */
        private static final class MainThreadSchedulerProvider implements Provider<Scheduler> {
            private PresentationComponent presentationComponent;

            @Override
            public Scheduler get() {
                return (Scheduler) Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler());
            }
        }
    }

    public static final class Builder {

    }
}
