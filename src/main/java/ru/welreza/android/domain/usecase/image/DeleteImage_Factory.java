/*
 * Dagger factory that creates a DeleteImage from a BaseRxUseCaseDeps, pulled from its provider on
 * each get() call. The deps type here is imported from the core rx package, not from the domain
 * base package that the neighbouring image factories use.
 */
package ru.welreza.android.domain.usecase.image;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

public final class DeleteImage_Factory implements Factory<DeleteImage> {
  private final Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  public DeleteImage_Factory(Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    assert baseRxUseCaseDepsProvider != null;
    this.baseRxUseCaseDepsProvider = baseRxUseCaseDepsProvider;
  }

  @Override
  public DeleteImage get() {
    // A new DeleteImage is built on every call.
    return new DeleteImage(baseRxUseCaseDepsProvider.get());
  }

  public static Factory<DeleteImage> create(Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider) {
    return new DeleteImage_Factory(baseRxUseCaseDepsProvider);
  }
}
