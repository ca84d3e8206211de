/*
 * Checks a card number with the Luhn checksum. validate runs the base checks first, then valid
 * strips whitespace, rejects any non-digit and sums the digits from the right, folding doubled
 * values above nine back to one digit. An empty string means the value passed; otherwise a
 * localized error message is returned.
 */
package ru.welreza.payments.base.domain

import android.annotation.SuppressLint
import android.content.res.Resources

import ru.welreza.payments.R

@SuppressLint("unused")
class LuhnCardNumberValidator protected constructor() : BaseInputFieldValidator(0) {
    private fun containsNonDigit(numbers: String): Boolean {
        for (i in numbers.indices) {
            if (!Character.isDigit(numbers[i])) {
                return true
            }
        }
        return false
    }

    private fun digits(numbers: Sequence<Char>): Sequence<Int> {
        return numbers.map { Character.getNumericValue(it) }
    }

    private fun doubleEverySecondDigit(index: Int, value: Int): Int {
        // Index 0 is the last digit, which stays as is, so the odd indexes 1, 3, 5 are the ones
        // doubled.
        return if (isOdd(index)) value * 2 else value
    }

    private fun isDivisibleBy(value: Int, other: Int): Boolean {
        return value % other == 0
    }

    private fun isOdd(number: Int): Boolean {
        return number % 2 == 1
    }

    private fun limitDigitsGreaterThanNine(number: Int): Int {
        return if (number > 9) {
            // A doubled digit is at most 18, and subtracting 9 equals adding its two digits: 7
            // doubled is 14, giving 5.
            number - 9
        } else {
            number
        }
    }

    private fun removeWhitespace(cardNumber: String): String {
        val str = StringBuilder()
        for (i in 0 until cardNumber.length) {
            if (!cardNumber[i].isWhitespace()) {
                str.append(cardNumber[i])
            }
        }
        return str.toString()
    }

    private fun valid(cardNumber: String): Boolean {
        val str = removeWhitespace(cardNumber)
        // Without this, a lone "0" would pass, since its sum 0 is divisible by 10.
        if (str.length <= 1) {
            return false
        }
        if (containsNonDigit(str)) {
            return false
        }
        // Digits are processed from the rightmost one, doubling every second digit
        val sum = digits(str.reversed().asSequence())
            .mapIndexed { index, value -> doubleEverySecondDigit(index, value) }
            .map { limitDigitsGreaterThanNine(it) }
            .sum()
        // Example: "18" reversed is "81"; the 8 stays, the 1 doubles to 2, the sum is 10, so the
        // number is valid.
        return isDivisibleBy(sum, 10)
    }

    override fun validate(resources: Resources, value: String?, required: Boolean): String {
        val r = super.validate(resources, value, required)
        // When isRequired(required) is false, success is returned before the base result r is
        // looked at.
        if (!isRequired(required)) {
            return ""
        }
        if (r.isNotEmpty()) {
            return r
        }
        if (!valid(value ?: "")) {
            return resources.getString(R.string.ps_error_invalid_card_number)
        }
        return ""
    }
}
