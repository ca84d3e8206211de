/*
 * Converts geocoder address suggestion entities into domain suggestions. It copies the geo object
 * and coordinates, turns the text kind into a numeric code and reorders the comma-separated
 * address. The constructor fills the kind-to-code table that map reads, and any kind missing from
 * it becomes 0. The original address text is kept as the Yandex address, and a reordered copy
 * becomes the display address. map must set the kind before it reorders the address, because the
 * reordering reads isHouse from the suggestion being built.
 */
package ru.welreza.android.data.mapper.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.geocoder.AddressSuggestionEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.search.AddressSuggestion;

/**
 * Маппер для преобразования объектов AddressSuggestionEntity в AddressSuggestion
 */
@Singleton
public class AddressSuggestionEntityMapper extends Mapper<AddressSuggestionEntity, AddressSuggestion> {

    private static final String KIND_HOUSE = "house";
    private static final String KIND_STREET = "street";
    private static final String KIND_METRO = "metro";
    private static final String KIND_DISTRICT = "district";
    private static final String KIND_LOCALITY = "locality";
    private static final String KIND_HYDRO = "hydro";

    private static final String KIND_PROVINCE = "province";
    private static final String KIND_AREA = "area";
    private static final String KIND_VEGETATION = "vegetation";
    private static final String KIND_RAILWAY = "railway";
    private static final String KIND_OTHER = "other";
    private static final String KIND_ROUTE = "route";
    private static final String KIND_COUNTRY = "country";
    private static final String KIND_AIRPORT = "airport";

    /**
     * Filled only in the constructor, with six kinds mapped to codes 1 to 6 (house is 1, hydro is
     * 6); map only reads it afterwards.
     */
    private Map<String, Integer> mKindMap;

    /**
     * Конструктор по умолчанию
     */
    @Inject
    public AddressSuggestionEntityMapper() {
        super();
        mKindMap = new HashMap<>();
        mKindMap.put(KIND_HOUSE, 1);
        mKindMap.put(KIND_STREET, 2);
        mKindMap.put(KIND_METRO, 3);
        mKindMap.put(KIND_DISTRICT, 4);
        mKindMap.put(KIND_LOCALITY, 5);
        mKindMap.put(KIND_HYDRO, 6);
    }

    @Override
    @NonNull
    public AddressSuggestion map(@NonNull AddressSuggestionEntity addressSuggestionEntity) {
        AddressSuggestion addressSuggestion = new AddressSuggestion();

        addressSuggestion.setGeoObject(addressSuggestionEntity.getGeoObject());

        addressSuggestion.setLatitude(addressSuggestionEntity.getLatitude());
        addressSuggestion.setLongitude(addressSuggestionEntity.getLongitude());
        String kind = addressSuggestionEntity.getKind();
        // A kind absent from the table, including a null kind, fails this check and gets code 0
        // instead of a null lookup result.
        if (mKindMap.containsKey(kind)) {
            addressSuggestion.setKind(mKindMap.get(kind));
        } else {
            addressSuggestion.setKind(0);
        }
        String address = addressSuggestionEntity.getAddress();
        // The unmodified text is stored separately, so the reordered display form never replaces
        // the source string.
        addressSuggestion.setYandexAddress(address);
        // This runs after setKind because isHouse is read from the suggestion built so far.
        addressSuggestion.setAddress(reverseAddress(address, addressSuggestion.isHouse()));
        return addressSuggestion;
    }

    @Nullable
    private static String reverseAddress(@Nullable String address, boolean isHouse) {
        if (address == null) {
            return null;
        }

        StringBuilder result = new StringBuilder();
        // The split matches only the exact comma-plus-space separator, so a bare comma stays
        // inside a part.
        String[] addressList = address.split(", ");
        // An address made only of separators splits into an empty array, and the result is then an
        // empty string.
        if (addressList.length > 0) {
            int i = addressList.length - 1;

            // Example with a house: "Country, City, Street, 7" gives parts [Country, City, Street,
            // 7], appends "Street, 7, ", sets i to 1, then adds "City, " and "Country", giving
            // "Street, 7, City, Country".
            if (isHouse && addressList.length > 1) {  // две последние части (улица и дом) идут первыми в прежнем порядке
                result.append(addressList[addressList.length - 2]).append(", ");
                result.append(addressList[addressList.length - 1]).append(", ");
                i -= 2;
            }

            // Walks the remaining parts from last to second, so "Country, City, Street" without a
            // house becomes "Street, City, Country".
            for (; i > 0; i--) {
                result.append(addressList[i]).append(", ");
            }
            // The first part is appended last and without a trailing separator.
            if (i >= 0) {
                result.append(addressList[0]);
            } else {
                // Reached only when a house address has exactly two parts, so i ends at -1. The
                // trailing ", " is trimmed, and "Street, 7" stays "Street, 7".
                result.setLength(result.length() - 2);
            }
        }

        return result.toString();
    }
}
