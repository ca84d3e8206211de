package ru.welreza.android.domain.helper;

/**
 * Вспомогательный класс для работы с трек-номерами
 */
public interface BarcodeHelper {
    /**
     * Нормализация трек-номера
     *
     * @param barcode трек-номер
     * @return нормализованный трек-номер
     */
    String normalizeBarcode(String barcode);

    /**
     * Проверка валиденый ли трек-номер
     *
     * @param barcode трек-номер
     * @return результат проверки
     */
    boolean isBarcodeValid(String barcode);

    /**
     * Проверка трек-номера на валидность с более подробной информацией об ошибке
     *
     * @param barcode трек-номер
     * @return результат проверки
     */
    ValidationResult validateBarcode(String barcode);

    /**
     * Определение типа трек-номера
     *
     * @param barcode трек-номер для проверки
     * @return тип трек-номера
     */
    int getBarcodeType(String barcode);

    /**
     * Форматирование трек-номера
     *
     * @param barcode трек-номер
     * @return отформатированный трек-номер
     */
    CharSequence formatBarcode(String barcode);

    /**
     * Результат проверки трек-номера
     */
    final class ValidationResult {
        /**
         * Format and checksum are reported separately, so a caller can tell a malformed track
         * number from a well-formed one whose checksum fails.
         */
        private final boolean formatValid;
        private final boolean checksumValid;

        /**
         * The two flags are independent. Nothing here stops checksumValid from being true while
         * formatValid is false.
         */
        public ValidationResult(boolean formatValid, boolean checksumValid) {
            this.formatValid = formatValid;
            this.checksumValid = checksumValid;
        }

        public boolean getChecksumValid() {
            return checksumValid;
        }

        public boolean getFormatValid() {
            return formatValid;
        }
    }
}
