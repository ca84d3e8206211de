/*
 * Dagger factory that builds a TrackedItemDetailsPresenter from twenty-eight providers. The
 * constructor only stores the providers. Each get() reads twenty-five of them to call the
 * presenter's constructor through newInstance, then uses the other three (sign-out, crash
 * reporting, scheduler) to set the base presenter members. Because providers are queried inside
 * get(), each presenter receives whatever its providers return at that moment, and every get()
 * call yields a new presenter.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer;
import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.payment_methods.ButtonWithPaymentsViewModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.helper.FileHelper;
import ru.welreza.android.domain.model.makingparcel.MakingParcelModel;
import ru.welreza.android.domain.picker.OmsPickerService;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.AddTrackedItem;
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem;
import ru.welreza.android.domain.usecase.ti.GetTrackedItem;
import ru.welreza.android.domain.usecase.ti.MarkTrackedItemViewed;
import ru.welreza.android.domain.usecase.ti.SetTrackedItemViewed;
import ru.welreza.android.domain.usecase.ti.TrackedItemDetailLocalTemporaryStorage;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.domain.usecase.ud.GetWasUserSignedIn;
import ru.welreza.android.domain.usecase.ud.NotificationStateModel;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.android.repository.DeliveryRepository;
import ru.welreza.android.repository.ProfileRepository;
import ru.welreza.android.repository.SettingsRepository;

/**
 * A factory object can be reused; it holds only provider references and no presenter.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackedItemDetailsPresenter_Factory implements Factory<TrackedItemDetailsPresenter> {
    /**
     * Fields are listed alphabetically, which differs from the positional order newInstance
     * expects; get() maps between the two.
     */
    private Provider<AddTrackedItem> addTrackedItemProvider;
    private Provider<AnalyticsManager> analyticsManagerProvider;
    private Provider<ButtonWithPaymentsViewModelMapper> buttonWithPaymentsMapperProvider;
    private Provider<CheckApiVersion> checkApiVersionProvider;
    private Provider<ConnectivityHelper> connectivityHelperProvider;
    /**
     * Used only for the base member injection in get().
     */
    private Provider<CrashlyticsManager> crashlyticsManagerProvider;
    /**
     * Passed to the presenter's constructor, kept apart from crashlyticsManagerProvider even
     * though both yield a CrashlyticsManager.
     */
    private Provider<CrashlyticsManager> presenterCrashlyticsManagerProvider;
    private Provider<DeliveryRepository> deliveryRepositoryProvider;
    private Provider<DetailedTrackedItemViewModelMapper> detailedViewModelMapperProvider;
    private Provider<FileHelper> fileHelperProvider;
    private Provider<GetCachedUser> getCachedUserProvider;
    private Provider<GetTrackedItem> getTrackedItemProvider;
    private Provider<GetRecentTrackedItem> getRecentTrackedItemProvider;
    private Provider<GetWasUserSignedIn> getWasUserSignedInProvider;
    private Provider<TrackedItemDetailLocalTemporaryStorage> localTemporaryStorageProvider;
    private Provider<MakingParcelModel> makingParcelModelProvider;
    private Provider<MarkTrackedItemViewed> markTrackedItemViewedProvider;
    private Provider<NetworkStateManager> networkStateManagerProvider;
    private Provider<NotificationCenter> notificationCenterProvider;
    private Provider<NotificationEventsSourceContainer> notificationEventsSourceProvider;
    private Provider<NotificationStateModel> notificationStateModelProvider;
    private Provider<OmsPickerService> omsPickerServiceProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    /**
     * Like signOutProvider and crashlyticsManagerProvider, it is read only for member injection
     * after construction, never for the constructor.
     */
    private Provider<Scheduler> schedulerProvider;
    private Provider<SetTrackedItemViewed> setTrackedItemViewedProvider;
    private Provider<SettingsRepository> settingsRepositoryProvider;
    private Provider<SignOut> signOutProvider;
    private Provider<StringProvider> stringProviderProvider;

    /**
     * Stores references only and calls no get(), so creating the factory resolves no dependencies.
     */
    public TrackedItemDetailsPresenter_Factory(Provider<AddTrackedItem> addTrackedItemProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<ButtonWithPaymentsViewModelMapper> buttonWithPaymentsMapperProvider,
            Provider<CheckApiVersion> checkApiVersionProvider,
            Provider<ConnectivityHelper> connectivityHelperProvider,
            Provider<CrashlyticsManager> crashlyticsManagerProvider,
            Provider<CrashlyticsManager> presenterCrashlyticsManagerProvider,
            Provider<DeliveryRepository> deliveryRepositoryProvider,
            Provider<DetailedTrackedItemViewModelMapper> detailedViewModelMapperProvider,
            Provider<FileHelper> fileHelperProvider,
            Provider<GetCachedUser> getCachedUserProvider,
            Provider<GetTrackedItem> getTrackedItemProvider,
            Provider<GetRecentTrackedItem> getRecentTrackedItemProvider,
            Provider<GetWasUserSignedIn> getWasUserSignedInProvider,
            Provider<TrackedItemDetailLocalTemporaryStorage> localTemporaryStorageProvider,
            Provider<MakingParcelModel> makingParcelModelProvider,
            Provider<MarkTrackedItemViewed> markTrackedItemViewedProvider,
            Provider<NetworkStateManager> networkStateManagerProvider,
            Provider<NotificationCenter> notificationCenterProvider,
            Provider<NotificationEventsSourceContainer> notificationEventsSourceProvider,
            Provider<NotificationStateModel> notificationStateModelProvider,
            Provider<OmsPickerService> omsPickerServiceProvider,
            Provider<ProfileRepository> profileRepositoryProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<SetTrackedItemViewed> setTrackedItemViewedProvider,
            Provider<SettingsRepository> settingsRepositoryProvider,
            Provider<SignOut> signOutProvider,
            Provider<StringProvider> stringProviderProvider) {
        this.addTrackedItemProvider = addTrackedItemProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.buttonWithPaymentsMapperProvider = buttonWithPaymentsMapperProvider;
        this.checkApiVersionProvider = checkApiVersionProvider;
        this.connectivityHelperProvider = connectivityHelperProvider;
        this.crashlyticsManagerProvider = crashlyticsManagerProvider;
        this.presenterCrashlyticsManagerProvider = presenterCrashlyticsManagerProvider;
        this.deliveryRepositoryProvider = deliveryRepositoryProvider;
        this.detailedViewModelMapperProvider = detailedViewModelMapperProvider;
        this.fileHelperProvider = fileHelperProvider;
        this.getCachedUserProvider = getCachedUserProvider;
        this.getTrackedItemProvider = getTrackedItemProvider;
        this.getRecentTrackedItemProvider = getRecentTrackedItemProvider;
        this.getWasUserSignedInProvider = getWasUserSignedInProvider;
        this.localTemporaryStorageProvider = localTemporaryStorageProvider;
        this.makingParcelModelProvider = makingParcelModelProvider;
        this.markTrackedItemViewedProvider = markTrackedItemViewedProvider;
        this.networkStateManagerProvider = networkStateManagerProvider;
        this.notificationCenterProvider = notificationCenterProvider;
        this.notificationEventsSourceProvider = notificationEventsSourceProvider;
        this.notificationStateModelProvider = notificationStateModelProvider;
        this.omsPickerServiceProvider = omsPickerServiceProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.setTrackedItemViewedProvider = setTrackedItemViewedProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.signOutProvider = signOutProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    /**
     * Calls get() on each of the twenty-eight providers exactly once per presenter built.
     */
    @Override
    public TrackedItemDetailsPresenter get() {
        // The order is positional and must match the presenter constructor. For example,
        // fileHelper comes first and omsPickerService last, while the field list starts with
        // addTrackedItemProvider.
        TrackedItemDetailsPresenter presenter = newInstance(this.fileHelperProvider.get(), this.getTrackedItemProvider.get(), this.getRecentTrackedItemProvider.get(), this.addTrackedItemProvider.get(), this.markTrackedItemViewedProvider.get(), this.setTrackedItemViewedProvider.get(), this.detailedViewModelMapperProvider.get(), this.checkApiVersionProvider.get(), this.notificationCenterProvider.get(), this.connectivityHelperProvider.get(), this.getWasUserSignedInProvider.get(), this.settingsRepositoryProvider.get(), this.makingParcelModelProvider.get(), this.profileRepositoryProvider.get(), this.buttonWithPaymentsMapperProvider.get(), this.notificationStateModelProvider.get(), this.getCachedUserProvider.get(), this.networkStateManagerProvider.get(), this.deliveryRepositoryProvider.get(), this.localTemporaryStorageProvider.get(), this.analyticsManagerProvider.get(), this.stringProviderProvider.get(), this.presenterCrashlyticsManagerProvider.get(), this.notificationEventsSourceProvider.get(), this.omsPickerServiceProvider.get());
        // These three injections run after the constructor has returned, so the constructor cannot
        // rely on these members.
        BasePresenterImpl_MembersInjector.injectSignOut(presenter, this.signOutProvider.get());
        BasePresenterImpl_MembersInjector.injectCrashlyticsManager(presenter, this.crashlyticsManagerProvider.get());
        BasePresenterImpl_MembersInjector.injectScheduler(presenter, this.schedulerProvider.get());
        return presenter;
    }

    /**
     * newInstance only calls the constructor; the three base member injections done in get() are
     * not applied here, so a caller using it directly must apply them.
     */
    public static TrackedItemDetailsPresenter newInstance(FileHelper fileHelper, GetTrackedItem getTrackedItem, GetRecentTrackedItem getRecentTrackedItem, AddTrackedItem addTrackedItem, MarkTrackedItemViewed markTrackedItemViewed, SetTrackedItemViewed setTrackedItemViewed, DetailedTrackedItemViewModelMapper detailedViewModelMapper, CheckApiVersion checkApiVersion, NotificationCenter notificationCenter, ConnectivityHelper connectivityHelper, GetWasUserSignedIn getWasUserSignedIn, SettingsRepository settingsRepository, MakingParcelModel makingParcelModel, ProfileRepository profileRepository, ButtonWithPaymentsViewModelMapper buttonWithPaymentsMapper, NotificationStateModel notificationStateModel, GetCachedUser getCachedUser, NetworkStateManager networkStateManager, DeliveryRepository deliveryRepository, TrackedItemDetailLocalTemporaryStorage localTemporaryStorage, AnalyticsManager analyticsManager, StringProvider stringProvider, CrashlyticsManager presenterCrashlyticsManager, NotificationEventsSourceContainer notificationEventsSourceContainer, OmsPickerService omsPickerService) {
        return new TrackedItemDetailsPresenter(fileHelper, getTrackedItem, getRecentTrackedItem, addTrackedItem, markTrackedItemViewed, setTrackedItemViewed, detailedViewModelMapper, checkApiVersion, notificationCenter, connectivityHelper, getWasUserSignedIn, settingsRepository, makingParcelModel, profileRepository, buttonWithPaymentsMapper, notificationStateModel, getCachedUser, networkStateManager, deliveryRepository, localTemporaryStorage, analyticsManager, stringProvider, presenterCrashlyticsManager, notificationEventsSourceContainer, omsPickerService);
    }
}
