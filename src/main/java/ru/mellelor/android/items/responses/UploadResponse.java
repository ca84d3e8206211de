/*
 * Default response whose data payload type T is chosen by UploadResponseDeserializer from the JSON
 * keys.
 */
package ru.mellelor.android.items.responses;

public class UploadResponse<T> extends DefaultResponse {

    private T data;

    public T getData() {
        return data;
    }
}
