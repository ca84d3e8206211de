/*
 * Holds the parts of an API URL, namely the endpoint, version, method and a set of name/value
 * parameters, and leaves building the string to subclasses. Parameters can only be added through
 * addParam, because params is a read-only view. Two builders are equal only when they are the same
 * subclass with equal parts and equal parameter sets.
 */
package ru.welreza.android.data.http.request.url

import java.util.Collections
import ru.welreza.android.data.http.request.StringNameValuePair

@Suppress("TooManyFunctions")
public abstract class UrlBuilder(apiEndpoint: String, apiVersion: String, apiMethod: String) {

    public val apiEndpoint: String = apiEndpoint
    public val apiVersion: String = apiVersion
    public val apiMethod: String = apiMethod

    /**
     * As a HashSet, adding an equal name/value pair twice keeps only one entry, and iteration
     * order is unspecified.
     */
    private val _apiParams = HashSet<StringNameValuePair>()
    /**
     * A new view is made on each access and reflects later addParam calls. Despite the MutableSet
     * type, mutating it throws UnsupportedOperationException.
     */
    public val params: MutableSet<StringNameValuePair>
        get() = Collections.unmodifiableSet(_apiParams)

    public fun addParam(param: StringNameValuePair) {
        _apiParams.add(param)
    }

    public abstract fun build(): String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as UrlBuilder

        if (apiEndpoint != other.apiEndpoint) return false
        if (apiVersion != other.apiVersion) return false
        if (apiMethod != other.apiMethod) return false
        if (_apiParams != other._apiParams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = apiEndpoint.hashCode()
        result = 31 * result + apiVersion.hashCode()
        result = 31 * result + apiMethod.hashCode()
        result = 31 * result + _apiParams.hashCode()
        return result
    }

    public companion object {
        @JvmStatic
        public val encoding: String = "UTF-8"
        @JvmStatic
        public val queryStart: String = "?"
        @JvmStatic
        public val paramSeparator: String = "&"
        @JvmStatic
        public val keyValueSeparator: String = "="
    }
}
