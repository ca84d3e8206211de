package ru.mellelor.android.sdk;

import com.google.gson.JsonParseException;
import com.google.gson.c.a_2;
import com.google.gson.f;
import com.google.gson.j;
import com.google.gson.k;
import com.google.gson.l;
import com.google.gson.n;

import java.lang.reflect.Type;

import ru.mellelor.android.items.WMChat;
import ru.mellelor.android.items.WMFileParams;
import ru.mellelor.android.items.WMMessage;
import ru.mellelor.android.items.responses.UploadResponse;

class UploadResponseDeserializer implements k<UploadResponse> {

    private enum DataType {
        CHAT,
        MESSAGE,
        FILE_DATA,
        UNKNOWN
    }

    /**
     * The tests run in this order, so data that passes the "messages" test is CHAT even if it
     * would also pass the MESSAGE test. Anything without a nested "data" is UNKNOWN.
     */
    private DataType getType(l data) {
        if (data.k().a("data")) {
            n nestedDataJsonObject = data.k().c("data");
            if (nestedDataJsonObject.a("messages")) {
                return DataType.CHAT;
            } else if (nestedDataJsonObject.a("kind")
                    && nestedDataJsonObject.a("text")) {
                return DataType.MESSAGE;
            } else if (nestedDataJsonObject.a("guid")) {
                return DataType.FILE_DATA;
            }
        }

        return DataType.UNKNOWN;
    }

    @Override
    public UploadResponse deserialize(l json, Type typeOfT, j context) throws JsonParseException {

        DataType type = getType(json);
        Type realClass;

        // Each case builds the full generic type so data is filled as the matching class; UNKNOWN
        // leaves data as plain Object.
        switch (type) {
            case CHAT:
                realClass = new a_2<UploadResponse<WMChat>>() {
                }.getType();
                break;
            case MESSAGE:
                realClass = new a_2<UploadResponse<WMMessage>>() {
                }.getType();
                break;
            case FILE_DATA:
                realClass = new a_2<UploadResponse<WMFileParams>>() {
                }.getType();
                break;
            default:
                realClass = new a_2<UploadResponse<Object>>() {
                }.getType();
                break;
        }

        return new f().a(json, realClass);
    }
}
