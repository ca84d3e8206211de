/*
 * Dagger factory for the complaint mapper, which has no dependencies. create hands out one shared
 * factory held in a nested class that is initialized on first use. get and newInstance both build
 * a new mapper on every call and cache nothing.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComplaintViewModelMapper_Factory implements Factory<ComplaintViewModelMapper> {
  @Override
  public ComplaintViewModelMapper get() {
    return newInstance();
  }

  public static ComplaintViewModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComplaintViewModelMapper newInstance() {
    return new ComplaintViewModelMapper();
  }

  private static final class InstanceHolder {
    static final ComplaintViewModelMapper_Factory INSTANCE = new ComplaintViewModelMapper_Factory();
  }
}
