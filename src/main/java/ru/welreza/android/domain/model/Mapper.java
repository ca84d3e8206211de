package ru.welreza.android.domain.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class Mapper<From, To> {


    /** Subclasses override one of map and map2 (both names are in use); each hands on to the other. */
    public To map(From input) { return map2(input); }

    public To map2(From input) { return map(input); }

    /**
     * Null input gives an empty list. Null elements are skipped, so the result may be shorter than
     * the input.
     */
    public List<To> mapList(Collection<From> input) {
        List<To> result = new ArrayList<>();
        if (input==null) {
            return result;
        }
        for (From dto : input) {
            if (dto!=null) {
                result.add(map2(dto));
            }
        }
        return result;
    }
}
