/*
 * Lays input onto a template: each '#' takes the next digit or Cyrillic letter, uppercased, other
 * template characters are copied as is, and other input characters are skipped.
 */
package ru.welreza.payments.base.domain

class TemplateFieldFormatter(private val template: String) :
    BaseInputFieldFormatter() {

    private fun isCyrillicLetter(ch: Char) =
        (ch in 'а'..'я') || (ch in 'А'..'Я')

    override fun format(value: String?): String {
        val currentValue = super.format(value)
        var valueIndex = 0
        var templateIndex = 0
        val newValue = StringBuilder()

        while (valueIndex < currentValue.length && templateIndex < template.length) {
            if (currentValue[valueIndex].isDigit() || isCyrillicLetter(currentValue[valueIndex])) {
                // A literal is written only while input remains, so none follow the last input
                // character; "##-##" with "12ab3" gives "12-3".
                if (template[templateIndex] != '#') {
                    newValue.append(template[templateIndex])
                    ++templateIndex
                } else {
                    newValue.append(currentValue[valueIndex].uppercaseChar())
                    ++templateIndex
                    ++valueIndex
                }
            } else {
                ++valueIndex
            }
        }

        return newValue.toString()
    }
}
