/*
 * A zero-argument function object, typed both as a Kotlin Lambda and as () -> Unit.
 */
package ru.ralveno.ui.fragmentflow

import kotlin.jvm.internal.Lambda

class FragmentFlowHostSetOnObtainProgressText1 protected constructor() : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
