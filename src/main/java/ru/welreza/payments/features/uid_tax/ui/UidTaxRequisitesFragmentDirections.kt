/*
 * Offers no navigation actions from this screen, and the private constructor prevents instances.
 */
package ru.welreza.payments.features.uid_tax.ui

class UidTaxRequisitesFragmentDirections private constructor() {
  companion object {
  }
}
