/*
 * Dagger factory for CompressImage that keeps one provider per constructor dependency. On each
 * get() call it pulls an ImageHelper and a BaseRxUseCaseDeps and passes them to the constructor in
 * that order.
 */
package ru.welreza.android.domain.usecase.image;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.domain.helper.ImageHelper;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;

public final class CompressImage_Factory implements Factory<CompressImage> {
  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  public CompressImage_Factory(
      Provider<ImageHelper> imageHelperProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    // Like the other checks, this assertion is skipped unless the JVM has assertions enabled.
    assert imageHelperProvider != null;
    this.imageHelperProvider = imageHelperProvider;
    assert baseRxUseCaseDepsProvider != null;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
  }

  @Override
  public CompressImage get() {
    // Builds a new CompressImage per call; the argument order must match the @Inject constructor,
    // helper first and deps second.
    return new CompressImage(imageHelperProvider.get(), baseRxUseCaseDepsProvider.get());
  }

  /**
   * Static helper that wraps both providers in a new factory.
   */
  public static Factory<CompressImage> create(
      Provider<ImageHelper> imageHelperProvider,
      Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    return new CompressImage_Factory(imageHelperProvider, baseRxUseCaseDepsProvider);
  }
}
