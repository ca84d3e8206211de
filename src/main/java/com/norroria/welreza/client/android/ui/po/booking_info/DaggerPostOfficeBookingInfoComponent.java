/*
 * Assembles the objects of the booking-info screen from two inputs. The builder collects an
 * ActivityModule and a PresentationComponent, and build() refuses to continue unless both were
 * set. The resulting implementation then creates objects on request by pulling dependencies from
 * the PresentationComponent. The presentation model, the free-text dialog presenter and the
 * location-settings dialog's navigator are all assembled this way, while the screen, free-text
 * dialog and error dialog injections do nothing. Nothing built here is cached, so each getter call
 * constructs new use case, observable and presenter objects.
 */
package com.norroria.welreza.client.android.ui.po.booking_info;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.module.ActivityModule_FragmentActivityFactory;
import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator_Factory;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextBaseDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.FreeTextDialogPresenter_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.welreza.android.domain.usecase.observables.CachedLocationObservable_Factory;
import ru.welreza.android.domain.usecase.observables.PostOfficeObservable_Factory;
import ru.welreza.android.domain.usecase.po.GetPostOfficeAndMapParams;
import ru.welreza.android.domain.usecase.po.GetPostOfficeAndMapParams_Factory;

/**
 * Dagger's component for PostOfficeBookingInfoScreen (the screen builds it with
 * builder().presentationComponent(..).activityModule(..).build()): the presentation model takes
 * the post-office use case and the booking repository from the PresentationComponent.
 */
@DaggerGenerated
public final class DaggerPostOfficeBookingInfoComponent {

    /**
     * Only the nested Builder creates components; this outer class holds no state.
     */
    private DaggerPostOfficeBookingInfoComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityModule activityModule;
        private PresentationComponent presentationComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            // checkNotNull throws at once on a null module, so a bad argument fails here rather
            // than at first use.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder presentationComponent(PresentationComponent presentationComponent) {
            this.presentationComponent = Preconditions.checkNotNull(presentationComponent);
            return this;
        }

        public PostOfficeBookingInfoComponent build() {
            // If either builder method was skipped, build() throws and names the missing class
            // before any implementation exists.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(presentationComponent, PresentationComponent.class);
            return new PostOfficeBookingInfoComponentImpl(activityModule, presentationComponent);
        }
    }

    private static final class PostOfficeBookingInfoComponentImpl implements PostOfficeBookingInfoComponent {
        private final ActivityModule activityModule;
        private final PresentationComponent presentationComponent;

        PostOfficeBookingInfoComponentImpl(ActivityModule activityModule, PresentationComponent presentationComponent) {
            this.activityModule = activityModule;
            this.presentationComponent = presentationComponent;
        }

        /**
         * Builds the use case from the bottom up. A cached-location observable over the location
         * cache feeds a post-office observable, together with the mobile API and the location
         * helper. That observable and the use case deps then go into the use case. Each
         * PresentationComponent result is checked, so a null fails here with an error that points
         * at the component.
         */
        private GetPostOfficeAndMapParams getPostOfficeAndMapParams() {
            return GetPostOfficeAndMapParams_Factory.newInstance(
                    Preconditions.checkNotNullFromComponent(presentationComponent.mobileApiUseCaseDeps()),
                    PostOfficeObservable_Factory.newInstance(
                            Preconditions.checkNotNullFromComponent(presentationComponent.postOfficeMobileApi()),
                            Preconditions.checkNotNullFromComponent(presentationComponent.locationHelper()),
                            CachedLocationObservable_Factory.newInstance(
                                    Preconditions.checkNotNullFromComponent(presentationComponent.locationCache()))));
        }

        @Override
        public PostOfficeBookingInfoPm getPresentationModel() {
            // A new use case is built on every call, while the booking repository is taken from
            // the PresentationComponent as it is returned.
            return new PostOfficeBookingInfoPm(getPostOfficeAndMapParams(),
                    Preconditions.checkNotNullFromComponent(presentationComponent.opsBookingRepository()));
        }

        /**
         * The screen has no fields injected by this component.
         */
        @Override
        public void inject(PostOfficeBookingInfoScreen screen) {
        }

        @Override
        public void injectFreeTextDialog(FreeTextBaseDialog dialog) {
        }

        @Override
        public FreeTextDialogPresenter getFreeTextDialogPresenter() {
            // The presenter is constructed first, and its base-class fields (sign out, crash
            // reporting, scheduler) are set right after. They are only in place once this method
            // returns.
            FreeTextDialogPresenter presenter = FreeTextDialogPresenter_Factory.newInstance(
                    Preconditions.checkNotNullFromComponent(presentationComponent.analyticsManager()),
                    Preconditions.checkNotNullFromComponent(presentationComponent.ralveNoPushController()));
            BasePresenterImpl_MembersInjector.injectSignOut(presenter, Preconditions.checkNotNullFromComponent(presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(presenter, Preconditions.checkNotNullFromComponent(presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(presenter, Preconditions.checkNotNullFromComponent(presentationComponent.mainThreadScheduler()));
            return presenter;
        }

        @Override
        public void injectLocationSettingsDialog(LocationSettingsDialog dialog) {
            // The navigator is built around the FragmentActivity that the ActivityModule provides,
            // so this component has to be built with the activity that hosts the dialog.
            LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(dialog,
                    ExternalAppNavigator_Factory.newInstance(ActivityModule_FragmentActivityFactory.provideFragmentActivity(activityModule)));
        }

        @Override
        public void injectErrorDialog(ErrorDialog dialog) {
        }
    }
}
