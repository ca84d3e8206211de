/*
 * Supplies AutoFillMobileApi objects, whose constructor hands the executor to BaseApi and keeps
 * the request factory, JSON mapper and auto-fill mapper that turn a raw response string into a
 * list of AutoFillEntity. get resolves the four providers and newInstance constructs; create only
 * wraps the providers.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.BlankGeneratorRequestFactory;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.provider.api.entities.mapper.ud.AutoFillMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoFillMobileApi_Factory implements Factory<AutoFillMobileApi> {
  /**
   * Executor provider; its value reaches the BaseApi superclass through the AutoFillMobileApi
   * constructor.
   */
  private final Provider<MobileApiRequestExecutor> executorProvider;

  private final Provider<BlankGeneratorRequestFactory> blankGeneratorRequestFactoryProvider;

  private final Provider<JsonMapper> jsonMapperProvider;

  private final Provider<AutoFillMapper> autoFillMapperProvider;

  public AutoFillMobileApi_Factory(Provider<MobileApiRequestExecutor> executorProvider,
      Provider<BlankGeneratorRequestFactory> blankGeneratorRequestFactoryProvider,
      Provider<JsonMapper> jsonMapperProvider,
      Provider<AutoFillMapper> autoFillMapperProvider) {
    this.executorProvider = executorProvider;
    this.blankGeneratorRequestFactoryProvider = blankGeneratorRequestFactoryProvider;
    this.jsonMapperProvider = jsonMapperProvider;
    this.autoFillMapperProvider = autoFillMapperProvider;
  }

  @Override
  public AutoFillMobileApi get() {
    // Resolves each provider once per call and builds a new AutoFillMobileApi; this method itself
    // caches nothing despite the class being marked singleton.
    return newInstance(executorProvider.get(), blankGeneratorRequestFactoryProvider.get(), jsonMapperProvider.get(), autoFillMapperProvider.get());
  }

  public static AutoFillMobileApi_Factory create(
      Provider<MobileApiRequestExecutor> executorProvider,
      Provider<BlankGeneratorRequestFactory> blankGeneratorRequestFactoryProvider,
      Provider<JsonMapper> jsonMapperProvider,
      Provider<AutoFillMapper> autoFillMapperProvider) {
    return new AutoFillMobileApi_Factory(executorProvider, blankGeneratorRequestFactoryProvider, jsonMapperProvider, autoFillMapperProvider);
  }

  public static AutoFillMobileApi newInstance(MobileApiRequestExecutor executor,
      BlankGeneratorRequestFactory blankGeneratorRequestFactory, JsonMapper jsonMapper,
      AutoFillMapper autoFillMapper) {
    // Keeps the constructor order executor, request factory, JSON mapper, auto-fill mapper; the
    // JSON mapper backs requestFunction and the auto-fill mapper backs mapFunction.
    return new AutoFillMobileApi(executor, blankGeneratorRequestFactory, jsonMapper, autoFillMapper);
  }
}
