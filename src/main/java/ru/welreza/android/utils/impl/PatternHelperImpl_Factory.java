/*
 * Supplies PatternHelperImpl objects to Dagger through one shared, stateless factory instance, and
 * each get builds a new object.
 */
package ru.welreza.android.utils.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PatternHelperImpl_Factory implements Factory<PatternHelperImpl> {
  @Override
  public PatternHelperImpl get() {
    // There is no caching here, so two get calls return two different objects.
    return newInstance();
  }

  public static PatternHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PatternHelperImpl newInstance() {
    return new PatternHelperImpl();
  }

  private static final class InstanceHolder {
    /**
     * The JVM runs this initializer once, the first time create reaches InstanceHolder.
     */
    static final PatternHelperImpl_Factory INSTANCE = new PatternHelperImpl_Factory();
  }
}
