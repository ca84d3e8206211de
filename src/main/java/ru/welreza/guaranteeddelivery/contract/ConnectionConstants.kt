/*
 * Groups connection-related constants in one object, with a nested ContentTypes object as their
 * namespace.
 */
package ru.welreza.guaranteeddelivery.contract

object ConnectionConstants {

    object ContentTypes
}
