/*
 * Dagger factory that builds a FeedbackModel from a provided FeedbackApi: create wraps the
 * provider, and get resolves it and passes the result to newInstance.
 */
package ru.welreza.android.domain.model.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.FeedbackApi;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FeedbackModel_Factory implements Factory<FeedbackModel> {
  private final Provider<FeedbackApi> apiProvider;

  public FeedbackModel_Factory(Provider<FeedbackApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedbackModel get() {
    // The provider is asked again on every call and newInstance always constructs, so each get
    // yields a distinct FeedbackModel.
    return newInstance(apiProvider.get());
  }

  public static FeedbackModel_Factory create(Provider<FeedbackApi> apiProvider) {
    return new FeedbackModel_Factory(apiProvider);
  }

  public static FeedbackModel newInstance(FeedbackApi api) {
    return new FeedbackModel(api);
  }
}
