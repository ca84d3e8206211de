package ru.ralveno.data.models.documents

/**
 * Three list types; only LOAN and GENERAL_DOCUMENTS carry their own descriptions.
 */
enum class DocsListType {
    DEFAULT,

    /**
     * Список кредитных документов
     */
    LOAN,

    /**
     * Список общих документов
     */
    GENERAL_DOCUMENTS;
}
