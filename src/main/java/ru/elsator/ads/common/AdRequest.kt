/*
 * Collects optional targeting values in a Builder and packs them into AdParams together with a
 * placement id; the private constructor means build() is the only way to get an AdRequest.
 */
package ru.elsator.ads.common

import android.location.Location

import androidx.annotation.Keep

import ru.elsator.domain.common.AdParams

/**
 * Class allows set ad parameters and builds [AdRequest]
 */
@Keep
class AdRequest private constructor(internal val placementId: Int, internal val adParams: AdParams) {

    @Keep
    enum class Gender {
        FEMALE,
        MALE,
    }

    @Keep
    class Builder(private val placementId: Int) {
        /**
         * Values left unset stay at these defaults: dark theme off and null for the rest, passed
         * into AdParams as they are.
         */
        private var isNightMode = false
        private var location: Location? = null
        private var gender: Gender? = null
        private var age: Int? = null
        private var extensions: Map<String, Any>? = null

        /**
         * Each setter returns this same Builder, so calls chain; setting a value twice keeps the
         * last one.
         */
        fun enableDarkTheme(enabled: Boolean) = apply { isNightMode = enabled }
        fun setLocation(location: Location) = apply { this.location = location }
        fun setGender(gender: Gender) = apply { this.gender = gender }
        fun setAge(age: Int) = apply { this.age = age }
        fun setExtensions(extensions: Map<String, Any>?) = apply { this.extensions = extensions }

        /**
         * Creates [AdRequest]
         */
        fun build(): AdRequest = AdRequest(
            placementId = placementId,
            adParams = AdParams(
                location = location,
                gender = gender,
                age = age,
                extensions = extensions,
                isNightMode = isNightMode,
            )
        )
    }
}
