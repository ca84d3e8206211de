/*
 * Implements Dagger member injection for PepPresenter as a no-op; injectMembers leaves every field
 * of the instance unchanged.
 */
package com.norroria.welreza.client.android.ui.auth.pep;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PepPresenter_MembersInjector implements MembersInjector<PepPresenter> {
  @Override
  public void injectMembers(PepPresenter instance) {

  }
}
