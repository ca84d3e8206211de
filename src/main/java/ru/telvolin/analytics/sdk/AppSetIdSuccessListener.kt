/*
 * Adapts a Play services task success callback to an AppSetIdListener by handing it the possibly
 * null AppSetIdInfo unchanged.
 */
package ru.telvolin.analytics.sdk

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener

class AppSetIdSuccessListener(private val function: AppSetIdListener) : OnSuccessListener<AppSetIdInfo?> {

    override fun onSuccess(result: AppSetIdInfo?) {
        function.invoke(result)
    }
}
