package ru.welreza.android.domain.model.e22

import java.io.Serializable

/** One named line of an E22 answer, as the details screen lists it. */
class E22InfoField(val title: String, val value: String) : Serializable
