/*
 * Dagger factory for GetPostOfficeSuggestions. get takes one PostOfficeMobileApi and one
 * MobileApiUseCaseDeps from its providers and hands them to newInstance, which calls the
 * constructor. Each get call returns a new use case, so the query set through setQuery belongs to
 * that instance alone.
 */
package ru.welreza.android.domain.usecase.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPostOfficeSuggestions_Factory implements Factory<GetPostOfficeSuggestions> {
  private final Provider<PostOfficeMobileApi> apiProvider;

  private final Provider<MobileApiUseCaseDeps> depsProvider;

  public GetPostOfficeSuggestions_Factory(Provider<PostOfficeMobileApi> apiProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    this.apiProvider = apiProvider;
    this.depsProvider = depsProvider;
  }

  @Override
  public GetPostOfficeSuggestions get() {
    return newInstance(apiProvider.get(), depsProvider.get());
  }

  // Only stores the two providers; nothing is resolved until get is called.
  public static GetPostOfficeSuggestions_Factory create(
      Provider<PostOfficeMobileApi> apiProvider,
      Provider<MobileApiUseCaseDeps> depsProvider) {
    return new GetPostOfficeSuggestions_Factory(apiProvider, depsProvider);
  }

  public static GetPostOfficeSuggestions newInstance(PostOfficeMobileApi api,
      MobileApiUseCaseDeps deps) {
    return new GetPostOfficeSuggestions(api, deps);
  }
}
