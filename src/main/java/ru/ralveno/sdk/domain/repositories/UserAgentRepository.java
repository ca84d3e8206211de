package ru.ralveno.sdk.domain.repositories;

/**
 * The User-Agent the bank SDK sends from its web view and HTTP client.
 */
public interface UserAgentRepository {

    String getUserAgent();
}
