package com.norroria.welreza.client.android.base.gcm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PushProcessingService_MembersInjector implements MembersInjector<PushProcessingService> {
  /**
   * Writes the controller straight into the service field, with no null check, replacing any
   * earlier value.
   */
  public static void injectRalveNoPushController(PushProcessingService instance,
      RalveNoPushController ralveNoPushController) {
    instance.ralveNoPushController = ralveNoPushController;
  }
}
