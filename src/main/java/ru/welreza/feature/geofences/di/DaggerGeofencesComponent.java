/*
 * Builds the geofence feature's object graph from two dependency interfaces and fills the fields
 * of four Android entry points: two geofence update services, a transitions job service and a
 * notification receiver. The Builder must receive both dependency objects before build. The
 * implementation then wires its providers once in initialize. The geofence helper and the shared
 * Rx use-case deps (a background and a main-thread scheduler) are cached so one instance serves
 * the whole component, while each use case is constructed anew on every injection.
 */
package ru.welreza.feature.geofences.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.GeofenceHelper;
import ru.welreza.android.domain.preferences.NotificationPreferences;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.core.common.di.AppComponentDependencies;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps_Factory;
import ru.welreza.feature.geofences.GeofenceHelperImpl_Factory;
import ru.welreza.feature.geofences.GeofenceNotificationReceiver;
import ru.welreza.feature.geofences.GeofenceNotificationReceiver_MembersInjector;
import ru.welreza.feature.geofences.GeofenceTransitionsJobIntentService;
import ru.welreza.feature.geofences.GeofenceTransitionsJobIntentService_MembersInjector;
import ru.welreza.feature.geofences.GoogleGeofencesUpdateService;
import ru.welreza.feature.geofences.GoogleGeofencesUpdateService_MembersInjector;
import ru.welreza.feature.geofences.StorageGeofencesUpdateService;
import ru.welreza.feature.geofences.StorageGeofencesUpdateService_MembersInjector;
import ru.welreza.feature.geofences.usecase.GetGeofencesNotificationsState_Factory;
import ru.welreza.feature.geofences.usecase.GetTrackedGeofencesToShowByPostalCode;
import ru.welreza.feature.geofences.usecase.GetTrackedGeofencesToSubscribe;
import ru.welreza.feature.geofences.usecase.UpdateGeofences;

@DaggerGenerated
public final class DaggerGeofencesComponent {
  /**
   * Starting point for creating the component; both setters must be called before build, in either
   * order.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until its setter runs; build checks it.
     */
    private AppComponentDependencies appComponentDependencies;

    private GeofencesComponentDependencies geofencesComponentDependencies;

    private Builder() {
    }

    public Builder setAppComponentDependencies(AppComponentDependencies appComponentDependencies) {
      // Rejects null at once, so a bad argument fails here rather than later inside the graph.
      this.appComponentDependencies = Preconditions.checkNotNull(appComponentDependencies);
      return this;
    }

    public Builder setGeofencesComponentDependencies(
        GeofencesComponentDependencies geofencesComponentDependencies) {
      this.geofencesComponentDependencies = Preconditions.checkNotNull(geofencesComponentDependencies);
      return this;
    }

