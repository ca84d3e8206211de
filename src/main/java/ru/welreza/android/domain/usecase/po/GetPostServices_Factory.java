/*
 * Dagger factory for GetPostServices. Unlike the other factories in this package, its constructor
 * is private and its fields are not final, so create is the only way to obtain one. get resolves
 * the API provider first and the dependencies second, matching the GetPostServices constructor,
 * and builds a new use case on each call.
 */
package ru.welreza.android.domain.usecase.po;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPostServices_Factory implements Factory<GetPostServices> {
  private Provider<PostOfficeMobileApi> postOfficeApiProvider;

  private Provider<MobileApiUseCaseDeps> depsProvider;

  /**
   * Private, so instances come only from create.
   */
  private GetPostServices_Factory(Provider<PostOfficeMobileApi> postOfficeApiProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    this.postOfficeApiProvider = postOfficeApiProvider;
    this.depsProvider = depsProvider;
  }

  /**
   * Stores the providers without resolving them.
   */
  public static GetPostServices_Factory create(Provider<PostOfficeMobileApi> postOfficeApiProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    return new GetPostServices_Factory(postOfficeApiProvider, depsProvider);
  }

  @Override
  public GetPostServices get() {
    return newInstance(postOfficeApiProvider.get(), depsProvider.get());
  }

  /**
   * Argument order is API then deps, because GetPostServices declares its constructor that way,
   * unlike the other use cases here, which take deps first.
   */
  public static GetPostServices newInstance(PostOfficeMobileApi postOfficeApi,
      MobileApiUseCaseDeps deps) {
    return new GetPostServices(postOfficeApi, deps);
  }
}
