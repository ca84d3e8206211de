/*
 * Implements the Dagger component that wires the blank generator screen, along with the dialogs
 * and presenters it uses. Builder collects an ActivityModule and a parent PresentationComponent,
 * and build() checks that both were set before creating BlankGeneratorComponentImpl. The
 * constructor's initialize step sets up memoized activity-level providers. Each getter then builds
 * a fresh presenter from new use case and mapper objects, whose shared dependencies are read from
 * the parent component and checked for null. Presenters get their base members (sign-out, crash
 * reporting, scheduler) set after construction, so a presenter is usable only once the getter
 * returns.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import android.content.res.Resources;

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
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.AddressSuggestionMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.DocumentsViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.TrackedItemsMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.RegAddressAutoFillMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.util.Map;

import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.helper.FileHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.helper.TimeHelper;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.repository.AddressRepository;
import ru.welreza.android.domain.repository.BlanksRepository;
import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.repository.UsersRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.blanks.DownloadPdfBlank;
import ru.welreza.android.domain.usecase.blanks.GetDocAutoFillSuggestions;
import ru.welreza.android.domain.usecase.blanks.GetDocumentTypes;
import ru.welreza.android.domain.usecase.blanks.GetNamedAutoFillSuggestions;
import ru.welreza.android.domain.usecase.blanks.GetRecentAutoFill;
import ru.welreza.android.domain.usecase.blanks.GetRegAddressAutoFillSuggestions;
import ru.welreza.android.domain.usecase.blanks.LoadAutoFill;
import ru.welreza.android.domain.usecase.blanks.SaveRecentAutoFill;
import ru.welreza.android.domain.usecase.ti.SearchCachedTrackedItems;
import ru.welreza.android.domain.usecase.ti.TrackedItemComparator;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode;
import ru.welreza.android.domain.usecase.ud.GetUserInfo;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

/**
 * The outer class holds no state; builder() is the only way to obtain a component, because
 * Builder's constructor is private.
 */
