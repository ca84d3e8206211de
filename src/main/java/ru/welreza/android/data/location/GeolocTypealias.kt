/*
 * Lets both the GMS and HMS names refer to the same GeolocationRepositoryImpl.
 */
package ru.welreza.android.data.location

typealias GMSGeolocImpl = GeolocationRepositoryImpl

typealias HMSGeolocImpl = GeolocationRepositoryImpl
