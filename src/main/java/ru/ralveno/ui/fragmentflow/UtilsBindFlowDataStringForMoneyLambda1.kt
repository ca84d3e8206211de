/*
 * Function object declared as taking a Bundle and returning Unit, extending Kotlin's Lambda base
 * class.
 */
package ru.ralveno.ui.fragmentflow

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class UtilsBindFlowDataStringForMoneyLambda1 protected constructor() : Lambda<Unit>(0), (Bundle) -> Unit {

    override fun invoke(p1: Bundle) {
        throw NullPointerException()
    }
}
