/*
 * Packs the three fragment arguments into a Bundle and unpacks them into a
 * PostServiceGroupFragment's fields. The constructor, or newInstance, stores the description,
 * group id and postal code under fixed keys, and build attaches that Bundle to a new fragment.
 * injectArguments, called from the fragment's onCreate, reads the values back under the same keys.
 */
package com.norroria.welreza.client.android.ui.po.services;

import android.os.Bundle;

public final class PostServiceGroupFragmentBuilder {
  /**
   * One builder holds one Bundle, so calling build twice hands the same Bundle to both fragments.
   */
  private final Bundle mArguments = new Bundle();

  /**
   * Null strings are stored as present keys, so they pass the containsKey checks in
   * injectArguments and arrive as null fields.
   */
  public PostServiceGroupFragmentBuilder(String groupDescription, int groupId, String postalCode) {
    mArguments.putString("postServiceGroupDescription", groupDescription);
    mArguments.putInt("postServiceGroupId", groupId);
    mArguments.putString("postalCode", postalCode);
  }

  /**
   * Creates the fragment instance and sets the arguments.
   */
  public PostServiceGroupFragment build() {
    PostServiceGroupFragment mFragment = new PostServiceGroupFragment();
    mFragment.setArguments(mArguments);
    return mFragment;
  }

  /**
   * Creates the fragment with the given arguments.
   */
  public static PostServiceGroupFragment newInstance(String groupDescription, int groupId,
      String postalCode) {
    return new PostServiceGroupFragmentBuilder(groupDescription, groupId, postalCode).build();
  }

  /**
   * Injects the fields in {@link PostServiceGroupFragment} with arguments.
   */
  public static final void injectArguments(PostServiceGroupFragment mFragment) {
    Bundle args = mFragment.getArguments();
    // Each required key is checked before reading; without that check, getInt would return 0 for a
    // missing group id instead of failing.
    if(args == null) {
        throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("postServiceGroupDescription")) {
      throw new IllegalStateException("required argument postServiceGroupDescription is not set");
    }
    mFragment.groupDescription = args.getString("postServiceGroupDescription");
    if (!args.containsKey("postalCode")) {
      throw new IllegalStateException("required argument postalCode is not set");
    }
    mFragment.postalCode = args.getString("postalCode");
    if (!args.containsKey("postServiceGroupId")) {
      throw new IllegalStateException("required argument postServiceGroupId is not set");
    }
    mFragment.groupId = args.getInt("postServiceGroupId");
  }
}
