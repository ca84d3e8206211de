/*
 * Gives parcelable, serializable API models helpers that read typed values, nested models, money
 * values and arrays out of Gson JSON objects. Most scalar getters come in two forms: one returns a
 * caller-supplied default, and the other returns null when the field is absent or JSON null.
 * Nested models and model lists are built by reflection through a public constructor taking a
 * JsonObject, so every subclass read this way needs one. Money fields are located by a
 * dot-separated path through JsonPaths and wrapped in MoneyModel.
 */
package ru.ralveno.api.model.base;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import ru.ralveno.utils.data.DateFormats;

import ru.ralveno.utils.data.JsonPaths;

import ru.ralveno.utils.data.InvalidPathException;
import ru.ralveno.utils.data.validator.JsonValidationException;

public abstract class BaseModel implements Parcelable, Serializable {

    /**
     * Requires the key to hold a non-null, non-empty JSON object, and builds an instance of c from
     * it through its public JsonObject constructor. A missing key, JSON null or {} raises
     * JsonValidationException. A value that is not an object makes getAsJsonObject throw, and
     * reflection failures also propagate, all as Exception.
     */
    @NonNull
    public <T extends BaseModel> T getModel(@NonNull JsonObject jsonObject, @NonNull String key, @NonNull Class<T> c) throws Exception {
        if (jsonObject.get(key) != null && !jsonObject.get(key).isJsonNull() && !jsonObject.entrySet().isEmpty()) {
            JsonObject modelJsonObject = jsonObject.getAsJsonObject(key);
            if (modelJsonObject.entrySet().isEmpty()) {
                throw new JsonValidationException(String.format("Value for %s most be not empty", key));
            }
            return c.getConstructor(JsonObject.class).newInstance(modelJsonObject);
        } else {
            throw new JsonValidationException(String.format("Value for %s most be not null", key));
        }
    }

    /**
     * Wraps getModel and turns any of its exceptions, including an absent key or an invalid nested
     * object, into null.
     */
    @Nullable
    public <T extends BaseModel> T getNullableModel(@NonNull JsonObject jsonObject, @NonNull String key, @NonNull Class<T> c) {
        try {
            return getModel(jsonObject, key, c);
        } catch (Exception e) {
            return null;
        }
    }


    @Nullable
    public static MoneyModel getOptionalMoneyField(@NonNull JsonObject jsonObject, @NonNull String key) {
        // the key is a dot-separated path; a missing path yields no money value
        List<?> elements = Collections.singletonList(null);
        // The list starts as a single null, so an InvalidPathException leaves elements.get(0) null
        // and the method returns null instead of throwing.
        try {
            elements = JsonPaths.getElements(jsonObject, new LinkedList<>(Arrays.asList(key.split("\\."))));
        } catch (InvalidPathException ignored) {
        }
        // Only the first matched element is used, and it becomes a MoneyModel only if it is a JSON
        // object, so a primitive or null at the path also yields null.
        JsonElement element = (JsonElement) elements.get(0);
        final JsonObject moneyObject = element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
        return moneyObject != null ? new MoneyModel(moneyObject) : null;
    }

    /**
     * Unlike the optional variant, a path that does not resolve raises JsonValidationException
     * wrapping the InvalidPathException. The amount goes through MoneyModel's JSON constructor,
     * with none of the scaling by 100 that MoneyModelDeserializer applies.
     */
    @NonNull
    public static MoneyModel getMoneyField(@NonNull JsonObject jsonObject, @NonNull String key) throws JsonValidationException {
        try {
            return new MoneyModel(JsonPaths.getObject(jsonObject, key));
        } catch (InvalidPathException e) {
            throw new JsonValidationException(e);
        }
    }

    /**
     * Absent, JSON null and an empty string all give defaultValue. Other values go to Gson's
     * getAsFloat, which also parses string primitives: "12.5" gives 12.5f, while "abc" throws
     * NumberFormatException.
     */
    public float getFloatField(JsonObject jsonObject, String field, float defaultValue) {
        JsonElement fieldValue = jsonObject.get(field);
        if (fieldValue == null || fieldValue.isJsonNull()) {
            return defaultValue;
        } else if (!TextUtils.isEmpty(fieldValue.getAsString())) {
            return fieldValue.getAsFloat();
        } else {
            return defaultValue;
        }
    }

    /**
     * Same rules as the float getter at double precision: "" gives defaultValue and "0.1" gives
     * 0.1.
     */
    public double getDoubleField(JsonObject jsonObject, String field, double defaultValue) {
        JsonElement fieldValue = jsonObject.get(field);
        if (fieldValue == null || fieldValue.isJsonNull()) {
            return defaultValue;
        } else if (!TextUtils.isEmpty(fieldValue.getAsString())) {
            return fieldValue.getAsDouble();
        } else {
            return defaultValue;
        }
    }

