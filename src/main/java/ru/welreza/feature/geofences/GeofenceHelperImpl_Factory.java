/*
 * Dagger factory that creates GeofenceHelperImpl from a Context, PermissionUtils and the
 * GetGeofencesNotificationsState use case. create stores the three providers. Each get resolves
 * all three providers and hands the results to newInstance, which calls the constructor. Nothing
 * is cached here, so whether callers share one helper depends on the component that uses this
 * factory.
 */
package ru.welreza.feature.geofences;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.feature.geofences.usecase.GetGeofencesNotificationsState;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GeofenceHelperImpl_Factory implements Factory<GeofenceHelperImpl> {
  // The Context comes from the component's binding; this factory does not choose between
  // application and other contexts.
  private final Provider<Context> contextProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<GetGeofencesNotificationsState> geofencesNotificationsStateProvider;

  public GeofenceHelperImpl_Factory(Provider<Context> contextProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<GetGeofencesNotificationsState> geofencesNotificationsStateProvider) {
    this.contextProvider = contextProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.geofencesNotificationsStateProvider = geofencesNotificationsStateProvider;
  }

  @Override
  public GeofenceHelperImpl get() {
    // Arguments are resolved in the same order as the constructor parameters; any change to the
    // constructor must be mirrored here, in create and in newInstance.
    return newInstance(contextProvider.get(), permissionUtilsProvider.get(), geofencesNotificationsStateProvider.get());
  }

  public static GeofenceHelperImpl_Factory create(Provider<Context> contextProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<GetGeofencesNotificationsState> geofencesNotificationsStateProvider) {
    return new GeofenceHelperImpl_Factory(contextProvider, permissionUtilsProvider, geofencesNotificationsStateProvider);
  }

  // Lets callers build the helper from ready instances without any providers.
  public static GeofenceHelperImpl newInstance(Context context, PermissionUtils permissionUtils,
      GetGeofencesNotificationsState geofencesNotificationsState) {
    return new GeofenceHelperImpl(context, permissionUtils, geofencesNotificationsState);
  }
}
