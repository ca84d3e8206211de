// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics:analytics is not served here): an analytics
// service, not rebuilt; it keeps what it is given and sends nothing. Only the members the tree calls.
package io.appmetrica.analytics.ecommerce;

public class ECommercePrice {
    public final ECommerceAmount fiat;

    public ECommercePrice(ECommerceAmount fiat) {
        this.fiat = fiat;
    }
}
