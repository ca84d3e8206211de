// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics:analytics is not served here): an analytics
// service, not rebuilt; it keeps what it is given and sends nothing. Only the members the tree calls.
package io.appmetrica.analytics.ecommerce;

import java.math.BigDecimal;

public class ECommerceCartItem {
    public final ECommerceProduct product;
    public final ECommercePrice revenue;
    public final BigDecimal quantity;

    public ECommerceCartItem(ECommerceProduct product, ECommercePrice revenue, BigDecimal quantity) {
        this.product = product;
        this.revenue = revenue;
        this.quantity = quantity;
    }
}
