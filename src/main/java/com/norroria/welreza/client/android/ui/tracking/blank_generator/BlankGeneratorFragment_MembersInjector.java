/*
 * Sets the permissionUtils and suggestionsAdapter fields of BlankGeneratorFragment. injectMembers
 * itself sets nothing, so callers must use the static helpers directly.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.utils.PermissionUtils;

@QualifierMetadata
@DaggerGenerated
public final class BlankGeneratorFragment_MembersInjector implements MembersInjector<BlankGeneratorFragment> {
  @Override
  public void injectMembers(BlankGeneratorFragment instance) {
  }

  /**
   * Assigns the field directly; a null argument is stored unchanged.
   */
  public static void injectPermissionUtils(BlankGeneratorFragment instance,
      PermissionUtils permissionUtils) {
    instance.permissionUtils = permissionUtils;
  }

  public static void injectSuggestionsAdapter(BlankGeneratorFragment instance,
      SuggestionsAdapter suggestionsAdapter) {
    instance.suggestionsAdapter = suggestionsAdapter;
  }
}
