/*
 * Supplies FieldMapper objects, which need no arguments, and returns a fresh one on each get()
 * from one shared factory.
 */
package ru.welreza.android.data.provider.api.entities.mapper.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FieldMapper_Factory implements Factory<FieldMapper> {
  @Override
  public FieldMapper get() {
    return newInstance();
  }

  public static FieldMapper_Factory create() {
    // The factory keeps no state, so one lazily created holder instance serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static FieldMapper newInstance() {
    return new FieldMapper();
  }

  private static final class InstanceHolder {
    static final FieldMapper_Factory INSTANCE = new FieldMapper_Factory();
  }
}
