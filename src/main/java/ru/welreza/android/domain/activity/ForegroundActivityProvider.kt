/*
 * Contract for observing the foreground activity as weak references whose target may be null.
 */
package ru.welreza.android.domain.activity

import android.app.Activity
import io.reactivex.Observable
import java.lang.ref.WeakReference

interface ForegroundActivityProvider {
    fun observeForegroundActivity(): Observable<WeakReference<Activity?>>
}
