/*
 * Dagger factory for PenaltyPaymentApiImpl, built from a request executor, the payment request
 * factory, a JSON mapper and a network helper. create() keeps the four providers. get() resolves
 * them in order and passes the values to newInstance(), which calls the constructor directly.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkHelper;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.PaymentRequestFactory;
import ru.welreza.android.data.mapper.json.JsonMapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PenaltyPaymentApiImpl_Factory implements Factory<PenaltyPaymentApiImpl> {
  private final Provider<MobileApiRequestExecutor> executorProvider;

  // The PaymentRequestFactory type is the same one PaymentMobileApiImpl_Factory asks for, so both
  // API objects build requests through the same factory type.
  private final Provider<PaymentRequestFactory> requestFactoryProvider;

  private final Provider<JsonMapper> jsonMapperProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public PenaltyPaymentApiImpl_Factory(Provider<MobileApiRequestExecutor> executorProvider,
      Provider<PaymentRequestFactory> requestFactoryProvider,
      Provider<JsonMapper> jsonMapperProvider, Provider<NetworkHelper> networkHelperProvider) {
    this.executorProvider = executorProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.jsonMapperProvider = jsonMapperProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  // Creates a new PenaltyPaymentApiImpl on every call. The providers are asked left to right:
  // executor, request factory, JSON mapper, network helper.
  @Override
  public PenaltyPaymentApiImpl get() {
    return newInstance(executorProvider.get(), requestFactoryProvider.get(), jsonMapperProvider.get(), networkHelperProvider.get());
  }

  public static PenaltyPaymentApiImpl_Factory create(
      Provider<MobileApiRequestExecutor> executorProvider,
      Provider<PaymentRequestFactory> requestFactoryProvider,
      Provider<JsonMapper> jsonMapperProvider, Provider<NetworkHelper> networkHelperProvider) {
    return new PenaltyPaymentApiImpl_Factory(executorProvider, requestFactoryProvider, jsonMapperProvider, networkHelperProvider);
  }

  // For callers that already hold the four dependencies. The argument order mirrors the
  // constructor, and no provider is used.
  public static PenaltyPaymentApiImpl newInstance(MobileApiRequestExecutor executor,
      PaymentRequestFactory requestFactory, JsonMapper jsonMapper, NetworkHelper networkHelper) {
    return new PenaltyPaymentApiImpl(executor, requestFactory, jsonMapper, networkHelper);
  }
}
