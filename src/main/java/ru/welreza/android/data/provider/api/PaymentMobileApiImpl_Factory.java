/*
 * Dagger factory for PaymentMobileApiImpl, which has seven dependencies: a request executor, a
 * payment request factory, payment form JSON and entity mappers, the tracked-item offline
 * executor, an account helper and a general JSON mapper. create() stores the seven providers.
 * get() resolves them in constructor order and passes the results to newInstance(), which is the
 * direct constructor call. The tracked-item offline executor is the same type that
 * FeedbackMobileApiImpl receives. Whether both get one shared object depends on how Dagger binds
 * that type.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.TrackedItemOfflineRequestExecutor;
import ru.welreza.android.data.http.request.factory.PaymentRequestFactory;
import ru.welreza.android.data.mapper.entity.payment.PaymentFormMapper;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.mapper.json.payment.PaymentFormJsonMapper;
import ru.welreza.android.data.storage.impl.TrackedItemAccountHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PaymentMobileApiImpl_Factory implements Factory<PaymentMobileApiImpl> {
  private final Provider<MobileApiRequestExecutor> executorProvider;

  private final Provider<PaymentRequestFactory> requestFactoryProvider;

  private final Provider<PaymentFormJsonMapper> formJsonMapperProvider;

  private final Provider<PaymentFormMapper> formMapperProvider;

  // This provider has the same type as the one FeedbackMobileApiImpl_Factory uses. Sharing of the
  // executor depends on its binding, not on this factory.
  private final Provider<TrackedItemOfflineRequestExecutor> trackedItemExecutorProvider;

  private final Provider<TrackedItemAccountHelper> accountHelperProvider;

  // This general JSON mapper is a separate dependency from the payment form JSON mapper.
  private final Provider<JsonMapper> jsonMapperProvider;

  public PaymentMobileApiImpl_Factory(Provider<MobileApiRequestExecutor> executorProvider,
      Provider<PaymentRequestFactory> requestFactoryProvider,
      Provider<PaymentFormJsonMapper> formJsonMapperProvider,
      Provider<PaymentFormMapper> formMapperProvider,
      Provider<TrackedItemOfflineRequestExecutor> trackedItemExecutorProvider,
      Provider<TrackedItemAccountHelper> accountHelperProvider,
      Provider<JsonMapper> jsonMapperProvider) {
    this.executorProvider = executorProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.formJsonMapperProvider = formJsonMapperProvider;
    this.formMapperProvider = formMapperProvider;
    this.trackedItemExecutorProvider = trackedItemExecutorProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.jsonMapperProvider = jsonMapperProvider;
  }

  // Builds a new PaymentMobileApiImpl per call. All seven providers are asked in argument order,
  // executor first and JSON mapper last. Even if one of them fails, the ones before it have
  // already been called.
  @Override
  public PaymentMobileApiImpl get() {
    return newInstance(executorProvider.get(), requestFactoryProvider.get(), formJsonMapperProvider.get(), formMapperProvider.get(), trackedItemExecutorProvider.get(), accountHelperProvider.get(), jsonMapperProvider.get());
  }

  // Only stores the providers. Nothing is resolved until get() is called.
  public static PaymentMobileApiImpl_Factory create(
      Provider<MobileApiRequestExecutor> executorProvider,
      Provider<PaymentRequestFactory> requestFactoryProvider,
      Provider<PaymentFormJsonMapper> formJsonMapperProvider,
      Provider<PaymentFormMapper> formMapperProvider,
      Provider<TrackedItemOfflineRequestExecutor> trackedItemExecutorProvider,
      Provider<TrackedItemAccountHelper> accountHelperProvider,
      Provider<JsonMapper> jsonMapperProvider) {
    return new PaymentMobileApiImpl_Factory(executorProvider, requestFactoryProvider, formJsonMapperProvider, formMapperProvider, trackedItemExecutorProvider, accountHelperProvider, jsonMapperProvider);
  }

  // Passes the seven values to the constructor in the same order. If the code is changed, two
  // parameters of the same type must not swap places.
  public static PaymentMobileApiImpl newInstance(MobileApiRequestExecutor executor,
      PaymentRequestFactory requestFactory, PaymentFormJsonMapper formJsonMapper,
      PaymentFormMapper formMapper, TrackedItemOfflineRequestExecutor trackedItemExecutor,
      TrackedItemAccountHelper accountHelper, JsonMapper jsonMapper) {
    return new PaymentMobileApiImpl(executor, requestFactory, formJsonMapper, formMapper, trackedItemExecutor, accountHelper, jsonMapper);
  }
}
