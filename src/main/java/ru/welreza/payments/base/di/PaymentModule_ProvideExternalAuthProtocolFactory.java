/*
 * Exposes the module's ExternalAuthProtocol to Dagger. The binding reads
 * PaymentModule.getExternalAuth, a getter, rather than a provideExternalAuthProtocol method, so
 * whatever that getter returns for the held module is what injection receives.
 */
package ru.welreza.payments.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.protocols.auth.ExternalAuthProtocol;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentModule_ProvideExternalAuthProtocolFactory implements Factory<ExternalAuthProtocol> {
  private final PaymentModule module;

  public PaymentModule_ProvideExternalAuthProtocolFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public ExternalAuthProtocol get() {
    return provideExternalAuthProtocol(module);
  }

  public static PaymentModule_ProvideExternalAuthProtocolFactory create(PaymentModule module) {
    return new PaymentModule_ProvideExternalAuthProtocolFactory(module);
  }

  public static ExternalAuthProtocol provideExternalAuthProtocol(PaymentModule instance) {
    // Throws a NullPointerException when getExternalAuth returns null, so consumers never see a
    // null protocol.
    return Preconditions.checkNotNullFromProvides(instance.getExternalAuth());
  }
}
