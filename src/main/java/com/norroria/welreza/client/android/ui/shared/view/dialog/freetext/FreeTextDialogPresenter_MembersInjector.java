/*
 * Dagger members injector for FreeTextDialogPresenter that has nothing of its own to set.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog.freetext;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FreeTextDialogPresenter_MembersInjector implements MembersInjector<FreeTextDialogPresenter> {
  // Leaves the instance unchanged, because the base-class fields are set in
  // FreeTextDialogPresenter_Factory.get().
  @Override
  public void injectMembers(FreeTextDialogPresenter instance) {
  }
}
