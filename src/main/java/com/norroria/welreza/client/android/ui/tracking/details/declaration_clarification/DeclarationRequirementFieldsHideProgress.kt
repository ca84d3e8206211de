/*
 * Action that pushes false into the wrapped Boolean consumer on each run, while
 * DeclarationRequirementFieldsShowProgress pushes true.
 */
package com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class DeclarationRequirementFieldsHideProgress(private val consumer: Consumer<in Boolean>) : Action {
    override fun run() =
        consumer.accept(false)
}
