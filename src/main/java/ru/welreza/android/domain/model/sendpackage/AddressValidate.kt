/*
 * Holds an address validation result with index variants, flat status and parsed elements, and
 * derives two display strings from them.
 */
package ru.welreza.android.domain.model.sendpackage

import ru.welreza.entities.sendpackage.AddressType

data class AddressValidate(
  val inputAddress: String,
  val validationStatus: ValidationStatus,
  val validForEzp: Boolean,
  val inputIndex: String?,
  val outputIndex: String?,
  val defaultIndex: String?,
  val outputAddress: String?,
  val outputAddressNoIndex: String?,
  val outputAddressNoIndexEng: String?,
  val flatStatus: FlatStatus?,
  val missingParts: List<String>,
  val elements: List<AddressElement>,
  val suggestAddress: String,
  val suggestIndex: Int?,
  val addressType: AddressType,
) {
  /**
   * Adds the index as a prefix when it is known, so 101000 and "Main St 1" give "101000, Main St
   * 1".
   */
  val suggestAddressWithIndex
    get() = if (suggestIndex == null) suggestAddress else "$suggestIndex, $suggestAddress"

  /**
   * Uses the first PLACE element's type name and value, and is null when there is no such element.
   */
  val placeLine get() = elements.firstOrNull { it.type == AddressPart.PLACE }?.let { "${it.typeName} ${it.value}" }
}
