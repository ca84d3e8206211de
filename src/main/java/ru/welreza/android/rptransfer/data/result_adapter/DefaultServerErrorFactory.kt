package ru.welreza.android.rptransfer.data.result_adapter

import java.io.IOException
import retrofit2.Response
import ru.welreza.android.rptransfer.data.gson

object DefaultServerErrorFactory : ServerErrorFactory {
    override fun createError(response: Response<*>): Throwable {
        // Null when there is no error body; read before the try so the fallback can reuse it.
        val errorString = response.errorBody()?.string()
        return try {
            // A parse failure or null result throws here and falls back to the IOException below.
            gson.fromJson(errorString, ServerError::class.java)!!
        } catch (e: Exception) {
            // the error body can only be read once, so reuse the text read above
            IOException("Server error ${response.code()}: $errorString")
        }
    }
}
