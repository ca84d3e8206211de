/*
 * Dagger factory for PostOfficeNavigator: get() takes the provider's value, casts it to
 * FragmentActivity and passes it to newInstance, which only calls the constructor.
 */
package com.norroria.welreza.client.android.ui.po;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PostOfficeNavigator_Factory
    implements Factory<PostOfficeNavigator> {
  private Provider activityProvider;

  public static PostOfficeNavigator newInstance(FragmentActivity activity) {
    return new PostOfficeNavigator(activity);
  }

  @Override
  public PostOfficeNavigator get() {
    // The provider is raw, so a value that is not a FragmentActivity fails here with a
    // ClassCastException.
    return newInstance((FragmentActivity) activityProvider.get());
  }
}
