/*
 * Holds a postal address that can be passed between Android components as a Parcelable, which the
 * Parcelize plugin generates from the constructor properties. Equality, hashing and toString cover
 * all six fields, and only building may be null.
 */
package ru.welreza.payments.entities.payment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class Address(
    val index: String,
    val city: String,
    val street: String,
    val number: String,
    val building: String?,
    val flat: String
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Address

        if (index != other.index) return false
        if (city != other.city) return false
        if (street != other.street) return false
        if (number != other.number) return false
        // building is nullable, so == treats two nulls as equal and a null against a value as
        // different.
        if (building != other.building) return false
        if (flat != other.flat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + street.hashCode()
        result = 31 * result + number.hashCode()
        // A null building adds 0, so an address without a building still hashes in step with
        // equals.
        result = 31 * result + (building?.hashCode() ?: 0)
        result = 31 * result + flat.hashCode()
        return result
    }

    override fun toString(): String {
        return "Address(" +
                "index=$index, " +
                "city=$city, " +
                "street=$street, " +
                "number=$number, " +
                "building=$building, " +
                "flat=$flat" +
                ")"
    }
}
