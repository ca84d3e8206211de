/*
 * Accepts every value: validate ignores its arguments and always returns an empty string.
 */
package ru.welreza.payments.base.domain

import android.content.res.Resources

/**
 * Валидация поля не производится
 */
class EmptyFieldValidator : BaseInputFieldValidator() {
    override fun validate(resources: Resources, value: String?, required: Boolean): String = ""
}
