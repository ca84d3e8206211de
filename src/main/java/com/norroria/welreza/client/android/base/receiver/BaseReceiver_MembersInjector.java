/*
 * Dagger members injector that sets the ToastManager field on a BaseReceiver. It reads the manager
 * from the provider it was built with.
 */
package com.norroria.welreza.client.android.base.receiver;

import com.norroria.welreza.client.android.ui.shared.ToastManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseReceiver_MembersInjector implements MembersInjector<BaseReceiver> {
  @Override
  public void injectMembers(BaseReceiver instance) {
    // Resolves the provider anew on every injection, then delegates to the static setter.
    injectToastManager(instance, toastManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class must share the receiver's
   * package.
   */
  public static void injectToastManager(BaseReceiver instance, ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  /**
   * Supplies the ToastManager value that injectMembers passes to the static setter.
   */
  private final Provider<ToastManager> toastManagerProvider;

  public BaseReceiver_MembersInjector(
      Provider<ToastManager> toastManagerProvider) {
    this.toastManagerProvider = toastManagerProvider;
  }

}
