/*
 * Converts a tracked item history record to and from a flat JSON object by hand for Gson. Scalar
 * fields map one-to-one to named keys. Per-language texts and descriptions are kept in two maps
 * and are spread into keys of the form language_operationText and language_operationDescription.
 * write leaves out null fields, and read skips unknown keys and rebuilds the maps, using ru when a
 * key has no prefix.
 */
package ru.welreza.android.data.mapper.json.ti;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import ru.welreza.android.data.entity.po.PostOfficeListItemEntity;
import ru.welreza.android.data.entity.ti.TrackedItemHistoryEntity;

/**
 * Adapter for {@link TrackedItemHistoryEntity}
 */

public class TrackedItemHistoryJsonAdapter extends TypeAdapter<TrackedItemHistoryEntity> {

    /**
     * These key names are shared by write and read, so renaming one stops read from recognising
     * JSON written under the old name.
     */
    private static final String OPERATION_OFFICE = "operationOffice";
    private static final String OPERATION_STATUS = "operationStatus";
    private static final String OPERATION_TYPE = "operationType";
    private static final String OPERATION_DATE = "operationDate";
    private static final String OPERATION_ADDRESS = "operationAddress";
    private static final String COUNTRY_CODE = "countryCode";
    private static final String ITEM_MASS = "itemMass";
    private static final String IMAGE_NAME = "imageName";
    private static final String OPERATION_TEXT = "operationText";
    private static final String OPERATION_DESCRIPTION = "operationDescription";

    /**
     * Language used when a text or description key has no underscore prefix, as with a bare
     * operationText key.
     */
    private static final String RU = "ru";

    /**
     * A plain Gson without this adapter, used only for the nested office entity.
     */
    private static final Gson GSON = new Gson();

    @Override
    public void write(JsonWriter out, TrackedItemHistoryEntity value) throws IOException {
        out.beginObject();

        PostOfficeListItemEntity operationOffice = value.getOperationOffice();
        if (null != operationOffice) {
            // The office is written as a string that holds its serialized JSON, not as a nested
            // object. read accepts both forms.
            out.name(OPERATION_OFFICE).value(GSON.toJson(operationOffice));
        }
        String operationStatus = value.getOperationStatus();
        if (null != operationStatus) {
            out.name(OPERATION_STATUS).value(operationStatus);
        }
        String operationType = value.getOperationType();
        if (null != operationType) {
            out.name(OPERATION_TYPE).value(operationType);
        }
        String operationDate = value.getOperationDate();
        if (null != operationDate) {
            out.name(OPERATION_DATE).value(operationDate);
        }
        String operationAddress = value.getOperationAddress();
        if (null != operationAddress) {
            out.name(OPERATION_ADDRESS).value(operationAddress);
        }
        String countryCode = value.getCountryCode();
        if (null != countryCode) {
            out.name(COUNTRY_CODE).value(countryCode);
        }
        String imageName = value.getImageName();
        if (null != imageName) {
            out.name(IMAGE_NAME).value(imageName);
        }
        // Mass is a primitive int, so it is written on every call, with no null check possible.
        int mass = value.getItemMass();
        out.name(ITEM_MASS).value(mass);

        Map<String, String> texts = value.getOperationTexts();
        if (null != texts) {
            for (String key : texts.keySet()) {
                // A map entry en to Delivered becomes the pair en_operationText: Delivered, and
                // read splits on the underscore to get en back.
                String fieldName = key + "_" + OPERATION_TEXT;
                out.name(fieldName).value(texts.get(key));
            }
        }

        Map<String, String> descriptions = value.getOperationDescriptions();
        if (null != descriptions) {
            for (String key : descriptions.keySet()) {
                String fieldName = key + "_" + OPERATION_DESCRIPTION;
                out.name(fieldName).value(descriptions.get(key));
            }
        }

        out.endObject();
    }

    @Override
    public TrackedItemHistoryEntity read(JsonReader in) throws IOException {
        TrackedItemHistoryEntity result = new TrackedItemHistoryEntity();

        // Starting from empty maps means the entity always receives non-null text and description
        // maps, even when the JSON has no such keys.
        Map<String, String> operationTexts = new HashMap<>();
        Map<String, String> operationDescriptions = new HashMap<>();

        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();

            if (OPERATION_OFFICE.equals(name)) {
                // The office may be stored either as a nested object or as a JSON string
                JsonElement jsonElement = new JsonParser().parse(in);
                // A nested object is decoded directly. Anything else is read as a string and
                // parsed again as JSON, which is the form write produces.
                if (jsonElement.isJsonObject()) {
                    PostOfficeListItemEntity operationDestination = GSON.fromJson(jsonElement, PostOfficeListItemEntity.class);
                    result.setOperationOffice(operationDestination);
                } else {
                    PostOfficeListItemEntity operationDestination = GSON.fromJson(jsonElement.getAsString(), PostOfficeListItemEntity.class);
                    result.setOperationOffice(operationDestination);
                }
            } else if (OPERATION_STATUS.equals(name)) {
                result.setOperationStatus(in.nextString());
            } else if (OPERATION_TYPE.equals(name)) {
                result.setOperationType(in.nextString());
            } else if (OPERATION_DATE.equals(name)) {
                result.setOperationDate(in.nextString());
            } else if (OPERATION_ADDRESS.equals(name)) {
                result.setOperationAddress(in.nextString());
            } else if (COUNTRY_CODE.equals(name)) {
                result.setCountryCode(in.nextString());
            } else if (ITEM_MASS.equals(name)) {
                // nextInt throws if the value cannot be read as an int, and that ends the whole
                // read.
                result.setItemMass(in.nextInt());
            } else if (IMAGE_NAME.equals(name)) {
                result.setImageName(in.nextString());
            } else if (name.contains(OPERATION_TEXT)) {
                String lang = extractLangPrefix(name);
                // A bare operationText has no underscore, so the prefix is null and the text is
                // stored under ru. A repeated language overwrites the earlier value.
                if (lang == null) {
                    lang = RU;
                }
                operationTexts.put(lang, in.nextString());
            } else if (name.contains(OPERATION_DESCRIPTION)) {
                String lang = extractLangPrefix(name);
                if (lang == null) {
                    lang = RU;
                }
                operationDescriptions.put(lang, in.nextString());
            } else {
                // Unknown keys are skipped whole, nested values included, so extra fields do not
                // break parsing.
                in.skipValue();
            }

        }
        in.endObject();

        result.setOperationTexts(operationTexts);
        result.setOperationDescriptions(operationDescriptions);

        return result;
    }

    @Nullable
    private String extractLangPrefix(@NonNull String name) {
        String[] data = name.split("_");
        return data.length > 1 ? data[0] : null;
    }

}
