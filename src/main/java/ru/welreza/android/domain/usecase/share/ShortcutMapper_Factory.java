/*
 * Supplies ShortcutMapper objects for Dagger. create() always returns the single factory held in
 * the lazily loaded InstanceHolder, while get() and newInstance() construct a new mapper on every
 * call, because the mapper takes no dependencies.
 */
package ru.welreza.android.domain.usecase.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShortcutMapper_Factory implements Factory<ShortcutMapper> {
  @Override
  public ShortcutMapper get() {
    return newInstance();
  }

  public static ShortcutMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShortcutMapper newInstance() {
    return new ShortcutMapper();
  }

  private static final class InstanceHolder {
    static final ShortcutMapper_Factory INSTANCE = new ShortcutMapper_Factory();
  }
}
