/*
 * Builds TrackedItemOfflineRequestExecutor objects from seven providers: the
 * MobileApiRequestExecutor, request factories for tracked items, payments and feedback, the
 * Database, the users repository and account disk storage. The providers are stored as given and
 * read only when get() runs, so the dependencies are resolved at each get() rather than when the
 * factory is made. get() fetches one value from each provider and passes them to newInstance(),
 * which constructs a new executor every time. create() and newInstance() keep the same seven-slot
 * argument order as the fields.
 */
package ru.welreza.android.data.http;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.android.data.http.request.factory.FeedbackRequestFactory;
import ru.welreza.android.data.http.request.factory.PaymentRequestFactory;
import ru.welreza.android.data.http.request.factory.TrackedItemRequestFactory;
import ru.welreza.android.data.storage.impl.AccountDiskStorage;
import ru.welreza.android.domain.repository.UsersRepository;
import ru.welreza.storage.room.Database;

/**
 * No scope is recorded and get() keeps no instance, so each request for the executor yields a
 * separate object unless a caller caches it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemOfflineRequestExecutor_Factory implements Factory<TrackedItemOfflineRequestExecutor> {
  /**
   * The dependencies are held as providers, not values, so nothing is built until get() is called.
   */
  private final Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider;
  private final Provider<TrackedItemRequestFactory> trackedItemRequestFactoryProvider;
  private final Provider<PaymentRequestFactory> paymentRequestFactoryProvider;
  private final Provider<FeedbackRequestFactory> feedbackRequestFactoryProvider;
  private final Provider<Database> databaseProvider;
  private final Provider<UsersRepository> usersRepositoryProvider;
  private final Provider<AccountDiskStorage> accountDiskStorageProvider;

  public TrackedItemOfflineRequestExecutor_Factory(Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider, Provider<TrackedItemRequestFactory> trackedItemRequestFactoryProvider, Provider<PaymentRequestFactory> paymentRequestFactoryProvider, Provider<FeedbackRequestFactory> feedbackRequestFactoryProvider, Provider<Database> databaseProvider, Provider<UsersRepository> usersRepositoryProvider, Provider<AccountDiskStorage> accountDiskStorageProvider) {
    this.mobileApiRequestExecutorProvider = mobileApiRequestExecutorProvider;
    this.trackedItemRequestFactoryProvider = trackedItemRequestFactoryProvider;
    this.paymentRequestFactoryProvider = paymentRequestFactoryProvider;
    this.feedbackRequestFactoryProvider = feedbackRequestFactoryProvider;
    this.databaseProvider = databaseProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.accountDiskStorageProvider = accountDiskStorageProvider;
  }

  @Override
  public TrackedItemOfflineRequestExecutor get() {
    // The seven values are fetched in constructor order; a provider that throws stops the call
    // before any executor is made and before the later providers are asked.
    return newInstance(mobileApiRequestExecutorProvider.get(), trackedItemRequestFactoryProvider.get(), paymentRequestFactoryProvider.get(), feedbackRequestFactoryProvider.get(), databaseProvider.get(), usersRepositoryProvider.get(), accountDiskStorageProvider.get());
  }

  /**
   * Every parameter is typed, so a provider of the wrong type is rejected at compile time.
   */
  public static TrackedItemOfflineRequestExecutor_Factory create(Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider, Provider<TrackedItemRequestFactory> trackedItemRequestFactoryProvider, Provider<PaymentRequestFactory> paymentRequestFactoryProvider, Provider<FeedbackRequestFactory> feedbackRequestFactoryProvider, Provider<Database> databaseProvider, Provider<UsersRepository> usersRepositoryProvider, Provider<AccountDiskStorage> accountDiskStorageProvider) {
    return new TrackedItemOfflineRequestExecutor_Factory(mobileApiRequestExecutorProvider, trackedItemRequestFactoryProvider, paymentRequestFactoryProvider, feedbackRequestFactoryProvider, databaseProvider, usersRepositoryProvider, accountDiskStorageProvider);
  }

  /**
   * Constructs the executor directly from ready values, bypassing the providers, with arguments in
   * the same order as the fields.
   */
  public static TrackedItemOfflineRequestExecutor newInstance(MobileApiRequestExecutor mobileApiRequestExecutor, TrackedItemRequestFactory trackedItemRequestFactory, PaymentRequestFactory paymentRequestFactory, FeedbackRequestFactory feedbackRequestFactory, Database database, UsersRepository usersRepository, AccountDiskStorage accountDiskStorage) {
    return new TrackedItemOfflineRequestExecutor(mobileApiRequestExecutor, trackedItemRequestFactory, paymentRequestFactory, feedbackRequestFactory, database, usersRepository, accountDiskStorage);
  }
}
