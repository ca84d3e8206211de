/*
 * Creates PaymentCallbacksRepositoryImpl from providers of the Room database and the app
 * schedulers only, with no network API among its inputs. get() resolves both on demand, and
 * newInstance performs the construction.
 */
package ru.welreza.android.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.core.rx.scheduler.AppSchedulers;
import ru.welreza.storage.room.Database;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentCallbacksRepositoryImpl_Factory implements Factory<PaymentCallbacksRepositoryImpl> {
  private final Provider<Database> databaseProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public PaymentCallbacksRepositoryImpl_Factory(Provider<Database> databaseProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PaymentCallbacksRepositoryImpl get() {
    // The database is resolved before the schedulers on every call, and each call yields a new
    // repository instance.
    return newInstance(databaseProvider.get(), schedulersProvider.get());
  }

  public static PaymentCallbacksRepositoryImpl_Factory create(
      Provider<Database> databaseProvider, Provider<AppSchedulers> schedulersProvider) {
    return new PaymentCallbacksRepositoryImpl_Factory(databaseProvider, schedulersProvider);
  }

  public static PaymentCallbacksRepositoryImpl newInstance(Database database,
      AppSchedulers schedulers) {
    return new PaymentCallbacksRepositoryImpl(database, schedulers);
  }
}
