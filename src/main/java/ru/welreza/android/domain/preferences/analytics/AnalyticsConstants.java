package ru.welreza.android.domain.preferences.analytics;

public final class AnalyticsConstants {
    /**
     * Names of categories for custom tracking of response time when reaching API by method GET
     */
    public static final String TIMING_CATEGORY_API_GET_REQUESTS = "api_get_requests";
    /**
     * Names of categories for custom tracking of response time when reaching API by method POST
     */
    public static final String TIMING_CATEGORY_API_POST_REQUESTS = "api_post_requests";
    /**
     * Category and action names used together when an exception is reported to analytics.
     */
    public static final String CATEGORY_EXCEPTION = "exception";
    public static final String ACTION_EXCEPTION_OCCURRED = "exception_occurred";

    /**
     * Holds only constants; the private constructor prevents instances.
     */
    private AnalyticsConstants() {
    }
}
