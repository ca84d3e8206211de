/*
 * Assigns the two injected dependencies of PostOfficeMapActivity through static methods that write
 * its package-private fields directly. This is why those fields are not private and why this class
 * shares the activity's package.
 */
package com.norroria.welreza.client.android.ui.po.map;

import com.norroria.welreza.client.android.ui.shared.ExternalAppNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.utils.PermissionUtils;

@DaggerGenerated
@QualifierMetadata
public final class PostOfficeMapActivity_MembersInjector implements MembersInjector<PostOfficeMapActivity> {

  /**
   * Leaves the instance untouched; only the static inject methods assign fields.
   */
  @Override
  public void injectMembers(PostOfficeMapActivity instance) {
  }

  public static void injectExternalAppNavigator(PostOfficeMapActivity instance,
      ExternalAppNavigator externalAppNavigator) {
    instance.externalAppNavigator = externalAppNavigator;
  }

  public static void injectPermissionUtils(PostOfficeMapActivity instance,
      PermissionUtils permissionUtils) {
    instance.permissionUtils = permissionUtils;
  }
}
