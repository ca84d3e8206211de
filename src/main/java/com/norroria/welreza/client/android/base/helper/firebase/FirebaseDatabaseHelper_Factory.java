/*
 * Dagger factory that builds FirebaseDatabaseHelper through its no-argument constructor. It has no
 * dependencies, so one shared factory instance serves all callers.
 */
package com.norroria.welreza.client.android.base.helper.firebase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FirebaseDatabaseHelper_Factory implements Factory<FirebaseDatabaseHelper> {
  @Override
  public FirebaseDatabaseHelper get() {
    return newInstance();
  }

  public static FirebaseDatabaseHelper_Factory create() {
    // The holder class is loaded only on first access, so the shared factory is created lazily and
    // without locking.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseDatabaseHelper newInstance() {
    return new FirebaseDatabaseHelper();
  }

  private static final class InstanceHolder {
    static final FirebaseDatabaseHelper_Factory INSTANCE = new FirebaseDatabaseHelper_Factory();
  }
}
