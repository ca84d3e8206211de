/*
 * Dagger factory for TrackedItemDetailFooterDeliveryAdapter, which has no dependencies, so get
 * simply delegates to newInstance and its no-argument constructor.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrackedItemDetailFooterDeliveryAdapter_Factory implements Factory<TrackedItemDetailFooterDeliveryAdapter> {
  @Override
  public TrackedItemDetailFooterDeliveryAdapter get() {
    return newInstance();
  }

  public static TrackedItemDetailFooterDeliveryAdapter newInstance() {
    return new TrackedItemDetailFooterDeliveryAdapter();
  }

  // The holder class creates one shared factory the first time it is initialized, yet every get on
  // that factory still returns a new adapter rather than a cached one.
  private static final class InstanceHolder {
    static final TrackedItemDetailFooterDeliveryAdapter_Factory INSTANCE = new TrackedItemDetailFooterDeliveryAdapter_Factory();
  }
}
