/*
 * Wraps one Volley request queue built from the application context and an optional HTTP stack;
 * getOrCreate keeps one shared instance using double-checked locking on the volatile INSTANCE.
 */
package ru.welreza.guaranteeddelivery.network

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.Volley

internal class WorkerVolley(
    context: Context,
    stack: BaseHttpStack?,
) {
    private val requestQueue get() = requestQueueLazy.value

    /**
     * The queue is created on the first add, not at construction, and a null stack lets Volley
     * pick its default.
     */
    private val requestQueueLazy: Lazy<RequestQueue> = lazy {
        Volley.newRequestQueue(context.applicationContext, stack)
    }

    fun add(req: Request<*>) {
        requestQueue.add(req)
    }

    companion object {
        @Volatile
        private var INSTANCE: WorkerVolley? = null

        fun getOrCreate(
            context: Context,
            stack: BaseHttpStack?,
        ) = INSTANCE ?: synchronized(this) {
            INSTANCE ?: WorkerVolley(context, stack).also { INSTANCE = it }
        }
    }
}
