/*
 * Builds PostOfficeMistakeDiskStorageImpl for Dagger from a BambooStorage provider; each get call
 * constructs a new instance, and this factory keeps none.
 */
package ru.welreza.android.data.storage.impl;

import com.pushtorefresh.bamboostorage.BambooStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostOfficeMistakeDiskStorageImpl_Factory implements Factory<PostOfficeMistakeDiskStorageImpl> {
  private final Provider<BambooStorage> bambooStorageProvider;

  public PostOfficeMistakeDiskStorageImpl_Factory(Provider<BambooStorage> bambooStorageProvider) {  
    assert bambooStorageProvider != null;
    this.bambooStorageProvider = bambooStorageProvider;
  }

  @Override
  public PostOfficeMistakeDiskStorageImpl get() {  
    // Each new instance brings its own lock, so two instances would not share locking.
    return new PostOfficeMistakeDiskStorageImpl(bambooStorageProvider.get());
  }

  public static Factory<PostOfficeMistakeDiskStorageImpl> create(Provider<BambooStorage> bambooStorageProvider) {  
    return new PostOfficeMistakeDiskStorageImpl_Factory(bambooStorageProvider);
  }
}
