// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics:analytics is not served here): an analytics
// service, not rebuilt; it keeps what it is given and sends nothing. Only the members the tree calls.
package io.appmetrica.analytics.ecommerce;

import java.util.List;

public class ECommerceOrder {
    public final String identifier;
    public final List<ECommerceCartItem> cartItems;

    public ECommerceOrder(String identifier, List<ECommerceCartItem> cartItems) {
        this.identifier = identifier;
        this.cartItems = cartItems;
    }
}
