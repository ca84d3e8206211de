/*
 * Dagger factory for GetImageBucketUri that builds the instance in two steps. First it calls the
 * constructor with an ImageHelper and a BaseRxUseCaseDeps taken from their providers. It then
 * hands the new object to a MembersInjector for field or method injection declared on the type or
 * its supertypes. Each get() call repeats both steps on a new instance.
 */
package ru.welreza.android.domain.usecase.image;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.ImageHelper;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class GetImageBucketUri_Factory implements Factory<GetImageBucketUri> {
  /**
   * Applies the members injection that constructor injection does not cover.
   */
  private final MembersInjector<GetImageBucketUri> getImageBucketUriMembersInjector;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  public GetImageBucketUri_Factory(
      MembersInjector<GetImageBucketUri> getImageBucketUriMembersInjector,
      Provider<ImageHelper> imageHelperProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    assert getImageBucketUriMembersInjector != null;
    this.getImageBucketUriMembersInjector = getImageBucketUriMembersInjector;
    assert imageHelperProvider != null;
    this.imageHelperProvider = imageHelperProvider;
    assert baseRxUseCaseDepsProvider != null;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
  }

  @Override
  public GetImageBucketUri get() {
    // The constructor runs before member injection, so nothing the constructor does may depend on
    // injected members.
    GetImageBucketUri instance = new GetImageBucketUri(imageHelperProvider.get(), baseRxUseCaseDepsProvider.get());
    // This mutates the instance in place; the same object is returned next.
    getImageBucketUriMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that wraps the members injector and both providers in a new factory.
   */
  public static Factory<GetImageBucketUri> create(
      MembersInjector<GetImageBucketUri> getImageBucketUriMembersInjector,
      Provider<ImageHelper> imageHelperProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    return new GetImageBucketUri_Factory(
        getImageBucketUriMembersInjector, imageHelperProvider, baseRxUseCaseDepsProvider);
  }
}
