package ru.welreza.entities.ud

import java.io.Serializable

/**
 * Two bonus operation states, matched from JSON by constant name.
 */
enum class BonusOperationState: Serializable {
    COMPLETED,
    STARTED
}
