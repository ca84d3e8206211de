/*
 * Forwards get() to DateFormatterModule.provideDateFormatter_YYYY_MM_DD so the "yyyy-MM-dd"
 * formatter can be handed out as a Factory.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.welreza.android.domain.date.DateFormatter;

public final class DateFormatterModule_ProvideDateFormatter_YYYY_MM_DDFactory
    implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  public DateFormatterModule_ProvideDateFormatter_YYYY_MM_DDFactory(
      DateFormatterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DateFormatter get() {
    // Each call constructs a fresh DateFormatterImpl through the module, since no instance is
    // stored; a null return throws with the message below.
    return Preconditions.checkNotNull(
        module.provideDateFormatter_YYYY_MM_DD(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateFormatter> create(DateFormatterModule module) {
    return new DateFormatterModule_ProvideDateFormatter_YYYY_MM_DDFactory(module);
  }
}
