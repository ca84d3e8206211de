/*
 * Dagger-generated factory that builds a FirebaseSyncAdapter from an Android Context and a
 * SynchronizationUnit. Both dependencies are held as providers and resolved only when get() runs.
 * Each get() call therefore fetches from both providers and constructs a new adapter.
 */
package ru.welreza.android.data.sync;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.SynchronizationUnit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseSyncAdapter_Factory implements Factory<FirebaseSyncAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<SynchronizationUnit> unitProvider;

  public FirebaseSyncAdapter_Factory(Provider<Context> contextProvider,
      Provider<SynchronizationUnit> unitProvider) {
    this.contextProvider = contextProvider;
    this.unitProvider = unitProvider;
  }

  @Override
  public FirebaseSyncAdapter get() {
    // Arguments are fetched in constructor order, context first, then unit.
    return newInstance(contextProvider.get(), unitProvider.get());
  }

  public static FirebaseSyncAdapter_Factory create(Provider<Context> contextProvider,
      Provider<SynchronizationUnit> unitProvider) {
    return new FirebaseSyncAdapter_Factory(contextProvider, unitProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static FirebaseSyncAdapter newInstance(Context context, SynchronizationUnit unit) {
    return new FirebaseSyncAdapter(context, unit);
  }
}
