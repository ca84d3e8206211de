/*
 * Supplies ChatTitleFormatter instances for the injection graph. get() asks the string helper
 * provider and the date formatter provider for values and passes them to the formatter's
 * constructor. No members injector is applied, so construction is all the injection there is.
 */
package com.norroria.welreza.client.android.ui.chat.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.date.DateFormatter;
import ru.welreza.android.domain.helper.StringHelper;

public final class ChatTitleFormatter_Factory implements Factory<ChatTitleFormatter> {
  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<DateFormatter> dU00a0MmmmDateFormatterProvider;

  public ChatTitleFormatter_Factory(
      Provider<StringHelper> stringHelperProvider,
      Provider<DateFormatter> dU00a0MmmmDateFormatterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces only
    // when get() calls it.
    assert stringHelperProvider != null;
    this.stringHelperProvider = stringHelperProvider;
    assert dU00a0MmmmDateFormatterProvider != null;
    this.dU00a0MmmmDateFormatterProvider = dU00a0MmmmDateFormatterProvider;
  }

  /**
   * A new formatter is built on every call, and each provider is asked again for its value.
   */
  @Override
  public ChatTitleFormatter get() {
    return new ChatTitleFormatter(
        stringHelperProvider.get(), dU00a0MmmmDateFormatterProvider.get());
  }

  /**
   * Does the same as the constructor, with no caching.
   */
  public static Factory<ChatTitleFormatter> create(
      Provider<StringHelper> stringHelperProvider,
      Provider<DateFormatter> dU00a0MmmmDateFormatterProvider) {
    return new ChatTitleFormatter_Factory(
        stringHelperProvider, dU00a0MmmmDateFormatterProvider);
  }
}
