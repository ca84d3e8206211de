package ru.welreza.entities.deviceregistration

/**
 * Тип операции, которую нужно выполнить в приложении
 */
enum class NonceOperation {
    /**
     * Gson matches these by constant name, so renaming one breaks parsing.
     */
    PUSH_NEEDED,

    PUSH_REQUEST,

    PLATFORM_ATTESTATION_NEEDED,
}
