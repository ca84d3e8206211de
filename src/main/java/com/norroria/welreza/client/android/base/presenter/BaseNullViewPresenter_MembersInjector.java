/*
 * Dagger members injector for BaseNullViewPresenter, whose single dependency is the sign-out use
 * case. injectMembers reads the provider at call time and assigns the field.
 */
package com.norroria.welreza.client.android.base.presenter;

import com.norroria.welreza.client.android.base.view.BaseView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.usecase.ud.SignOut;

@DaggerGenerated
@QualifierMetadata
public final class BaseNullViewPresenter_MembersInjector<V extends BaseView> implements MembersInjector<BaseNullViewPresenter<V>> {
  private final Provider<SignOut> signOutProvider;

  public BaseNullViewPresenter_MembersInjector(Provider<SignOut> signOutProvider) {
    this.signOutProvider = signOutProvider;
  }

  @Override
  public void injectMembers(BaseNullViewPresenter<V> instance) {
    injectSignOut(instance, signOutProvider.get());
  }

  /**
   * Static, so subclass factories and injectors can set the inherited field directly. The value is
   * written as given, with no null check.
   */
  public static <V extends BaseView> void injectSignOut(BaseNullViewPresenter<V> instance,
      SignOut signOut) {
    instance.signOut = signOut;
  }
}
