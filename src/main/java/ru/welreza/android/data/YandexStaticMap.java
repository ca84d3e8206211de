/*
 * Builds the request URL for a static map image from a center point, zoom, map type and size; the
 * setters return this so they can be chained before buildUrl.
 */
package ru.welreza.android.data;

public class YandexStaticMap {

    private String zoom = "16";
    private String size = "650,450";
    private String mapType = "map";
    private Double latitude = null;
    private Double longitude = null;

    /**
     * Latitude goes first and longitude second in the ll parameter, and zoom 16 and size 650,450
     * are always used because no setter changes them.
     */
    public String buildUrl() {
        return "https://static-maps.yandex.ru/1.x/?lang=ru-RU&ll=" + latitude +
                "," + longitude + "&z=" + zoom + "&l=" + mapType + "&size=" + size;
    }

    public YandexStaticMap setLongitude(double longitude){
        this.longitude = longitude;
        return this;
    }

    public YandexStaticMap setLatitude(double latitude){
        this.latitude = latitude;
        return this;
    }

    public YandexStaticMap setMapType(Boolean isSatellite){
        // True gives "skl" and false gives "map"; a null Boolean throws NullPointerException when
        // it is unboxed.
        this.mapType = isSatellite ? "skl" : "map";
        return this;
    }
}