@DaggerGenerated
public final class DaggerBlankGeneratorComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the parent component and three memoized providers; every other object it hands out is
     * built anew on each call.
     */
    private static final class BlankGeneratorComponentImpl implements BlankGeneratorComponent {
        /**
         * Memoized activity provider created from ActivityModule in initialize.
         */
        Provider activityProvider;
        /**
         * Memoized, so the first get() builds the ExternalAppNavigator and later calls return that
         * same object for the life of this component instance.
         */
        Provider externalAppNavigatorProvider;
        /**
         * Memoized FragmentActivity from ActivityModule; it is the only input the navigator
         * factory receives.
         */
        Provider fragmentActivityProvider;
        private final BlankGeneratorComponentImpl self = this;
        /**
         * Source of every application-wide dependency; each value read from it goes through
         * checkNotNullFromComponent, which throws NullPointerException if the parent returns null.
         */
        private final PresentationComponent presentationComponent;

        /**
         * Reached only from Builder.build, after both arguments have been checked non-null.
         */
        BlankGeneratorComponentImpl(ActivityModule module, PresentationComponent component) {
            this.presentationComponent = component;
            initialize(module, component);
        }

        /**
         * Each injected fragment receives its own new SuggestionsAdapter, while PermissionUtils
         * comes from the parent component.
         */
        private BlankGeneratorFragment injectFragmentMembers(BlankGeneratorFragment blankGeneratorFragment) {
            BlankGeneratorFragment_MembersInjector.injectSuggestionsAdapter(blankGeneratorFragment, new SuggestionsAdapter());
            BlankGeneratorFragment_MembersInjector.injectPermissionUtils(blankGeneratorFragment, (PermissionUtils) Preconditions.checkNotNullFromComponent(this.presentationComponent.permissionUtils()));
            return blankGeneratorFragment;
        }

        /**
         * fragmentActivityProvider must be assigned before the navigator factory is created,
         * because that factory captures the field's current value; swapping the two lines would
         * hand it null. DoubleCheck makes each wrapped factory run at most once per component
         * instance, on the first get().
         */
        private void initialize(ActivityModule module, PresentationComponent component) {
            Provider provider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(module));
            this.activityProvider = provider;
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityModule_FragmentActivityFactory.create(module));
            this.externalAppNavigatorProvider = DoubleCheck.provider(ExternalAppNavigator_Factory.create(this.fragmentActivityProvider));
        }

        /**
         * The first dialog injected triggers creation of the navigator; later dialogs share that
         * instance.
         */
        private LocationSettingsDialog injectLocationSettingsDialogMembers(LocationSettingsDialog dialog) {
            LocationSettingsDialog_MembersInjector.injectExternalAppNavigator(dialog, (ExternalAppNavigator) this.externalAppNavigatorProvider.get());
            return dialog;
        }

        /**
         * Sets the three base presenter members after the constructor has already run, so the
         * constructor cannot rely on them.
         */
        private BlankGeneratorPresenter injectPresenterMembers(BlankGeneratorPresenter presenter) {
            BasePresenterImpl_MembersInjector.injectSignOut(presenter, (SignOut) Preconditions.checkNotNullFromComponent(this.presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(presenter, (CrashlyticsManager) Preconditions.checkNotNullFromComponent(this.presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(presenter, (Scheduler) Preconditions.checkNotNullFromComponent(this.presentationComponent.scheduler()));
            return presenter;
        }

        /**
         * Same three base members as for BlankGeneratorPresenter, taken from the same parent
         * accessors.
         */
        private FreeTextDialogPresenter injectFreeTextPresenterMembers(FreeTextDialogPresenter presenter) {
            BasePresenterImpl_MembersInjector.injectSignOut(presenter, (SignOut) Preconditions.checkNotNullFromComponent(this.presentationComponent.signOut()));
            BasePresenterImpl_MembersInjector.injectCrashlyticsManager(presenter,
                    (CrashlyticsManager) Preconditions.checkNotNullFromComponent(this.presentationComponent.crashlyticsManager()));
            BasePresenterImpl_MembersInjector.injectScheduler(presenter, (Scheduler) Preconditions.checkNotNullFromComponent(this.presentationComponent.scheduler()));
            return presenter;
        }

        /**
         * Builds a new mapper on every call, backed by the parent's Resources.
         */
        DocumentsViewModelMapper provideDocumentsViewModelMapper() {
            return new DocumentsViewModelMapper((Resources) Preconditions.checkNotNullFromComponent(this.presentationComponent.resources()));
        }

        @Override
        public void inject(BlankGeneratorFragment fragment) {
            injectFragmentMembers(fragment);
        }

        @Override
        public BlankGeneratorPresenter getBlankGeneratorPresenter() {
            // Every call creates a new presenter and new instances of each use case and mapper
            // built here; only objects supplied by the parent can be shared between calls. The
            // arguments are positional, so their order must match
            // BlankGeneratorPresenter_Factory.newInstance exactly. The two raw Map arguments are
            // the parent's fieldMap and configMap, in that order.
            return injectPresenterMembers(BlankGeneratorPresenter_Factory.newInstance((ConnectivityHelper) Preconditions.checkNotNullFromComponent(this.presentationComponent.connectivityHelper()),
                    provideDownloadPdfBlank(), new GetDocumentTypes(), provideLoadAutoFill(),
                    provideGetRecentAutoFill(), provideSaveRecentAutoFill(), provideNamedAutoFillSuggestions(), provideGetDocAutoFillSuggestions(),
                    provideRegAddressAutoFillSuggestions(), provideSearchCachedTrackedItems(), provideValidateBarcode(), provideDocumentsViewModelMapper(),
                    new AddressSuggestionMapper(), new TrackedItemsMapper(), (Map) Preconditions.checkNotNullFromComponent(this.presentationComponent.fieldMap()),
                    (Map) Preconditions.checkNotNullFromComponent(this.presentationComponent.configMap()), new RegAddressAutoFillMapper(), (GetUserInfo) Preconditions.checkNotNullFromComponent(this.presentationComponent.getUserInfo()),
                    (FileHelper) Preconditions.checkNotNullFromComponent(this.presentationComponent.fileHelper()), (AddressRepository) Preconditions.checkNotNullFromComponent(this.presentationComponent.addressRepository())));
        }

        @Override
        public FreeTextDialogPresenter getFreeTextDialogPresenter() {
            // The presenter is built from the parent's AnalyticsManager and RalveNoPushController,
            // then passed through the base member injection before it is returned.
            return injectFreeTextPresenterMembers(FreeTextDialogPresenter_Factory.newInstance((AnalyticsManager) Preconditions.checkNotNullFromComponent(this.presentationComponent.analyticsManager()),
                    (RalveNoPushController) Preconditions.checkNotNullFromComponent(this.presentationComponent.ralveNoPushController())));
        }

        @Override
        public void injectErrorDialog(ErrorDialog dialog) {
        }

        @Override
        public void injectFreeTextDialog(FreeTextBaseDialog dialog) {
        }

        @Override
        public void injectLocationSettingsDialog(LocationSettingsDialog dialog) {
            injectLocationSettingsDialogMembers(dialog);
        }

        /**
         * This is the only blanks use case here that also takes a StringHelper, in addition to the
         * rx dependencies and BlanksRepository.
         */
        GetRecentAutoFill provideGetRecentAutoFill() {
            return new GetRecentAutoFill((BaseRxUseCaseDeps) Preconditions.checkNotNullFromComponent(this.presentationComponent.baseRxUseCaseDeps()),
                    (BlanksRepository) Preconditions.checkNotNullFromComponent(this.presentationComponent.blanksRepository()), (StringHelper) Preconditions.checkNotNullFromComponent(this.presentationComponent.stringHelper()));
        }

        /**
         * Like the other autofill use cases below, it is built from the shared rx dependencies
         * plus BlanksRepository, both read from the parent on each call.
         */
        GetDocAutoFillSuggestions provideGetDocAutoFillSuggestions() {
            return new GetDocAutoFillSuggestions((BaseRxUseCaseDeps) Preconditions.checkNotNullFromComponent(this.presentationComponent.baseRxUseCaseDeps()),
                    (BlanksRepository) Preconditions.checkNotNullFromComponent(this.presentationComponent.blanksRepository()));
        }

        GetRegAddressAutoFillSuggestions provideRegAddressAutoFillSuggestions() {
            return new GetRegAddressAutoFillSuggestions((BaseRxUseCaseDeps) Preconditions.checkNotNullFromComponent(this.presentationComponent.baseRxUseCaseDeps()),
                    (BlanksRepository) Preconditions.checkNotNullFromComponent(this.presentationComponent.blanksRepository()));
        }

        GetNamedAutoFillSuggestions provideNamedAutoFillSuggestions() {
            return new GetNamedAutoFillSuggestions((BaseRxUseCaseDeps) Preconditions.checkNotNullFromComponent(this.presentationComponent.baseRxUseCaseDeps()),
                    (BlanksRepository) Preconditions.checkNotNullFromComponent(this.presentationComponent.blanksRepository()));
        }

        /**
         * Needs only a BarcodeHelper and none of the rx dependency bundles.
         */
        ValidateBarcode provideValidateBarcode() {
            return new ValidateBarcode((BarcodeHelper) Preconditions.checkNotNullFromComponent(this.presentationComponent.barcodeHelper()));
        }

        /**
         * Gets its own new TrackedItemComparator on each call, alongside the tracked item and user
         * repositories.
         */
        SearchCachedTrackedItems provideSearchCachedTrackedItems() {
            return new SearchCachedTrackedItems((BaseRxUseCaseDeps) Preconditions.checkNotNullFromComponent(this.presentationComponent.baseRxUseCaseDeps()),
                    (TrackedItemRepository) Preconditions.checkNotNullFromComponent(this.presentationComponent.trackedItemRepository()),
                    (UsersRepository) Preconditions.checkNotNullFromComponent(this.presentationComponent.usersRepository()), provideTrackedItemComparator());
        }

        LoadAutoFill provideLoadAutoFill() {
            return new LoadAutoFill((BaseRxUseCaseDeps) Preconditions.checkNotNullFromComponent(this.presentationComponent.baseRxUseCaseDeps()),
                    (BlanksRepository) Preconditions.checkNotNullFromComponent(this.presentationComponent.blanksRepository()));
        }

        SaveRecentAutoFill provideSaveRecentAutoFill() {
            return new SaveRecentAutoFill((BaseRxUseCaseDeps) Preconditions.checkNotNullFromComponent(this.presentationComponent.baseRxUseCaseDeps()),
                    (BlanksRepository) Preconditions.checkNotNullFromComponent(this.presentationComponent.blanksRepository()));
        }

        /**
         * Differs from the other blanks use cases by taking MobileApiUseCaseDeps instead of
         * BaseRxUseCaseDeps.
         */
        DownloadPdfBlank provideDownloadPdfBlank() {
            return new DownloadPdfBlank((MobileApiUseCaseDeps) Preconditions.checkNotNullFromComponent(this.presentationComponent.mobileApiUseCaseDeps()),
                    (BlanksRepository) Preconditions.checkNotNullFromComponent(this.presentationComponent.blanksRepository()));
        }

        /**
         * The comparator's only input is the parent's TimeHelper.
         */
        TrackedItemComparator provideTrackedItemComparator() {
            return new TrackedItemComparator((TimeHelper) Preconditions.checkNotNullFromComponent(this.presentationComponent.timeHelper()));
        }
    }

    /**
     * Each setter rejects null immediately via checkNotNull, which throws NullPointerException.
     * Calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private PresentationComponent presentationComponent;

        public Builder activityModule(ActivityModule module) {
            this.activityModule = (ActivityModule) Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the missing class. For
         * example, builder().activityModule(m).build() fails on PresentationComponent because that
         * setter was never called.
         */
        public BlankGeneratorComponent build() {
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.presentationComponent, PresentationComponent.class);
            return new BlankGeneratorComponentImpl(this.activityModule, this.presentationComponent);
        }

        public Builder presentationComponent(PresentationComponent component) {
            this.presentationComponent = (PresentationComponent) Preconditions.checkNotNull(component);
            return this;
        }

        private Builder() {
        }
    }
}
