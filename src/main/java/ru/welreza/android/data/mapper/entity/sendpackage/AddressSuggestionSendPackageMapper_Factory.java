/*
 * Dagger factory for AddressSuggestionSendPackageMapper, which takes no dependencies. create hands
 * out one shared factory, and every get builds a new mapper through newInstance.
 */
package ru.welreza.android.data.mapper.entity.sendpackage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressSuggestionSendPackageMapper_Factory implements Factory<AddressSuggestionSendPackageMapper> {
  @Override
  public AddressSuggestionSendPackageMapper get() {
    return newInstance();
  }

  public static AddressSuggestionSendPackageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressSuggestionSendPackageMapper newInstance() {
    return new AddressSuggestionSendPackageMapper();
  }

  /**
   * INSTANCE is built when the JVM first initializes this holder class, on the first create call,
   * so the shared factory is made once and lazily without locking.
   */
  private static final class InstanceHolder {
    private static final AddressSuggestionSendPackageMapper_Factory INSTANCE = new AddressSuggestionSendPackageMapper_Factory();
  }
}
