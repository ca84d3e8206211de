/*
 * Supplies ClipboardHelperImpl to Dagger from a Context Provider and a StringHelper Provider.
 * create stores both, and get resolves them in constructor order and passes them to newInstance,
 * which alone calls the constructor. The Context is used there only to look up the clipboard
 * service.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.StringHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClipboardHelperImpl_Factory implements Factory<ClipboardHelperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<StringHelper> stringHelperProvider;

  public ClipboardHelperImpl_Factory(Provider<Context> contextProvider,
      Provider<StringHelper> stringHelperProvider) {
    this.contextProvider = contextProvider;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public ClipboardHelperImpl get() {
    return newInstance(contextProvider.get(), stringHelperProvider.get());
  }

  public static ClipboardHelperImpl_Factory create(Provider<Context> contextProvider,
      Provider<StringHelper> stringHelperProvider) {
    return new ClipboardHelperImpl_Factory(contextProvider, stringHelperProvider);
  }

  public static ClipboardHelperImpl newInstance(Context context, StringHelper stringHelper) {
    return new ClipboardHelperImpl(context, stringHelper);
  }
}
