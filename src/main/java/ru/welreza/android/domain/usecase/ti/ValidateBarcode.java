/*
 * Validates a barcode string in two steps: createUseCase captures the barcode in an Executable,
 * and calling execute on it runs BarcodeHelper.validateBarcode and copies its format and checksum
 * flags into an immutable Result. Validation happens only when execute is called, and each call
 * runs it again.
 */
package ru.welreza.android.domain.usecase.ti;

import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.usecase.base.Executable;
import ru.welreza.android.domain.usecase.base.ExecutableWithArgs;

public class ValidateBarcode implements ExecutableWithArgs<ValidateBarcode.Result, String> {

    private final BarcodeHelper barcodeHelper;

    public ValidateBarcode(BarcodeHelper barcodeHelper) {
        this.barcodeHelper = barcodeHelper;
    }

    /**
     * Does no validation itself; the barcode, even null, is stored unchanged and only reaches the
     * helper when execute runs.
     */
    public Executable<Result> createUseCase(String barcode) {
        return new UseCase(barcode);
    }

    public static class Result {

        private final boolean formatValid;
        /**
         * Taken from the helper's checksum flag.
         */
        private final boolean checkDigitValid;

        public Result(boolean formatValid, boolean checkDigitValid) {
            this.formatValid = formatValid;
            this.checkDigitValid = checkDigitValid;
        }

        public boolean isFormatValid() {
            return formatValid;
        }

        public boolean isCheckDigitValid() {
            return checkDigitValid;
        }
    }

    private class UseCase implements Executable<Result> {

        private final String barcode;

        public UseCase(String barcode) {
            this.barcode = barcode;
        }

        @Override
        public Result execute() {
            BarcodeHelper.ValidationResult validationResult = barcodeHelper.validateBarcode(barcode);
            return new Result(validationResult.getFormatValid(), validationResult.getChecksumValid());
        }
    }
}
