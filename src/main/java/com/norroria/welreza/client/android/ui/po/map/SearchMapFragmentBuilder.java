/*
 * Packs SearchMapFragment arguments into a Bundle and reads them back into the fragment's fields.
 * The constructor stores the three required values, withUserLocation adds the optional one, and
 * build attaches the Bundle to a new fragment. injectArguments later copies each key into its
 * field. It throws IllegalStateException when the Bundle is missing or a required key is absent.
 */
package com.norroria.welreza.client.android.ui.po.map;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;

// Generated code from FragmentArgs. Do not modify!
public final class SearchMapFragmentBuilder {
  private final Bundle mArguments;

  public SearchMapFragmentBuilder(boolean expandable,
      ArrayList postOfficeLocations, int topPadding) {
    mArguments = new Bundle();
    mArguments.putBoolean("expandable", expandable);
    // Stored under a key with an Arg suffix, and injectArguments reads the same name back.
    mArguments.putParcelableArrayList("postOfficeLocationsArg", postOfficeLocations);
    mArguments.putInt("topPadding", topPadding);
  }

  /**
   * Inject the arguments of this builder into an existing object. For example:
   *
   * {@code &#064;FragmentWithArgs
   * public class MyFragment extends Fragment {
   *    &#064;Arg int age;
   *    ...
   *    &#064;Override
   *    public void onCreate(Bundle state) {
   *       super.onCreate(state);
   *       FragmentArgs.inject(this); // age will be injected from MyFragmentBuilder
   *       ...
   *    }
   * }}
   */
  public static final void injectArguments(SearchMapFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Optional: without this key, userLocation keeps whatever value it already had.
    if (args.containsKey("userLocationArg")) {
      fragment.userLocation = (android.location.Location) args.getParcelable("userLocationArg");
    }
    if (!args.containsKey("expandable")) {
      throw new IllegalStateException("required argument expandable is not set");
    }
    fragment.expandable = args.getBoolean("expandable");
    if (!args.containsKey("topPadding")) {
      throw new IllegalStateException("required argument topPadding is not set");
    }
    fragment.topPadding = args.getInt("topPadding");
    if (!args.containsKey("postOfficeLocationsArg")) {
      throw new IllegalStateException("required argument postOfficeLocationsArg is not set");
    }
    fragment.postOfficeLocations = args.getParcelableArrayList("postOfficeLocationsArg");
  }

  public SearchMapFragment build() {
    SearchMapFragment fragment = new SearchMapFragment();
    // Every fragment built by this builder gets the same Bundle instance.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Returns the builder so this call can be chained before build.
   */
  public SearchMapFragmentBuilder withUserLocation(Location userLocation) {
    mArguments.putParcelable("userLocationArg", userLocation);
    return this;
  }
}
