/*
 * Dagger-generated injector that fills the firebaseSyncAdapter field of an already constructed
 * FirebaseSyncService, using an adapter taken from its provider.
 */
package ru.welreza.android.data.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FirebaseSyncService_MembersInjector implements MembersInjector<FirebaseSyncService> {
  private final Provider<FirebaseSyncAdapter> adapterProvider;

  public FirebaseSyncService_MembersInjector(Provider<FirebaseSyncAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(FirebaseSyncService instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field directly, so that field must stay non-private and visible within this
   * package.
   */
  public static void injectAdapter(FirebaseSyncService instance, FirebaseSyncAdapter adapter) {
    instance.firebaseSyncAdapter = adapter;
  }
}