    /**
     * Accepts a number primitive or a string holding a whole integer. For example, "42" gives 42,
     * while "4.2", "abc", true, objects and arrays fall back to defaultValue; a failed parse only
     * prints a stack trace.
     */
    public int getIntField(JsonObject jsonObject, String field, int defaultValue) {
        int result = defaultValue;
        JsonElement fieldValue = jsonObject.get(field);
        if (fieldValue == null || fieldValue.isJsonNull()) {
            return defaultValue;
        } else if (!fieldValue.isJsonPrimitive()) {
            return defaultValue;
        } else if (fieldValue.getAsJsonPrimitive().isNumber()) {
            return fieldValue.getAsInt();
        } else if (fieldValue.getAsJsonPrimitive().isString()) {
            String stringValue = fieldValue.getAsString();
            try {
                return Integer.parseInt(stringValue);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * A number primitive comes back as its text, for example 5 as "5".
     */
    public String getStringField(JsonObject jsonObject, String field, String defaultValue) {
        JsonElement fieldValue = jsonObject.get(field);
        if (fieldValue == null || fieldValue.isJsonNull()) {
            return defaultValue;
        } else {
            return fieldValue.getAsString();
        }
    }

    /**
     * Stricter than the nullable overload: only a number primitive is converted, so the string
     * "42" gives defaultValue here but 42 there.
     */
    public long getLongField(JsonObject jsonObject, String field, long defaultValue) {
        JsonElement fieldValue = jsonObject.get(field);
        if (fieldValue == null || fieldValue.isJsonNull()) {
            return defaultValue;
        }
        return fieldValue.isJsonPrimitive() && fieldValue.getAsJsonPrimitive().isNumber()
                ? fieldValue.getAsLong()
                : defaultValue;
    }

    /**
     * String primitives go through Gson's boolean conversion, which is true only for "true" in any
     * case, so "yes" or "1" give false rather than defaultValue.
     */
    public boolean getBooleanField(JsonObject jsonObject, String field, boolean defaultValue) {
        JsonElement fieldValue = jsonObject.get(field);
        if (fieldValue == null || fieldValue.isJsonNull()) {
            return defaultValue;
        } else {
            return fieldValue.getAsBoolean();
        }
    }

    /**
     * A missing key, JSON null or an empty string gives defaultValue. Otherwise the text is parsed
     * by DateFormats.Parser, and on ParseException the stack trace is printed and defaultValue is
     * returned.
     */
    public Date getDateField(JsonObject jsonObject, String field, Date defaultValue) {
        if (jsonObject.has(field)) {
            if (jsonObject.get(field).isJsonNull() || jsonObject.get(field).getAsString().isEmpty()) {
                return defaultValue;
            } else {
                Date date = defaultValue;
                try {
                    date = DateFormats.Parser.parse(jsonObject.get(field).getAsString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return date;
            }
        } else {
            return defaultValue;
        }
    }

    /**
     * Absent, JSON null and "" all yield null.
     */
    @Nullable
    public Float getFloatField(JsonObject jsonObject, String field) {
        JsonElement fieldValue = jsonObject.get(field);
        if (fieldValue == null || fieldValue.isJsonNull()) {
            return null;
        } else if (!TextUtils.isEmpty(fieldValue.getAsString())) {
            return fieldValue.getAsFloat();
        } else {
            return null;
        }
    }

    /**
     * Unlike the defaulted double getter, an empty string is not treated as missing and goes
     * straight to getAsDouble.
     */
    @Nullable
    public Double getDoubleField(JsonObject jsonObject, String field) {
        JsonElement fieldValue = jsonObject.get(field);
        if (fieldValue == null || fieldValue.isJsonNull()) {
            return null;
        } else {
            return fieldValue.getAsDouble();
        }
    }


    /**
     * Yields null on every fallback of the defaulted int getter. A string is parsed once as a test
     * and again for the value, so "007" gives 7, and "7a" gives null without a stack trace.
     */
    @Nullable
    public Integer getIntField(JsonObject jsonObject, String field) {
        JsonElement fieldValue = jsonObject.get(field);
        if (fieldValue == null || fieldValue.isJsonNull()) {
            return null;
        } else if (!fieldValue.isJsonPrimitive()) {
            return null;
        } else if (fieldValue.getAsJsonPrimitive().isNumber()) {
            return fieldValue.getAsInt();
        } else if (fieldValue.getAsJsonPrimitive().isString()) {
            String stringValue = fieldValue.getAsString();
            boolean isCorrect = true;
            try {
                Integer.parseInt(stringValue);
            } catch (NumberFormatException nfe) {
                isCorrect = false;
            }
            if (isCorrect) {
                return Integer.parseInt(stringValue);
            }
        }
        return null;
    }

    @Nullable
    public String getStringField(JsonObject jsonObject, String field) {
        JsonElement fieldValue = jsonObject.get(field);
        if (fieldValue == null || fieldValue.isJsonNull()) {
            return null;
        } else {
            return fieldValue.getAsString();
        }
    }

    /**
     * Converts any primitive Gson can read as a long, so the string "42" gives 42 here, unlike the
     * defaulted overload.
     */
    @Nullable
    public Long getLongField(JsonObject jsonObject, String field) {
        JsonElement fieldValue = jsonObject.get(field);
        if (fieldValue == null || fieldValue.isJsonNull()) {
            return null;
        } else {
            return fieldValue.getAsLong();
        }
    }

    @Nullable
    public Boolean getBooleanField(JsonObject jsonObject, String field) {
        JsonElement fieldValue = jsonObject.get(field);
        if (fieldValue == null || fieldValue.isJsonNull()) {
            return null;
        } else {
            return fieldValue.getAsBoolean();
        }
    }

    /**
     * An absent key or JSON null gives null, but an empty array gives an empty list, so callers
     * can tell the two apart. A present value must be an array, and each element is read with
     * getAsString.
     */
    @Nullable
    public List<String> getStringList(@NonNull final JsonObject jsonObject, @NonNull final String field) {
        if (jsonObject.get(field) != null && !jsonObject.get(field).isJsonNull()) {
            JsonArray jsonArray = jsonObject.getAsJsonArray(field);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(jsonArray.get(i).getAsString());
            }
            return list;
        } else {
            return null;
        }
    }

    /**
     * Same null and empty-array rules as getStringList, producing a fixed-size array.
     */
    @Nullable
    public String[] getStringArray(@NonNull final JsonObject jsonObject, @NonNull final String field) {
        if (jsonObject.get(field) != null && !jsonObject.get(field).isJsonNull()) {
            JsonArray jsonArray = jsonObject.getAsJsonArray(field);
            String[] array = new String[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); i++) {
                array[i] = jsonArray.get(i).getAsString();
            }
            return array;
        } else {
            return null;
        }
    }

    /**
     * Each element goes through getAsInt, so a non-numeric string element throws
     * NumberFormatException out of this method.
     */
    @Nullable
    public int[] getIntArray(@NonNull final JsonObject jsonObject, @NonNull final String field) {
        if (jsonObject.get(field) != null && !jsonObject.get(field).isJsonNull()) {
            JsonArray jsonArray = jsonObject.getAsJsonArray(field);
            int[] array = new int[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); i++) {
                array[i] = jsonArray.get(i).getAsInt();
            }
            return array;
        } else {
            return null;
        }
    }

    @Nullable
    public long[] getLongArray(@NonNull final JsonObject jsonObject, @NonNull final String field) {
        if (jsonObject.get(field) != null && !jsonObject.get(field).isJsonNull()) {
            JsonArray jsonArray = jsonObject.getAsJsonArray(field);
            long[] array = new long[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); i++) {
                array[i] = jsonArray.get(i).getAsLong();
            }
            return array;
        } else {
            return null;
        }
    }

    /**
     * Reflection failures for an element, including an exception thrown inside its constructor
     * (wrapped in InvocationTargetException), only print a stack trace and drop that element, so
     * the list can be shorter than the array. An element that is not an object makes
     * getAsJsonObject throw out of the method.
     */
    @Nullable
    public static <T extends BaseModel> ArrayList<T> getModelListStatic(@NonNull final JsonObject jsonObject, @NonNull final String field, @NonNull Class<T> clazz) {
        if (jsonObject.get(field) != null && !jsonObject.get(field).isJsonNull()) {
            ArrayList<T> modelList = new ArrayList<>();
            JsonArray arrayList = jsonObject.getAsJsonArray(field);
            for (int i = 0; i < arrayList.size(); i++) {
                try {
                    modelList.add(clazz.getConstructor(JsonObject.class).newInstance(arrayList.get(i).getAsJsonObject()));
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            return modelList;
        } else {
            return null;
        }
    }

    /**
     * Instance form of getModelListStatic, with the same element-skipping and null rules.
     */
    public <T extends BaseModel> ArrayList<T> getModelList(@NonNull final JsonObject jsonObject, @NonNull final String field, @NonNull Class<T> clazz) {
        if (jsonObject.get(field) != null && !jsonObject.get(field).isJsonNull()) {
            ArrayList<T> modelList = new ArrayList<>();
            JsonArray arrayList = jsonObject.getAsJsonArray(field);
            for (int i = 0; i < arrayList.size(); i++) {
                try {
                    modelList.add(clazz.getConstructor(JsonObject.class).newInstance(arrayList.get(i).getAsJsonObject()));
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            return modelList;
        } else {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
