package ru.welreza.payments.base.domain

class TemplateFieldFormatter(private val template: String) :
    BaseInputFieldFormatter() {

    /**
     * 'а'..'я' leaves out ё and Ё, so this formatter drops them.
     */
    private fun isCyrillicLetter(ch: Char) =
        (ch in 'а'..'я') || (ch in 'А'..'Я')

    override fun format(value: String?): String {
        val currentValue = super.format(value)
        var val1 = 0
        var val2 = 0
        val newValue = StringBuilder()

        // A '#' slot takes the next digit or letter, uppercased. Other template characters are
        // copied without using up input, e.g. "##-##" with "аб12" gives "АБ-12".
        while (val1 < currentValue.length && val2 < template.length) {
            if (currentValue[val1].isDigit() || isCyrillicLetter(currentValue[val1])) {
                if (template[val2] != '#') {
                    newValue.append(template[val2])
                    ++val2
                } else {
                    newValue.append(currentValue[val1].uppercaseChar())
                    ++val2
                    ++val1
                }
            } else {
                // Skipped characters do not advance the template.
                ++val1
            }
        }

        return newValue.toString()
    }
}
