/*
 * Sets the authNavigator field of a PostOfficeBookingScreen. injectMembers takes one value from
 * the stored provider and hands it to the static injectAuthNavigator, which writes the field
 * directly, so that field has to be visible within the package.
 */
package com.norroria.welreza.client.android.ui.po.booking;

import com.norroria.welreza.client.android.ui.auth.AuthNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PostOfficeBookingScreen_MembersInjector implements MembersInjector<PostOfficeBookingScreen> {
  private final Provider<AuthNavigator> authNavigatorProvider;

  public PostOfficeBookingScreen_MembersInjector(Provider<AuthNavigator> authNavigatorProvider) {
    this.authNavigatorProvider = authNavigatorProvider;
  }

  public static MembersInjector<PostOfficeBookingScreen> create(Provider<AuthNavigator> authNavigatorProvider) {
    return new PostOfficeBookingScreen_MembersInjector(authNavigatorProvider);
  }

  @Override
  public void injectMembers(PostOfficeBookingScreen instance) {
    injectAuthNavigator(instance, authNavigatorProvider.get());
  }

  /**
   * The annotation records which field this method writes. The body is a plain assignment, so a
   * component that already holds a navigator can call it without a provider.
   */
  @InjectedFieldSignature("com.norroria.welreza.client.android.ui.po.booking.PostOfficeBookingScreen.authNavigator")
  public static void injectAuthNavigator(PostOfficeBookingScreen instance, AuthNavigator authNavigator) {
    instance.authNavigator = authNavigator;
  }
}
