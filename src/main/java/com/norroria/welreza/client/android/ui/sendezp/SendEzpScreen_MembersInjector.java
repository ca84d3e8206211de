/*
 * Sets the navigator field of SendEzpScreen: injectMembers passes a freshly created
 * SendEzpNavigator to the static injectNavigator on each call.
 */
package com.norroria.welreza.client.android.ui.sendezp;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SendEzpScreen_MembersInjector implements MembersInjector<SendEzpScreen> {
  @Override
  public void injectMembers(SendEzpScreen instance) {
    injectNavigator(instance, new SendEzpNavigator());
  }

  public static void injectNavigator(SendEzpScreen instance, SendEzpNavigator navigator) {
    // This is a direct field write, so the field must be visible from this package, and any
    // earlier navigator is overwritten.
    instance.sendEzpNavigator = navigator;
  }
}
