/*
 * Declares a builder type and a private QrComponent implementation, both with empty bodies.
 */
package com.norroria.welreza.client.android.ui.qr;

import dagger.internal.DaggerGenerated;

/**
 * @see QrComponent
 */
@DaggerGenerated
public final class DaggerQrComponent {
  /**
   * @see QrComponent
   */
  public static final class Builder {
  }

  private static final class QrComponentImpl implements QrComponent {
  }
}
