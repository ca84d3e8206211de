/*
 * Dagger factory that constructs a new FindPostalCodeForAddress on each get(). It passes the post
 * office API and the use case dependencies, each taken from its provider at that moment. Unlike
 * RefreshPushToken_Factory, it applies no members injector after construction.
 */
package ru.welreza.android.domain.usecase.pc;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.provider.api.PostOfficeMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

public final class FindPostalCodeForAddress_Factory implements Factory<FindPostalCodeForAddress> {
  private final Provider<PostOfficeMobileApi> postOfficeMobileApiProvider;
  private final Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  public FindPostalCodeForAddress_Factory(
      Provider<PostOfficeMobileApi> postOfficeMobileApiProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException inside get().
    assert postOfficeMobileApiProvider != null;
    this.postOfficeMobileApiProvider = postOfficeMobileApiProvider;
    assert mobileApiUseCaseDepsProvider != null;
    this.mobileApiUseCaseDepsProvider = mobileApiUseCaseDepsProvider;
  }

  @Override 
  public FindPostalCodeForAddress get() {  
    return new FindPostalCodeForAddress(
        postOfficeMobileApiProvider.get(), 
        mobileApiUseCaseDepsProvider.get()
    );
  }

  /**
   * Static equivalent of the constructor, typed as Factory.
   */
  public static Factory<FindPostalCodeForAddress> create(
      Provider<PostOfficeMobileApi> postOfficeMobileApiProvider,
      Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider) {  
    return new FindPostalCodeForAddress_Factory(postOfficeMobileApiProvider, mobileApiUseCaseDepsProvider);
  }
}
