/*
 * Dagger members injector that sets the single ralveNoPushController field of an existing
 * PushProcessingService. The component builds it through create() with one provider.
 * injectMembers() resolves that provider and assigns the result through the static
 * injectRalveNoPushController().
 */
package com.norroria.welreza.client.android.base.gcm;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PushProcessingService_MembersInjector implements MembersInjector<PushProcessingService> {
  private final Provider<RalveNoPushController> ralveNoPushControllerProvider;

  public PushProcessingService_MembersInjector(Provider<RalveNoPushController> ralveNoPushControllerProvider) {
    this.ralveNoPushControllerProvider = ralveNoPushControllerProvider;
  }

  public static MembersInjector<PushProcessingService> create(Provider<RalveNoPushController> ralveNoPushControllerProvider) {
    return new PushProcessingService_MembersInjector(ralveNoPushControllerProvider);
  }

  /**
   * The field is assigned directly, so it must stay accessible from this package. Each call
   * replaces any controller set earlier.
   */
  @Override
  public void injectMembers(PushProcessingService instance) {
    injectRalveNoPushController(instance, ralveNoPushControllerProvider.get());
  }

  public static void injectRalveNoPushController(PushProcessingService instance,
      RalveNoPushController ralveNoPushController) {
    instance.ralveNoPushController = ralveNoPushController;
  }
}
