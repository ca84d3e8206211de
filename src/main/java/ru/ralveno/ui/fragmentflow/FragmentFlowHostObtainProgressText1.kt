package ru.ralveno.ui.fragmentflow

import kotlin.jvm.internal.Lambda

// Formats the "step N of M" progress text
object FragmentFlowHostObtainProgressText1 : Lambda<String?>(2), (Int, Int?) -> String? {
    /**
     * A null total prints literally, e.g. (2, null) gives "Шаг 2 из null"; (2, 5) gives "Шаг 2 из
     * 5".
     */
    override fun invoke(step: Int, stepCount: Int?): String? = "Шаг $step из $stepCount"
}
