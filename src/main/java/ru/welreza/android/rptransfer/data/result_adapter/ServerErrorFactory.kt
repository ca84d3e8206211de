/*
 * Turns a failed HTTP response into the throwable that failure results carry.
 */
package ru.welreza.android.rptransfer.data.result_adapter

import retrofit2.Response

interface ServerErrorFactory {
    fun createError(response: Response<*>): Throwable
}
