/*
 * Gives repositories a shared base: a volatile in-memory cached value, JSON asset loading, a flow
 * wrapper for calls that retries on one error code, and typed access to a single private
 * preferences file. The auth state flow lives in the companion object, so one instance is shared
 * by every repository, and clearPreferences works without an instance. Each preference accessor
 * opens the same file by name, so values written by one repository are visible to any other.
 */
package ru.welreza.payments.data.repositories

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.io.InputStreamReader
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import ru.welreza.android.protocols.auth.AuthState
import ru.welreza.payments.data.network.isNetworkAvailable
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.BaseResponse
import ru.welreza.payments.entities.ResponseException
import ru.welreza.payments.entities.Result
import ru.welreza.payments.tools.Log

internal open class BaseRepository<T>(appContextProvider: AppContextProvider, private val gson: Gson) {

    companion object {
        private const val PREFERENCE_FILE_NAME = "ru.welreza.payments.PREFERENCE_FILE_NAME"

        /**
         * Starts as NOT_AUTH; the same mutable flow is handed out, so any caller can change the
         * state for everyone.
         */
        private val authState: MutableStateFlow<AuthState> = MutableStateFlow(AuthState.NOT_AUTH)

        fun getAuthState(): MutableStateFlow<AuthState> {
            return authState
        }

        /**
         * Removes every key in the shared file; apply writes to disk asynchronously.
         */
        fun clearPreferences(context: Context) {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences(
                PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE
            )
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.clear()
            editor.apply()
        }
    }

    private val context = appContextProvider.getContext()

    /**
     * Volatile so that a value set on one thread is seen by reads on other threads.
     */
    @Volatile
    private var cachedValue: T? = null

    open fun getCachedValue(): T? = cachedValue

    open fun setCachedValue(value: T?) {
        cachedValue = value
    }

    protected fun clearCachedValue() {
        cachedValue = null
    }

    /**
     * Returns null instead of throwing when the asset is missing or its JSON cannot be parsed into
     * classOfT.
     */
    protected fun <R> loadJsonAsset(name: String, classOfT: Class<R>): R? = try {
        InputStreamReader(context.assets.open(name), Charsets.UTF_8).use { gson.fromJson(it, classOfT) }
    } catch (e: Exception) {
        null
    }

    /**
     * Loading is emitted first, then exactly one Success or one Error, with waits between repeated
     * attempts. For example, responses with codes 1020, 1020 and then 0 give Loading, two 5-second
     * waits and one Success.
     */
    protected fun <R> callAction(action: suspend () -> R): Flow<Result<R>> = flow {
        emit(Result.Loading)
        try {
            var responseLoop: R
            do {
                responseLoop = action()
                // Only the first element of a list is checked; an empty list or a result that is
                // not a BaseResponse counts as code 0.
                val responseCheck: BaseResponse? = when (responseLoop) {
                    is List<*> -> responseLoop.firstOrNull() as? BaseResponse
                    is BaseResponse -> responseLoop
                    else -> null
                }
                val errorCode: Int = responseCheck?.errorCode ?: 0
                // Code 1020 repeats the request after a pause
                when (errorCode) {
                    // There is no attempt limit, so the loop keeps running until a different code
                    // arrives or the collector is cancelled.
                    1020 -> delay(5000L)
                    0 -> {
                        emit(Result.Success(responseLoop))
                    }
                    else -> throw ResponseException(
                        errorCode = errorCode,
                        errorTitle = responseCheck?.errorTitle,
                        errorMessage = responseCheck?.errorMessage
                    )
                }
            } while (errorCode == 1020)
        } catch (e: Exception) {
            // A failure other than a response error while offline is replaced by code 5000, so
            // callers can tell a missing network apart from other errors.
            val error: Exception =
                if (e is ResponseException || isNetworkAvailable()) {
                    e
                } else {
                    ResponseException(errorCode = 5000)
                }
            Log.instance.logError(error)
            emit(Result.Error(error))
        }
    }

    protected fun getStringPreference(key: String): String? {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            PREFERENCE_FILE_NAME,
            Context.MODE_PRIVATE
        )
        return sharedPreferences.getString(key, null)
    }

    protected fun putStringPreference(key: String, value: String?) {
        // A null value is ignored, which leaves any stored value unchanged instead of removing the
        // key.
        if (value != null) {
            val sharedPreferences =  context.getSharedPreferences(
                PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE
            )
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putString(key, value)
            editor.apply()
        }
    }

    /**
     * A missing key reads as false.
     */
    protected fun getBooleanPreference(key: String): Boolean {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            PREFERENCE_FILE_NAME,
            Context.MODE_PRIVATE
        )
        return sharedPreferences.getBoolean(key, false)
    }

    protected fun putBooleanPreference(key: String, value: Boolean?) {
        if (value != null) {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences(
                PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE
            )
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean(key, value)
            editor.apply()
        }
    }

    /**
     * A missing key yields an empty set, not null.
     */
    protected fun getStringSetPreference(key: String): Set<String>? {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(
            PREFERENCE_FILE_NAME,
            Context.MODE_PRIVATE
        )
        return sharedPreferences.getStringSet(key, emptySet())
    }

    /**
     * Follows the same null rule as putStringPreference.
     */
    protected fun putStringSetPreference(key: String, value: Set<String>?) {
        if (value != null) {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences(
                PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE
            )
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putStringSet(key, value)
            editor.apply()
        }
    }
}
