// Stand-in for the Finch debug network inspector's OkHttp interceptor (com.kernel.finch), which no registry
// serves. The app logger's client adds it; the inspector's UI is a developer tool, so here each call goes
// through unchanged.
package com.kernel.finch

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class FinchInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
