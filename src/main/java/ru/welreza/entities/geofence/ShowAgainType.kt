/*
 * Empty object with no members, so it holds no values or behaviour.
 */
package ru.welreza.entities.geofence

object ShowAgainType
