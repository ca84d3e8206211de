/*
 * The companion object is empty, so no navigation actions are declared for this screen.
 */
package ru.welreza.payments.features.scan.ui

public class ScanFragmentDirections {
  public companion object {

  }
}
