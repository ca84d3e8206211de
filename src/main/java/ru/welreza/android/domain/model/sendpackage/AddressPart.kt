/*
 * Enumerates address components, each with a Russian description; the companion maps constant-name
 * strings to values.
 */
package ru.welreza.android.domain.model.sendpackage

enum class AddressPart(val desc: String) {
    COUNTRY("страну"),
    REGION("регион"),
    AREA("район"),
    PLACE("населенный пункт"),
    TERRITORY("внутригородскую территорию"),
    STREET("улицу"),
    NUMBER("номер дома"),
    LETTER("литер"),
    DELIMITER("дробь"),
    EXTERNAL("корпус"),
    BUILDING("строение"),
    FLAT("номер квартиры/офиса"),
    UNKNOWN_TYPE("");

    companion object {
        /**
         * Drops names that match no constant, so the result can be shorter than the input; for
         * example ["CITY", "STREET"] gives [STREET], and "UNKNOWN_TYPE" itself is dropped too.
         */
        fun parseParts(list: List<String>): List<AddressPart> {
            return list.map { fromName(it) }.filter { it != UNKNOWN_TYPE }
        }

        /**
         * Requires an exact, case-sensitive match on the constant name; any other string yields
         * UNKNOWN_TYPE.
         */
        fun fromName(item: String): AddressPart {
            return values().find { it.name == item } ?: UNKNOWN_TYPE
        }
    }
}
