/*
 * Dagger Factory that builds MobileAdsFeatureInjectorImpl from the Application supplied by its
 * single provider. The static create wraps a provider in a new factory, and newInstance builds the
 * injector directly from an Application.
 */
package ru.welreza.feature.mobileads;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MobileAdsFeatureInjectorImpl_Factory implements Factory<MobileAdsFeatureInjectorImpl> {
  private final Provider<Application> applicationProvider;

  public MobileAdsFeatureInjectorImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MobileAdsFeatureInjectorImpl get() {
    // Resolves the Application on every call and constructs a new injector each time; this factory
    // keeps no instance between calls.
    return newInstance(applicationProvider.get());
  }

  public static MobileAdsFeatureInjectorImpl_Factory create(
      Provider<Application> applicationProvider) {
    return new MobileAdsFeatureInjectorImpl_Factory(applicationProvider);
  }

  public static MobileAdsFeatureInjectorImpl newInstance(Application application) {
    return new MobileAdsFeatureInjectorImpl(application);
  }
}
