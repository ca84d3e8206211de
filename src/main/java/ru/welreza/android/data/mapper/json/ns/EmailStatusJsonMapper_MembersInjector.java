/*
 * Supplies an EmailStatusJsonMapper with Gson by calling setGson with a lazily resolved wrapper
 * around the provider.
 */
package ru.welreza.android.data.mapper.json.ns;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EmailStatusJsonMapper_MembersInjector
    implements MembersInjector<EmailStatusJsonMapper> {
  /**
   * Not consulted until the lazy wrapper is first read.
   */
  private final Provider<Gson> gsonProvider;

  public EmailStatusJsonMapper_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<EmailStatusJsonMapper> create(Provider<Gson> gsonProvider) {
    return new EmailStatusJsonMapper_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(EmailStatusJsonMapper instance) {
    // Throws with an explicit message when handed a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy resolves the provider once and returns that same Gson afterwards.
    instance.setGson(DoubleCheck.lazy(gsonProvider));
  }
}
