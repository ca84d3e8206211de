/*
 * Supplies MellelorChatManager to Dagger from a members injector and providers for Context,
 * MellelorInfo and AccountService, built through create() or the constructor.
 */
package ru.welreza.android.data.manager.impl;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.domain.preferences.MellelorInfo;

/**
 * Dagger Factory: each get() builds a new MellelorChatManager from three providers and then injects
 * members. Singleton behaviour depends on the holder caching the result, since this factory never
 * does.
 */
public final class MellelorChatManager_Factory implements Factory<MellelorChatManager> {
  private final MembersInjector<MellelorChatManager> mellelorChatManagerMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MellelorInfo> mellelorInfoProvider;

  private final Provider<AccountService> accountServiceProvider;

  public MellelorChatManager_Factory(
      MembersInjector<MellelorChatManager> mellelorChatManagerMembersInjector,
      Provider<Context> contextProvider,
      Provider<MellelorInfo> mellelorInfoProvider,
      Provider<AccountService> accountServiceProvider) {
    // Each assert runs only with assertions enabled; otherwise a null dependency is stored and
    // throws NullPointerException on the first get().
    assert mellelorChatManagerMembersInjector != null;
    this.mellelorChatManagerMembersInjector = mellelorChatManagerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mellelorInfoProvider != null;
    this.mellelorInfoProvider = mellelorInfoProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public MellelorChatManager get() {
    // All three providers are queried again on every get(), in constructor order: context, info,
    // then account service.
    MellelorChatManager instance = new MellelorChatManager(
            contextProvider.get(), mellelorInfoProvider.get(), accountServiceProvider.get());
    // Member injection runs after the constructor, so injected fields are not yet set while the
    // constructor runs.
    mellelorChatManagerMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MellelorChatManager> create(
      MembersInjector<MellelorChatManager> mellelorChatManagerMembersInjector,
      Provider<Context> contextProvider,
      Provider<MellelorInfo> mellelorInfoProvider,
      Provider<AccountService> accountServiceProvider) {
    // Static create is equivalent to calling the constructor with the same four arguments.
    return new MellelorChatManager_Factory(
        mellelorChatManagerMembersInjector, contextProvider, mellelorInfoProvider, accountServiceProvider);
  }
}
