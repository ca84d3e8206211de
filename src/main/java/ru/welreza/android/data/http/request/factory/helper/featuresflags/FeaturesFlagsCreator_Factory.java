/*
 * Dagger factory for FeaturesFlagsCreator, built from a PushProviderType provider and a
 * FeatureFlagsController provider. create or the constructor stores the providers. get() resolves
 * both each time and forwards them to newInstance, which calls the FeaturesFlagsCreator
 * constructor.
 */
package ru.welreza.android.data.http.request.factory.helper.featuresflags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.featureflags.FeatureFlagsController;
import ru.welreza.entities.deviceregistration.PushProviderType;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturesFlagsCreator_Factory implements Factory<FeaturesFlagsCreator> {
  // PushProviderType is resolved lazily through its provider, not fixed when the factory is made.
  private final Provider<PushProviderType> pushProviderTypeProvider;

  private final Provider<FeatureFlagsController> featureFlagsControllerProvider;

  public FeaturesFlagsCreator_Factory(Provider<PushProviderType> pushProviderTypeProvider,
      Provider<FeatureFlagsController> featureFlagsControllerProvider) {
    this.pushProviderTypeProvider = pushProviderTypeProvider;
    this.featureFlagsControllerProvider = featureFlagsControllerProvider;
  }

  @Override
  public FeaturesFlagsCreator get() {
    // Each call yields a new FeaturesFlagsCreator, so any reuse has to come from scoping around
    // this factory.
    return newInstance(pushProviderTypeProvider.get(), featureFlagsControllerProvider.get());
  }

  public static FeaturesFlagsCreator_Factory create(
      Provider<PushProviderType> pushProviderTypeProvider,
      Provider<FeatureFlagsController> featureFlagsControllerProvider) {
    return new FeaturesFlagsCreator_Factory(pushProviderTypeProvider, featureFlagsControllerProvider);
  }

  // Skips the providers entirely; both arguments go straight to the constructor.
  public static FeaturesFlagsCreator newInstance(PushProviderType pushProviderType,
      FeatureFlagsController featureFlagsController) {
    return new FeaturesFlagsCreator(pushProviderType, featureFlagsController);
  }
}
