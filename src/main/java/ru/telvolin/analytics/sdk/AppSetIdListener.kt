/*
 * Resumes the waiting coroutine with the App Set ID from the received info, or with null when no
 * info arrives.
 */
package ru.telvolin.analytics.sdk

import com.google.android.gms.appset.AppSetIdInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

class AppSetIdListener(private val continuation: CancellableContinuation<String?>) :
        Lambda<Unit>(1), Function1<AppSetIdInfo?, Unit> {
    override operator fun invoke(info: AppSetIdInfo?) {
        continuation.resume(info?.id)
    }
}
