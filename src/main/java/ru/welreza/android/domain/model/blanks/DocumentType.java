package ru.welreza.android.domain.model.blanks;

/**
 * Тип документа, удостоверяющего личность.
 */
public enum DocumentType {
    /**
     * Паспорт Российской Федерации
     */
    PASSPORT_RU,
    /**
     * Паспорт граждан бывшего СССР
     */
    PASSPORT_USSR,
    /**
     * Удостоверение или билет военнослужащего РФ
     */
    MILITARY_TICKET,
    /**
     * Удостоверение личности моряка
     */
    PASSPORT_SAILOR,
    /**
     * Временное удостоверение личности гражданина РФ (форма № 2П)
     */
    TEMPORARY_CERTIFICATE,
    /**
     * Удостоверение сенатора РФ
     */
    SENATE_CERTIFICATE,
    /**
     * Удостоверение депутата Государственной Думы РФ
     */
    PARLIAMENT_CERTIFICATE,
    /**
     * Паспорт иностранного гражданина
     */
    PASSPORT_FOREIGNER,
    /**
     * Удостоверение вынужденного переселенца
     */
    REFUGEE_CERTIFICATE,
    /**
     * Вид на жительство в РФ
     */
    RESIDENCY,
    /**
     * Вид на временное проживание в РФ
     */
    TEMPORARY_RESIDENCE,
}
