/*
 * Dagger-generated members injector for the correction fragment. Its static helpers assign the
 * image loader and the navigator directly to the fragment's imageLoader and sendEzpNavigator
 * fields, so those fields must stay visible within this package. injectMembers itself sets
 * nothing.
 */
package com.norroria.welreza.client.android.ui.feedback.po.correction;

import com.norroria.welreza.client.android.base.view.images.GlideImageLoader;
import com.norroria.welreza.client.android.ui.sendezp.SendEzpNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PostOfficeCorrectionFeedbackFragment_MembersInjector
        implements MembersInjector<PostOfficeCorrectionFeedbackFragment> {
  @Override
  public void injectMembers(PostOfficeCorrectionFeedbackFragment instance) {
  }

  public static void injectImageLoader(PostOfficeCorrectionFeedbackFragment instance,
      GlideImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectNavigator(PostOfficeCorrectionFeedbackFragment instance,
      SendEzpNavigator navigator) {
    instance.sendEzpNavigator = navigator;
  }
}
