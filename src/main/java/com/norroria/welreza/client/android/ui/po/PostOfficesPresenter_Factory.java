/*
 * Builds a PostOfficesPresenter for Dagger dependency injection. Providers for every dependency
 * are stored and called only inside get(). get() passes nine values to the presenter constructor
 * through newInstance, then sets sign-out, crash reporting and a scheduler through
 * BasePresenterImpl_MembersInjector. create wraps the twelve providers in a factory. newInstance
 * builds a presenter from values the caller already has.
 */
package com.norroria.welreza.client.android.ui.po;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModelMapper;
import io.reactivex.Scheduler;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.cache.MobileAccountCache;
import ru.welreza.android.domain.time.TimeProvider;
import ru.welreza.android.domain.usecase.po.FindNearbyPostOffices;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.android.repository.GeolocationRepository;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.core.utils.LocationHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficesPresenter_Factory implements Factory<PostOfficesPresenter> {
    /**
     * Stored as given and read only in get().
     */
    private final Provider<FindNearbyPostOffices> findNearbyUseCaseProvider;
    private final Provider<PostOfficeViewModelMapper> viewModelMapperProvider;
    private final Provider<CheckApiVersion> checkApiVersionProvider;
    private final Provider<PermissionUtils> permissionUtilsProvider;
    private final Provider<LocationHelper> locationHelperProvider;
    private final Provider<GeolocationRepository> geolocationRepositoryProvider;
    private final Provider<MobileAccountCache> mobileAccountCacheProvider;
    /**
     * One of two Scheduler providers: this one goes to the constructor. Both have the same type,
     * so swapping it with schedulerProvider would still compile and silently change which
     * scheduler each part receives.
     */
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<SignOut> signOutProvider;
    private final Provider<CrashlyticsManager> crashlyticsManagerProvider;
    /**
     * This scheduler is injected after construction through injectScheduler, not passed to the
     * constructor.
     */
    private final Provider<Scheduler> schedulerProvider;

    /**
     * No provider is called here, so building a dependency, or a null provider, fails only once
     * get() runs.
     */
    public PostOfficesPresenter_Factory(Provider<FindNearbyPostOffices> findNearbyUseCaseProvider, Provider<PostOfficeViewModelMapper> viewModelMapperProvider, Provider<CheckApiVersion> checkApiVersionProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<LocationHelper> locationHelperProvider, Provider<GeolocationRepository> geolocationRepositoryProvider, Provider<MobileAccountCache> mobileAccountCacheProvider, Provider<Scheduler> mainSchedulerProvider, Provider<TimeProvider> timeProviderProvider, Provider<SignOut> signOutProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider, Provider<Scheduler> schedulerProvider) {
        this.findNearbyUseCaseProvider = findNearbyUseCaseProvider;
        this.viewModelMapperProvider = viewModelMapperProvider;
        this.checkApiVersionProvider = checkApiVersionProvider;
        this.permissionUtilsProvider = permissionUtilsProvider;
        this.locationHelperProvider = locationHelperProvider;
        this.geolocationRepositoryProvider = geolocationRepositoryProvider;
        this.mobileAccountCacheProvider = mobileAccountCacheProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.signOutProvider = signOutProvider;
        this.crashlyticsManagerProvider = crashlyticsManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public PostOfficesPresenter get() {
        // Arguments are evaluated left to right, so the nine providers are asked in this order.
        PostOfficesPresenter instance = newInstance(findNearbyUseCaseProvider.get(), viewModelMapperProvider.get(), checkApiVersionProvider.get(), permissionUtilsProvider.get(), locationHelperProvider.get(), geolocationRepositoryProvider.get(), mobileAccountCacheProvider.get(), mainSchedulerProvider.get(), timeProviderProvider.get());
        // These three are set only after the constructor has returned, so they are not yet set
        // while the presenter's constructor runs.
        BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
        BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
        BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
        // Nothing is cached: every call returns a newly constructed presenter.
        return instance;
    }

    /**
     * Same as calling the constructor; the parameter order must match the field order used in
     * get().
     */
    public static PostOfficesPresenter_Factory create(Provider<FindNearbyPostOffices> findNearbyUseCaseProvider, Provider<PostOfficeViewModelMapper> viewModelMapperProvider, Provider<CheckApiVersion> checkApiVersionProvider, Provider<PermissionUtils> permissionUtilsProvider, Provider<LocationHelper> locationHelperProvider, Provider<GeolocationRepository> geolocationRepositoryProvider, Provider<MobileAccountCache> mobileAccountCacheProvider, Provider<Scheduler> mainSchedulerProvider, Provider<TimeProvider> timeProviderProvider, Provider<SignOut> signOutProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider, Provider<Scheduler> schedulerProvider) {
        return new PostOfficesPresenter_Factory(findNearbyUseCaseProvider, viewModelMapperProvider, checkApiVersionProvider, permissionUtilsProvider, locationHelperProvider, geolocationRepositoryProvider, mobileAccountCacheProvider, mainSchedulerProvider, timeProviderProvider, signOutProvider, crashlyticsManagerProvider, schedulerProvider);
    }

    /**
     * Only the nine constructor values are taken. The three member injections that get() adds are
     * not done here.
     */
    public static PostOfficesPresenter newInstance(FindNearbyPostOffices findNearbyUseCase, PostOfficeViewModelMapper viewModelMapper, CheckApiVersion checkApiVersion, PermissionUtils permissionUtils, LocationHelper locationHelper, GeolocationRepository geolocationRepository, MobileAccountCache mobileAccountCache, Scheduler mainScheduler, TimeProvider timeProvider) {
        return new PostOfficesPresenter(findNearbyUseCase, viewModelMapper, checkApiVersion, permissionUtils, locationHelper, geolocationRepository, mobileAccountCache, mainScheduler, timeProvider);
    }
}
