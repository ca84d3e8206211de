/*
 * Dagger members injector for an already built ApiCheckerNullViewPresenter. Its only field is the
 * sign-out use case inherited from the base presenter, so it delegates to that class's static
 * injector. The provider is read at injection time.
 */
package com.norroria.welreza.client.android.base.presenter;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.usecase.ud.SignOut;

@DaggerGenerated
@QualifierMetadata
public final class ApiCheckerNullViewPresenter_MembersInjector<V extends ApiCheckerView> implements MembersInjector<ApiCheckerNullViewPresenter<V>> {
  private final Provider<SignOut> signOutProvider;

  public ApiCheckerNullViewPresenter_MembersInjector(Provider<SignOut> signOutProvider) {
    this.signOutProvider = signOutProvider;
  }

  @Override
  public void injectMembers(ApiCheckerNullViewPresenter<V> instance) {
    BaseNullViewPresenter_MembersInjector.injectSignOut(instance, signOutProvider.get());
  }
}
