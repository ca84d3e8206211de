/*
 * Creates PostOfficeFeedbackHelperImpl objects for Dagger; the helper takes no constructor
 * arguments, so the factory needs no providers. create hands back one shared factory from the
 * lazily loaded InstanceHolder, and get() forwards to newInstance, which returns a new helper on
 * each call.
 */
package com.norroria.welreza.client.android.base.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostOfficeFeedbackHelperImpl_Factory implements Factory<PostOfficeFeedbackHelperImpl> {
  @Override
  public PostOfficeFeedbackHelperImpl get() {
    return newInstance();
  }

  public static PostOfficeFeedbackHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostOfficeFeedbackHelperImpl newInstance() {
    return new PostOfficeFeedbackHelperImpl();
  }

  private static final class InstanceHolder {
    private static final PostOfficeFeedbackHelperImpl_Factory INSTANCE = new PostOfficeFeedbackHelperImpl_Factory();
  }
}
