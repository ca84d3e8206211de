package me.soldavio.rxpm.widget

import me.soldavio.rxpm.PresentationModel

/** A check box or switch: [checked] holds its state, [checkedChanges] the user's taps. */
class CheckControl internal constructor(initialChecked: Boolean) {
    val checked = PresentationModel.State(initialChecked)
    val checkedChanges = PresentationModel.Action<Boolean>()

    init {
        checkedChanges.observable
            .filter { it != checked.valueOrNull }
            .subscribe(checked.consumer)
    }
}

fun PresentationModel.checkControl(initialChecked: Boolean = false) = CheckControl(initialChecked)
