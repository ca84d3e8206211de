/*
 * Parses an OTP server response made of key="value" pairs and carries the result across Android
 * parcels. The string constructor collects the regex matches into a map and converts the numeric
 * fields. The parcel path writes a one-or-zero flag and then the attempts count, and ParcelCreator
 * reads them back in that same order.
 */
package ru.ralveno.api.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.util.regex.Pattern

/**
 * <p>
 * OTP Verification Model
 */
class OtpVerificationModel() : Parcelable {
    /**
     * Stays 0 with the no-argument constructor; the parsing constructor sets it to -1 unless an
     * attempts entry is present.
     */
    var attempts = 0
        private set
    private val isOtpOk = true

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    constructor(otpResult: String?) : this() {
        // Matches a word key followed by a double-quoted value: ttl="60" attempts="3" yields
        // {ttl=60, attempts=3}, and a repeated key keeps its last value.
        val patternText = "(\\w+)=\"([^\"]+)\""
        val pattern = Pattern.compile(patternText)
        val m = pattern.matcher(otpResult)
        val params = HashMap<String, String>()
        while (m.find()) {
            val key = m.group(1)
            val `val` = m.group(2)
            params[key] = `val`
        }

        try {
            var ttl = -1
            if (params["ttl"] != null) ttl = params["ttl"]!!.toInt()
            attempts = -1
            if (params["attempts"] != null) attempts = params["attempts"]!!.toInt()
            var msisdn: String? = null
            if (!TextUtils.isEmpty(params["msisdn"])) msisdn = params["msisdn"]
            var mask: String? = null
            if (!TextUtils.isEmpty(params["mask"])) mask = params["mask"]
            var resendAttempts = -1
            if (params["resendattempts"] != null) resendAttempts = params["resendattempts"]!!.toInt()
            var resendAfter = -1
            if (params["resendafter"] != null) resendAfter = params["resendafter"]!!.toInt()
        } catch (e: Exception) {
            // A non-numeric value such as attempts="x" makes toInt throw NumberFormatException,
            // which reaches callers as IllegalArgumentException.
            throw IllegalArgumentException(e)
        }
    }

    class ParcelCreator : Parcelable.Creator<OtpVerificationModel?> {
        override fun createFromParcel(`in`: Parcel): OtpVerificationModel? {
            // The parcel holds an int flag followed by the attempts count.
            val flag = `in`.readInt()
            val parcelAttempts = `in`.readInt()
            return if (flag != 0) {
                OtpVerificationModel().apply { attempts = parcelAttempts }
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<OtpVerificationModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isOtpOk) 1 else 0)
        dest.writeInt(attempts)
    }
}
