package ru.elsator.presentation.activity.engines

import androidx.annotation.Keep

@Keep
enum class Status {
    TIMER, ERROR, COMPLETED
}
