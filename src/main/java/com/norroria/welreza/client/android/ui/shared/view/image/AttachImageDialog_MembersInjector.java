/*
 * Gives an AttachImageDialog its PermissionUtils; DaggerTakeImageComponent calls the static setter
 * from injectAttachImageDialog2.
 */
package com.norroria.welreza.client.android.ui.shared.view.image;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.utils.PermissionUtils;

@QualifierMetadata
@DaggerGenerated
public final class AttachImageDialog_MembersInjector implements MembersInjector<AttachImageDialog> {
  @Override
  public void injectMembers(AttachImageDialog instance) {
  }

  /**
   * A plain field write; onCameraClick and onRequestPermissionsResult dereference this value, so
   * it has to be set before either runs.
   */
  public static void injectPermissionUtils(AttachImageDialog instance,
      PermissionUtils permissionUtils) {
    instance.permissionUtils = permissionUtils;
  }
}
