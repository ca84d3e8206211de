package ru.telvolin.analytics.sdk.publicapi.api.apicontract

/** The outcome of resolving a deep link: where it leads and its parameters, or why it failed. */
public sealed interface DeepLinkResult {
    public class Success(
        public val location: String,
        public val segmentParams: Map<String, Any>,
    ) : DeepLinkResult

    public class Error(public val throwable: Throwable) : DeepLinkResult
}
