/*
 * Dagger factory for SendEzpNavigator, which needs no dependencies; get() and the static
 * newInstance both return a new navigator on every call.
 */
package com.norroria.welreza.client.android.ui.sendezp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SendEzpNavigator_Factory implements Factory<SendEzpNavigator> {
  @Override
  public SendEzpNavigator get() {
    return newInstance();
  }

  public static SendEzpNavigator newInstance() {
    return new SendEzpNavigator();
  }

  // The JVM creates this shared factory instance only when the holder class is first accessed.
  private static final class InstanceHolder {
    static final SendEzpNavigator_Factory INSTANCE = new SendEzpNavigator_Factory();
  }
}
