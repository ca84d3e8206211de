/*
 * Mutable pair of nullable tokens: a device token and a pochtaIdToken.
 */
package ru.welreza.entities.user

data class User(
    var deviceToken: String?,
    var pochtaIdToken: String?
)
