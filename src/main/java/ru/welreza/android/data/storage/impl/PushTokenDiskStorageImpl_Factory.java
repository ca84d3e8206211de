/*
 * Creates PushTokenDiskStorageImpl for Dagger in two steps: it constructs the object with a
 * Context from the provider, then passes it to the members injector for any injected fields or
 * methods. Each get call returns a new instance, and this factory keeps none.
 */
package ru.welreza.android.data.storage.impl;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushTokenDiskStorageImpl_Factory implements Factory<PushTokenDiskStorageImpl> {
  private final MembersInjector<PushTokenDiskStorageImpl> pushTokenDiskStorageImplMembersInjector;
  private final Provider<Context> contextProvider;

  public PushTokenDiskStorageImpl_Factory(MembersInjector<PushTokenDiskStorageImpl> pushTokenDiskStorageImplMembersInjector, Provider<Context> contextProvider) {  
    assert pushTokenDiskStorageImplMembersInjector != null;
    this.pushTokenDiskStorageImplMembersInjector = pushTokenDiskStorageImplMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushTokenDiskStorageImpl get() {  
    PushTokenDiskStorageImpl instance = new PushTokenDiskStorageImpl(contextProvider.get());
    // Runs after the constructor, so anything injected this way is not yet set while the
    // constructors run.
    pushTokenDiskStorageImplMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PushTokenDiskStorageImpl> create(MembersInjector<PushTokenDiskStorageImpl> pushTokenDiskStorageImplMembersInjector, Provider<Context> contextProvider) {  
    return new PushTokenDiskStorageImpl_Factory(pushTokenDiskStorageImplMembersInjector, contextProvider);
  }
}
