/*
 * Creates PostOfficeAdapter objects around an Activity: get takes a value from activityProvider,
 * casts it to Activity and passes it to newInstance, which builds a new adapter on every call.
 */
package com.norroria.welreza.client.android.ui.po;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostOfficeAdapter_Factory implements Factory<PostOfficeAdapter> {
  private Provider activityProvider;

  @Override
  public PostOfficeAdapter get() {
    return newInstance((Activity) activityProvider.get());
  }

  public static PostOfficeAdapter newInstance(Activity context) {
    return new PostOfficeAdapter(context);
  }
}
