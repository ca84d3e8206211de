/*
 * Names the launch types that startDskppRegistration takes.
 */
package ru.welreza.android.domain.safety

enum class QrConnectLaunchType {
    DEFAULT,
    ONBOARDING,
    AUTH,
}
