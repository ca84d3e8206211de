// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics:analytics is not served here): an analytics
// service, not rebuilt; it keeps what it is given and sends nothing. Only the members the tree calls.
package io.appmetrica.analytics.ecommerce;

import java.math.BigDecimal;

public class ECommerceAmount {
    public final BigDecimal amount;
    public final String unit;

    public ECommerceAmount(BigDecimal amount, String unit) {
        this.amount = amount;
        this.unit = unit;
    }
}
