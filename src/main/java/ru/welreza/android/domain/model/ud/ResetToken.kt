/*
 * Holds one reset token string; @Keep protects the class from code shrinking.
 */
package ru.welreza.android.domain.model.ud

import androidx.annotation.Keep

@Keep
data class ResetToken(
    val resetToken: String
)
