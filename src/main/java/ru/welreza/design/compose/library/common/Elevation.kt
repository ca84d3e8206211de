/*
 * Gives buttons a flat look with zero elevation both at rest and while pressed.
 */
package ru.welreza.design.compose.library.common

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun noElevation() = ButtonDefaults.elevation(
    defaultElevation = 0.dp,
    pressedElevation = 0.dp,
)
