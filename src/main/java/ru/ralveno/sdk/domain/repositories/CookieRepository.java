package ru.ralveno.sdk.domain.repositories;

import java.net.HttpCookie;
import java.util.List;

/**
 * The cookies the bank SDK hands to its web view and to its HTTP requests.
 */
public interface CookieRepository {

    HttpCookie getCookie(String cookieName);

    List<HttpCookie> getCookies();

    HttpCookie getCookieFactura(String cookieName, boolean injnValue);
}
