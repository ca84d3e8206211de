/*
 * Specialises the JsonMapper base for PenaltyPaymentFormResponse by handing that class to the base
 * constructor; Gson is supplied afterwards by field injection.
 */
package ru.welreza.android.data.mapper.json.ti;

import javax.inject.Singleton;

import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.provider.api.entities.payment.PenaltyPaymentFormResponse;

@Singleton
public class PenaltyPaymentFormJsonMapper extends JsonMapper<PenaltyPaymentFormResponse> {

    public PenaltyPaymentFormJsonMapper() {
        super(PenaltyPaymentFormResponse.class);
    }
}
