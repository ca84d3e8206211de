/*
 * Turns a JSON object into a MoneyModel by scaling its "amount" by 100 into a long. Any currency
 * in the JSON is ignored, and the result always carries "RUB" from the amount-only constructor.
 */
package ru.ralveno.api.model.base;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.NoSuchElementException;

import ru.ralveno.utils.data.JsonValues;

public class MoneyModelDeserializer implements JsonDeserializer<MoneyModel> {
    @Override
    public MoneyModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jo = json.getAsJsonObject();

        JsonPrimitive amountNode = jo.get("amount").getAsJsonPrimitive();

        // Stays 0 when amount is not a number primitive, or when both conversions below fail.
        long amount = 0;

        if (amountNode.isNumber()) {
            try {
                // The conversion truncates: 1.5 becomes 150, and 1.509 also becomes 150. A string amount
                // is not a number primitive and leaves 0.
                amount = amountNode.getAsBigDecimal().movePointRight(2).longValue();
            }  catch (NumberFormatException e) {
                // Fallback when the BigDecimal conversion fails: reads amount unscaled through
                // JsonValues.requireLong, and keeps 0 if that throws NoSuchElementException.
                try {
                    amount = JsonValues.requireLong(jo, "amount");
                }
                catch (NoSuchElementException ignored) {}
            }
        }
        return new MoneyModel(amount);
    }
}
