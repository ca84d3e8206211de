/*
 * Holds an empty Builder and an empty NetworkComponent implementation, neither with members.
 */
package ru.welreza.mobileapp.network.api.di;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerNetworkComponent {

  public static final class Builder {
  }

  private static final class NetworkComponentImpl implements NetworkComponent {
  }
}
