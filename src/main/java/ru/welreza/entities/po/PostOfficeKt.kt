/*
 * Null-safe PostOffice check for type PPS; a null receiver gives false.
 */
@file:JvmName("PostOfficeKt")

package ru.welreza.entities.po

val PostOffice?.isPps: Boolean
    get() = this?.getPostOfficeType() == PostOfficeType.PPS
