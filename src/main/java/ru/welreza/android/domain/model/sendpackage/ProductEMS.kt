/*
 * Two constants that separate local EMS products from foreign ones.
 */
package ru.welreza.android.domain.model.sendpackage

enum class ProductEMS {
    LOCAL_EMS,
    FOREIGN_EMS
}
