/*
 * Replaces the values of configured parameter names with "*" in JSON objects and URL query
 * strings. For JSON, names are dot-separated paths, and arrays along a path are fanned out to
 * every object they hold; for query strings, they are plain keys. A "*" entry masks every value.
 * JSON masking works on a Gson round-trip copy, so the caller's object is left unchanged, and the
 * name set is parcelled as a string list.
 */
package ru.ralveno.api.model.logger;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.ralveno.api.model.base.BaseModel;


public class MaskParams extends BaseModel {

    public static final Creator<MaskParams> CREATOR = new Creator<MaskParams>() {
        @Override
        public MaskParams createFromParcel(Parcel source) {
            return new MaskParams(source);
        }

        @Override
        public MaskParams[] newArray(int size) {
            return new MaskParams[size];
        }
    };

    /**
     * A set, so duplicate names added through addParamsForMask collapse, and its iteration order
     * is not the insertion order.
     */
    private Set<String> paramsForMask;

    public MaskParams() {
        paramsForMask = new HashSet<>();
    }

    public void addParamsForMask(List<String> paramsForMask) {
        this.paramsForMask.addAll(paramsForMask);
    }

    /**
     * Case-insensitive match in which a "*" entry matches any name. It is used for query strings,
     * whereas setByPath looks up JSON keys case-sensitively.
     */
    public boolean isMaskedParam(String param) {
        for (String maskParam : paramsForMask) {
            if (maskParam.equalsIgnoreCase("*")) {
                return true;
            }
            if (param.equalsIgnoreCase(maskParam)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live set, so additions made through it change later masking.
     */
    public Set<String> getParamsForMask() {
        return paramsForMask;
    }

    /**
     * Serializes and reparses the object so masking never touches the caller's instance; any
     * failure prints a trace and yields null.
     */
    private JsonObject getCopyJsonObject(JsonObject jsonObject) {
        try {
            Gson gson = new Gson();
            String source = gson.toJson(jsonObject);
            return gson.fromJson(source, JsonObject.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private boolean isMaskAll() {
        for (String param : paramsForMask) {
            if (param.equalsIgnoreCase("*")) {
                return true;
            }
        }
        return false;
    }

    /**
     * When "*" is present, every primitive is masked and the other names are not consulted.
     * Otherwise, each name is split on dots and its value replaced only where it exists. Numbers
     * and booleans become the string "*".
     */
    public JsonObject mask(JsonObject jsonObject) {
        jsonObject = getCopyJsonObject(jsonObject);
        if (isMaskAll()) {
            maskAll(jsonObject);
        } else {
            for (String param : getParamsForMask()) {
                List<String> pathToMask = splitPath(param);
                MaskParams.setByPath(jsonObject, pathToMask, new JsonPrimitive("*"));
            }
        }
        return jsonObject;
    }

    /**
     * Replaces each primitive in place and recurses into objects and arrays; JSON null values are
     * left as they are.
     */
    private void maskAll(JsonObject jsonObject) {
        for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                jsonObject.addProperty(e.getKey(), "*");
            } else if (e.getValue().isJsonObject()) {
                maskAll((JsonObject) e.getValue());
            } else if (e.getValue().isJsonArray()) {
                maskAll((JsonArray) e.getValue());
            }
        }
    }

    /**
     * Primitives are collected first and replaced after the loop, so the array is not changed
     * while it is iterated. Each is removed by equality and "*" is appended at the end, so masked
     * values move behind the rest: [1, {"a":2}, 1] becomes [{"a":"*"}, "*", "*"].
     */
    private void maskAll(JsonArray array) {
        List<JsonElement> primitiveElements = new ArrayList<>();
        for (JsonElement innerElement : array) {
            if (innerElement.isJsonPrimitive()) {
                primitiveElements.add(innerElement);
            } else if (innerElement.isJsonObject()) {
                maskAll((JsonObject) innerElement);
            } else if (innerElement.isJsonArray()) {
                maskAll((JsonArray) innerElement);
            }
        }
        if (!primitiveElements.isEmpty()) {
            for (JsonElement element : primitiveElements) {
                if (array.remove(element)) {
                    array.add("*");
                }
            }
        }
    }

    /**
     * Returns a mutable list, because setByPath removes segments from it.
     */
    private static List<String> splitPath(String path) {
        String[] pathArray = path.split("\\.");
        List<String> pathToMask = new ArrayList<>();
        Collections.addAll(pathToMask, pathArray);
        return pathToMask;
    }

    /**
     * Consumes path: the last segment becomes the key to replace, and the rest are walked from
     * jsonObject. Only existing keys are replaced, so masking never adds fields, and a path
     * through a primitive or a missing member changes nothing. For example, with
     * {"items":[{"card":{"number":1}}]} and items.card.number, walking items reaches an array, so
     * each object in it is processed again with [card, number].
     */
    public static void setByPath(JsonObject jsonObject, List<String> path, JsonElement replaceValue) {
        if (!path.isEmpty()) {
            String key = path.remove(path.size() - 1);
            if (!path.isEmpty()) {
                Iterator<String> it = path.iterator();
                JsonElement element = jsonObject;
                while (it.hasNext()) {
                    String p = it.next();
                    // Segments are removed as they are walked, so path then holds only the
                    // segments after the current one, which the array branch passes on with it.
                    it.remove();

                    if (element != null && element.isJsonObject()) {
                        element = element.getAsJsonObject().get(p);
                    } else if (element != null && element.isJsonArray()) {
                        // Rebuilds the unwalked path, starting at the current segment and ending
                        // with the key, for each object in the array.
                        List<String> finalPath = new ArrayList<>(path);
                        finalPath.add(0, p);
                        finalPath.add(key);

                        for (JsonElement jsonElement : element.getAsJsonArray()) {
                            if (jsonElement.isJsonObject()) {
                                setByPath(jsonElement.getAsJsonObject(), new ArrayList<>(finalPath), replaceValue);
                            }
                        }
                        return;
                    } else {
                        // Clearing element makes the checks below skip the replacement.
                        jsonObject = null;
                        element = null;
                        break;
                    }
                }

                if (element != null && element.isJsonObject() && element.getAsJsonObject().has(key)) {
                    element.getAsJsonObject().add(key, replaceValue);
                } else if (element != null && element.isJsonArray()) {
                    List<String> finalPath = new ArrayList<>();
                    finalPath.add(key);
                    for (JsonElement jsonElement : element.getAsJsonArray()) {
                        if (jsonElement.isJsonObject()) {
                            setByPath(jsonElement.getAsJsonObject(), new ArrayList<>(finalPath), replaceValue);
                        }
                    }
                }

            } else if (jsonObject.has(key)) {
                jsonObject.add(key, replaceValue);
            }
        }
    }

    private static String decodeParams(String query) throws UnsupportedEncodingException {
        return URLDecoder.decode(query, "UTF-8");
    }

    /**
     * Rebuilds the query from the parsed map: masked names keep one key=* per value, and the
     * others get their decoded values back without re-encoding. HashMap order means parameters can
     * come out in a different order than given. The leading & is trimmed, and a parse failure
     * gives "".
     */
    public String mask(String query) {
        if (TextUtils.isEmpty(query)) {
            return "";
        }

        Map<String, List<String>> params = getQueryParams(query);

        StringBuilder paramsBuilder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                if (isMaskedParam(entry.getKey())) {
                    for (String item : entry.getValue()) {
                        paramsBuilder
                                .append("&")
                                .append(entry.getKey())
                                .append("=*");
                    }
                } else {
                    for (String item : entry.getValue()) {
                        paramsBuilder
                                .append("&")
                                .append(entry.getKey())
                                .append("=")
                                .append(item);
                    }
                }
            }
            if (paramsBuilder.length() > 0) {
                paramsBuilder.deleteCharAt(0);
            }
            return paramsBuilder.toString();
        }
        return "";
    }

    /**
     * Splits on & and then on =, URL-decoding both sides as UTF-8. Repeated names collect their
     * values in order, and a name without = gets "". Only the text between the first and second =
     * is kept, so "a=b=c" gives a -> [b]. Any exception, such as a malformed % escape, makes the
     * whole result null.
     */
    public static Map<String, List<String>> getQueryParams(String query) {
        try {
            Map<String, List<String>> params = new HashMap<>();
            String[] arrParams = query.split("&");
            for (String param : arrParams) {
                String[] keyValue = param.split("=");
                String key = decodeParams(keyValue[0]);
                String value = keyValue.length > 1 ? decodeParams(keyValue[1]) : "";

                List<String> values = params.get(key);
                if (values == null) {
                    values = new ArrayList<>();
                    params.put(key, values);
                }
                values.add(value);

            }
            return params;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the list written by writeToParcel back into a new set.
     */
    public MaskParams(Parcel parcel) {
        ArrayList<String> list = parcel.createStringArrayList();
        paramsForMask = new HashSet<>(list);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(new ArrayList<>(paramsForMask));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
