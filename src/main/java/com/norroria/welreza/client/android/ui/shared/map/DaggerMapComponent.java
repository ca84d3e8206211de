/*
 * Supplies the map screen's presenters and injects its fragments and location dialog, taking every
 * dependency from the wrapped PresentationComponent. A presenter is first built by its factory
 * with constructor arguments. Its BasePresenterImpl fields (sign-out, crash reporting, scheduler)
 * are then set by members injectors. Fragments and the location settings dialog are created
 * elsewhere; the inject methods only set fields on the instance they are handed. Each presenter
 * getter builds a new instance per call. Values from presentationComponent go through
 * checkNotNullFromComponent, so a null dependency throws NullPointerException when the object is
 * built or injected.
 */
package com.norroria.welreza.client.android.ui.shared.map;

import com.norroria.welreza.client.android.base.gcm.RalveNoPushController;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.ui.po.map.PostOfficeMapPresenter;
import com.norroria.welreza.client.android.ui.po.map.PostOfficeMapPresenter_Factory;
import com.norroria.welreza.client.android.ui.po.map.SearchMapFragment;
import com.norroria.welreza.client.android.ui.po.map.SearchMapFragment_MembersInjector;
import com.norroria.welreza.client.android.ui.po.map.StaticMapFragment;
import com.norroria.welreza.client.android.ui.po.map.StaticMapFragment_MembersInjector;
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

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.android.map.MapClientFragmentFactory;

@DaggerGenerated
public final class DaggerMapComponent {
    public static final class Builder {
    }

    /**
     * Holds only two fields; every other dependency is read from presentationComponent again on
     * each call, so the returned objects share whatever the parent component shares.
     */
    private static final class MapComponentImpl implements MapComponent {
        /**
         * Source of the ExternalAppNavigator for LocationSettingsDialog; get() is called once per
         * injection, so whether two dialogs share a navigator depends on this provider.
         */
        Provider externalAppNavigatorProvider;

        /**
         * Parent component that each accessor below reads from; checkNotNullFromComponent wraps
         * every read so a null result fails here rather than inside the presenter or fragment.
         */
        private PresentationComponent presentationComponent;

        /**
         * Runs after FreeTextDialogPresenter_Factory has built the presenter, so these fields are
         * unset inside its constructor; returns the same instance so the getter can wrap
         * construction and injection in one expression.
         */
        private FreeTextDialogPresenter injectFreeTextDialogPresenterMembers(FreeTextDialogPresenter freeTextDialogPresenter) {
            BasePresenterImpl_MembersInjector.injectSignOut(freeTextDialogPresenter, (SignOut) Preconditions.checkNotNullFromComponent(this.presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(freeTextDialogPresenter, (CrashlyticsManager) Preconditions.checkNotNullFromComponent(this.presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(freeTextDialogPresenter, (Scheduler) Preconditions.checkNotNullFromComponent(this.presentationComponent.scheduler()));
            return freeTextDialogPresenter;
        }

        /**
         * Sets only the navigator field on a dialog the caller already created; nothing is
         * constructed here.
         */
        private LocationSettingsDialog injectLocationSettingsDialogMembers(LocationSettingsDialog locationSettingsDialog) {
            LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(locationSettingsDialog, (ExternalAppNavigator) this.externalAppNavigatorProvider.get());
            return locationSettingsDialog;
        }

        /**
         * The factory field stays unset until injectSearchMapFragment runs on the fragment.
         */
        private SearchMapFragment injectSearchMapFragmentMembers(SearchMapFragment searchMapFragment) {
            SearchMapFragment_MembersInjector.injectMapClientFragmentFactory(searchMapFragment, (MapClientFragmentFactory) Preconditions.checkNotNullFromComponent(this.presentationComponent.mapClientFragmentFactory()));
            return searchMapFragment;
        }

        /**
         * Same accessor as for the search fragment.
         */
        private StaticMapFragment injectStaticMapFragmentMembers(StaticMapFragment staticMapFragment) {
            StaticMapFragment_MembersInjector.injectMapClientFragmentFactory(staticMapFragment, (MapClientFragmentFactory) Preconditions.checkNotNullFromComponent(this.presentationComponent.mapClientFragmentFactory()));
            return staticMapFragment;
        }

        /**
         * Same three fields and order as for the free-text presenter: sign-out, crash reporting,
         * then scheduler.
         */
        private PostOfficeMapPresenter injectPostOfficeMapPresenterMembers(PostOfficeMapPresenter postOfficeMapPresenter) {
            BasePresenterImpl_MembersInjector.injectSignOut(postOfficeMapPresenter, (SignOut) Preconditions.checkNotNullFromComponent(this.presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(postOfficeMapPresenter, (CrashlyticsManager) Preconditions.checkNotNullFromComponent(this.presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(postOfficeMapPresenter, (Scheduler) Preconditions.checkNotNullFromComponent(this.presentationComponent.scheduler()));
            return postOfficeMapPresenter;
        }

        @Override
        public PostOfficeMapPresenter getPostOfficeMapPresenter() {
            // Constructor gets the geolocation repository, permission utils and location helper;
            // the base presenter fields are added afterwards by
            // injectPostOfficeMapPresenterMembers.
            return injectPostOfficeMapPresenterMembers(PostOfficeMapPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(this.presentationComponent.geolocationRepository()), Preconditions.checkNotNullFromComponent(this.presentationComponent.permissionUtils()), Preconditions.checkNotNullFromComponent(this.presentationComponent.locationHelper())));
        }

        @Override
        public FreeTextDialogPresenter getFreeTextDialogPresenter() {
            // Analytics manager and push controller go to the constructor; the base fields follow
            // through injectFreeTextDialogPresenterMembers.
            return injectFreeTextDialogPresenterMembers(FreeTextDialogPresenter_Factory.newInstance((AnalyticsManager) Preconditions.checkNotNullFromComponent(this.presentationComponent.analyticsManager()), (RalveNoPushController) Preconditions.checkNotNullFromComponent(this.presentationComponent.ralveNoPushController())));
        }

        /**
         * No members are set, so this call leaves the dialog unchanged.
         */
        @Override
        public void injectFreeTextDialog(FreeTextBaseDialog freeTextBaseDialog) {
        }

        /**
         * No members are set here either; the error dialog is left as passed in.
         */
        @Override
        public void injectErrorDialog(ErrorDialog errorDialog) {
        }

        @Override
        public void injectLocationSettingsDialog(LocationSettingsDialog locationSettingsDialog) {
            // The returned instance is dropped because the caller already holds it.
            injectLocationSettingsDialogMembers(locationSettingsDialog);
        }

        @Override
        public void injectSearchMapFragment(SearchMapFragment searchMapFragment) {
            injectSearchMapFragmentMembers(searchMapFragment);
        }

        @Override
        public void injectStaticMapFragment(StaticMapFragment staticMapFragment) {
            injectStaticMapFragmentMembers(staticMapFragment);
        }
    }
}
