/*
 * Wraps DateFormatterModule.provideDateFormatter_D_U00A0_MMMM_U00A0_HH_MM so the day, month and
 * time formatter, with its two no-break spaces, is available through get().
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.welreza.android.domain.date.DateFormatter;

public final class DateFormatterModule_ProvideDateFormatter_D_U00A0_MMMM_U00A0_HH_MMFactory
    implements Factory<DateFormatter> {
  private final DateFormatterModule module;

  public DateFormatterModule_ProvideDateFormatter_D_U00A0_MMMM_U00A0_HH_MMFactory(
      DateFormatterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DateFormatter get() {
    // Every call goes to the module method and therefore yields a newly constructed
    // DateFormatterImpl; a null return is turned into an exception.
    return Preconditions.checkNotNull(
        module.provideDateFormatter_D_U00A0_MMMM_U00A0_HH_MM(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateFormatter> create(DateFormatterModule module) {
    return new DateFormatterModule_ProvideDateFormatter_D_U00A0_MMMM_U00A0_HH_MMFactory(module);
  }
}
