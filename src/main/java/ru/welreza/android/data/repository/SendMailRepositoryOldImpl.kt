/*
 * Implements the old send-mail repository over the send-package mobile API: each method forwards
 * its arguments to one API call and maps the result. Free-text and flag-based suggestions share
 * the injected mapper's map2, while index-based validation goes through AddressValidateMapper,
 * which also receives the original address and index.
 */
package ru.welreza.android.data.repository

import javax.inject.Singleton
import ru.welreza.android.data.mapper.entity.sendpackage.AddressSuggestMapper
import ru.welreza.android.data.mapper.entity.sendpackage.AddressValidateMapper
import ru.welreza.android.data.provider.api.SendPackageMobileApi
import ru.welreza.android.domain.repository.SendMailRepositoryOld
import ru.welreza.entities.sendpackage.AddressType

@Singleton
class SendMailRepositoryOldImpl(
  private val api: SendPackageMobileApi,
  private val suggestMapper: AddressSuggestMapper
) : SendMailRepositoryOld {

  override fun requestMailItems(
    address: String,
    addressType: AddressType,
  ) = api.suggestAddressOrHuman(address, addressType)
    .map {
      suggestMapper.map2(it)
    }

  override fun requestMailItemsPaged(
    address: String,
    index: Int?,
    validateIndex: Boolean,
    addressType: AddressType
  ) = api.suggestAddressByIndex(address, index, validateIndex, addressType)
    .map {
      AddressValidateMapper.map(it, address, index)
    }

  override fun requestMailItemsByFlag(address: String, addressType: AddressType, hasFlat: Boolean) =
    api.suggestAddress(address, addressType, hasFlat)
      .map {
        suggestMapper.map2(it)
      }
}
