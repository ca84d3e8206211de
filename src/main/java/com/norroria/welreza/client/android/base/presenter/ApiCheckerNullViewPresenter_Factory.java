/*
 * Dagger factory for ApiCheckerNullViewPresenter. get() constructs the presenter with the
 * API-version check, then sets the inherited sign-out field through the base class's member
 * injector.
 */
package com.norroria.welreza.client.android.base.presenter;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiCheckerNullViewPresenter_Factory<V extends ApiCheckerView> implements Factory<ApiCheckerNullViewPresenter<V>> {
  private Provider<CheckApiVersion> checkApiVersionProvider;

  private Provider<SignOut> signOutProvider;

  public ApiCheckerNullViewPresenter_Factory(Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<SignOut> signOutProvider) {
    this.checkApiVersionProvider = checkApiVersionProvider;
    this.signOutProvider = signOutProvider;
  }

  @Override
  public ApiCheckerNullViewPresenter<V> get() {
    ApiCheckerNullViewPresenter<V> instance = newInstance(checkApiVersionProvider.get());
    // This step must follow construction because signOut is a base-presenter field, not a
    // constructor parameter. Calling newInstance alone does not set it.
    BaseNullViewPresenter_MembersInjector.injectSignOut(instance, signOutProvider.get());
    return instance;
  }

  public static <V extends ApiCheckerView> ApiCheckerNullViewPresenter<V> newInstance(
      CheckApiVersion checkApiVersion) {
    return new ApiCheckerNullViewPresenter<>(checkApiVersion);
  }
}
