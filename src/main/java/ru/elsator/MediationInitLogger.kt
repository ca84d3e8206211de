/*
 * Callback that logs at debug level that the component's ads were initialized, tagged with its
 * mediation key.
 */
package ru.elsator

import android.util.Log
import ru.elsator.mediation.MediationComponent

internal class MediationInitLogger (private val adapter: MediationComponent): () -> Unit {
    override fun invoke() {
        AdLogger.log(Log.DEBUG, "(${adapter.getMediationKey()}) ads was initialized")
    }
}
