/*
 * Names the kinds of address part, from country down to flat, each with a Russian description in
 * desc; address elements and the missing-parts list of a validation response use these kinds.
 */
package ru.welreza.entities.sendpackage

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
    ;

    companion object
}
