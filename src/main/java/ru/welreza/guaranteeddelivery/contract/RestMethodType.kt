/*
 * Names the two HTTP methods, POST and GET, that ConnectionSettings can carry.
 */
package ru.welreza.guaranteeddelivery.contract

import kotlinx.serialization.Serializable

@Serializable
enum class RestMethodType {
    POST,
    GET,
}
