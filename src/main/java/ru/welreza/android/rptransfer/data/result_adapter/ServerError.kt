/*
 * A throwable holding an error string and a numeric code, which is zero when not given.
 */
package ru.welreza.android.rptransfer.data.result_adapter

data class ServerError(
    private var errorString: String,
    private var errorCode: Int = 0
) : Throwable(){
    fun getErrorCode() = errorCode
}
