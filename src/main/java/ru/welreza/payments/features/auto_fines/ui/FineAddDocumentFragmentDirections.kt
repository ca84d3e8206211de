/*
 * Defines no navigation actions from this screen and cannot be instantiated.
 */
package ru.welreza.payments.features.auto_fines.ui

class FineAddDocumentFragmentDirections private constructor() {
  companion object {
  }
}
