/*
 * Turns a geocoder JSON response into a list of address suggestion entities, keeping only entries
 * whose country code is RU and that carry an address line. parseList walks from the response root
 * through GeoObjectCollection to the featureMember array, then digs through each geo object's
 * metadata to the Country object. That Country object drives both the isRussia filter and the
 * address text. A JSONException anywhere ends parsing and returns whatever was collected so far. A
 * bad coordinate string only costs that one entity its coordinates.
 */
package ru.welreza.android.data.mapper.json;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.welreza.android.data.entity.geocoder.AddressSuggestionEntity;
import ru.welreza.android.utils.Loggi;

@Singleton
public class AddressSuggestionJsonMapper extends JsonMapper<AddressSuggestionEntity> {

    /**
     * Keys along the path from the root object down to each member's geo object and its point
     * coordinates.
     */
    private static final String RESPONSE = "response";
    private static final String GEO_OBJECT_COLLECTION = "GeoObjectCollection";
    private static final String FEATURE_MEMBER = "featureMember";
    private static final String GEO_OBJECT = "GeoObject";
    private static final String POINT = "Point";
    private static final String POS = "pos";

    /**
     * Keys inside the per-object geocoder metadata that supply the kind, the country block and its
     * address line and code.
     */
    private static final String META_DATA_PROPERTY = "metaDataProperty";
    private static final String GEOCODER_META_DATA = "GeocoderMetaData";
    private static final String KIND = "kind";
    private static final String ADDRESS_DETAILS = "AddressDetails";
    private static final String COUNTRY = "Country";
    private static final String ADDRESS_LINE = "AddressLine";
    private static final String COUNTRY_NAME_CODE = "CountryNameCode";

    private static final String LOG_TAG = Loggi.classNameAsTag(AddressSuggestionJsonMapper.class);

    @Inject
    public AddressSuggestionJsonMapper() {
        // Hands the entity class to JsonMapper; the Gson instance arrives later through the
        // members injector's setGson call.
        super(AddressSuggestionEntity.class);
    }

    /**
     * Never returns null: on malformed or unexpected input it returns an empty or partly filled
     * list instead of throwing.
     */
    @Override
    @NonNull
    public List<AddressSuggestionEntity> parseList(@NonNull String json) {
        List<AddressSuggestionEntity> addressSuggestionEntities = new ArrayList<>();
        try {
            JSONObject responseObject = new JSONObject(json);
            // getJSONObject throws JSONException when a key is missing, so a body without the
            // response wrapper yields an empty list.
            JSONObject response = responseObject.getJSONObject(RESPONSE);
            JSONObject geoObjectCollection = response.getJSONObject(GEO_OBJECT_COLLECTION);

            JSONArray featureMemberArray = geoObjectCollection.getJSONArray(FEATURE_MEMBER);
            // Each nested lookup below uses getJSONObject, so one member missing any level aborts
            // the loop; members already added stay in the list, later ones are lost.
            for (int i = 0; i < featureMemberArray.length(); ++i) {
                JSONObject featureMember = featureMemberArray.getJSONObject(i);
                JSONObject geoObject = featureMember.getJSONObject(GEO_OBJECT);
                JSONObject metaDataProperty = geoObject.getJSONObject(META_DATA_PROPERTY);
                JSONObject geocoderMetaData = metaDataProperty.getJSONObject(GEOCODER_META_DATA);
                JSONObject addressDetails = geocoderMetaData.getJSONObject(ADDRESS_DETAILS);
                JSONObject country = addressDetails.getJSONObject(COUNTRY);

                // isRussia uses getString, so a Country without CountryNameCode also throws and
                // stops the whole loop.
                if (isRussia(country)) {
                    // парсим только объекты, расположенные на территории РФ

                    AddressSuggestionEntity addressSuggestionEntity = new AddressSuggestionEntity();
                    // The full geo object is kept as its JSON text, so later code can reread
                    // fields this mapper skips.
                    addressSuggestionEntity.setGeoObject(geoObject.toString());
                    // isRussia already required the AddressLine key, so this reads a key known to
                    // exist.
                    addressSuggestionEntity.setAddress(country.optString(AddressSuggestionJsonMapper.ADDRESS_LINE));
                    // optString gives an empty string rather than throwing when kind is absent.
                    addressSuggestionEntity.setKind(geocoderMetaData.optString(KIND));

                    // optJSONObject returns null for a missing Point, leaving the entity's
                    // coordinates unset while it is still added.
                    JSONObject point = geoObject.optJSONObject(POINT);
                    if (point != null) {
                        String pos = point.optString(POS);
                        // формат возвращаемого значения снизу-вверх и слева-направо, отделенные пробелами:
                        // <долгота> <широта>, нам нужно наоборот
                        try {
                            // For pos "37.6 55.7", ll is ["37.6", "55.7"], giving latitude 55.7
                            // and longitude 37.6; a single token skips both setters.
                            String[] ll = pos.split(" ");
                            if (ll.length > 1) {
                                addressSuggestionEntity.setLatitude(Double.valueOf(ll[1]));
                                addressSuggestionEntity.setLongitude(Double.valueOf(ll[0]));
                            }
                        } catch (NumberFormatException e) {
                            // If ll[1] parses but ll[0] does not, latitude is already set and
                            // longitude is not; the entity is still added.
                            Loggi.w(LOG_TAG, e.getMessage(), e);
                        }
                    }

                    addressSuggestionEntities.add(addressSuggestionEntity);
                }
            }
        } catch (JSONException e) {
            // Only logged: the caller cannot tell a failed parse from a response with no Russian
            // results.
            Loggi.w(LOG_TAG, e.getMessage(), e);
        }

        return addressSuggestionEntities;
    }

    /**
     * Filters out results beyond Russia.
     *
     * @param country containing country code and address line
     * @return true if country is Russia and an address line is present
     * @throws JSONException if there is no country code
     */
    private static boolean isRussia(JSONObject country) throws JSONException {
        // The comparison is exact and case-sensitive, so "ru" is rejected.
        return "RU".equals(country.getString(COUNTRY_NAME_CODE)) && country.has(ADDRESS_LINE);
    }
}
