/*
 * Converts TrackedItemHistory to and from a flat JSON object for Gson. read walks the object key
 * by key, keeps each field in a local variable and builds the entity once the object ends. write
 * emits only non-null fields and a non-zero mass. The nested office, image and load values are
 * written as JSON strings made by a shared Gson, and read accepts either that string or an inline
 * object. Per-language texts and descriptions use keys such as ru_operationText, so both methods
 * must keep that prefix scheme.
 */
package ru.welreza.entities.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDateTime;

import ru.welreza.entities.po.HourTrafficEntity;
import ru.welreza.entities.po.PostOffice;
import ru.welreza.entities.ti.ImageName;
import ru.welreza.entities.ti.OperationStatus;
import ru.welreza.entities.ti.OperationType;
import ru.welreza.entities.ti.TrackedItemHistory;

public class TrackedItemHistoryJsonAdapter extends TypeAdapter<TrackedItemHistory> {

    /**
     * Map key used for texts and descriptions whose JSON key has no underscore prefix, e.g. a bare
     * operationText.
     */
    public static final String DEFAULT_LANG = "ru";

    private static final String OPERATION_TEXT = "operationText";
    private static final String OPERATION_DESCRIPTION = "operationDescription";
    private static final String HAS_OPERATION_OFFICE = "hasOperationOffice";
    private static final String OPERATION_OFFICE = "operationOffice";
    private static final String OPERATION_STATUS = "operationStatus";
    private static final String OPERATION_TYPE = "operationType";
    private static final String OPERATION_DATE = "operationDate";
    private static final String OPERATION_ADDRESS = "operationAddress";
    private static final String OPERATION_OFFICE_INDEX = "operationOfficeIndex";
    private static final String COUNTRY_CODE = "countryCode";
    private static final String IMAGE_NAME = "imageName";
    private static final String ITEM_MASS = "itemMass";
    private static final String CURRENT_LOAD = "currentLoad";

    /**
     * Shared Gson with the registered adapters. Both methods use it for nested PostOffice,
     * ImageName and HourTrafficEntity values.
     */
    private static final Gson GSON = GsonExtKt.registerTypeAdapters(new GsonBuilder()).create();

    /**
     * Returns the part before the first underscore, or null when split yields one piece. Example:
     * "en_operationText" gives "en", while "operationText" gives null.
     */
    private String parseLanguage(String key) {
        String[] lang = key.split("_");
        if (lang.length > 1) {
            return lang[0];
        } else {
            return null;
        }
    }

