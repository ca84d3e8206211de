package com.norroria.welreza.client.android.ui.po.map;

import android.os.Bundle;

// Generated code from FragmentArgs. Do not modify!
public final class StaticMapFragmentBuilder {
  private final Bundle mArguments;

  public StaticMapFragmentBuilder(boolean gesturesEnabled) {
    mArguments = new Bundle();
    mArguments.putBoolean("gesturesEnabled", gesturesEnabled);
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
  public static final void injectArguments(StaticMapFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("gesturesEnabled")) {
      throw new IllegalStateException("required argument gesturesEnabled is not set");
    }
    fragment.gesturesEnabled = args.getBoolean("gesturesEnabled");
    if (args.containsKey("longitudes")) {
      fragment.longitudes = args.getDoubleArray("longitudes");
    }
    if (args.containsKey("latitudes")) {
      fragment.latitudes = args.getDoubleArray("latitudes");
    }
  }

  public StaticMapFragment build() {
    StaticMapFragment fragment = new StaticMapFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public StaticMapFragmentBuilder withLatitudes(double[] latitudes) {
    mArguments.putDoubleArray("latitudes", latitudes);
    return this;
  }

  public StaticMapFragmentBuilder withLongitudes(double[] longitudes) {
    mArguments.putDoubleArray("longitudes", longitudes);
    return this;
  }
}
