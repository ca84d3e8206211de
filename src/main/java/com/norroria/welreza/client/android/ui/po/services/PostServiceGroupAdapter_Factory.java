/*
 * Dagger factory that creates a PostServiceGroupAdapter for the current Activity. get() pulls the
 * Activity from the provider on each call and passes it to newInstance, so every call builds a
 * separate adapter. newInstance can also be called directly with an Activity, bypassing the
 * provider.
 */
package com.norroria.welreza.client.android.ui.po.services;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostServiceGroupAdapter_Factory implements Factory<PostServiceGroupAdapter> {
  private Provider<Activity> activityProvider;

  private PostServiceGroupAdapter_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PostServiceGroupAdapter get() {
    return newInstance(activityProvider.get());
  }

  public static PostServiceGroupAdapter_Factory create(Provider<Activity> activityProvider) {
    return new PostServiceGroupAdapter_Factory(activityProvider);
  }

  public static PostServiceGroupAdapter newInstance(Activity activity) {
    return new PostServiceGroupAdapter(activity);
  }
}
