/*
 * Turns the outcome of a delivery request into calls on a DeliveryStateCallback. Completion
 * reports success. An error is sorted by its Java type and, for MobileApiException, by its numeric
 * code. For code 1002 it is also sorted by the comma-separated reason codes in its description,
 * which parseErrorCodes splits and normalizeErrorCodes folds into a fixed set plus UNKNOWN. Both
 * onError and onComplete end by calling onFinish after their outcome callback, so a callback can
 * put shared cleanup there.
 */
package ru.welreza.android.domain.usecase.delivery;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;

import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;

class RequestDeliveryObserver implements Observer<TrackedItemDetail> {
    private final DeliveryStateCallback callback;

    RequestDeliveryObserver(DeliveryStateCallback callback) {
        this.callback = callback;
    }

    /**
     * Copies each recognised reason into codes unchanged and maps anything else to UNKNOWN,
     * including a known code with surrounding spaces, since nothing is trimmed. The set collapses
     * duplicates, so "ADDRESS_BAD,ADDRESS_BAD,FOO" gives {ADDRESS_BAD, UNKNOWN}.
     */
    private static void normalizeErrorCodes(Set<String> codes, String[] errorCodes) {
        for (String code : errorCodes) {
            switch (code) {
                case "ADDRESS_OUT_OF_ZONE":
                case "NOT_AVAILABLE_WITH_ORDER_TYPE":
                case "ADDRESS_BAD":
                case "PHONE_NOT_CONFIRMED":
                case "WRONG_MAIL_TYPE":
                case "PHONE_BAD":
                    codes.add(code);
                    break;
                default:
                    codes.add("UNKNOWN");
                    break;
            }
        }
    }

    private static Set<String> parseErrorCodes(String errorCodes) {
        Set<String> result = new HashSet<>();
        // String.split drops trailing empty parts, so a description made only of commas yields no
        // elements at all.
        String[] array = errorCodes.split(",");
        // When the split yields nothing the set stays empty, and onError then falls through to
        // onUnknownError.
        if (array.length > 0) {
            normalizeErrorCodes(result, array);
        }
        return result;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(TrackedItemDetail trackedItemDetail) {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof MobileApiException) {
            MobileApiException error = (MobileApiException) e;
            switch (error.getCode()) {
                // The description carries a comma-separated list of rejection reasons
                case 1002: {
                    Set<String> codes = parseErrorCodes(error.getDesc());
                    // Only the first matching reason is reported, in this fixed order. For
                    // "PHONE_BAD,ADDRESS_BAD" the callback gets onBadAddress alone, because
                    // address reasons are checked before phone reasons.
                    if (codes.contains("NOT_AVAILABLE_WITH_ORDER_TYPE")) {
                        callback.onNotAvailableWithOrderType();
                    } else if (codes.contains("WRONG_MAIL_TYPE")) {
                        callback.onWrongMailType();
                    } else if (codes.contains("ADDRESS_BAD")) {
                        callback.onBadAddress();
                    } else if (codes.contains("ADDRESS_OUT_OF_ZONE")) {
                        callback.onAddressOutOfZone();
                    } else if (codes.contains("PHONE_BAD")) {
                        callback.onBadPhone();
                    } else if (codes.contains("PHONE_NOT_CONFIRMED")) {
                        callback.onPhoneNotConfirmed();
                    } else {
                        // Reached when the parsed set holds only UNKNOWN or is empty.
                        callback.onUnknownError();
                    }
                    break;
                }
                case 1004: {
                    // Code 1004 needs no description parsing and maps straight to
                    // onAlreadyRequested.
                    callback.onAlreadyRequested();
                    break;
                }
                default: {
                    callback.onUnknownError();
                    break;
                }
            }
        } else if (e instanceof ConnectionException) {
            callback.onConnectionError();
        } else {
            callback.onUnknownError();
        }
        // Runs for every error branch above, after the chosen outcome callback.
        callback.onFinish();
    }

    @Override
    public void onComplete() {
        // Success is signalled on completion rather than per item, and is followed by onFinish
        // just as errors are.
        callback.onDeliveryRequested();
        callback.onFinish();
    }
}
