/*
 * Dagger-generated factory that builds a SyncAdaptersHelper from a Context. The Context provider
 * is stored and resolved only when get() runs.
 */
package ru.welreza.android.data.sync;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncAdaptersHelper_Factory implements Factory<SyncAdaptersHelper> {
  private final Provider<Context> contextProvider;

  public SyncAdaptersHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncAdaptersHelper get() {
    // Each call resolves the context again and constructs a new helper.
    return newInstance(contextProvider.get());
  }

  public static SyncAdaptersHelper_Factory create(Provider<Context> contextProvider) {
    return new SyncAdaptersHelper_Factory(contextProvider);
  }

  public static SyncAdaptersHelper newInstance(Context context) {
    return new SyncAdaptersHelper(context);
  }
}
