package ru.welreza.entities.ralveno

import java.io.Serializable

/**
 * The authorization request that comes with a [RalveNoConfig]. Nothing in the app reads its
 * fields yet, so none are declared.
 */
class RalveNoAuthRequest : Serializable
