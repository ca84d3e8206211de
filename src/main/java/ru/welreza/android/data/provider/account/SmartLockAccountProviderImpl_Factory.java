/*
 * Supplies SmartLockAccountProviderImpl objects by drawing a Context and four credential managers
 * (request, save, delete, disable) from held providers and handing them to the constructor. create
 * only stores the providers in a new factory, get resolves them, and newInstance does the
 * construction, so callers that already hold the objects can call newInstance directly.
 */
package ru.welreza.android.data.provider.account;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.provider.account.manager.DeleteCredentialManager;
import ru.welreza.android.data.provider.account.manager.DisableCredentialManager;
import ru.welreza.android.data.provider.account.manager.RequestCredentialManager;
import ru.welreza.android.data.provider.account.manager.SaveCredentialManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartLockAccountProviderImpl_Factory implements Factory<SmartLockAccountProviderImpl> {
  /**
   * Source of the Context passed first to the constructor; the other four provider fields follow
   * the constructor's parameter order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RequestCredentialManager> requestManagerProvider;

  private final Provider<SaveCredentialManager> saveManagerProvider;

  private final Provider<DeleteCredentialManager> deleteManagerProvider;

  private final Provider<DisableCredentialManager> disableManagerProvider;

  public SmartLockAccountProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<RequestCredentialManager> requestManagerProvider,
      Provider<SaveCredentialManager> saveManagerProvider,
      Provider<DeleteCredentialManager> deleteManagerProvider,
      Provider<DisableCredentialManager> disableManagerProvider) {
    this.contextProvider = contextProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.saveManagerProvider = saveManagerProvider;
    this.deleteManagerProvider = deleteManagerProvider;
    this.disableManagerProvider = disableManagerProvider;
  }

  @Override
  public SmartLockAccountProviderImpl get() {
    // Each call invokes all five providers once, left to right in Java argument order, and returns
    // a new SmartLockAccountProviderImpl; nothing is cached here, so any sharing depends on what
    // the providers return.
    return newInstance(contextProvider.get(), requestManagerProvider.get(), saveManagerProvider.get(), deleteManagerProvider.get(), disableManagerProvider.get());
  }

  public static SmartLockAccountProviderImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<RequestCredentialManager> requestManagerProvider,
      Provider<SaveCredentialManager> saveManagerProvider,
      Provider<DeleteCredentialManager> deleteManagerProvider,
      Provider<DisableCredentialManager> disableManagerProvider) {
    return new SmartLockAccountProviderImpl_Factory(contextProvider, requestManagerProvider, saveManagerProvider, deleteManagerProvider, disableManagerProvider);
  }

  public static SmartLockAccountProviderImpl newInstance(Context context,
      RequestCredentialManager requestManager, SaveCredentialManager saveManager,
      DeleteCredentialManager deleteManager, DisableCredentialManager disableManager) {
    // Arguments must keep the order context, request, save, delete, disable to match the
    // SmartLockAccountProviderImpl constructor.
    return new SmartLockAccountProviderImpl(context, requestManager, saveManager, deleteManager, disableManager);
  }
}
