package ru.elsator.presentation.activity.engines

import androidx.annotation.Keep

/**
 * Holds the states of a full-screen ad's timer.
 */
abstract class BaseAdEngine {
    @Keep
    enum class Status {
        TIMER, ERROR, COMPLETED
    }
}