    public GeofencesComponent build() {
      // Throws IllegalStateException naming the missing type when a setter was never called;
      // calling a setter twice keeps only the last value.
      Preconditions.checkBuilderRequirement(appComponentDependencies, AppComponentDependencies.class);
      Preconditions.checkBuilderRequirement(geofencesComponentDependencies, GeofencesComponentDependencies.class);
      return new GeofencesComponentImpl(appComponentDependencies, geofencesComponentDependencies);
    }
  }

  /**
   * Holds the wired providers and performs the actual member injection for the four entry points.
   */
  private static final class GeofencesComponentImpl implements GeofencesComponent {
    /**
     * Kept because use cases and injected members read the feature dependencies on each call;
     * app-level dependencies are reached only through the providers built in initialize.
     */
    private final GeofencesComponentDependencies geofencesComponentDependencies;

    private final GeofencesComponentImpl geofencesComponentImpl = this;

    Provider<Context> getApplicationContextProvider;

    Provider<PermissionUtils> getPermissionUtilsProvider;

    Provider<NotificationPreferences> getNotificationPreferencesProvider;

    Provider getGeofencesNotificationsStateProvider;

    Provider geofenceHelperProvider;

    Provider<Scheduler> backgroundSchedulerProvider;

    Provider<Scheduler> mainThreadSchedulerProvider;

    Provider baseRxUseCaseDepsProvider;

    GeofencesComponentImpl(AppComponentDependencies appComponentDependenciesParam,
        GeofencesComponentDependencies geofencesComponentDependenciesParam) {
      this.geofencesComponentDependencies = geofencesComponentDependenciesParam;
      initialize(appComponentDependenciesParam, geofencesComponentDependenciesParam);
    }

    private void initialize(final AppComponentDependencies appComponentDependenciesParam,
        final GeofencesComponentDependencies geofencesComponentDependenciesParam) {
      // Order matters: the preferences provider must exist before the state factory, and the
      // context, permission and state providers before the helper factory, otherwise those
      // factories would capture null providers.
      this.getApplicationContextProvider = new GetApplicationContextProvider(appComponentDependenciesParam);
      this.getPermissionUtilsProvider = new GetPermissionUtilsProvider(appComponentDependenciesParam);
      this.getNotificationPreferencesProvider = new GetNotificationPreferencesProvider(geofencesComponentDependenciesParam);
      this.getGeofencesNotificationsStateProvider = GetGeofencesNotificationsState_Factory.create(getNotificationPreferencesProvider);
      // DoubleCheck keeps the first GeofenceHelper it creates, so updateGeofences and
      // getTrackedGeofencesToShowByPostalCode share it for this component's lifetime.
      this.geofenceHelperProvider = DoubleCheck.provider(GeofenceHelperImpl_Factory.create(getApplicationContextProvider, getPermissionUtilsProvider, getGeofencesNotificationsStateProvider));
      this.backgroundSchedulerProvider = new BackgroundSchedulerProvider(geofencesComponentDependenciesParam);
      this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(geofencesComponentDependenciesParam);
      // Also cached, so every use case built here uses the same pair of schedulers.
      this.baseRxUseCaseDepsProvider = DoubleCheck.provider(BaseRxUseCaseDeps_Factory.create(backgroundSchedulerProvider, mainThreadSchedulerProvider));
    }

    @Override
    public void injectGoogleGeofencesUpdateService(
        GoogleGeofencesUpdateService googleGeofencesUpdateService) {
      // Delegates to a private helper that sets the fields and returns the same instance.
      injectGoogleGeofencesUpdateService2(googleGeofencesUpdateService);
    }

    @Override
    public void injectGeofenceNotificationReceiver(
        GeofenceNotificationReceiver geofenceNotificationReceiver) {
      injectGeofenceNotificationReceiver2(geofenceNotificationReceiver);
    }

    @Override
    public void injectGeofenceTransitionsJobIntentService(
        GeofenceTransitionsJobIntentService geofenceTransitionsJobIntentService) {
      injectGeofenceTransitionsJobIntentService2(geofenceTransitionsJobIntentService);
    }

    @Override
    public void injectStorageGeofencesUpdateService(
        StorageGeofencesUpdateService storageGeofencesUpdateService) {
      injectStorageGeofencesUpdateService2(storageGeofencesUpdateService);
    }

    private GoogleGeofencesUpdateService injectGoogleGeofencesUpdateService2(
        GoogleGeofencesUpdateService instance) {
      GoogleGeofencesUpdateService_MembersInjector.injectGeofencesToSubscribeUseCase(instance, getTrackedGeofencesToSubscribe());
      return instance;
    }

    private GeofenceNotificationReceiver injectGeofenceNotificationReceiver2(
        GeofenceNotificationReceiver instance) {
      // checkNotNullFromComponent throws NullPointerException if the dependency hands back null,
      // so a missing navigation fails during injection rather than when the receiver uses it.
      GeofenceNotificationReceiver_MembersInjector.injectNavigation(instance, Preconditions.checkNotNullFromComponent(geofencesComponentDependencies.getGeofencesNavigation()));
      return instance;
    }

    private GeofenceTransitionsJobIntentService injectGeofenceTransitionsJobIntentService2(
        GeofenceTransitionsJobIntentService instance) {
      // Three fields are set one after another; each value is fetched at injection time, not
      // stored in the component.
      GeofenceTransitionsJobIntentService_MembersInjector.injectGeofencesToShowUseCase(instance, getTrackedGeofencesToShowByPostalCode());
      GeofenceTransitionsJobIntentService_MembersInjector.injectNotification(instance, Preconditions.checkNotNullFromComponent(geofencesComponentDependencies.getBaseNotification()));
      GeofenceTransitionsJobIntentService_MembersInjector.injectNotificationPreferences(instance, Preconditions.checkNotNullFromComponent(geofencesComponentDependencies.getNotificationPreferences()));
      return instance;
    }

    private StorageGeofencesUpdateService injectStorageGeofencesUpdateService2(
        StorageGeofencesUpdateService instance) {
      StorageGeofencesUpdateService_MembersInjector.injectUpdateGeofences(instance, updateGeofences());
      return instance;
    }

    /**
     * A new UpdateGeofences on each call; the repository is read from the dependencies each time,
     * while helper and Rx deps come from the cached providers.
     */
    UpdateGeofences updateGeofences() {
      return new UpdateGeofences(Preconditions.checkNotNullFromComponent(geofencesComponentDependencies.getGeofenceRepository()), (GeofenceHelper) geofenceHelperProvider.get(), (BaseRxUseCaseDeps) baseRxUseCaseDepsProvider.get());
    }

    GetTrackedGeofencesToSubscribe getTrackedGeofencesToSubscribe() {
      // Preferences are read straight from the dependencies here, not through
      // getNotificationPreferencesProvider; both paths call the same method.
      return new GetTrackedGeofencesToSubscribe(Preconditions.checkNotNullFromComponent(geofencesComponentDependencies.getGeofenceRepository()), Preconditions.checkNotNullFromComponent(geofencesComponentDependencies.getNotificationPreferences()), (BaseRxUseCaseDeps) baseRxUseCaseDepsProvider.get());
    }

    GetTrackedGeofencesToShowByPostalCode getTrackedGeofencesToShowByPostalCode() {
      return new GetTrackedGeofencesToShowByPostalCode(Preconditions.checkNotNullFromComponent(geofencesComponentDependencies.getGeofenceRepository()), (GeofenceHelper) geofenceHelperProvider.get(), (BaseRxUseCaseDeps) baseRxUseCaseDepsProvider.get());
    }

    /**
     * Adapts a dependency getter to a Provider; each get calls the getter again and does no
     * caching of its own.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final AppComponentDependencies appComponentDependencies;

      GetApplicationContextProvider(AppComponentDependencies appComponentDependencies) {
        this.appComponentDependencies = appComponentDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponentDependencies.getContext());
      }
    }

    private static final class GetPermissionUtilsProvider implements Provider<PermissionUtils> {
      private final AppComponentDependencies appComponentDependencies;

      GetPermissionUtilsProvider(AppComponentDependencies appComponentDependencies) {
        this.appComponentDependencies = appComponentDependencies;
      }

      @Override
      public PermissionUtils get() {
        return Preconditions.checkNotNullFromComponent(appComponentDependencies.getPermissionUtils());
      }
    }

    private static final class GetNotificationPreferencesProvider implements Provider<NotificationPreferences> {
      private final GeofencesComponentDependencies geofencesComponentDependencies;

      GetNotificationPreferencesProvider(
          GeofencesComponentDependencies geofencesComponentDependencies) {
        this.geofencesComponentDependencies = geofencesComponentDependencies;
      }

      @Override
      public NotificationPreferences get() {
        return Preconditions.checkNotNullFromComponent(geofencesComponentDependencies.getNotificationPreferences());
      }
    }

    /**
     * Supplies the subscribe scheduler, which the component uses as the background scheduler.
     */
    private static final class BackgroundSchedulerProvider implements Provider<Scheduler> {
      private final GeofencesComponentDependencies geofencesComponentDependencies;

      BackgroundSchedulerProvider(
          GeofencesComponentDependencies geofencesComponentDependencies) {
        this.geofencesComponentDependencies = geofencesComponentDependencies;
      }

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNullFromComponent(geofencesComponentDependencies.getSubscribeScheduler());
      }
    }

    /**
     * Supplies the observe scheduler, used as the main-thread scheduler.
     */
    private static final class MainThreadSchedulerProvider implements Provider<Scheduler> {
      private final GeofencesComponentDependencies geofencesComponentDependencies;

      MainThreadSchedulerProvider(
          GeofencesComponentDependencies geofencesComponentDependencies) {
        this.geofencesComponentDependencies = geofencesComponentDependencies;
      }

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNullFromComponent(geofencesComponentDependencies.getObserveScheduler());
      }
    }
  }
}
