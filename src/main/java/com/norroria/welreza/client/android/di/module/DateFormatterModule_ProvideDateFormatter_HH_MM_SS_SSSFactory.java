/*
 * Forwards get() to DateFormatterModule.provideDateFormatter_HH_MM_SS_SSS so the "HH:mm:ss.SSS"
 * formatter can be handed out as a Factory.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.welreza.android.domain.date.DateFormatter;

public final class DateFormatterModule_ProvideDateFormatter_HH_MM_SS_SSSFactory
    implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  public DateFormatterModule_ProvideDateFormatter_HH_MM_SS_SSSFactory(
      DateFormatterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DateFormatter get() {
    // The module method runs on each call and constructs a new DateFormatterImpl; a null from it
    // fails here rather than at the caller.
    return Preconditions.checkNotNull(
        module.provideDateFormatter_HH_MM_SS_SSS(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateFormatter> create(DateFormatterModule module) {
    return new DateFormatterModule_ProvideDateFormatter_HH_MM_SS_SSSFactory(module);
  }
}
