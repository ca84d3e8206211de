/*
 * Pairs each login step with the hyphenated string kept in eventName, grouped into phone, SMS
 * code, fingerprint, PIN and overall outcome stages, so callers pass constants rather than raw
 * event strings.
 */
package ru.ralveno.data.events

enum class SecBankEvents(val eventName: String) {
    LOGIN_PHONE_START("login-phone-start"),
    LOGIN_PHONE_NEW("login-phone-new"),
    LOGIN_PHONE_SUCCESS("login-phone-success"),

    LOGIN_SMS_SUCCESS("login-sms-success"),
    LOGIN_SMS_FAILURE("login-sms-failure"),
    LOGIN_SMS_RESEND("login-sms-resend"),

    LOGIN_FINGER_START("login-finger-start"),
    LOGIN_FINGER_SUCCESS("login-finger-success"),
    LOGIN_FINGER_FAILURE("login-finger-failure"),
    LOGIN_SKIP_PIN("login-skip-pin"),

    LOGIN_PIN_FAILURE("login-pin-failure"),
    LOGIN_PIN_SUCCESS("login-pin-success"),

    LOGIN_AUTH_FALSE("login-auth-false"),
    LOGIN_FAILURE("login-failure")
}
