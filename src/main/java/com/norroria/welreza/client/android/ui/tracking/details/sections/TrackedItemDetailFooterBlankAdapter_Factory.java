/*
 * Dagger factory for TrackedItemDetailFooterBlankAdapter, which needs no dependencies: get and
 * newInstance both return a new adapter built with its no-argument constructor.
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
public final class TrackedItemDetailFooterBlankAdapter_Factory implements Factory<TrackedItemDetailFooterBlankAdapter> {
  @Override
  public TrackedItemDetailFooterBlankAdapter get() {
    return newInstance();
  }

  public static TrackedItemDetailFooterBlankAdapter newInstance() {
    return new TrackedItemDetailFooterBlankAdapter();
  }

  // The nested holder creates its single factory instance only when the holder class is first
  // initialized, following JVM class initialization rules; the adapters that get returns are still
  // new on each call.
  private static final class InstanceHolder {
    static final TrackedItemDetailFooterBlankAdapter_Factory INSTANCE = new TrackedItemDetailFooterBlankAdapter_Factory();
  }
}
