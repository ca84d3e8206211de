// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics:analytics is not served here): an analytics
// service, not rebuilt; it keeps what it is given and sends nothing. Only the members the tree calls.
package io.appmetrica.analytics;

import android.content.Context;
import io.appmetrica.analytics.ecommerce.ECommerceEvent;
import java.util.Map;

public final class AppMetrica {
    private AppMetrica() {}

    public static void activate(Context context, AppMetricaConfig config) {}

    public static void enableActivityAutoTracking(Context context) {}

    public static void reportECommerce(ECommerceEvent event) {}

    public static void reportEvent(String name) {}

    public static void reportEvent(String name, Map<String, Object> attributes) {}
}
