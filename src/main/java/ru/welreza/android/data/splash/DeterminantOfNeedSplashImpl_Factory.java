/*
 * Supplies DeterminantOfNeedSplashImpl to Dagger by pulling its five dependencies from providers
 * held in fields. create only wraps the providers, and newInstance builds from objects the caller
 * already has. get() combines both steps: it calls each provider's get() once and passes the
 * results to the constructor. Each get() call makes a new DeterminantOfNeedSplashImpl, and no
 * instance is cached here.
 */
package ru.welreza.android.data.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.access.ServiceApiAvailabilityDetector;
import ru.welreza.android.domain.preferences.AccessFlags;
import ru.welreza.android.domain.splash.FeaturesSplashController;
import ru.welreza.android.domain.splash.ImageSplashController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeterminantOfNeedSplashImpl_Factory implements Factory<DeterminantOfNeedSplashImpl> {
  /**
   * The five provider fields match the constructor parameters one to one. Adding a dependency
   * needs a field, a parameter in the constructor and in create, and an argument in both
   * newInstance and get().
   */
  private final Provider<AccessFlags> accessFlagsProvider;

  private final Provider<FeaturesSplashController> controllerProvider;

  private final Provider<ImageSplashController> imageSplashControllerProvider;

  private final Provider<DetectorOfAppChanges> detectorOfChangesProvider;

  private final Provider<ServiceApiAvailabilityDetector> serviceApiAvailabilityDetectorProvider;

  public DeterminantOfNeedSplashImpl_Factory(Provider<AccessFlags> accessFlagsProvider,
      Provider<FeaturesSplashController> controllerProvider,
      Provider<ImageSplashController> imageSplashControllerProvider,
      Provider<DetectorOfAppChanges> detectorOfChangesProvider,
      Provider<ServiceApiAvailabilityDetector> serviceApiAvailabilityDetectorProvider) {
    this.accessFlagsProvider = accessFlagsProvider;
    this.controllerProvider = controllerProvider;
    this.imageSplashControllerProvider = imageSplashControllerProvider;
    this.detectorOfChangesProvider = detectorOfChangesProvider;
    this.serviceApiAvailabilityDetectorProvider = serviceApiAvailabilityDetectorProvider;
  }

  public static DeterminantOfNeedSplashImpl_Factory create(
      Provider<AccessFlags> accessFlagsProvider,
      Provider<FeaturesSplashController> controllerProvider,
      Provider<ImageSplashController> imageSplashControllerProvider,
      Provider<DetectorOfAppChanges> detectorOfChangesProvider,
      Provider<ServiceApiAvailabilityDetector> serviceApiAvailabilityDetectorProvider) {
    // Returns a new factory on each call; the factory holds only providers, never resolved
    // instances.
    return new DeterminantOfNeedSplashImpl_Factory(accessFlagsProvider, controllerProvider, imageSplashControllerProvider, detectorOfChangesProvider, serviceApiAvailabilityDetectorProvider);
  }

  public static DeterminantOfNeedSplashImpl newInstance(AccessFlags accessFlags,
      FeaturesSplashController controller, ImageSplashController imageSplashController,
      DetectorOfAppChanges detectorOfChanges,
      ServiceApiAvailabilityDetector serviceApiAvailabilityDetector) {
    return new DeterminantOfNeedSplashImpl(accessFlags, controller, imageSplashController, detectorOfChanges, serviceApiAvailabilityDetector);
  }

  @Override
  public DeterminantOfNeedSplashImpl get() {
    // Providers are queried left to right in constructor order: access flags, features controller,
    // image controller, change detector, then availability detector. All five types differ, so
    // swapped arguments fail to compile.
    return newInstance(accessFlagsProvider.get(), controllerProvider.get(), imageSplashControllerProvider.get(), detectorOfChangesProvider.get(), serviceApiAvailabilityDetectorProvider.get());
  }
}
