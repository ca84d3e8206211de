/*
 * Dagger factory that builds a QrRepositoryImpl from a QrCodeApi provider. Each call to get asks
 * the provider for an API and returns a new repository, while newInstance skips the provider for
 * callers that already hold an API.
 */
package ru.welreza.android.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.QrCodeApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrRepositoryImpl_Factory implements Factory<QrRepositoryImpl> {
  private final Provider<QrCodeApi> qrCodeApiProvider;

  public QrRepositoryImpl_Factory(Provider<QrCodeApi> qrCodeApiProvider) {
    this.qrCodeApiProvider = qrCodeApiProvider;
  }

  @Override
  public QrRepositoryImpl get() {
    return newInstance(qrCodeApiProvider.get());
  }

  public static QrRepositoryImpl_Factory create(Provider<QrCodeApi> qrCodeApiProvider) {
    return new QrRepositoryImpl_Factory(qrCodeApiProvider);
  }

  public static QrRepositoryImpl newInstance(QrCodeApi qrCodeApi) {
    return new QrRepositoryImpl(qrCodeApi);
  }
}