    @Override
    public TrackedItemHistory read(JsonReader jsonReader) throws IOException {
        // Defaults for absent keys are false, null, 0 and empty maps, so the entity always gets
        // non-null text maps.
        boolean hasOperationOffice = false;
        PostOffice operationOffice = null;
        String operationAddress = null;
        String operationOfficeIndex = null;
        String countryCode = null;
        OperationStatus operationStatus = null;
        OperationType operationType = null;
        LocalDateTime operationDate = null;
        ImageName imageName = null;
        int itemMass = 0;
        Map<String, String> operationTexts = new HashMap<>();
        Map<String, String> operationDescriptions = new HashMap<>();
        HourTrafficEntity currentLoad = null;

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            if (HAS_OPERATION_OFFICE.equals(key)) {
                hasOperationOffice = jsonReader.nextBoolean();
            } else if (OPERATION_OFFICE.equals(key)) {
                // Reads the value as a tree so both stored forms work: an inline object, or a
                // string holding JSON as produced by write.
                JsonElement jsonElement = new JsonParser().parse(jsonReader);
                if (jsonElement.isJsonObject()) {
                    operationOffice = GSON.fromJson(jsonElement, PostOffice.class);
                } else {
                    operationOffice = GSON.fromJson(jsonElement.getAsString(), PostOffice.class);
                }
            } else if (OPERATION_STATUS.equals(key)) {
                try {
                    // Needs an exact constant name, e.g. "GIVING". An unknown name makes valueOf
                    // throw and the status stays null.
                    operationStatus = OperationStatus.valueOf(jsonReader.nextString());
                } catch (Exception exp) {
                    // an unreadable value leaves the field empty
                }
            } else if (OPERATION_TYPE.equals(key)) {
                try {
                    operationType = OperationType.valueOf(jsonReader.nextString());
                } catch (Exception exp) {
                    // an unreadable value leaves the field empty
                }
            } else if (OPERATION_DATE.equals(key)) {
                try {
                    // Expects the ISO text that LocalDateTime.toString emits in write.
                    operationDate = LocalDateTime.parse(jsonReader.nextString());
                } catch (Exception exp) {
                    // an unreadable value leaves the field empty
                }
            } else if (OPERATION_ADDRESS.equals(key)) {
                operationAddress = jsonReader.nextString();
            } else if (OPERATION_OFFICE_INDEX.equals(key)) {
                operationOfficeIndex = jsonReader.nextString();
            } else if (COUNTRY_CODE.equals(key)) {
                countryCode = jsonReader.nextString();
            } else if (ITEM_MASS.equals(key)) {
                // A missing mass stays 0, which write also treats as absent.
                itemMass = jsonReader.nextInt();
            } else if (IMAGE_NAME.equals(key)) {
                JsonElement jsonElement = new JsonParser().parse(jsonReader);
                if (jsonElement.isJsonObject()) {
                    imageName = GSON.fromJson(jsonElement, ImageName.class);
                } else {
                    imageName = GSON.fromJson(jsonElement.getAsString(), ImageName.class);
                }
            } else if (key.contains(OPERATION_TEXT)) {
                String s = parseLanguage(key);
                operationTexts.put(s != null ? s : DEFAULT_LANG, jsonReader.nextString());
            } else if (key.contains(OPERATION_DESCRIPTION)) {
                String s = parseLanguage(key);
                operationDescriptions.put(s != null ? s : DEFAULT_LANG, jsonReader.nextString());
            } else if (key.contains(CURRENT_LOAD)) {
                JsonElement jsonElement = new JsonParser().parse(jsonReader);
                if (jsonElement.isJsonObject()) {
                    currentLoad = GSON.fromJson(jsonElement, HourTrafficEntity.class);
                } else {
                    currentLoad = GSON.fromJson(jsonElement.getAsString(), HourTrafficEntity.class);
                }
            } else {
                // Unknown keys are skipped so that extra input fields do not break parsing.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        // Argument order must match the TrackedItemHistory constructor. Fields missing from the
        // input arrive as their defaults.
        return new TrackedItemHistory(
                operationStatus, operationType, operationDate, operationAddress, hasOperationOffice, operationOffice,
                operationOfficeIndex, countryCode, itemMass, imageName, operationTexts, operationDescriptions, currentLoad);
    }

    @Override
    public void write(JsonWriter jsonWriter, TrackedItemHistory trackedItemHistory) throws IOException {
        jsonWriter.beginObject();
        // Always written, even when false, unlike the fields below.
        jsonWriter.name(HAS_OPERATION_OFFICE).value(trackedItemHistory.getHasOperationOffice());
        PostOffice operationOffice = trackedItemHistory.getOperationOffice();
        if (operationOffice != null) {
            // Stored as a JSON string rather than a nested object. read unwraps it through
            // getAsString.
            jsonWriter.name(OPERATION_OFFICE).value(GSON.toJson(operationOffice));
        }
        OperationStatus operationStatus = trackedItemHistory.getOperationStatus();
        if (operationStatus != null) {
            jsonWriter.name(OPERATION_STATUS).value(operationStatus.name());
        }
        OperationType operationType = trackedItemHistory.getOperationType();
        if (operationType != null) {
            jsonWriter.name(OPERATION_TYPE).value(operationType.name());
        }
        LocalDateTime operationDate = trackedItemHistory.getOperationDate();
        if (operationDate != null) {
            jsonWriter.name(OPERATION_DATE).value(operationDate.toString());
        }
        String operationAddress = trackedItemHistory.getOperationAddress();
        if (operationAddress != null) {
            jsonWriter.name(OPERATION_ADDRESS).value(operationAddress);
        }
        String operationOfficeIndex = trackedItemHistory.getOperationOfficeIndex();
        if (operationOfficeIndex != null) {
            jsonWriter.name(OPERATION_OFFICE_INDEX).value(operationOfficeIndex);
        }
        String countryCode = trackedItemHistory.getCountryCode();
        if (countryCode != null) {
            jsonWriter.name(COUNTRY_CODE).value(countryCode);
        }
        ImageName imageName = trackedItemHistory.getImageName();
        if (imageName != null) {
            jsonWriter.name(IMAGE_NAME).value(GSON.toJson(imageName));
        }
        int itemMass = trackedItemHistory.getItemMass();
        // Zero mass is omitted. read restores it as 0 by default.
        if (itemMass != 0) {
            jsonWriter.name(ITEM_MASS).value(itemMass);
        }
        Map<String, String> operationTexts = trackedItemHistory.getOperationTexts();
        if (operationTexts != null) {
            // Each language becomes key_operationText, e.g. "ru" gives "ru_operationText", which
            // parseLanguage splits back to "ru".
            for (String key : operationTexts.keySet()) {
                jsonWriter.name(key + "_" + OPERATION_TEXT).value(operationTexts.get(key));
            }
        }
        Map<String, String> operationDescriptions = trackedItemHistory.getOperationDescriptions();
        if (operationDescriptions != null) {
            for (String key : operationDescriptions.keySet()) {
                jsonWriter.name(key + "_" + OPERATION_DESCRIPTION).value(operationDescriptions.get(key));
            }
        }
        HourTrafficEntity currentLoad = trackedItemHistory.getCurrentLoad();
        if (currentLoad != null) {
            // Written as a string, like the office and image above.
            jsonWriter.name(CURRENT_LOAD).value(GSON.toJson(currentLoad));
        }
        jsonWriter.endObject();
    }
}
