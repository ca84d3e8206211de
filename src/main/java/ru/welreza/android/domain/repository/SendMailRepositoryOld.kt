/*
 * Declares a deprecated contract for requesting mail items by barcode and address type, with each
 * method returning a Single of unspecified element type.
 */
package ru.welreza.android.domain.repository

import io.reactivex.Single
import ru.welreza.entities.sendpackage.AddressType

@Deprecated("")
interface SendMailRepositoryOld {
    fun requestMailItems(barcode: String, addressType: AddressType): Single<*>
    /**
     * The page number is nullable, and implementations decide how a null page is handled.
     */
    fun requestMailItemsPaged(barcode: String, page: Int?, flag: Boolean, addressType: AddressType): Single<*>
    fun requestMailItemsByFlag(barcode: String, addressType: AddressType, flag: Boolean): Single<*>
}
