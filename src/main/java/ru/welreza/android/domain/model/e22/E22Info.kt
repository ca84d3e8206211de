/*
 * Serializable holder of a private rpoId and a public list of fields.
 */
package ru.welreza.android.domain.model.e22

import java.io.Serializable

class E22Info(private val rpoId: String, val fields: List<E22InfoField>) : Serializable
