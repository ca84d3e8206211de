/*
 * Builds the application's Dagger component. factory().create(application) makes an
 * AppComponentImpl with a fresh AppModule, and its constructor wires one provider per binding in
 * initialize. The Application is wrapped as a constant provider and feeds the Context, Resources
 * and mobile-ads providers, while PermissionUtils is built from the Context provider. Every other
 * provider is wrapped in DoubleCheck, so within one component each getter returns the same
 * instance on every call.
 */
package ru.welreza.mobileapp.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector;
import ru.welreza.feature.mobileads.MobileAdsFeatureInjectorImpl_Factory;
import ru.welreza.feature.tracked_statuses.TrackingStatusesFeatureInjectorImpl_Factory;
import ru.welreza.feature.tracked_statuses.ui.TrackingStatusesFeatureInjector;

@DaggerGenerated
public final class DaggerAppComponent {
    public static AppComponent.AppComponentFactory factory() {
        return new Factory();
    }

    private static final class Factory implements AppComponent.AppComponentFactory {
        @Override
        public AppComponent create(Application application) {
            // A null Application fails here with NullPointerException before any module or
            // provider is built.
            Preconditions.checkNotNull(application);
            // Each create call builds a new AppModule and a new component, so two components share
            // no cached instances.
            return new AppComponentImpl(new AppModule(), application);
        }
    }

    private static final class AppComponentImpl implements AppComponent {
        AppComponentImpl(AppModule appModuleParam, Application applicationParam) {

      this.application = applicationParam;
      initialize(appModuleParam, applicationParam);

    }

        Provider<Application> applicationProvider;


        Provider<Context> contextProvider;

        Provider<Resources> resourcesProvider;


        Provider<PermissionUtils> permissionUtilsProvider;


        Provider<? extends TrackingStatusesFeatureInjector> trackingStatusesProvider;

        Provider<? extends MobileAdsFeatureInjector> mobileAdsProvider;

        private final AppComponentImpl component = this;

        private void initialize(AppModule appModuleParam, Application applicationParam) {

      // InstanceFactory returns the same Application object from every get, so it is not wrapped
      // in DoubleCheck.
      this.applicationProvider = InstanceFactory.create(applicationParam);

      // DoubleCheck calls the wrapped factory only on the first get and returns the stored Context
      // on all later calls.
      this.contextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam, applicationProvider));

      this.resourcesProvider = DoubleCheck.provider(AppModule_ProvideResources$app_flavorProdHmsReleaseFactory.create(appModuleParam, applicationProvider));

      // contextProvider must already be assigned here: create receives the field's current value,
      // so moving this line above the context line would pass null.
      this.permissionUtilsProvider = DoubleCheck.provider(AppModule_ProvidePermissionUtils$app_flavorProdHmsReleaseFactory.create(appModuleParam, contextProvider));

      this.trackingStatusesProvider = DoubleCheck.provider(TrackingStatusesFeatureInjectorImpl_Factory.create());

      this.mobileAdsProvider = DoubleCheck.provider(MobileAdsFeatureInjectorImpl_Factory.create(applicationProvider));

    }

    private final Application application;

    @Override
    public Application getApplication() {
      // Returns the constructor argument directly rather than through applicationProvider; both
      // yield the same object.
      return application;
    }

    @Override
    public PermissionUtils getPermissionUtils() {
      return permissionUtilsProvider.get();
    }


    @Override
    public Context getContext() {
      return contextProvider.get();
    }

    @Override
    public TrackingStatusesFeatureInjector getTrackingStatusesFeatureInjector(
            ) {
      return trackingStatusesProvider.get();
    }

    @Override
    public Resources getResources() {
      return resourcesProvider.get();
    }

    @Override
    public MobileAdsFeatureInjector getMobileAdsFeatureInjector(
            ) {
      return mobileAdsProvider.get();
    }



  }
}
