package ru.welreza.android.rptransfer.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Read through a custom getter, so every access builds a new lambda.
 */
val switchLambda: @Composable RowScope.() -> Unit
    get() = {
        Text("Переключить")
    }
