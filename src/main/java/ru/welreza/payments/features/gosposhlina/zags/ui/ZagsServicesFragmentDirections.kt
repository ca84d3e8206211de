/*
 * Holds only an empty companion object, so it offers no navigation actions.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

class ZagsServicesFragmentDirections {
  companion object {
  }
}
