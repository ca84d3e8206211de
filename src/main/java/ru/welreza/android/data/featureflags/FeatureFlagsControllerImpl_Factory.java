/*
 * Dagger factory that builds FeatureFlagsControllerImpl through its no-argument constructor, so
 * get and newInstance each return a new controller on every call.
 */
package ru.welreza.android.data.featureflags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagsControllerImpl_Factory implements Factory<FeatureFlagsControllerImpl> {
  @Override
  public FeatureFlagsControllerImpl get() {
    return newInstance();
  }

  /**
   * create hands back one shared factory held in InstanceHolder, which the JVM initialises only
   * when create first touches it, so no lock is needed.
   */
  public static FeatureFlagsControllerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureFlagsControllerImpl newInstance() {
    return new FeatureFlagsControllerImpl();
  }

  private static final class InstanceHolder {
    static final FeatureFlagsControllerImpl_Factory INSTANCE = new FeatureFlagsControllerImpl_Factory();
  }
}
