/*
 * Supplies GeneralEventsSourceContainer, which takes no dependencies, through a single shared
 * factory.
 */
package com.norroria.welreza.client.android.base.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeneralEventsSourceContainer_Factory implements Factory<GeneralEventsSourceContainer> {
  @Override
  public GeneralEventsSourceContainer get() {
    // Each call constructs a new container; get itself never reuses one.
    return newInstance();
  }

  public static GeneralEventsSourceContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeneralEventsSourceContainer newInstance() {
    return new GeneralEventsSourceContainer();
  }

  /**
   * The holder class delays creating the shared factory until create first runs, with thread
   * safety from class initialisation.
   */
  private static final class InstanceHolder {
    static final GeneralEventsSourceContainer_Factory INSTANCE = new GeneralEventsSourceContainer_Factory();
  }
}
